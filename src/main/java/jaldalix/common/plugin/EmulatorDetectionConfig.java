/*
 * Holds the tunable settings for emulator detection, with field defaults that apply whenever the
 * settings store supplies nothing. load() parses the settings entry named by SETTINGS_NAME into
 * this class, keeps the result in a shared static, and returns it; getInstance() hands back that
 * static, so values fetched from settings are only seen after load() has run. Every method first
 * asks PatchProxy for a hot-patch result and returns it when non-null, before running its own
 * body. toString, equals and hashCode give a field-by-field value view for logging and comparison.
 */
package jaldalix.common.plugin;

import com.bytedance.ttgame.tob.common.host.framework.cache.SettingsJsonParser;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.volcengine.zeus.transform.ZeusTransformUtils;

import java.util.Arrays;
import java.util.Objects;

/**
 * Plain public fields so the settings parser can fill them; string settings hold comma-joined
 * lists in their defaults, and the flag settings use the ENABLED_FLAG/DISABLED_FLAG values.
 */
public class EmulatorDetectionConfig {
    /**
     * Passed to every PatchProxy.proxy call in this class; when such a call returns a non-null
     * PatchProxyResult, its result replaces what the method would compute.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key handed to SettingsJsonParser.parse in load(); changing it points this config at a
     * different stored settings entry.
     */
    public static final String SETTINGS_NAME = "emulator_detection_config";
    /**
     * 开关打开
     */
    public static final int ENABLED_FLAG = 1;
    /**
     * 开关关闭
     */
    public static final int DISABLED_FLAG = 0;
    /**
     * 默认开启
     */
    public static final int DEFAULT_ON = 1;
    /**
     * 默认关闭
     */
    public static final int DEFAULT_OFF = 0;
    /**
     * 是否开启模拟器检测 1:开启  0:关闭
     */
    @SerializedName("detect_enable")
    public int detectEnable = DEFAULT_ON;

    /**
     * 模拟器检测方式
     */
    @SerializedName("detect_mode")
    public int detectMode = DEFAULT_ON;

    /**
     * 是否开启异步检测模式
     */
    @SerializedName("detect_async")
    public int detectAsync = DEFAULT_OFF;

    /**
     * 是否上报模拟器检测细节
     */
    @SerializedName("report_detail")
    public int reportDetail = DEFAULT_ON;

    /**
     * 判定模拟器阈值
     */
    @SerializedName("suspect_count")
    public int suspectCount = 4;

    /**
     * 判定模拟器硬件特征值
     */
    @SerializedName("hardware_equals")
    public String hardwareEquals =
            "ttvm,nox,cancro,intel,vbox,vbox86,android_x86,goldfish,vm_x86,amd";

    /**
     * 模拟器硬件特征包含 多个之间用‘,’分隔
     */
    @SerializedName("hardware_contains")
    public String hardwareContains = "";

    /**
     * 模拟器 flavor 特征
     */
    @SerializedName("flavor_equals")
    public String flavorEquals = "";

    /**
     * 模拟器 flavor  包含特征
     */
    @SerializedName("flavor_contains")
    public String flavorContains = "vbox,sdk_gphone,userdebug,platina-user";

    /**
     * 模拟器设备名称特征
     */
    @SerializedName("model_equals")
    public String modelEquals = "mumu";

    /**
     * 模拟器设备名称包含特征
     */
    @SerializedName("model_contains")
    public String modelContains =
            "google_sdk,sdk_gphone,emulator,android sdk built for x86,mumu";

    /**
     * 模拟器产品特征
     */
    @SerializedName("product_equals")
    public String productEquals = "andy,google_sdk,droid4x,nox";

    /**
     * 模拟器产品包含特征
     */
    @SerializedName("product_contains")
    public String productContains = "vbox,emu64";

    /**
     * 模拟器厂商特征
     */
    @SerializedName("manufacturer_equals")
    public String manufacturerEquals = "andy,google_sdk,droid4x,nox";

    /**
     * 模拟器厂商包含特征
     */
    @SerializedName("manufacturer_contains")
    public String manufacturerContains = "genymotion,vbox,netease,bytedance";

