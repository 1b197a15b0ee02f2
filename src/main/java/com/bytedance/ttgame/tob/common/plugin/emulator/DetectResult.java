/*
 * Collects the outcome of one emulator check: a format version, a detection mode, x86 flags, and
 * three thread-safe maps from feature name to observed value, split into hits, misses and
 * suspects. Callers fill the maps through the add methods. isEmulator then turns them into a
 * verdict, first letting cloud indications from ICoreDataService override everything. toString
 * renders every field plus that verdict for logging.
 */
package com.bytedance.ttgame.tob.common.plugin.emulator;

import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.volcengine.zeus.transform.ZeusTransformUtils;

import jaldalix.common.plugin.EmulatorDetectionConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DetectResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These are plain public fields; version starts at 1 and detectMode at -1 until a caller sets
     * them.
     */
    public int version = 1;
    public int detectMode = -1;

    public boolean isX86 = false;
    public boolean x86ButNotFirst = false;
    /**
     * ConcurrentHashMap rejects null keys and values, which is why the add methods drop null keys
     * and store the text "null" for a null value.
     */
    public Map<String, String> hitFeatures = new ConcurrentHashMap<>(); //命中特征
    public Map<String, String> notHitFeatures = new ConcurrentHashMap<>(); //未命中特征
    public Map<String, String> suspectFeatures = new ConcurrentHashMap<>(); //疑似模拟器特征

    /**
     * Returns false on any cloud indication. Otherwise true if any feature was hit, or if suspects
     * reach the config's suspectCount. With a threshold of 3, two suspects and no hits give false,
     * and a third suspect gives true.
     */
    public boolean isEmulator() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "80650723b22b09e8e3d1fdd44c014989");
        if (result != null) {
            return (Boolean) result.result;
        }
        PatchProxyResult result1 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "80650723b22b09e8e3d1fdd44c014989");
        if (result1 != null) {
            return (Boolean) ZeusTransformUtils.preCheckCast(result1.result, Boolean.class, "jaldalix.plugin.common");
        }

        // Any Throwable from the lookup or the query is swallowed, so an unavailable core data
        // service leaves the verdict to the feature maps.
        try {
            if (((ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class),
                    ICoreDataService.class, "jaldalix.plugin.common")).isRunningCloud()) {
                return false;
            }
        } catch (Throwable e) {
        }

        // A cloud game value of exactly 2 also forces false; any other value falls through.
        try {
            if (((ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class),
                    ICoreDataService.class, "jaldalix.plugin.common")).getIsCloudGameValue() == 2) {
                return false;
            }
        } catch (Throwable e) {
        }

        // Suspects count by distinct key, because a repeated key overwrites its entry; a
        // suspectCount of 0 or less makes every result an emulator.
        return !hitFeatures.isEmpty() || suspectFeatures.size() >= EmulatorDetectionConfig.getInstance().suspectCount;
    }

    public void addHitFeature(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false,
                "343887aaef2815d52aa67f214676df62") != null) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false,
                "343887aaef2815d52aa67f214676df62") != null) {
            return;
        }
        // A repeated key replaces the earlier value, so each hit feature counts once.
        if (key != null) {
            hitFeatures.put(key, value == null ? "null" : value);
        }
    }

    public void addNotHitFeature(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false,
                "4bd78cc506c80484566f2549eb714187") != null) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false,
                "4bd78cc506c80484566f2549eb714187") != null) {
            return;
        }
        // Misses are kept for reporting only; isEmulator never reads this map.
        if (key != null) {
            notHitFeatures.put(key, value == null ? "null" : value);
        }
    }

    public void addSuspectFeature(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false,
                "19cc3cde7674ef8dd2a38a40f2c24b0e") != null) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false,
                "19cc3cde7674ef8dd2a38a40f2c24b0e") != null) {
            return;
        }
        // Each distinct key here adds one toward the suspectCount threshold in isEmulator.
        if (key != null) {
            suspectFeatures.put(key, value == null ? "null" : value);
        }
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "3385430eb834f52569c92286bb1157e5");
        if (result != null) {
            return (String) result.result;
        }
        PatchProxyResult result1 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "3385430eb834f52569c92286bb1157e5");
        if (result1 != null) {
            return (String) ZeusTransformUtils.preCheckCast(result1.result, String.class, "jaldalix.plugin.common");
        }
        // Calling isEmulator here repeats the cloud checks against ICoreDataService, so printing a
        // result queries the service each time. Each map section shows its size and then the map's
        // own text, for example hitFeatures(1): followed by {k=v}.
        return "version: " + version + " detectMode: " + detectMode + " isEmulator: " + isEmulator()
                + " isX86: " + isX86
                + " x86ButNotFirst: " + x86ButNotFirst
                + String.format("\nhitFeatures(%d):\n%s", hitFeatures.size(), hitFeatures)
                + String.format("\nnotHitFeatures(%d):\n%s", notHitFeatures.size(), notHitFeatures)
                + String.format("\nsuspectFeatures(%d):\n%s", suspectFeatures.size(), suspectFeatures);
    }
}
