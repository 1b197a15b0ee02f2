/*
 * Checks that HostAdapterUtils reads the package type, environment, cloud flag and cloud game
 * value from the ICoreDataService that ServiceManager holds, and falls back when that service
 * lacks them. The first test sets the values on the installed StandInHost and expects each getter
 * to return them. The second registers a proxy service that answers only isRunningCloud, then
 * resets ServiceManager to see the values with no service at all.
 */
package jaldalix.common.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;
import com.bytedance.ttgame.tob.standin.StandInHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class HostAdapterUtilsTest {
    @Test
    public void valuesComeFromCoreData() {
        StandInHost host = StandInHost.install(RuntimeEnvironment.getApplication());
        host.config.osdkPkgType = 3;
        host.env = "boe";
        host.runningCloud = true;
        host.cloudGameValue = 2;
        assertEquals(3, HostAdapterUtils.INSTANCE.getOsdkPkgType());
        assertEquals("boe", HostAdapterUtils.INSTANCE.getEnv());
        assertTrue(HostAdapterUtils.INSTANCE.isRunningCloud());
        assertEquals(2, HostAdapterUtils.INSTANCE.getIsCloudGameValue());
    }

    @Test
    public void hostLackingTheMembersGivesFallbacks() {
        StandInHost.install(RuntimeEnvironment.getApplication());
        // An older host: the cloud game value is missing, but it knows it runs in the cloud.
        ServiceManager.registerService(ICoreDataService.class, (ICoreDataService) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ICoreDataService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("isRunningCloud")) {
                        return true;
                    }
                    // Throwing NoSuchMethodError mimics a host built without that member. The
                    // expected fallbacks are 0 and "osdk", and 1 for the cloud game value, because
                    // isRunningCloud still answers true.
                    throw new NoSuchMethodError(method.getName());
                }));
        assertEquals(0, HostAdapterUtils.INSTANCE.getOsdkPkgType());
        assertEquals("osdk", HostAdapterUtils.INSTANCE.getEnv());
        assertEquals(1, HostAdapterUtils.INSTANCE.getIsCloudGameValue());

        // With no service registered, the cloud flag is expected false and the cloud game value
        // drops from 1 to 0, so that fallback follows the cloud flag.
        ServiceManager.reset();
        assertFalse(HostAdapterUtils.INSTANCE.isRunningCloud());
        assertEquals(0, HostAdapterUtils.INSTANCE.getIsCloudGameValue());
    }
}
