/*
 * Runs as one JUnit test under Robolectric and walks the host side of the plug-in step by step,
 * printing what each call returned. A LocalSdkServer started from example/settings.json is set as
 * every base url, StandInHost is installed on the application, and only then are services fetched
 * from ServiceManager. The channel then goes through onPrepareSuccess, preInit and init on a built
 * Activity. The net utils' common params, the image loader, sync login and logout, and emulator
 * detection follow. The server is stopped at the end, which is reached only if no step throws.
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;

import com.bytedance.ttgame.tob.common.host.base.api.glide.IImageLoaderService;
import com.bytedance.ttgame.tob.common.plugin.api.IChannel;
import com.bytedance.ttgame.tob.common.plugin.api.abtest.IABTestService;
import com.bytedance.ttgame.tob.common.plugin.api.sync.ISyncService;
import com.bytedance.ttgame.tob.common.plugin.emulator.IEmulatorDetectionService;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;
import com.bytedance.ttgame.tob.standin.LocalSdkServer;
import com.bytedance.ttgame.tob.standin.StandInHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.Unit;

/**
 * An example host: does the game SDK host's part with this plug-in, under Robolectric, and prints
 * what each step returned. Run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    /**
     * The "[example]" prefix marks this program's lines; the same method is handed to the host as
     * its printer, so any line the host prints through it carries the prefix too.
     */
    private static void print(String line) {
        System.out.println("[example] " + line);
    }

    @Test
    public void run() throws Exception {
        LocalSdkServer server = LocalSdkServer.start(new File("example/settings.json")).useForAllBaseUrls();
        print("server stand-in at " + server.url());

        Application app = RuntimeEnvironment.getApplication();
        print("application " + app.getClass().getName() + " attached, base context " + app.getBaseContext());
        // Installed before the first ServiceManager.getService call below.
        StandInHost host = StandInHost.install(app);
        host.printer = ExampleHost::print;

        IChannel channel = ServiceManager.getService(IChannel.class);
        channel.onPrepareSuccess(app);
        print("onPrepareSuccess returned");

        IABTestService abTest = ServiceManager.getService(IABTestService.class);
        abTest.registerListener(() -> print("A/B settings listener fired"));

        // setup() takes the activity through create, start and resume, so preInit and init get a
        // running Activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Kotlin function types called from Java must return Unit.INSTANCE, hence the explicit
        // return in each callback.
        channel.preInit(activity, (ok, tag) -> {
            print("preInit callback ok=" + ok + " tag=" + tag);
            return Unit.INSTANCE;
        });
        channel.init(activity, () -> {
            print("init onSuccess");
            return Unit.INSTANCE;
        }, (code, message) -> {
            print("init onError " + code + " " + message);
            return Unit.INSTANCE;
        });
        // Lists every request the server got on the settings path; prints nothing if none arrived.
        for (LocalSdkServer.Request request : server.requestsTo(LocalSdkServer.SETTINGS_PATH)) {
            print("settings fetched: " + request.path + "?" + request.query);
        }

        print("channel version " + channel.getChannelVersion());
        channel.getNetUtils().addCommonParamsHandler(() -> Map.of("game_channel", "example"));
        Map<String, String> sdkParams = new HashMap<>();
        sdkParams.put("sdk_version", "2.5.0.0-rc6");
        print("url with common params " + channel.getNetUtils().addCommonParams(server.url() + "game/api?x=1", true, sdkParams));

        IImageLoaderService images = ServiceManager.getService(IImageLoaderService.class);
        File logo = new File("example/logo.png").getAbsoluteFile();
        // loadBitmapSync blocks until the load finishes, so it runs off the main thread.
        Future<Bitmap> loading = Executors.newSingleThreadExecutor()
                .submit(() -> images.loadBitmapSync(app, logo.getPath(), null));
        Bitmap bitmap = loading.get();
        print("loadBitmapSync " + logo.getName() + ": " + bitmap.getWidth() + "x" + bitmap.getHeight());
        // Files.copy without options fails if the given file already exists; the writer then
        // returns false instead of throwing.
        images.putCache("example-logo", file -> {
            try {
                Files.copy(logo.toPath(), file.toPath());
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        File cached = images.getCache("example-logo");
        // A missing entry prints as null with 0 bytes rather than throwing.
        print("getCache example-logo: " + cached + " (" + (cached == null ? 0 : cached.length()) + " bytes)");

        ISyncService sync = ServiceManager.getService(ISyncService.class);
        sync.login("example-token", "open-id-1", "passport-2");
        sync.logout();
        print("sync login and logout returned");

        ServiceManager.getService(IEmulatorDetectionService.class).detectAndReport();
        print("emulator detection returned");
        server.stop();
    }
}
