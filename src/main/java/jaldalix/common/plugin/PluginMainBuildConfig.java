/*
 * Release-build constants of the plugin main library; javac inlines these values into callers, so
 * changes take effect only after callers are recompiled.
 */
package jaldalix.common.plugin;

public final class PluginMainBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.ttgame.tob.common.plugin.main";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tob";
  public static final int VERSION_CODE = 25000;
  public static final String VERSION_NAME = "2.5.0.0-rc6";
}
