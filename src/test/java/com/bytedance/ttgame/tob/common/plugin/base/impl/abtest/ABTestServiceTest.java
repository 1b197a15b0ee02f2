/*
 * Robolectric tests of ABTestService against a LocalSdkServer that replies with SETTINGS unless a
 * test sets another reply. Each test fetches the service through ServiceManager, registers a
 * listener that counts calls in heard, and runs onInit. It then checks how many settings requests
 * reached the server, which settings SettingsJsonParser reads back, the host's external A/B
 * version and how often the listener fired. tearDown clears the static remoteUpdateMissing flag,
 * which one test sets.
 */
package com.bytedance.ttgame.tob.common.plugin.base.impl.abtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;

import com.bytedance.ttgame.tob.common.host.framework.cache.CachedDataUtils;
import com.bytedance.ttgame.tob.common.host.framework.cache.SettingsJsonParser;
import com.bytedance.ttgame.tob.common.host.framework.util.HashUtil;
import com.bytedance.ttgame.tob.common.plugin.api.abtest.IABTestService;
import com.bytedance.ttgame.tob.framework.service.annotation.ILifecycleService;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;
import com.bytedance.ttgame.tob.standin.LocalSdkServer;
import com.bytedance.ttgame.tob.standin.StandInHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import jaldalix.common.plugin.EmulatorDetectionConfig;
import jaldalix.common.plugin.NetworkApiSlaConfig;

@RunWith(RobolectricTestRunner.class)
public class ABTestServiceTest {
    /**
     * A success reply with two settings and vid_info; assertKeptAndHeardOnce expects 7 and 2 back
     * from the settings, and "1234,56", the vid_info values a and b joined by a comma, as the
     * external A/B version.
     */
    private static final String SETTINGS = "{\"message\":\"success\",\"data\":{"
            + "\"settings\":{\"network_api_sla_config\":{\"app_log_success_sample\":7},"
            + "\"emulator_detection_config\":{\"suspect_count\":2}},"
            + "\"vid_info\":{\"a\":1234,\"b\":56}}}";

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInHost host;
    private LocalSdkServer server;
    /**
     * Atomic so that a count the listener makes on another thread is seen by the test.
     */
    private final AtomicInteger heard = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        host = StandInHost.install(app);
        server = LocalSdkServer.start(SETTINGS).useForAllBaseUrls();
    }

    @After
    public void tearDown() {
        CachedDataUtils.remoteUpdateMissing = false;
        server.stop();
    }

    /** Gets the service as the host does, registers a listener, then runs its onInit. */
    private IABTestService initWithListener() {
        IABTestService service = ServiceManager.getService(IABTestService.class);
        service.registerListener(heard::incrementAndGet);
        ((ILifecycleService) service).onInit(app);
        return service;
    }

    private int fetches() {
        return server.requestsTo(LocalSdkServer.SETTINGS_PATH).size();
    }

    /** The first update's settings are kept and heard; a second update is fetched but not heard. */
    private void assertKeptAndHeardOnce(IABTestService service) {
        assertEquals(7, SettingsJsonParser.parse(NetworkApiSlaConfig.class, "network_api_sla_config")
                .getAppLogSuccessSample());
        assertEquals(2, SettingsJsonParser.parse(EmulatorDetectionConfig.class,
                EmulatorDetectionConfig.SETTINGS_NAME).suspectCount);
        assertEquals("1234,56", host.externalAbVersion);
        assertEquals(1, heard.get());

        ((ABTestService) service).updateSettings();
        // The second update does reach the server, yet heard stays at 1: the listener hears only
        // one update.
        assertEquals(2, fetches());
        assertEquals(1, heard.get());
    }

    @Test
    public void onInitFetchesKeepsSettingsAndNotifiesOnce() {
        IABTestService service = initWithListener();

        assertEquals(1, fetches());
        // Uri.parse needs a full url to read query parameters from, so the recorded raw query is
        // put behind one.
        Uri query = Uri.parse("http://x/?" + server.requestsTo(LocalSdkServer.SETTINGS_PATH).get(0).query);
        assertEquals("game_tob_sdk", query.getQueryParameter("caller_name"));
        // The device id is sent as the decimal form of HashUtil.longHashCode of host.did, not as
        // host.did itself.
        assertEquals(String.valueOf(HashUtil.longHashCode(host.did)), query.getQueryParameter("device_id"));
        assertEquals("YOUR_APP_ID", query.getQueryParameter("aid"));
        assertEquals(host.config.appId, query.getQueryParameter("host_aid"));
        assertEquals("25000", query.getQueryParameter("host_version_code"));
        assertEquals("25000", query.getQueryParameter("plugin_version_code"));
        assertKeptAndHeardOnce(service);
    }

    @Test
    public void luffyPathServesWhenCachedPathThrows() {
        // With this flag set, the cached update path throws; the settings still arrive with a
        // single fetch and the same results.
        CachedDataUtils.remoteUpdateMissing = true;
        IABTestService service = initWithListener();

        assertEquals(1, fetches());
        assertKeptAndHeardOnce(service);
    }

    @Test
    public void failedOrNonSuccessReplyKeepsNothingAndNotifiesNobody() {
        server.reply(LocalSdkServer.SETTINGS_PATH, 500, "{}");
        IABTestService service = initWithListener();
        // The first reply is 500, then a 200 whose message is "error": both count as fetches, yet
        // nothing is kept and the listener never fires.
        server.reply(LocalSdkServer.SETTINGS_PATH, 200, SETTINGS.replace("\"success\"", "\"error\""));
        ((ABTestService) service).updateSettings();

        assertEquals(2, fetches());
        assertNull(SettingsJsonParser.parse(EmulatorDetectionConfig.class, EmulatorDetectionConfig.SETTINGS_NAME));
        assertNull(host.externalAbVersion);
        assertEquals(0, heard.get());
    }

    @Test
    public void successReplyWithoutDataIsHeardOnceWithoutFallingBack() {
        // A success message without data still notifies once, and no second fetch follows.
        server.reply(LocalSdkServer.SETTINGS_PATH, 200, "{\"message\":\"success\"}");
        initWithListener();

        assertEquals(1, fetches());
        assertEquals(1, heard.get());
    }

    @Test
    public void noDeviceIdFetchesNothing() {
        // With an empty device id, onInit sends no request and the listener is not called.
        host.did = "";
        initWithListener();

        assertEquals(0, fetches());
        assertEquals(0, heard.get());
    }

    @Test
    public void foregroundRefetchesOnlyAfterAnHour() throws Exception {
        IABTestService service = initWithListener();
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).create();

        activity.start().stop(); // the first foreground follows onInit's own update
        activity.restart().stop(); // sooner than an hour
        assertEquals(1, fetches());

        Field last = ABTestService.class.getDeclaredField("lastUpdateTime");
        last.setAccessible(true);
        // lastUpdateTime is set 3,601,000 ms back: one hour (60 × 60 × 1000 = 3,600,000 ms) plus a
        // second. The next restart is past the hour and fetches again.
        last.setLong(service, System.currentTimeMillis() - 60 * 60 * 1000L - 1000L);
        activity.restart();
        assertEquals(2, fetches());
    }
}
