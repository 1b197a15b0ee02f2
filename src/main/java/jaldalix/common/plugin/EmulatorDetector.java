/*
 * Detects at most once per configuration whether the app runs on an emulator, reports the verdict,
 * and reuses a cached verdict on later calls while the configuration is unchanged. detectAndReport
 * loads the configuration and runs runDetection inline or on a background thread. runDetection
 * either replays the cached result or runs the ordered property, ABI, native bridge, system
 * feature and file checks in doDetectEmulator. Every result then goes through handleDetectResult,
 * which sets crash and event header tags, sends an "osdk_detect_emu" event and saves fresh
 * results. The config, skipList and lastResult fields carry state between these steps, so
 * detectAndReport must run before the rest.
 */
package jaldalix.common.plugin;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bytedance.ttgame.tob.common.host.base.api.applog.IAppLogService;
import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService;
import com.bytedance.ttgame.tob.common.host.delegate.api.HostService;
import com.bytedance.ttgame.tob.common.host.delegate.api.delegate.NpthDelegate;
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger;
import com.bytedance.ttgame.tob.common.host.framework.cache.CachedDataUtils;
import com.bytedance.ttgame.tob.common.host.framework.network.AppExecutors;
import com.bytedance.ttgame.tob.common.plugin.emulator.DetectResult;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;
import com.bytedance.ttgame.tob.optional.applog.api.IAppLogInitService;
import com.google.gson.Gson;
import com.volcengine.zeus.transform.ZeusTransformUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * Detects emulator environments from system properties, files and system features,
 * reports the result and caches it for later launches.
 */
public final class EmulatorDetector {
    private static final String TAG = "EmulatorDetection";

    /**
     * Cache store name; the two keys below hold the JSON of the configuration and of the result
     * from the last fresh detection.
     */
    private static final String CACHE_NAME = "osdk_emu_detect";
    private static final String LAST_CONFIG_KEY = "last_config";
    private static final String LAST_RESULT_KEY = "last_result";
    /**
     * A cached result is reused only when its version equals this value, so raising it forces a
     * new detection on the next launch.
     */
    public static final int EXPECTED_VERSION = 1;

    private EmulatorDetector() {
    }

    /**
     * Lazy holder: the class loader creates the single instance on the first getInstance call,
     * with no explicit locking.
     */
    public static class InstanceHolder {
        private static final EmulatorDetector INSTANCE = new EmulatorDetector();

        private InstanceHolder() {
        }
    }

    public static EmulatorDetector getInstance() {
        return EmulatorDetector.InstanceHolder.INSTANCE;
    }

    /**
     * Entry point and the only place that sets config, so it has to run before any other instance
     * method that reads config. The async flag chooses the thread that runs the whole detection,
     * including the cache lookup and the report.
     */
    public void detectAndReport() {
        config = EmulatorDetectionConfig.load();

        Runnable taskRunnable = () -> runDetection();

        if (config.detectAsync == EmulatorDetectionConfig.ENABLED_FLAG) {
            Executor executor = null;
            try {
                executor = AppExecutors.getInstance().diskIO();
            } catch (Throwable t) {
                ALogger.w(TAG, "detectAndReport, get executor failed: " + t, t);
            }

            if (executor != null) {
                executor.execute(taskRunnable);
            } else {
                // If the shared disk IO executor can't be obtained, a plain thread still keeps the
                // work off the caller's thread.
                new Thread(taskRunnable).start();
            }
        } else {
            // When async is off, detection, the report and the cache lookup all block the caller.
            taskRunnable.run();
        }
    }

    /**
     * Stops early when detection is disabled; otherwise uses a cached result if one is valid, and
     * runs a fresh detection only when none is.
     */
    private void runDetection() {
        ALogger.i(TAG, "detectAndReport, config: " + config);

        if (config.detectEnable == EmulatorDetectionConfig.DISABLED_FLAG) {
            return;
        }

        long start = System.nanoTime();

        // Blacklisted names replace the empty default skip list, and shouldCheck then skips any
        // check whose field name is in it.
        if (config.featureBlackList != null) {
            skipList = Arrays.asList(config.featureBlackList);
        }

        // A cached result goes to handleDetectResult with isNewResult false, so it is reported but
        // not written back to the cache.
        DetectResult lastResult = getLastResult();
        if (lastResult != null) {
            handleDetectResult(lastResult, start, false);
        } else {
            // A detectMode of 0 turns on stop-on-first-hit, so later checks are skipped once the
            // result counts as an emulator.
            doDetectEmulator(detectResult -> {
                onDetectResult(start, detectResult);
            }, config.detectMode == 0);
        }
    }

