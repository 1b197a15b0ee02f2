/*
 * Tests emulator detection by faking device properties, system features and an emulator marker
 * file, then reading the event, tags, header info and cache that detectAndReport leaves behind.
 * Each test writes the detection settings with settings(), which always puts the test's own file
 * in "file_list". It then calls detect(), which clears recorded events, runs the service and waits
 * twice on the disk-IO executor. Setup drains that executor first, so a save left over from an
 * earlier test cannot reach this test's cache. The cases cover the report fields, cloud runs,
 * suspect thresholds, result caching keyed on version and config, detection mode 0, async runs,
 * disabled detection and unreadable settings.
 */
package com.bytedance.ttgame.tob.common.plugin.emulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import com.bytedance.ttgame.tob.common.host.framework.cache.CachedDataUtils;
import com.bytedance.ttgame.tob.common.host.framework.cache.SettingsJsonParser;
import com.bytedance.ttgame.tob.common.host.framework.network.AppExecutors;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;
import com.bytedance.ttgame.tob.standin.StandInHost;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import jaldalix.common.plugin.EmulatorDetectionConfig;
import jaldalix.common.plugin.EmulatorInitInterceptor;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@RunWith(RobolectricTestRunner.class)
public class EmulatorDetectionServiceTest {
    private static final String EVENT = "osdk_detect_emu";
    private static final String CACHE = "osdk_emu_detect";
    /**
     * Flat key/value pairs, read two at a time by properties(), that describe a physical phone.
     */
    private static final String[] PHONE = {"ro.hardware", "qcom", "ro.build.flavor", "husky-user",
            "ro.product.model", "pixel 8 pro", "ro.build.product", "husky", "ro.product.manufacturer", "google",
            "ro.bootloader", "ripcurrent-14.4", "ro.product.device", "husky", "ro.product.board", "zuma",
            "ro.board.platform", "zuma", "gsm.version.baseband", "g5300q", "ro.product.cpu.abi", "arm64-v8a",
            "ro.product.cpu.abilist", "arm64-v8a,armeabi-v7a", "ro.dalvik.vm.native.bridge", "0"};
    /**
     * Keys that mark an emulator. They are applied over PHONE, so any key missing here keeps its
     * phone value.
     */
    private static final String[] EMULATOR = {"ro.hardware", "goldfish", "ro.product.model", "sdk_gphone64_x86_64",
            "ro.product.cpu.abi", "x86_64", "ro.product.cpu.abilist", "x86_64,arm64-v8a",
            "ro.dalvik.vm.native.bridge", "libndk_translation.so"};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInHost host;
    private IEmulatorDetectionService service;
    private File emulatorFile;

    @Before
    public void setUp() throws Exception {
        drain(); // an earlier test's pending save must not land in this test's cache
        host = StandInHost.install(app);
        service = ServiceManager.getService(IEmulatorDetectionService.class);
        emulatorFile = new File(tmp.getRoot(), "init.nox.rc");
    }

    /**
     * Queues a task on the disk-IO executor and waits until it has run. The assertion fails if it
     * has not run within 10 seconds.
     */
    private static void drain() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AppExecutors.getInstance().diskIO().execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    /**
     * Entries at even indexes are keys and the next entry is their value. An odd-length array
     * throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static void properties(String[] keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            ShadowSystemProperties.override(keysAndValues[i], keysAndValues[i + 1]);
        }
    }

    /**
     * The marker file is deleted so the file check misses. Without features, camera, flash and
     * bluetooth are all absent, which gives three suspects and no hit.
     */
    private void phone(boolean withFeatures) {
        properties(PHONE);
        emulatorFile.delete();
        if (withFeatures) {
            for (String feature : new String[]{PackageManager.FEATURE_CAMERA_ANY,
                    PackageManager.FEATURE_CAMERA_FLASH, PackageManager.FEATURE_BLUETOOTH}) {
                shadowOf(app.getPackageManager()).setSystemFeature(feature, true);
            }
        }
    }

