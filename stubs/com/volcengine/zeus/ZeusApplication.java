package com.volcengine.zeus;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the plugin framework's application base class: a plain Application whose
 * attachBaseContext the plugin may call.
 */
public class ZeusApplication extends Application {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
