/*
 * Gson-mapped body of the settings reply: message decides success, and data carries the settings
 * map and the vid_info map.
 */
package jaldalix.common.plugin;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class SettingsResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("data")
    public SettingsResponse.SettingsData data;

    @SerializedName("message")
    public String message;

    public boolean isSuccess() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "b45ce661ee613599324a169682404c64");
        if (result != null) {
            return (Boolean) result.result;
        }
        // The match ignores case, so "SUCCESS" counts; a null message returns false rather than
        // throwing.
        return "success".equalsIgnoreCase(message);
    }

    /**
     * Both maps hold Object values, so Gson fills them with maps, lists, strings, Double or
     * Boolean taken from the JSON.
     */
    public static class SettingsData {
        @SerializedName("settings")
        public Map<String, Object> settings;

        @SerializedName("vid_info")
        public Map<String, Object> vidInfo;

    }
}
