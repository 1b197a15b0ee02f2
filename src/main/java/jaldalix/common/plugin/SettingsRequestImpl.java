/*
 * Lazily created singleton that adapts SettingsRequest to the IRequest interface. request() runs
 * the blocking settings fetch and packs its outcome into a RequestData of success flag, message
 * and settings map. The instance is created with double-checked locking on the class object.
 */
package jaldalix.common.plugin;

import com.bytedance.ttgame.library.luffy.adapter.IRequest;
import com.bytedance.ttgame.library.luffy.adapter.RequestData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SettingsRequestImpl implements IRequest {

    /**
     * volatile makes the double-checked lock sound: a thread that reads a non-null value also sees
     * the fully constructed object.
     */
    private static volatile SettingsRequestImpl instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static SettingsRequestImpl getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "f9b46bd13effd263f8d3d3c6f2cd1596");
        if (result != null) {
            return (SettingsRequestImpl) result.result;
        }
        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both saw null from each constructing one.
        if (instance == null) {
            synchronized (SettingsRequestImpl.class) {
                if (instance == null) {
                    instance = new SettingsRequestImpl();
                }
            }
        }
        return instance;
    }

    private SettingsRequestImpl() {
    }

    @Override
    public RequestData request() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "d8069a45dd269fa6e21c87a365219b82");
        if (result != null) {
            return (RequestData) result.result;
        }
        SettingsResponse settingsResponse = SettingsRequest.requestSettings();
        // An exception, a null body or a non-success message all end as RequestData(false, "",
        // null). A success without data gives null settings.
        if (settingsResponse != null && settingsResponse.isSuccess()) {
            // isSuccess is true on this path, so the first argument is always true.
            return new RequestData(settingsResponse.isSuccess(), settingsResponse.message,
                    settingsResponse.data == null ? null : settingsResponse.data.settings);
        }
        return new RequestData(false, "", null);
    }
}