    /**
     * 判定模拟器bootloader值
     */
    @SerializedName("bootloader_equals")
    public String bootloaderEquals = "nox";

    /**
     * 判定模拟器bootloader包含值
     */
    @SerializedName("bootloader_contains")
    public String bootloaderContains = "";

    /**
     * 判定模拟器设备名称
     */
    @SerializedName("device_equals")
    public String deviceEquals = "generic,andy,droid4x,nox,generic_x86_64";

    /**
     * 判定模拟器设备名称包含
     */
    @SerializedName("device_contains")
    public String deviceContains = "vbox,emu64";

    /**
     * 判定模拟器硬件底层名字
     */
    @SerializedName("board_equals")
    public String boardEquals = "";

    /**
     * 模拟器硬件底层名字包含
     */
    @SerializedName("board_contains")
    public String boardContains = "goldfish";

    /**
     * 判定模拟器基带版本号
     */
    @SerializedName("base_band_equals")
    public String baseBandEquals = "";

    /**
     * 判定模拟器基带版本号包含
     */
    @SerializedName("base_band_contains")
    public String baseBandContains = "1.0.0.0";

    /**
     * 判定模拟器指令集特征
     */
    @SerializedName("abi_contains")
    public String abiContains = "x86";

    /**
     * 已确认为模拟器时跳过文件检测
     */
    @SerializedName("skip_files_if_confirm")
    public int skipFilesIfConfirm = DEFAULT_ON;

    /**
     * 需要检测的模拟器文件
     */
    @SerializedName("file_list")
    public String[] fileList = {
            "/system/lib/libldutils.so",
            "/mnt/windows",
            "/mnt/windows/BstSharedFolder",
            "/system/bin/bstfolder",
            "/system/bin/bstfolderd",
            "/sys/module/mg",
            "/sys/module/msf",
            "/sys/module/vboxsf",
            "/system/priv-app/com.bluestacks.bstfolder.apk",
            "/data/.bluestacks.prop",
            "fstab.nox",
            "init.nox.rc",
            "ueventd.nox.rc",
            "/system/bin/nox-prop",
            "/system/bin/nox-vbox-sf",
            "/system/bin/noxd",
            "/system/lib/libnoxd.so",
            "/system/lib/libnoxspeedup.so",
            "/system/etc/init.nox.sh",
            "/system/bin/nox",
    };

    /**
     * 模拟器特征黑名单
     */
    @SerializedName("feature_black_list")
    public String[] featureBlackList = new String[]{};

    /**
     * Shared holder that load() overwrites on every call; until then it is a default-constructed
     * object, so getInstance() never returns null from its own body.
     */
    private static EmulatorDetectionConfig instance = new EmulatorDetectionConfig();

    /**
     * The config that load() last returned; all defaults before the first load.
     */
    public static EmulatorDetectionConfig getInstance() {
        // Empty argument array, null receiver and true are used by the static methods here, while
        // the instance methods pass this and false.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "5be0d7a3c6e2f41b8d9a07c3e1f6b248");
        if (result != null) {
            return (EmulatorDetectionConfig) result.result;
        }
        // Returns the shared object itself, not a copy, so field changes made by a caller are
        // visible to every later getInstance() caller until the next load().
        return instance;
    }

