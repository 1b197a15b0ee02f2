/*
 * Release-build constants of the host application; javac inlines static final values like these
 * into callers, which must be recompiled to see changes.
 */
package jaldalix.common.plugin;

public final class HostBuildConfig {
  public static final String APPLICATION_ID = "com.bytedance.ttgame.tob.zeus.common.host";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tob";
  public static final int VERSION_CODE = 25000;
  public static final String VERSION_NAME = "2.5.0.0-rc6";
  public static final boolean DEBUG = false;
}