    private void onDetectResult(long start, DetectResult allResult) {
        handleDetectResult(allResult, start, true);
    }

    /**
     * Shared by cached and fresh results. Any exception is logged and swallowed, so a failed
     * report never reaches the caller.
     */
    private void handleDetectResult(DetectResult result, long start, boolean isNewResult) {
        try {
            ALogger.i(TAG, "handleDetectResult, result: " + result + " isNewResult " + isNewResult);
            // Stored before the tags are applied, because applyReportTags reads this field and not
            // its argument.
            lastResult = result;
            applyReportTags();

            // Nanoseconds to milliseconds, e.g. 2,500,000 ns gives 2 ms. For a cached result this
            // covers only the cache lookup.
            long cost = (System.nanoTime() - start) / 1000000L;

            JSONObject params = new JSONObject();
            params.put("cost", cost);

            params.put("emu_detect_ver", result.version);
            params.put("detect_mode", result.detectMode);

            params.put("is_emu", result.isEmulator() ? 1 : 0);
            params.put("is_x86", result.isX86 ? 1 : 0);
            params.put("x86_notfirst", result.x86ButNotFirst ? 1 : 0);

            params.put("hit_count", result.hitFeatures.size());
            params.put("suspect_count", result.suspectFeatures.size());

            // Full feature lists go into the event only when the detail flag is on; otherwise just
            // their sizes are sent.
            if (config.reportDetail == EmulatorDetectionConfig.ENABLED_FLAG) {
                params.put("hit_features", result.hitFeatures.toString());
                params.put("not_hit_features", result.notHitFeatures.toString());
                params.put("suspect_features", result.suspectFeatures.toString());
            }

            ALogger.d(TAG, "handleDetectResult, costMs: " + cost + ", report: " + params);

            ICoreDataService coreDataService = ServiceManager.getService(ICoreDataService.class);
            coreDataService.sendLog("osdk_detect_emu", params);

            // Only fresh results are saved, so a replayed cache entry is never rewritten.
            if (isNewResult) {
                saveResultAsync(result);
            }
        } catch (Throwable t) {
            ALogger.w(TAG, "handleDetectResult, failed: " + t, t);
        }
    }

    /**
     * Does nothing until a result exists. Each call sends the tag values of the current lastResult
     * again, so a later call can set the same tags once more.
     */
    public void applyReportTags() {
        DetectResult result = lastResult;
        if (result == null) {
            return;
        }

        try {
            HostService hostService = ServiceManager.getService(HostService.class);
            NpthDelegate npthDelegate = hostService.getNpthDelegate();
            // The crash tags are set only when the host provides a delegate; any failure here is
            // logged and the header step below still runs.
            if (npthDelegate != null) {
                npthDelegate.addOrReplaceTag("osdk_is_emu", result.isEmulator() ? "1" : "0");
                npthDelegate.addOrReplaceTag("osdk_is_x86", result.isX86 ? "1" : "0");
                npthDelegate.addOrReplaceTag("osdk_x86_notfirst", result.x86ButNotFirst ? "1" : "0");
                npthDelegate.addOrReplaceTag("osdk_emu_detect_ver", "" + result.version);

                ALogger.i(TAG, "set npth tags success");
            }
        } catch (Throwable t) {
            ALogger.w(TAG, "set npth tags fail: " + t, t);
        }

        // Same values as the crash tags, but as integers, for the event header.
        Map<String, Object> params = new HashMap<>();

        params.put("osdk_is_emu", result.isEmulator() ? 1 : 0);
        params.put("osdk_is_x86", result.isX86 ? 1 : 0);
        params.put("osdk_x86_notfirst", result.x86ButNotFirst ? 1 : 0);
        params.put("osdk_emu_detect_ver", result.version);

        // The return after success means the fallback below runs only when this service can't be
        // found or its call throws.
        try {
            IAppLogInitService initService = ServiceManager.getService(IAppLogInitService.class);
            initService.setHeaderInfoAllTimes(params);
            ALogger.i(TAG, "set cmmmon args by setHeaderInfoAllTimes: " + params);
            return;
        } catch (Throwable t) {
            // fall back to the older header API below
        }

        // Failures of this fallback are swallowed without a log line.
        try {
            IAppLogService appLogService = ServiceManager.getService(IAppLogService.class);
            appLogService.setHeaderInfo(params);
            ALogger.w(TAG, "set cmmmon args by setHeaderInfo: " + params);
        } catch (Throwable t) {
            // ignored
        }
    }

