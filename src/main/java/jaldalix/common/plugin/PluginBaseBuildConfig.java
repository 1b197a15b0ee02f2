/*
 * Release-build constants of the plugin base library; javac copies these values into reading code,
 * so changing them means rebuilding that code.
 */
package jaldalix.common.plugin;

public final class PluginBaseBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.ttgame.tob.common.plugin.base.impl";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tob";
  public static final int VERSION_CODE = 25000;
  public static final String VERSION_NAME = "2.5.0.0-rc6";
}
