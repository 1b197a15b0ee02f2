/*
 * Tests the network setup and clients. NetworkInit wires up TTNetInit's dependency, the
 * query-filter config, the process hooks and the default NetworkClient. TTLogNetworkClient sends
 * GET and POST requests, TTDefaultNetDepend handles stored values, the app id, events and
 * executeGet, and the channel's NetUtils adds common parameters. SLA reporting is gated by
 * NetworkApiSlaConfig's whitelists, sampling and switches. Each test installs StandInHost and a
 * LocalSdkServer that takes requests for every base URL and records them, and stops the server
 * afterwards. Process-wide state is reset or restored by the tests that change it: NetworkInit's
 * flag, the installed dependency, NetworkClient's default and the SLA config.
 */
package jaldalix.common.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Pair;

import com.bytedance.common.utility.NetworkClient;
import com.bytedance.frameworks.baselib.network.queryfilter.QueryFilterEngine;
import com.bytedance.ttgame.tob.common.host.base.api.core.IPluginContext;
import com.bytedance.ttgame.tob.common.host.framework.cache.SettingsJsonParser;
import com.bytedance.ttgame.tob.common.plugin.api.IChannel;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;
import com.bytedance.ttgame.tob.standin.LocalSdkServer;
import com.bytedance.ttgame.tob.standin.StandInHost;
import com.bytedance.ttnet.ITTNetDepend;
import com.bytedance.ttnet.TTNetInit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private Application app;
    private StandInHost host;
    private LocalSdkServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        host = StandInHost.install(app);
        server = LocalSdkServer.start("{\"message\":\"success\",\"data\":{\"settings\":{}}}").useForAllBaseUrls();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** NetworkInit.init runs once per process; the flag is cleared here to run it from the start. */
    private static void runInitAfresh(Context context, ITTNetDepend depend) throws Exception {
        // The flag is a private static boolean, so reflection clears it and setBoolean takes null
        // for the instance.
        Field initialized = NetworkInit.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        // The dependency is set before init runs. A non-null one is expected to be kept, and null
        // lets init install TTDefaultNetDepend.
        TTNetInit.setTTNetDepend(depend);
        NetworkInit.init(context);
    }

    @Test
    public void networkInitSetsUpTTNetOnceAndKeepsAnInstalledDependency() throws Exception {
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // A dependency the host installed is kept: no action config, no hooks handed over.
        ITTNetDepend hostDepend = (ITTNetDepend) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ITTNetDepend.class}, (p, m, a) -> null);
        // The config is seeded empty and the default client is cleared, so the checks below show
        // only what this init did.
        QueryFilterEngine.inst().setLocalCommonParamsConfig("{}");
        NetworkClient.setDefault(null);
        runInitAfresh(app, hostDepend);
        assertSame(hostDepend, TTNetInit.getTTNetDepend());
        assertEquals(0, QueryFilterEngine.inst().getLocalCommonParamsConfig().length());
        // Even with the host's dependency kept, init is expected to install TTLogNetworkClient as
        // the default client.
        assertTrue(NetworkClient.getDefault() instanceof TTLogNetworkClient);

        // The operator is set before the second init so CarrierInfo captures it then; a later
        // change must not show.
        shadowOf(tm).setNetworkOperator("46001");
        runInitAfresh(app, null);
        assertEquals("46001", CarrierInfo.getNetworkOperator());
        assertTrue(TTNetInit.getTTNetDepend() instanceof TTDefaultNetDepend);
        JSONObject actions = QueryFilterEngine.inst().getLocalCommonParamsConfig();
        // Without a host dependency, init installs a query-filter action config with
        // query_filter_enabled set to 1, together with the default hooks.
        assertEquals(1, actions.getJSONObject("data").getInt("query_filter_enabled"));
        assertEquals("success", actions.getString("message"));
        assertTrue(TTNetInit.getApiProcessHook() instanceof DefaultApiProcessHook);
        assertTrue(TTNetInit.getMonitorProcessHook() instanceof DefaultMonitorProcessHook);
        assertTrue(NetworkClient.getDefault() instanceof TTLogNetworkClient);

        // Once per process: a second call changes nothing.
        shadowOf(tm).setNetworkOperator("46002");
        NetworkClient.setDefault(null);
        // The flag is still set, so init returns early: the operator stays "46001" and the cleared
        // default client stays null.
        NetworkInit.init(app);
        assertEquals("46001", CarrierInfo.getNetworkOperator());
        assertNull(NetworkClient.getDefault());
        // The client is put back so later tests in the process still find a default.
        NetworkClient.setDefault(new TTLogNetworkClient());
    }

    @Test
    public void logClientGetsAndPostsThroughTheRetrofitService() throws Exception {
        TTLogNetworkClient client = new TTLogNetworkClient();
        Map<String, String> headers = Collections.singletonMap("X-Test", "t1");

        assertEquals("{\"message\":\"success\"}",
                client.get("https://log.sdk-host.example/service/2/app_log/?a=1", headers, null));
        LocalSdkServer.Request get = server.requests.get(0);
        assertEquals("GET", get.method);
        assertEquals("/service/2/app_log/", get.path);
        // Only the leading a=1 is checked, so anything the client appends after it does not
        // matter.
        assertTrue(get.query.startsWith("a=1"));
        assertEquals("t1", get.header("X-Test"));

        String reply = client.post("https://log.sdk-host.example/form", Arrays.asList(
                new Pair<>("a", "1"), new Pair<>("a", "2"), new Pair<>("b", "x y")), headers, null);
        assertEquals("{\"message\":\"success\"}", reply);
        LocalSdkServer.Request form = server.requestsTo("/form").get(0);
        assertEquals("POST", form.method);
        assertEquals("t1", form.header("X-Test"));
        assertTrue(form.header("Content-Type").startsWith("application/x-www-form-urlencoded"));
        assertEquals(new HashMap<>(Map.of("a", "2", "b", "x+y")), formFields(form.bodyText()));

        // Bytes 0 and 0xff must pass through as they are, so the post is checked byte for byte
        // along with its text/plain UTF-8 type.
        byte[] bytes = {0, 1, (byte) 0xff, 'z'};
        assertEquals("{\"message\":\"success\"}", client.post("https://log.sdk-host.example/bytes", bytes, headers, null));
        LocalSdkServer.Request raw = server.requestsTo("/bytes").get(0);
        assertTrue(Arrays.equals(bytes, raw.body));
        assertEquals("text/plain;charset=utf-8", raw.header("Content-Type"));
        assertEquals("t1", raw.header("X-Test"));

        // Failures: the posts answer null, get throws.
        server.reply("/broken", 500, "{\"message\":\"error\"}");
        assertNull(client.post("https://log.sdk-host.example/broken", Arrays.asList(new Pair<>("a", "1")), null, null));
        assertNull(client.post("https://log.sdk-host.example/broken", bytes, null, null));
        // A null form list is expected to give null as well, just like the 500 replies above.
        assertNull(client.post("https://log.sdk-host.example/form", (List<Pair<String, String>>) null, null, null));
        assertThrows(Exception.class, () -> client.get("https://log.sdk-host.example/broken", null, null));
    }

    /**
     * Splits on "&" and then on each pair's first "="; a repeated name keeps its last value, and a
     * pair without "=" throws StringIndexOutOfBoundsException.
     */
    private static Map<String, String> formFields(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String kv : body.split("&")) {
            fields.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
        }
        return fields;
    }

    @Test
    public void defaultNetDependProviderAppIdEventsAndGet() throws Exception {
        TTDefaultNetDepend depend = new TTDefaultNetDepend();
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("int", 7);
        values.put("long", 8L);
        values.put("float", 1.5f);
        values.put("bool", true);
        values.put("str", "v");
        values.put("double", 2.5d);
        values.put("list", Collections.emptyList());
        // The map mixes types. The double and the list are expected to be skipped, so reading
        // "double" falls back to "d" and the "gsdk" preferences hold only the other five.
        depend.saveMapToProvider(app, values);
        assertEquals(7, depend.getProviderInt(app, "int", 0));
        assertEquals("v", depend.getProviderString(app, "str", null));
        assertEquals("d", depend.getProviderString(app, "double", "d"));
        Map<String, ?> saved = app.getSharedPreferences("gsdk", Context.MODE_PRIVATE).getAll();
        assertEquals(Map.of("int", 7, "long", 8L, "float", 1.5f, "bool", true, "str", "v"), saved);

        host.config.appId = "1234";
        // The app id string is parsed as a number; non-numeric text and a null config are both
        // expected to give 0.
        assertEquals(1234, depend.getAppId());
        host.config.appId = "abc";
        assertEquals(0, depend.getAppId());
        host.config = null;
        assertEquals(0, depend.getAppId());

        JSONObject extra = new JSONObject().put("k", 1);
        depend.mobOnEvent(app, "net_event", "label", extra);
        // The extra JSON is expected to reach the host as the same object. A null extra is
        // replaced by an empty object, checked by its zero length.
        assertSame(extra, host.lastEvent("net_event"));
        depend.mobOnEvent(app, "net_event_empty", "label", null);
        assertEquals(0, host.lastEvent("net_event_empty").length());

        server.reply("/get_domains/v4/", 200, "{\"data\":1}");
        assertEquals("{\"data\":1}", depend.executeGet(1024, "https://config1.net-config.example/get_domains/v4/?aid=1"));
        // The caller's aid=1 is expected to stay first in the query the server receives.
        assertEquals("aid=1", server.requestsTo("/get_domains/v4/").get(0).query.split("&")[0]);
    }

    @Test
    public void netUtilsFromTheChannelAddCommonParams() {
        IPluginContext.NetUtils netUtils = ServiceManager.getService(IChannel.class).getNetUtils();
        Map<String, String> handlerParams = new LinkedHashMap<>();
        handlerParams.put("net_test_uid", "7");
        // The handler is called on every use, so the change to "8" below shows up without
        // registering it again.
        netUtils.addCommonParamsHandler(() -> handlerParams);

        Map<String, String> sdk = new LinkedHashMap<>();
        sdk.put("s", "a b");
        // The SDK map follows the existing query with its space encoded as %20, and the handler's
        // parameters come last.
        String url = netUtils.addCommonParams("https://api.gamesdk.example/p?q=1", true, sdk);
        assertTrue(url, url.startsWith("https://api.gamesdk.example/p?q=1&s=a%20b&"));
        assertTrue(url, url.endsWith("&net_test_uid=7"));
        // A handler is asked on every use.
        handlerParams.put("net_test_uid", "8");
        assertTrue(netUtils.getCustomParams().endsWith("net_test_uid=8"));

        HashMap<String, String> params = new HashMap<>();
        params.put("sdk_version", "old");
        // The passed map is changed too: the old sdk_version is overwritten with the value that
        // then appears in the URL.
        String handled = netUtils.getUrlAfterHandle("https://api.gamesdk.example/p", false, params);
        assertEquals("2.5.0.0-rc6", params.get("sdk_version"));
        assertTrue(handled, handled.contains("sdk_version=2.5.0.0-rc6"));
        assertTrue(handled, handled.contains("sdk_app_id=YOUR_SDK_APP_ID"));
        assertTrue(handled, handled.endsWith("net_test_uid=8"));
    }

    @Test
    public void slaReportsFinishedRequestsByWhitelistSamplingAndExtras() throws Exception {
        // Init runs first so the hooks that report SLA events are in place, and the config
        // singleton's fields are saved for restoring in finally.
        NetworkInit.init(app);
        NetworkApiSlaConfig config = NetworkApiSlaConfig.Companion.getInstance();
        NetworkApiSlaConfig saved = copy(config, new NetworkApiSlaConfig());
        try {
            // The config is parsed once per process, so the settings' values are copied into it.
            SettingsJsonParser.keep(Map.of("network_api_sla_config", Map.of("white_host", List.of(".gamesdk.example"),
                    "white_path", List.of("/sla/"), "app_log_fail_sample", 0)));
            // SettingsJsonParser.parse builds a new config from the kept settings, and copy moves
            // its fields into the singleton the reporter reads.
            copy(SettingsJsonParser.parse(NetworkApiSlaConfig.class, "network_api_sla_config"), config);
            TTLogNetworkClient client = new TTLogNetworkClient();
            server.reply("/sla/fail", 503, "{}");

            client.get("https://log.sdk-host.example/sla/ok", null, null);
            JSONObject ok = host.lastEvent("osdk_network_api_sla");
            assertEquals(200, ok.getInt("status"));
            assertEquals("success", ok.getString("result"));
            assertEquals("127.0.0.1", ok.getString("url_host"));
            assertEquals("/sla/ok", ok.getString("url_path"));
            assertEquals("127.0.0.1", ok.getString("remote_ip"));
            // The server numbers the requests it records, and log_id is expected to match the
            // count so far.
            assertEquals(String.valueOf(server.requests.size()), ok.getString("log_id"));
            // The success event has no method field; the failure event below carries "POST".
            assertFalse(ok.has("method"));

            client.post("https://log.sdk-host.example/sla/fail", new byte[0], null, null);
            JSONObject fail = host.lastEvent("osdk_network_api_sla");
            assertEquals(503, fail.getInt("status"));
            assertEquals("fail", fail.getString("result"));
            assertEquals("POST", fail.getString("method"));

            // Neither host nor path white-listed: nothing is sent.
            int events = host.events.size();
            client.get("https://log.sdk-host.example/other", null, null);
            assertEquals(events, host.events.size());

            // A white-listed host, reported by the monitor hook; extras kept when app_log_extra is on.
            config.setAppLogExtra(true);
            // The host matches the ".gamesdk.example" suffix on the white list. With extras on,
            // "k" is merged in, but the status argument 200 wins over the extra's "status".
            new DefaultMonitorProcessHook(app).onRequestFinished(5, 1, "https://api.gamesdk.example/x", "10.0.0.1",
                    "L", 200, new JSONObject().put("status", "extra").put("k", "v"), true, true);
            JSONObject hostHit = host.lastEvent("osdk_network_api_sla");
            assertEquals("v", hostHit.getString("k"));
            assertEquals(200, hostHit.getInt("status"));
            assertTrue(hostHit.getBoolean("download"));

            // Sampled out (1 in Int.MAX_VALUE), or the category off: nothing is sent.
            events = host.events.size();
            // The success sample is raised, fail reporting is switched off, then the master switch
            // is turned off with sampling back at 1. None of these three requests should add an
            // event.
            config.setAppLogSuccessSample(Integer.MAX_VALUE);
            client.get("https://log.sdk-host.example/sla/ok", null, null);
            config.setAppLogFail(false);
            client.post("https://log.sdk-host.example/sla/fail", new byte[0], null, null);
            config.setAppLogEnable(false);
            config.setAppLogSuccessSample(1);
            client.get("https://log.sdk-host.example/sla/ok", null, null);
            assertEquals(events, host.events.size());
        } finally {
            // Restoring the saved fields keeps this test's settings out of other tests, since the
            // singleton lives for the whole process.
            copy(saved, config);
        }
    }

    private static NetworkApiSlaConfig copy(NetworkApiSlaConfig from, NetworkApiSlaConfig to) throws Exception {
        // Every instance field is copied, private ones included, so the whole config state moves;
        // static fields belong to the class and are skipped.
        for (Field f : NetworkApiSlaConfig.class.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                f.set(to, f.get(from));
            }
        }
        return to;
    }
}