    /**
     * Returns null, which means detect again, when the saved config is missing, unreadable or not
     * equal to the current one, when no result is saved, or when the saved result's version
     * differs from EXPECTED_VERSION.
     */
    private DetectResult getLastResult() {
        try {
            String sConfig = CachedDataUtils.getString(CACHE_NAME, LAST_CONFIG_KEY, "");
            if (TextUtils.isEmpty(sConfig)) {
                ALogger.i(TAG, "getLastResult, without last config, need detect");
                return null;
            }

            Gson gson = new Gson();
            EmulatorDetectionConfig lastConfig = gson.fromJson(sConfig, EmulatorDetectionConfig.class);
            // Equality is decided by EmulatorDetectionConfig.equals on the config read back from
            // JSON, so changing any compared field of the remote config invalidates the cache.
            if (lastConfig == null || !lastConfig.equals(config)) {
                ALogger.i(TAG, "getLastResult, config changed, need detect again");
                return null;
            }

            String sResult = CachedDataUtils.getString(CACHE_NAME, LAST_RESULT_KEY, "");
            if (TextUtils.isEmpty(sResult)) {
                ALogger.i(TAG, "getLastResult, without usable result, need detect");
                return null;
            }

            DetectResult result = gson.fromJson(sResult, DetectResult.class);
            if (result == null || result.version != EXPECTED_VERSION) {
                ALogger.i(TAG, "getLastResult, verion changed, need detect again");
                return null;
            }

            ALogger.i(TAG, "getLastResult, use last result: " + result);
            return result;
        } catch (Throwable t) {
            ALogger.w(TAG, "getLastResult, failed: " + t, t);
        }
        ALogger.i(TAG, "getLastResult, without usable result, need detect");
        return null;
    }

    /**
     * Writes to the cache off the current thread, using the disk IO executor or a new thread if
     * the executor can't be obtained.
     */
    private void saveResultAsync(DetectResult result) {
        if (result == null) {
            return;
        }

        Runnable taskRunnable = () -> saveResult(result);
        Executor executor = null;
        try {
            executor = AppExecutors.getInstance().diskIO();
        } catch (Throwable t) {
            ALogger.w(TAG, "saveResult, get executor failed: " + t, t);
        }

        if (executor != null) {
            executor.execute(taskRunnable);
        } else {
            new Thread(taskRunnable).start();
        }
    }

    /**
     * The result is written before the config. The config saved is the current config field, which
     * getLastResult later compares against.
     */
    private void saveResult(DetectResult result) {
        try {
            CachedDataUtils.putString(CACHE_NAME, LAST_RESULT_KEY, new Gson().toJson(result));
            CachedDataUtils.putString(CACHE_NAME, LAST_CONFIG_KEY, new Gson().toJson(config));

            ALogger.w(TAG, "saveResult, success");
        } catch (Throwable t) {
            ALogger.w(TAG, "saveResult, failed: " + t, t);
        }
    }

