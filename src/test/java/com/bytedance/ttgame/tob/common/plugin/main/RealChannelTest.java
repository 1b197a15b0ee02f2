/*
 * Tests the channel's prepare, pre-init and init flows against a local server that returns a fixed
 * success settings body. A Recorder lifecycle service, the HostNet network delegate and the
 * interceptors built by step() all append to the shared seen list, so each test checks call order
 * as well as the callback results. Interceptors stay registered for the whole process, so step()
 * compares its captured run number to skip the work of interceptors left over from earlier tests.
 * The hot-patch hook is static and is reset after each test.
 */
package com.bytedance.ttgame.tob.common.plugin.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.bytedance.common.utility.NetworkClient;
import com.bytedance.ttgame.tob.common.host.base.api.core.InitInterceptor;
import com.bytedance.ttgame.tob.common.host.base.api.service.AbsLifecycleService;
import com.bytedance.ttgame.tob.common.host.delegate.api.delegate.TTNetDelegate;
import com.bytedance.ttgame.tob.common.host.framework.network.ttnet.TTRetrofitFactory;
import com.bytedance.ttgame.tob.common.host.framework.util.AppInfoUtil;
import com.bytedance.ttgame.tob.common.plugin.api.IChannel;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;
import com.bytedance.ttgame.tob.standin.LocalSdkServer;
import com.bytedance.ttgame.tob.standin.StandInHost;
import com.meituan.robust.ChangeQuickRedirect;

import jaldalix.common.plugin.NetUtilsImpl;
import jaldalix.common.plugin.TTLogNetworkClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class RealChannelTest {
    /** Interceptors stay registered for the process; those of an earlier test just let the chain go on. */
    private static int run;

    /**
     * Order-sensitive log shared by the Recorder, HostNet and step() interceptors.
     */
    private final List<String> seen = new ArrayList<>();
    /**
     * When true, Recorder.onInit throws, so init reports onError.
     */
    private boolean failInit;
    private StandInHost host;
    private IChannel channel;
    private Activity activity;
    private LocalSdkServer server;

    @Before
    public void setUp() throws Exception {
        // Bumping run here turns every interceptor created by an earlier test into a plain
        // pass-through.
        run++;
        server = LocalSdkServer.start("{\"message\":\"success\",\"data\":{\"settings\":{},\"vid_info\":{}}}").useForAllBaseUrls();
        host = StandInHost.install(RuntimeEnvironment.getApplication());
        // A fresh Recorder is registered each test, so lifecycle events reach this test's seen
        // list.
        ServiceManager.registerService(Recorder.class, new Recorder());
        channel = ServiceManager.getService(IChannel.class);
        activity = Robolectric.buildActivity(Activity.class).create().get();
    }

    @After
    public void tearDown() {
        // changeQuickRedirect is static, so a patch left set would redirect getChannelVersion in
        // later tests.
        RealChannel.changeQuickRedirect = null;
        server.stop();
    }

    private final class Recorder extends AbsLifecycleService {
        @Override
        public void onApplicationCreate(Context context) {
            seen.add("application_create");
        }

        @Override
        public void onPrepare(Context context) {
            seen.add("prepare");
        }

        @Override
        public void onInit(Context context) {
            seen.add("init");
            if (failInit) {
                throw new IllegalStateException("init refused");
            }
        }
    }

    /**
     * The lambda captures run at creation time. It records its name and reports ok, with the tag
     * name + "-tag" on failure, only for the current test. An interceptor from an earlier run just
     * passes with true and null.
     */
    private InitInterceptor step(String name, boolean ok) {
        int mine = run;
        return (a, callback) -> {
            if (mine == run) {
                seen.add(name);
                callback.invoke(ok, ok ? null : name + "-tag");
            } else {
                callback.invoke(true, null);
            }
        };
    }

    private final class HostNet implements TTNetDelegate {
        @Override
        public void callOutterHostPrepareNetwork() {
            seen.add("host prepare");
        }

        @Override
        public boolean callOutterHostInitNetwork() {
            seen.add("host init");
            return true;
        }
    }

    /**
     * The result list is read as soon as preInit returns, so callbacks that run later would leave
     * it empty.
     */
    private List<Object> preInit() {
        List<Object> result = new ArrayList<>();
        channel.preInit(activity, (ok, tag) -> {
            result.add(ok);
            result.add(tag);
            return Unit.INSTANCE;
        });
        return result;
    }

    private List<Object> init() {
        List<Object> result = new ArrayList<>();
        channel.init(activity, () -> {
            result.add("success");
            return Unit.INSTANCE;
        }, (code, msg) -> {
            result.add(code);
            result.add(msg);
            return Unit.INSTANCE;
        });
        return result;
    }

    @Test
    public void prepareRunsNetworkPrepareThenDispatchesBothEvents() {
        host.ttNetDelegate = new HostNet();
        channel.onPrepareSuccess(activity);
        assertEquals(List.of("host prepare", "application_create", "prepare"), seen);
        assertEquals(activity.getPackageName(), TTRetrofitFactory.getPackageName());
        assertEquals(String.valueOf(AppInfoUtil.getAppVersionCode(activity)), TTRetrofitFactory.getVersionCode());
    }

    @Test
    public void preInitRunsChainByPriorityAndReportsSuccess() {
        host.ttNetDelegate = new HostNet();
        channel.registerInitInterceptor(step("default", true));
        channel.registerInitInterceptorWithPriority(step("high", true), 80);
        channel.registerInitInterceptorWithPriority(step("low", true), 10);
        channel.registerInitInterceptor(step("default2", true));
        List<Object> result = preInit();
        assertEquals(List.of("host init", "high", "default", "default2", "low"), seen);
        assertEquals(true, result.get(0));
        assertNull(result.get(1));
    }

    @Test
    public void failingInterceptorEndsChainWithItsTag() {
        channel.registerInitInterceptorWithPriority(step("first", true), 70);
        channel.registerInitInterceptorWithPriority(step("refuses", false), 60);
        channel.registerInitInterceptorWithPriority(step("never", true), 55);
        List<Object> result = preInit();
        assertEquals(List.of("first", "refuses"), seen);
        assertTrue(NetworkClient.getDefault() instanceof TTLogNetworkClient);
        assertEquals(List.of(false, "refuses-tag"), result);
    }

    @Test
    public void initRunsPluginInitAndLifecycleThenSuccess() {
        assertEquals(List.of("success"), init());
        assertEquals(List.of("init"), seen);
        assertEquals(host.did, host.headerInfo.get("device_id"));
    }

    @Test
    public void initFailureGivesOnErrorWithMessage() {
        failInit = true;
        host.did = null;
        assertEquals(List.of(-1, "init refused"), init());
        assertEquals("", host.headerInfo.get("device_id"));
    }

    @Test
    public void versionNetUtilsAndHotPatch() {
        assertEquals(new Pair<>("2.5.0.0-rc6", 25000), channel.getChannelVersion());
        assertSame(NetUtilsImpl.INSTANCE, channel.getNetUtils());

        RealChannel.changeQuickRedirect = new ChangeQuickRedirect() {
            @Override
            public boolean isSupport(String methodId, Object[] args) {
                return methodId.equals("6e73c568a68a486aa114008a805074b6");
            }

            @Override
            public Object accessDispatch(String methodId, Object[] args) {
                return new Pair<>("patched", 1);
            }
        };
        assertEquals(new Pair<>("patched", 1), channel.getChannelVersion());
        assertSame(NetUtilsImpl.INSTANCE, channel.getNetUtils());
        assertTrue(ServiceManager.getService(IChannel.class) instanceof RealChannel);
    }
}
