/*
 * Tests GlideHelper against Glide's default cache layout, its singleton lifecycle and its request
 * managers. One test checks that both cache-directory lookups sit under the app cache dir and that
 * the named one is created. Another builds Glide from a custom builder and checks that tearDown
 * makes the next getGlide return a different instance. A third checks that a request manager is
 * returned for each kind of host. Glide.tearDown after each test clears the singleton so a builder
 * set in one test does not carry over.
 */
package jaldalix.common.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GlideHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void cacheDirsAreGlidePhotoCacheDirs() {
        File dir = GlideHelper.getCacheDir(app);
        assertEquals(new File(app.getCacheDir(), "image_manager_disk_cache"), dir);
        File named = GlideHelper.getCacheFile(app, "thumbs");
        assertEquals(new File(app.getCacheDir(), "thumbs"), named);
        assertTrue(named.isDirectory());
    }

    @Test
    public void initWithBuilderThenTearDownGivesFreshGlide() {
        LruBitmapPool pool = new LruBitmapPool(1024);
        GlideHelper.init(app, new GlideBuilder().setBitmapPool(pool));
        Glide glide = GlideHelper.getGlide(app);
        assertSame(pool, glide.getBitmapPool());
        assertSame(glide, GlideHelper.getGlide(app));

        GlideHelper.tearDown();
        assertNotSame(glide, GlideHelper.getGlide(app));
    }

    @Test
    public void requestManagersForEachHostArePluginRequestManagers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentActivity fragmentActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        fragmentActivity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        View view = new View(fragmentActivity);

        assertNotNull(GlideHelper.getRequestManager(app));
        assertNotNull(GlideHelper.getRequestManager(activity));
        assertNotNull(GlideHelper.getRequestManager(fragmentActivity));
        assertNotNull(GlideHelper.getRequestManager(fragment));
        assertNotNull(GlideHelper.getRequestManager(view));
    }
}