    /**
     * Runs the checks in a fixed order into one DetectResult and calls callback.onResult exactly
     * once: either at an early stop or after the last check. Cheap property reads come first, and
     * file system work comes last.
     */
    private void doDetectEmulator(DetectCallback callback,
            boolean stopIfFound) {
        // The callback and, below, the context are wrapped with the plugin package name before
        // use.
        callback = (DetectCallback) ZeusTransformUtils.wrapperContextForParams(callback, DetectCallback.class,
                "jaldalix.plugin.common");

        ALogger.d(TAG, "doDetectEmulator");
        // Created outside the try, so after an exception the callback still receives whatever the
        // earlier checks recorded.
        DetectResult result = new DetectResult();
        try {
            result.detectMode = config.detectMode;

            ICoreDataService coreDataService = ServiceManager.getService(ICoreDataService.class);
            Context context = coreDataService.getAppContext();
            context = (Context) ZeusTransformUtils.wrapperContext(context, "jaldalix.plugin.common");

            // Hardware
            checkHardware(result);
            if (stopIfFound && result.isEmulator()) {
                callback.onResult(result);
                return;
            }

            // Build flavor
            checkBuildFlavor(result);
            if (stopIfFound && result.isEmulator()) {
                callback.onResult(result);
                return;
            }

            // Product model
            checkProductModel(result);
            if (stopIfFound && result.isEmulator()) {
                callback.onResult(result);
                return;
            }

            // Product
            checkBuildProduct(result);
            if (stopIfFound && result.isEmulator()) {
                callback.onResult(result);
                return;
            }

            // Manufacturer
            checkManufacturer(result);
            if (stopIfFound && result.isEmulator()) {
                callback.onResult(result);
                return;
            }

            // Bootloader
            checkBootloader(result);
            if (stopIfFound && result.isEmulator()) {
                callback.onResult(result);
                return;
            }

            // Device
            checkDevice(result);
            if (stopIfFound && result.isEmulator()) {
                callback.onResult(result);
                return;
            }

            // Board
            checkBoard(result);
            if (stopIfFound && result.isEmulator()) {
                callback.onResult(result);
                return;
            }

            // Platform
            checkPlatform(result);
            if (stopIfFound && result.isEmulator()) {
                callback.onResult(result);
                return;
            }

            // Baseband
            checkBasebandVersion(result);
            if (stopIfFound && result.isEmulator()) {
                callback.onResult(result);
                return;
            }

            // Cpu Abi
            checkCpuAbi(result);
            if (stopIfFound && result.isEmulator()) {
                callback.onResult(result);
                return;
            }

            // Arm translation
            checkNativeBridge(result);
            if (stopIfFound && result.isEmulator()) {
                callback.onResult(result);
                return;
            }

            // System features
            checkFeatures(context, result);

            // Each early exit returns inside the try, which skips the final onResult call so the
            // callback doesn't fire twice.
            if (stopIfFound && result.isEmulator()) {
                callback.onResult(result);
                return;
            }

            // Known emulator files
            checkFileMatch(result);

        } catch (Throwable t) {
            ALogger.w(TAG, "doDetectEmulator exception: " + t, t);
        }

        // Reached after all checks have run, or after an exception, with a partial result.
        callback.onResult(result);
    }

    /**
     * Reads an Android system property by reflection and lowercases it with the default locale.
     * Returns null for a missing or empty value. If the reflection throws, the returned value
     * starts with "fail: " rather than being null.
     */
    private String getProperty(String propKey) {
        String propValue = null;

        try {
            Class<?> clazz = ZeusTransformUtils.forName("android.os.SystemProperties", "jaldalix.plugin.common");
            Method method = clazz.getMethod("get", String.class);
            Object object = method.invoke(null, propKey);
            if (object != null) {
                object = ZeusTransformUtils.preCheckCast(object, String.class, "jaldalix.plugin.common");
                propValue = ((String) object).toLowerCase(Locale.getDefault());
            }
        } catch (Throwable t) {
            propValue = "fail: " + t.getMessage();
        }

        // A null here makes matchProperty record the field as suspect, not as not-hit.
        return TextUtils.isEmpty(propValue) ? null : propValue;
    }

    /**
     * A null skip list or a null field name both mean check. The skip list holds field names, the
     * same names used as feature keys, e.g. "ro.hardware" or "feature_camera".
     */
    private boolean shouldCheck(String field) {
        if (skipList == null || field == null) {
            return true;
        }

        return !skipList.contains(field);
    }

    /**
     * Each property check below follows the same pattern: skip if blacklisted, read the property,
     * then match it against that property's comma-separated equals and contains lists from the
     * config.
     */
    private void checkHardware(DetectResult results) {
        if (!shouldCheck("ro.hardware")) {
            return;
        }

        String propValue = getProperty("ro.hardware");
        matchProperty("ro.hardware",
                propValue, config.hardwareEquals, config.hardwareContains, results);
    }

    private void checkBuildFlavor(DetectResult results) {
        if (!shouldCheck("ro.build.flavor")) {
            return;
        }

        String propValue = getProperty("ro.build.flavor");

        matchProperty(
                "ro.build.flavor",
                propValue,
                config.flavorEquals,
                config.flavorContains,
                results);
    }

    private void checkProductModel(DetectResult results) {
        if (!shouldCheck("ro.product.model")) {
            return;
        }

        String propValue = getProperty("ro.product.model");
        matchProperty(
                "ro.product.model",
                propValue,
                config.modelEquals,
                config.modelContains,
                results);
    }