    /**
     * Reads the stored settings and publishes them as the shared instance; call it before
     * getInstance() when settings values matter.
     */
    public static EmulatorDetectionConfig load() {
        // Robust hot-patch redirect
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "f339519fbcfc50d72f00c260d0e598cc");
        if (result != null) {
            return (EmulatorDetectionConfig) result.result;
        }
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "f339519fbcfc50d72f00c260d0e598cc");
        if (patchResult != null) {
            // A patch-supplied result passes through ZeusTransformUtils.preCheckCast with the
            // target class and plugin label before being cast and returned, and is not stored in
            // the shared instance.
            return (EmulatorDetectionConfig) ZeusTransformUtils.preCheckCast(patchResult.result, EmulatorDetectionConfig.class, "jaldalix.plugin.common");
        }
        // The parsed object also passes through preCheckCast before the cast, in the same way as
        // the patched result above.
        EmulatorDetectionConfig params = (EmulatorDetectionConfig) ZeusTransformUtils.preCheckCast(SettingsJsonParser.parse(EmulatorDetectionConfig.class, SETTINGS_NAME), EmulatorDetectionConfig.class, "jaldalix.plugin.common");
        // Assignment and return happen in one expression, so the returned object is exactly what
        // getInstance() yields afterwards; when the parser returns null, a fresh object with the
        // defaults above stands in, so this path never returns null.
        return instance = params == null ? new EmulatorDetectionConfig() : params;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "63b5223efedff237db488e7123722f9a");
        if (result != null) {
            return (String) result.result;
        }
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "63b5223efedff237db488e7123722f9a");
        if (patchResult != null) {
            return (String) ZeusTransformUtils.preCheckCast(patchResult.result, String.class, "jaldalix.plugin.common");
        }
        // Builds one "name:value" line per setting; arrays go through Arrays.toString so their
        // elements print, for example "fileList: [/mnt/windows, ...]" rather than an array
        // identity.
        return "detectEnable:" + detectEnable + "\n"
                + "detectMode:" + detectMode + "\n"
                + "detectAsync:" + detectAsync + "\n"
                + "reportDetail:" + reportDetail + "\n"
                + "suspectCount:" + suspectCount + "\n"
                + "hardwareEquals:" + hardwareEquals + "\n"
                + "hardwareContains:" + hardwareContains + "\n"
                + "flavorEquals:" + flavorEquals + "\n"
                + "flavorContains:" + flavorContains + "\n"
                + "modelEquals:" + modelEquals + "\n"
                + "modelContains:" + modelContains + "\n"
                + "productEquals:" + productEquals + "\n"
                + "productContains:" + productContains + "\n"
                + "manufacturerEquals:" + manufacturerEquals + "\n"
                + "manufacturerContains:" + manufacturerContains + "\n"
                + "deviceEquals:" + deviceEquals + "\n"
                + "deviceContains:" + deviceContains + "\n"
                + "boardEquals:" + boardEquals + "\n"
                + "boardContains:" + boardContains + "\n"
                + "baseBandEquals:" + baseBandEquals + "\n"
                + "baseBandContains:" + baseBandContains + "\n"
                + "abiContains:" + abiContains + "\n"
                + "skipFilesIfConfirm: " + skipFilesIfConfirm + "\n"
                + "fileList: " + Arrays.toString(fileList) + "\n"
                + "featureBlackList: " + Arrays.toString(featureBlackList);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false,
                "aaf4d74e6951d90331f60ffcca6be2fb");
        if (result != null) {
            return ((Boolean) result.result).booleanValue();
        }
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false,
                "aaf4d74e6951d90331f60ffcca6be2fb");
        if (patchResult != null) {
            return ((Boolean) ZeusTransformUtils.preCheckCast(patchResult.result, Boolean.class, "jaldalix.plugin.common")).booleanValue();
        }
        // Identity check returns early; a config compared with itself is equal without checking
        // fields.
        if (this == obj) {
            return true;
        }
        // Null is never equal, which keeps equals symmetric with any non-null receiver.
        if (obj == null) {
            return false;
        }
        // The type check uses ZeusTransformUtils.instanceOf rather than the instanceof operator;
        // subclasses that pass it are compared on the same fields.
        if (!ZeusTransformUtils.instanceOf(obj, EmulatorDetectionConfig.class)) {
            return false;
        }
        EmulatorDetectionConfig other = (EmulatorDetectionConfig) ZeusTransformUtils.preCheckCast(obj, EmulatorDetectionConfig.class, "jaldalix.plugin.common");
        // Int fields compare by value, strings through Objects.equals so two null fields match,
        // and arrays through Arrays.equals so element-wise equal lists match even as distinct
        // array objects; for example two configs each holding their own {"/mnt/windows"} fileList
        // are equal.
        return detectEnable == other.detectEnable && detectMode == other.detectMode && reportDetail == other.reportDetail && suspectCount == other.suspectCount && Objects.equals(hardwareEquals, other.hardwareEquals) && Objects.equals(hardwareContains, other.hardwareContains) && Objects.equals(flavorEquals, other.flavorEquals) && Objects.equals(flavorContains, other.flavorContains) && Objects.equals(modelEquals, other.modelEquals) && Objects.equals(modelContains, other.modelContains) && Objects.equals(productEquals, other.productEquals) && Objects.equals(productContains, other.productContains) && Objects.equals(manufacturerEquals, other.manufacturerEquals) && Objects.equals(manufacturerContains, other.manufacturerContains) && Objects.equals(deviceEquals, other.deviceEquals) && Objects.equals(deviceContains, other.deviceContains) && Objects.equals(boardEquals, other.boardEquals) && Objects.equals(boardContains, other.boardContains) && Objects.equals(baseBandEquals, other.baseBandEquals) && Objects.equals(baseBandContains, other.baseBandContains) && Objects.equals(abiContains, other.abiContains) && skipFilesIfConfirm == other.skipFilesIfConfirm && Arrays.equals(fileList, other.fileList) && Arrays.equals(featureBlackList, other.featureBlackList);
    }

    /**
     * Hashes the same fields that equals compares, in the same order, so configs that are equal
     * always get equal hash codes.
     */
    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "34df806aea5f64e8ca4ccfae4661b404");
        if (result != null) {
            return ((Integer) result.result).intValue();
        }
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "34df806aea5f64e8ca4ccfae4661b404");
        if (patchResult != null) {
            return ((Integer) ZeusTransformUtils.preCheckCast(patchResult.result, Integer.class, "jaldalix.plugin.common")).intValue();
        }
        // Starts from 527, which is 17 times 31, then folds each int in with a multiply by 31;
        // with defaults 1, 1, 1 and 4 this gives 528*31=16368, +1=16369, *31=507439, +1=507440,
        // *31=15730640, +4=15730644, *31=487649964.
        int hashCode = (((((((527 + detectEnable) * 31) + detectMode) * 31) + reportDetail) * 31) + suspectCount) * 31;
        // Objects.hashCode gives 0 for a null string, so a missing value still hashes without
        // throwing; later multiplications overflow and wrap silently, as Java int arithmetic does.
        hashCode = (hashCode + Objects.hashCode(hardwareEquals)) * 31;
        hashCode = (hashCode + Objects.hashCode(hardwareContains)) * 31;
        hashCode = (hashCode + Objects.hashCode(flavorEquals)) * 31;
        hashCode = (hashCode + Objects.hashCode(flavorContains)) * 31;
        hashCode = (hashCode + Objects.hashCode(modelEquals)) * 31;
        hashCode = (hashCode + Objects.hashCode(modelContains)) * 31;
        hashCode = (hashCode + Objects.hashCode(productEquals)) * 31;
        hashCode = (hashCode + Objects.hashCode(productContains)) * 31;
        hashCode = (hashCode + Objects.hashCode(manufacturerEquals)) * 31;
        hashCode = (hashCode + Objects.hashCode(manufacturerContains)) * 31;
        hashCode = (hashCode + Objects.hashCode(deviceEquals)) * 31;
        hashCode = (hashCode + Objects.hashCode(deviceContains)) * 31;
        hashCode = (hashCode + Objects.hashCode(boardEquals)) * 31;
        hashCode = (hashCode + Objects.hashCode(boardContains)) * 31;
        hashCode = (hashCode + Objects.hashCode(baseBandEquals)) * 31;
        hashCode = (hashCode + Objects.hashCode(baseBandContains)) * 31;
        // Arrays.hashCode hashes array contents, matching the Arrays.equals check in equals; the
        // final field is added without a trailing multiply by 31.
        return ((((((hashCode + Objects.hashCode(abiContains)) * 31) + skipFilesIfConfirm) * 31) + Arrays.hashCode(fileList)) * 31) + Arrays.hashCode(featureBlackList);
    }
}
