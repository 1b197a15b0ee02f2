package jaldalix.common.plugin;

import com.bytedance.ttgame.tob.common.plugin.emulator.DetectResult;

/**
 * Hears the result of one detection run.
 */
public interface DetectCallback {
    void onResult(DetectResult result);
}
