/*
 * Holds one host per process; its public fields record what the plugin hands the host services,
 * such as sendLog events, header info, the external A/B version and npth tags. install clears the
 * service manager and resets those fields to defaults, taking the app id from the sdk.app.id
 * property or "1234". It then registers four inner services bound to that host, a
 * HostRetrofitService and the plugin's five configs. Tests may change fields after install:
 * withAppLogInit false makes setHeaderInfoAllTimes throw, withNpth false makes the npth delegate
 * null, and printer gets a line for each call recorded. Host and plugin versions are fixed pairs.
 */
package com.bytedance.ttgame.tob.standin;

import android.app.Application;
import android.content.Context;
import android.util.Pair;

import com.bytedance.ttgame.tob.common.host.base.api.applog.IAppLogService;
import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService;
import com.bytedance.ttgame.tob.common.host.base.api.core.SdkConfig;
import com.bytedance.ttgame.tob.common.host.base.api.glide.IImageLoaderService__ServiceConfig;
import com.bytedance.ttgame.tob.common.host.delegate.api.HostService;
import com.bytedance.ttgame.tob.common.host.delegate.api.delegate.NpthDelegate;
import com.bytedance.ttgame.tob.common.host.delegate.api.delegate.TTNetDelegate;
import com.bytedance.ttgame.tob.common.host.framework.network.HostRetrofitService;
import com.bytedance.ttgame.tob.common.host.framework.network.IRetrofitService;
import com.bytedance.ttgame.tob.common.plugin.api.IChannel__ServiceConfig;
import com.bytedance.ttgame.tob.common.plugin.api.abtest.IABTestService__ServiceConfig;
import com.bytedance.ttgame.tob.common.plugin.api.sync.ISyncService__ServiceConfig;
import com.bytedance.ttgame.tob.common.plugin.emulator.IEmulatorDetectionService__ServiceConfig;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;
import com.bytedance.ttgame.tob.optional.applog.api.IAppLogInitService;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Stand-in for the game SDK's host app: its core data, app-log, app-log init, delegate and retrofit
 * services, each keeping what the plugin hands it, and the registration of the plugin's five
 * service configs with the service manager.
 */
public final class StandInHost {
    public static final String APP_ID_PROPERTY = "sdk.app.id";

    private static StandInHost instance;

    public Application app;
    public SdkConfig config;
    /** Events the plugin sent through sendLog, in order. */
    public final List<Pair<String, JSONObject>> events = new ArrayList<>();
    public final Map<String, Object> headerInfo = new LinkedHashMap<>();
    public final Map<String, Object> headerInfoAllTimes = new LinkedHashMap<>();
    public final Map<String, String> npthTags = new LinkedHashMap<>();
    public String did;
    public String externalAbVersion;
    public String env;
    public boolean runningCloud;
    public int cloudGameValue;
    /** The host's own TTNet delegate; none unless set. */
    public TTNetDelegate ttNetDelegate;
    public boolean withAppLogInit;
    public boolean withNpth;
    /** Where the host tells what the plugin hands it; silent unless set. */
    public Consumer<String> printer;

    private StandInHost() {
    }

    private void reset(Application app) {
        this.app = app;
        config = new SdkConfig();
        config.appId = System.getProperty(APP_ID_PROPERTY, "1234");
        events.clear();
        headerInfo.clear();
        headerInfoAllTimes.clear();
        npthTags.clear();
        did = "7000000000000000001";
        externalAbVersion = null;
        env = "osdk";
        runningCloud = false;
        cloudGameValue = 0;
        ttNetDelegate = null;
        withAppLogInit = true;
        withNpth = true;
        printer = line -> { };
    }

    /**
     * Starts from an empty service manager and registers the host's services and the plugin's
     * configs. The host is one per process, as the plugin caches some services; each install
     * resets its state.
     */
    public static synchronized StandInHost install(Application app) {
        ServiceManager.reset();
        if (instance == null) {
            instance = new StandInHost();
        }
        StandInHost host = instance;
        host.reset(app);
        ServiceManager.registerService(ICoreDataService.class, host.new CoreData());
        ServiceManager.registerService(IAppLogService.class, host.new AppLog());
        ServiceManager.registerService(IAppLogInitService.class, host.new AppLogInit());
        ServiceManager.registerService(HostService.class, host.new Delegates());
        ServiceManager.registerService(IRetrofitService.class, new HostRetrofitService());
        ServiceManager.registerServiceConfig(new IChannel__ServiceConfig());
        ServiceManager.registerServiceConfig(new IABTestService__ServiceConfig());
        ServiceManager.registerServiceConfig(new ISyncService__ServiceConfig());
        ServiceManager.registerServiceConfig(new IEmulatorDetectionService__ServiceConfig());
        ServiceManager.registerServiceConfig(new IImageLoaderService__ServiceConfig());
        return host;
    }

    /** The params of the last event sent under this name, or null. */
    public JSONObject lastEvent(String name) {
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).first.equals(name)) {
                return events.get(i).second;
            }
        }
        return null;
    }

    private final class CoreData implements ICoreDataService {
        @Override
        public Context getAppContext() {
            return app;
        }

        @Override
        public SdkConfig getConfig() {
            return config;
        }

        @Override
        public Pair<String, Integer> getHostVersion() {
            return new Pair<>("2.5.0.0-rc6", 25000);
        }

        @Override
        public Pair<String, Integer> getPluginVersion() {
            return new Pair<>("2.5.0.0-rc6", 25000);
        }

        @Override
        public void sendLog(String event, JSONObject params) {
            events.add(new Pair<>(event, params));
            printer.accept("host sendLog " + event + " " + params);
        }

        @Override
        public String getEnv() {
            return env;
        }

        @Override
        public boolean isRunningCloud() {
            return runningCloud;
        }

        @Override
        public int getIsCloudGameValue() {
            return cloudGameValue;
        }
    }

    private final class AppLog implements IAppLogService {
        @Override
        public String getDid() {
            return did;
        }

        @Override
        public void setHeaderInfo(Map<String, ?> info) {
            headerInfo.putAll(info);
            printer.accept("host app-log header info " + info);
        }

        @Override
        public void setExternalAbVersion(String version) {
            externalAbVersion = version;
            printer.accept("host app-log external A/B version " + version);
        }
    }

    private final class AppLogInit implements IAppLogInitService {
        @Override
        public void setHeaderInfoAllTimes(Map<String, ?> info) {
            if (!withAppLogInit) {
                throw new UnsupportedOperationException("host has no app-log init service");
            }
            headerInfoAllTimes.putAll(info);
            printer.accept("host app-log header info for all times " + info);
        }
    }

    private final class Delegates implements HostService {
        @Override
        public NpthDelegate getNpthDelegate() {
            return withNpth ? (key, value) -> {
                npthTags.put(key, value);
                printer.accept("host npth tag " + key + "=" + value);
            } : null;
        }

        @Override
        public TTNetDelegate getTTNetDelegate() {
            return ttNetDelegate;
        }
    }
}
