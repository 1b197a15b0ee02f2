// Stand-in for the Luffy remote config library's request adapter: fetches the settings.
package com.bytedance.ttgame.library.luffy.adapter;

public interface IRequest {
    RequestData request();
}