    private void checkBuildProduct(DetectResult results) {
        if (!shouldCheck("ro.build.product")) {
            return;
        }

        String propValue = getProperty("ro.build.product");
        matchProperty(
                "ro.build.product",
                propValue,
                config.productEquals,
                config.productContains,
                results);
    }

    private void checkManufacturer(DetectResult results) {
        if (!shouldCheck("ro.product.manufacturer")) {
            return;
        }

        String propValue = getProperty("ro.product.manufacturer");
        matchProperty(
                "ro.product.manufacturer",
                propValue,
                config.manufacturerEquals,
                config.manufacturerContains,
                results);
    }

    private void checkBootloader(DetectResult results) {
        if (!shouldCheck("ro.bootloader")) {
            return;
        }

        String propValue = getProperty("ro.bootloader");
        matchProperty(
                "ro.bootloader",
                propValue,
                config.bootloaderEquals,
                config.bootloaderContains,
                results);
    }

    private void checkDevice(DetectResult results) {
        if (!shouldCheck("ro.product.device")) {
            return;
        }

        String propValue = getProperty("ro.product.device");
        matchProperty(
                "ro.product.device",
                propValue,
                config.deviceEquals,
                config.deviceContains,
                results);
    }

    private void checkBoard(DetectResult results) {
        if (!shouldCheck("ro.product.board")) {
            return;
        }

        String propValue = getProperty("ro.product.board");
        matchProperty("ro.product.board",
                propValue,
                config.boardEquals,
                config.boardContains,
                results);
    }

    /**
     * No lists are passed, so this property can only be suspect (missing) or not-hit, never a hit.
     */
    private void checkPlatform(DetectResult results) {
        if (!shouldCheck("ro.board.platform")) {
            return;
        }

        String propValue = getProperty("ro.board.platform");
        matchProperty(
                "ro.board.platform",
                propValue,
                null,
                null,
                results);
    }

    private void checkBasebandVersion(DetectResult results) {
        if (!shouldCheck("gsm.version.baseband")) {
            return;
        }

        String propValue = getProperty("gsm.version.baseband");
        matchProperty(
                "gsm.version.baseband",
                propValue,
                config.baseBandEquals,
                config.baseBandContains,
                results);
    }

    /**
     * The x86 flags are set before the skip check, so they are filled in and reported even when
     * "ro.product.cpu.abi" is blacklisted.
     */
    private void checkCpuAbi(DetectResult results) {
        String abi = getProperty("ro.product.cpu.abi");
        if (abi != null && abi.contains("x86")) {
            results.isX86 = true;
        }

        String abiList = getProperty("ro.product.cpu.abilist");
        // Set only when the primary ABI isn't x86 but the list has x86: abi "arm64-v8a" with
        // abilist "arm64-v8a,x86" gives x86ButNotFirst true and isX86 false.
        if (abiList != null && abiList.contains("x86") && !results.isX86) {
            results.x86ButNotFirst = true;
        }

        if (!shouldCheck("ro.product.cpu.abi")) {
            return;
        }

        matchProperty(
                "ro.product.cpu.abi",
                abi,
                null,
                config.abiContains,
                results);
    }

    /**
     * Looks for three separate signs that ARM code is being translated. Each sign records a hit or
     * a not-hit under its own name, and each can be blacklisted on its own.
     */
    private void checkNativeBridge(DetectResult result) {
        if (shouldCheck("arm_translation_native_bridge")) {
            String nativeBridge = getProperty("ro.dalvik.vm.native.bridge");
            // A null (empty or missing) value or "0" counts as not-hit; any other value, e.g.
            // "libhoudini.so", is a hit.
            if (!TextUtils.isEmpty(nativeBridge) && !"0".equals(nativeBridge)) {
                result.addHitFeature("arm_translation_native_bridge", nativeBridge);
            } else {
                result.addNotHitFeature("arm_translation_native_bridge", nativeBridge);
            }
        }

        if (shouldCheck("arm_translation_libhoudini_so")) {
            if (new File("/system/lib/libhoudini.so").exists()
                    || new File("/system/lib64/libhoudini.so").exists()) {
                result.addHitFeature("arm_translation_libhoudini_so", "exist");
            } else {
                result.addNotHitFeature("arm_translation_libhoudini_so", "not_exist");
            }
        }

        if (shouldCheck("arm_translation_isa_armx")) {
            String isaArm = getProperty("ro.dalvik.vm.isa.arm");
            String isaArm64 = getProperty("ro.dalvik.vm.isa.arm64");
            // Only exact values count. The detail joins both values with "|", and a missing
            // property shows up as "null", e.g. "x86|null".
            if ("x86".equals(isaArm) || "x86_64".equals(isaArm64)) {
                result.addHitFeature("arm_translation_isa_armx", isaArm + "|" + isaArm64);
            } else {
                result.addNotHitFeature("arm_translation_isa_armx", isaArm + "|" + isaArm64);
            }
        }
    }

