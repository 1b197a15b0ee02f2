/*
 * Checks that each ISyncService call writes one line under the "SyncService" log tag, in call
 * order. The test installs the host, gets the service from ServiceManager, clears the captured
 * log, makes eight calls, then compares the collected messages with the expected list. Logged
 * lines show the access token as *** when it is set, but still print null when it is null.
 */
package com.bytedance.ttgame.tob.common.plugin.base.impl.sync;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bytedance.ttgame.tob.common.plugin.api.sync.ISyncService;
import com.bytedance.ttgame.tob.common.plugin.api.sync.ITokenExpiredListener;
import com.bytedance.ttgame.tob.common.plugin.api.sync.SyncDataListener;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;
import com.bytedance.ttgame.tob.standin.StandInHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SyncServiceTest {
    @Test
    public void eachCallIsLoggedWithTheTokenMasked() {
        Application app = RuntimeEnvironment.getApplication();
        StandInHost.install(app);
        ISyncService sync = ServiceManager.getService(ISyncService.class);
        // toString is overridden so the listener prints as the fixed text "data" in the expected
        // log lines, instead of an identity hash that changes on each run.
        SyncDataListener data = new SyncDataListener() {
            @Override
            public String toString() {
                return "data";
            }
        };
        ITokenExpiredListener expired = new ITokenExpiredListener() {
            @Override
            public String toString() {
                return "expired";
            }
        };
        // The log is cleared after the host is installed, so that only the eight calls below are
        // compared and any setup logging is dropped.
        ShadowLog.clear();

        sync.onInit(app);
        sync.initActively(app);
        sync.login("secret-token", "open-1", "uid-2");
        // A null token is printed as "null" rather than ***, so only a real token value is hidden.
        sync.login(null, "open-1", "uid-2");
        sync.logout();
        sync.registerSyncDataListener(3, data);
        sync.unregisterSyncDataListener(3, data);
        sync.setTokenExpiredListener(expired);

        List<String> messages = new ArrayList<>();
        // Only entries with the "SyncService" tag are kept, so other tags logged in between cannot
        // break the exact list comparison.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SyncService")) {
            messages.add(item.msg);
        }
        assertEquals(List.of(
                "onInit, context: " + app,
                "initActively, context: " + app,
                "login, accessToken: ***, sdkOpenId: open-1, passportUid: uid-2",
                "login, accessToken: null, sdkOpenId: open-1, passportUid: uid-2",
                "logout",
                "registerSyncDataListener, msgType: 3, syncDataListener: data",
                "unregisterSyncDataListener, msgType: 3, syncDataListener: data",
                "setTokenExpiredListener, listener: expired"), messages);
    }
}
