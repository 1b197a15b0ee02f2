/*
 * Sets up this plugin's networking. prepare hands the package name and version code to
 * TTRetrofitFactory. init records the carrier and installs TTDefaultNetDepend and the local
 * query-filter config when TTNet has no dependency yet. It then makes TTLogNetworkClient the
 * default NetworkClient. The volatile initialized flag makes later calls to init return early once
 * one call has finished.
 */
package jaldalix.common.plugin;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.bytedance.common.utility.NetworkClient;
import com.bytedance.frameworks.baselib.network.queryfilter.QueryFilterEngine;
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger;
import com.bytedance.ttgame.tob.common.host.framework.network.ttnet.TTRetrofitFactory;
import com.bytedance.ttgame.tob.common.host.framework.util.AppInfoUtil;
import com.bytedance.ttnet.TTNetInit;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.volcengine.zeus.transform.ZeusTransformUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkInit {
    private static final String TAG = "NetworkInit";
    /**
     * Set only as the last step of init, so a call that throws partway leaves it false and the
     * next call repeats every step.
     */
    private static volatile boolean initialized = false;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void prepare(Context context) {

		// A non-null PatchProxy result replaces the whole method body; the same check opens most
		// methods in these classes.
		if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "caf2844d98c8152ea9041567de2cc5c8") != null) {
			return;
		}
        // Every later step, including the initialized check, uses this wrapped context rather than
        // the caller's.
        context = (Context) ZeusTransformUtils.wrapperContextForParams(context, Context.class, "jaldalix.plugin.common");
        // The version code is passed as text, so a code of 120 becomes "120".
        TTRetrofitFactory.init(context.getPackageName(), String.valueOf(AppInfoUtil.getAppVersionCode(context)));
    }

    public static void init(Context context) {

		if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "d3ef17e9914554ab0c5602bd3b4c35fd") != null) {
			return;
		}
        context = (Context) ZeusTransformUtils.wrapperContextForParams(context, Context.class, "jaldalix.plugin.common");
        if (initialized) {
            return;
        }

        // Record the current network operator
        TelephonyManager tm = (TelephonyManager) ZeusTransformUtils.preCheckCast(context.getSystemService(Context.TELEPHONY_SERVICE), TelephonyManager.class, "jaldalix.plugin.common");
        // getNetworkOperator gives the MCC+MNC string of the registered network.
        CarrierInfo.setNetworkOperator(tm.getNetworkOperator());

        // Only set up TTNet when no dependency has been installed yet
        boolean ttnetInited = false;
        try {
            // A throw from getTTNetDepend is treated the same as no dependency, so TTNet setup
            // still runs.
            ttnetInited = TTNetInit.getTTNetDepend() != null;
        } catch (Throwable e) {
            // ignore
        }

        if (!ttnetInited) {
            // The dependency is installed before tryInitTTNet runs, so it is already set when
            // TTNet starts.
            TTNetInit.setTTNetDepend(new TTDefaultNetDepend());

            try {
                JSONObject ttNetActionConfig = TTNetActionConfig.INSTANCE.getActionConfig();
                ALogger.d(TAG, ttNetActionConfig.toString());
                // A JSONException here only skips the query-filter config; TTNet is still
                // initialized below.
                QueryFilterEngine.inst().setLocalCommonParamsConfig(String.valueOf(ttNetActionConfig));
            } catch (JSONException e) {
                ALogger.w(TAG, "get ttNetActionConfig error!!", e);
            }

            TTNetInit.tryInitTTNet(context, (Application) ZeusTransformUtils.preCheckCast((Context) ZeusTransformUtils.preCheckCast(ZeusTransformUtils.wrapperContext(context.getApplicationContext(), "jaldalix.plugin.common"), Context.class, "jaldalix.plugin.common"), Application.class, "jaldalix.plugin.common"), new DefaultApiProcessHook(), new DefaultMonitorProcessHook(context), null, true);
        }

        // Route the utility network client through the log client
        NetworkClient.setDefault(new TTLogNetworkClient());

        initialized = true;
    }
}