    /**
     * A missing camera, flash or Bluetooth feature is recorded only as suspect, never as a hit.
     * When a feature is present, nothing is recorded for it.
     */
    private void checkFeatures(Context context, DetectResult result) {
        context = (Context) ZeusTransformUtils.wrapperContextForParams(context, Context.class,
                "jaldalix.plugin.common");

        if (shouldCheck("feature_camera")) {
            if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                result.addSuspectFeature("feature_camera", "not_supported");
            }
        }

        if (shouldCheck("feature_camera_flash")) {
            if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                result.addSuspectFeature("feature_camera_flash", "not_supported");
            }
        }

        if (shouldCheck("feature_bluetooth")) {
            if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)) {
                result.addSuspectFeature("feature_bluetooth", "not_supported");
            }
        }
    }

    /**
     * Records one combined hit or not-hit under "file_match_result", and can be skipped when an
     * earlier check already confirmed an emulator and skipFilesIfConfirm is on.
     */
    private void checkFileMatch(DetectResult result) {
        if (!shouldCheck("file_match_result")) {
            return;
        }

        if (result.isEmulator() && config.skipFilesIfConfirm == EmulatorDetectionConfig.ENABLED_FLAG) {
            return;
        }

        boolean fileMatch = false;
        String matchFile = null;
        if (config.fileList != null) {
            // Stops at the first configured path that exists; null entries are skipped.
            for (String file : config.fileList) {
                if (file != null && new File(file).exists()) {
                    matchFile = file;
                    fileMatch = true;
                    break;
                }
            }
        }

        if (!fileMatch) {
            File propertyDir = new File("/data/property/");
            if (propertyDir.exists() && propertyDir.isDirectory()) {
                // Fallback scan of the property directory for any entry whose name contains "nox".
                // It is used only when no configured file matched.
                String[] tempFiles = propertyDir.list((dir, name) -> {
                    return name != null && name.contains("nox");
                });

                if (tempFiles != null && tempFiles.length > 0) {
                    // Records only the bare entry name, not the full path, and only the first one
                    // the listing returns.
                    matchFile = tempFiles[0];
                    fileMatch = true;
                }
            }
        }

        if (fileMatch) {
            result.addHitFeature("file_match_result", "found:" + matchFile);
        } else {
            result.addNotHitFeature("file_match_result", "none");
        }
    }

    /**
     * Sorts a property value into suspect (null value), hit (matches an equals or contains entry)
     * or not-hit. Equals is tried before contains, and the first match returns. Example: value
     * "goldfish_x86" with contains list "vbox,goldfish" is a hit. Values are already lowercase, so
     * config entries must be lowercase to match.
     */
    private void matchProperty(String field, String value,
            String sEquals, String sContains, DetectResult result) {
        if (field == null || result == null) {
            return;
        }

        if (value == null) {
            result.addSuspectFeature(field, null);
            return;
        }

        if (!TextUtils.isEmpty(sEquals)) {
            String[] split = sEquals.split(",");
            for (String s : split) {
                if (value.equals(s)) {
                    result.addHitFeature(field, value);
                    return;
                }
            }
        }

        // An empty entry between commas, as in "a,,b", is contained in every string, so it makes
        // any value a hit.
        if (!TextUtils.isEmpty(sContains)) {
            String[] split = sContains.split(",");
            for (String s : split) {
                if (value.contains(s)) {
                    result.addHitFeature(field, value);
                    return;
                }
            }
        }

        result.addNotHitFeature(field, value);
    }

    /**
     * Null until detectAndReport runs; every check and the cache comparison read it.
     */
    private EmulatorDetectionConfig config = null;
    /**
     * Starts empty, so every check runs unless the config supplies a blacklist.
     */
    private List<String> skipList = new ArrayList<>();
    /**
     * Most recent reported result, read by applyReportTags; null until the first
     * handleDetectResult call.
     */
    private DetectResult lastResult = null;
}