    /** Emulator properties, no camera or bluetooth, and an emulator file on disk. */
    private void emulator() throws Exception {
        // PHONE is applied first, so keys such as ro.product.manufacturer=google stay set and
        // appear as not hit.
        properties(PHONE);
        properties(EMULATOR);
        // emulator() sets no system features, so camera, flash and bluetooth each count as a
        // suspect, which is the three checked below.
        emulatorFile.createNewFile();
    }

    /** Keeps the detection settings: the file list names the test's own file, then the given pairs. */
    private void settings(Object... keysAndValues) {
        // The map is rebuilt on every call, so a key set by an earlier settings() call is dropped
        // unless it is passed again.
        Map<String, Object> config = new HashMap<>();
        config.put("file_list", new String[]{emulatorFile.getPath()});
        for (int i = 0; i < keysAndValues.length; i += 2) {
            config.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        SettingsJsonParser.keep(Collections.singletonMap(EmulatorDetectionConfig.SETTINGS_NAME, config));
    }

    /** Runs detection through the service and waits for the disk-IO work (async run, save). */
    private JSONObject detect() throws Exception {
        // Events are cleared first, so lastEvent returns null when this run sends nothing, as the
        // disabled case expects.
        host.events.clear();
        service.detectAndReport();
        // The first drain covers an async detection run, and the second covers the save that run
        // may queue afterwards.
        drain();
        drain();
        return host.lastEvent(EVENT);
    }

    @Test
    public void detectAndReportSendsEveryCheckTagsAndSaves() throws Exception {
        emulator();
        settings("skip_files_if_confirm", 0);
        JSONObject event = detect();

        assertEquals(1, event.getInt("is_emu"));
        assertEquals(1, event.getInt("is_x86"));
        assertEquals(1, event.getInt("detect_mode"));
        assertEquals(5, event.getInt("hit_count"));
        assertEquals(3, event.getInt("suspect_count"));
        String hits = event.getString("hit_features");
        for (String hit : new String[]{"ro.hardware=goldfish", "ro.product.model=sdk_gphone64_x86_64",
                "ro.product.cpu.abi=x86_64", "arm_translation_native_bridge=libndk_translation.so",
                "file_match_result=found:" + emulatorFile.getPath()}) {
            assertTrue(hits, hits.contains(hit));
        }
        assertTrue(event.getString("suspect_features").contains("feature_bluetooth=not_supported"));
        assertTrue(event.getString("not_hit_features").contains("ro.product.manufacturer=google"));

        assertEquals("1", host.npthTags.get("osdk_is_emu"));
        assertEquals("1", host.npthTags.get("osdk_is_x86"));
        assertEquals("1", host.npthTags.get("osdk_emu_detect_ver"));
        assertEquals(1, host.headerInfoAllTimes.get("osdk_is_emu"));
        // The emulator flag goes to headerInfoAllTimes. The plain headerInfo map stays empty while
        // the app log init path is available.
        assertTrue(host.headerInfo.isEmpty());
        assertTrue(CachedDataUtils.getString(CACHE, "last_result", "").contains("goldfish"));
        assertTrue(CachedDataUtils.getString(CACHE, "last_config", "").contains(emulatorFile.getPath()));
    }

    @Test
    public void phoneIsReportedByCountsOnlyWithoutDetail() throws Exception {
        phone(true);
        settings("report_detail", 0);
        JSONObject event = detect();

        assertEquals(0, event.getInt("is_emu"));
        assertEquals(0, event.getInt("hit_count"));
        assertEquals(0, event.getInt("suspect_count"));
        assertFalse(event.has("hit_features"));
        assertEquals("0", host.npthTags.get("osdk_is_emu"));
        assertEquals(0, host.headerInfoAllTimes.get("osdk_is_emu"));
    }

    @Test
    public void runsOnCallerThreadOrOnDiskIoWhenAsync() throws Exception {
        AtomicReference<Thread> sender = new AtomicReference<>();
        host.printer = line -> {
            if (line.startsWith("host sendLog " + EVENT)) {
                sender.set(Thread.currentThread());
            }
        };
        phone(true);
        settings();
        detect();
        assertSame(Thread.currentThread(), sender.get());

        settings("detect_async", 1);
        detect();
        assertNotNull(sender.get());
        assertNotSame(Thread.currentThread(), sender.get());
    }

    @Test
    public void disabledDetectionDoesNothing() throws Exception {
        emulator();
        settings("detect_enable", 0);
        assertNull(detect());
        assertTrue(host.npthTags.isEmpty());
        assertTrue(host.headerInfoAllTimes.isEmpty());
        assertEquals("", CachedDataUtils.getString(CACHE, "last_result", ""));
    }

    @Test
    public void onInitReappliesTagsFallingBackToSetHeaderInfo() throws Exception {
        emulator();
        settings();
        detect();
        host.npthTags.clear();
        host.headerInfoAllTimes.clear();
        host.withAppLogInit = false;

        service.onInit(app);

        assertEquals("1", host.npthTags.get("osdk_is_emu"));
        assertEquals(1, host.headerInfo.get("osdk_is_emu"));
        assertTrue(host.headerInfoAllTimes.isEmpty());
    }

    @Test
    public void cloudRunIsNeverEmulatorAndSuspectsCountUpToSuspectCount() throws Exception {
        emulator();
        settings();
        host.runningCloud = true;
        assertEquals(0, detect().getInt("is_emu"));
        host.runningCloud = false;
        host.cloudGameValue = 2;
        assertEquals(0, detect().getInt("is_emu"));
        host.cloudGameValue = 0;

        phone(false); // no camera, flash or bluetooth: three suspects, no hit
        settings("suspect_count", 3);
        assertEquals(1, detect().getInt("is_emu"));
        settings("suspect_count", 4);
        JSONObject event = detect();
        assertEquals(3, event.getInt("suspect_count"));
        assertEquals(0, event.getInt("is_emu"));
    }

    @Test
    public void cachedResultIsReusedWhileItsVersionIsCurrent() throws Exception {
        phone(true);
        settings();
        assertEquals(0, detect().getInt("is_emu"));

        emulator();
        assertEquals(0, detect().getInt("is_emu"));

        String saved = CachedDataUtils.getString(CACHE, "last_result", "");
        CachedDataUtils.putString(CACHE, "last_result", saved.replace("\"version\":1", "\"version\":2"));
        assertEquals(1, detect().getInt("is_emu"));
    }

    @Test
    public void changedConfigForcesANewRun() throws Exception {
        phone(true);
        settings();
        assertEquals(0, detect().getInt("is_emu"));

        emulator();
        settings("report_detail", 0);
        assertEquals(1, detect().getInt("is_emu"));
    }

    @Test
    public void modeZeroStopsAtTheFirstEmulatorCheck() throws Exception {
        emulator();
        settings("detect_mode", 0);
        JSONObject event = detect();

        assertEquals(0, event.getInt("detect_mode"));
        assertEquals("{ro.hardware=goldfish}", event.getString("hit_features"));
        assertEquals("{}", event.getString("not_hit_features"));
        assertEquals("{}", event.getString("suspect_features"));
    }

    @Test
    public void initInterceptorRunsDetectionAndAlwaysGoesOn() throws Exception {
        List<String> calls = new ArrayList<>();
        Function2<Boolean, String, Unit> callback = (ok, message) -> {
            calls.add(ok + "/" + message);
            return Unit.INSTANCE;
        };
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        phone(true);
        settings();
        new EmulatorInitInterceptor().intercept(activity, callback);
        assertNotNull(host.lastEvent(EVENT));

        host.printer = line -> {
            throw new IllegalStateException("report failed");
        };
        new EmulatorInitInterceptor().intercept(activity, callback);
        assertEquals(Arrays.asList("true/null", "true/null"), calls);
    }

    @Test
    public void unreadableSettingGivesTheDefaults() throws Exception {
        phone(false); // three suspects: an emulator only below the default suspect count
        settings("suspect_count", "many");
        assertEquals(0, detect().getInt("is_emu"));
        assertEquals(4, EmulatorDetectionConfig.getInstance().suspectCount);
    }
}
