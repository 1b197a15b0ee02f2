/*
 * Tests ImageRequest, built through the PluginRequestManager that GlideHelper returns. The tests
 * cover each model type, option setters merging into ImageOptions, listeners, thumbnail and error
 * requests, transitions, asFile, and clone and copy. Each test gets a fresh manager and a fresh
 * 80x60 red PNG, and Glide is torn down afterwards. Results arrive on one of two paths: await
 * blocks on a FutureTarget from a worker thread, and loadIntoTarget pumps the paused main looper
 * until a CustomTarget receives its bitmap. The static png and await helpers are shared with
 * ImageOptionsTest.
 */
package jaldalix.common.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageRequestTest {
    /**
     * A single static thread, shared with ImageOptionsTest, runs the blocking gets one at a time.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final Application app = RuntimeEnvironment.getApplication();
    private PluginRequestManager manager;
    private File file;

    @Before
    public void setUp() throws Exception {
        // A new manager is fetched for every test because tearDown discards the Glide instance the
        // previous one used.
        manager = GlideHelper.getRequestManager(app);
        file = png(app, 80, 60);
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /** A red PNG of the given size. */
    static File png(Application app, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Every pixel is red, so any scaled or cropped result keeps red wherever it is opaque;
        // ImageOptionsTest relies on this.
        bitmap.eraseColor(Color.RED);
        File file = File.createTempFile("img", ".png", app.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument is ignored and the file decodes back to the
            // same pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Glide's blocking get() refuses the main thread, which is the test's. */
    static <T> T await(FutureTarget<T> target) throws Exception {
        // The 20-second limit turns a stuck load into a TimeoutException instead of a hung run.
        // Failures inside target.get surface wrapped in an ExecutionException.
        return WORKER.submit(() -> target.get()).get(20, TimeUnit.SECONDS);
    }

    private static String size(Object image) {
        // Drawable loads yield a BitmapDrawable, whose bitmap is measured; anything else is cast
        // straight to Bitmap. The result reads, for example, "80x60".
        Bitmap bitmap = image instanceof BitmapDrawable ? ((BitmapDrawable) image).getBitmap() : (Bitmap) image;
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    /** Loads into a target, which Glide answers on the main looper that Robolectric keeps paused. */
    private static String loadIntoTarget(ImageRequest<Bitmap> request, AtomicReference<Transition<?>> transition)
            throws InterruptedException {
        AtomicReference<String> shown = new AtomicReference<>();
        request.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> given) {
                // The transition Glide hands over is kept for transitionReachesTheTarget to
                // inspect.
                transition.set(given);
                shown.set(size(resource));
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        // The decode finishes on Glide's threads, but delivery needs the main looper to run. This
        // loop idles it up to 500 times with 10 ms sleeps, roughly five seconds, and returns null
        // if no bitmap arrives.
        for (int i = 0; i < 500 && shown.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return shown.get();
    }

    private RequestListener<Bitmap> recorder(List<String> seen, String name) {
        return new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirst) {
                // Returning false leaves Glide to finish its normal handling, so recording never
                // stops the result from reaching the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource source,
                    boolean isFirst) {
                // Entries read as name and size, for example "first:80x60", so tests can assert
                // both order and size.
                seen.add(name + ":" + size(resource));
                return false;
            }
        };
    }

    @Test
    public void loadsEachModelType() throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        // Port 0 lets the system choose a free port; the server answers /img.png with the PNG's
        // bytes so the URL model loads over HTTP.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/img.png", exchange -> {
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        try {
            URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/img.png");
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            Drawable drawable = new BitmapDrawable(app.getResources(), bitmap);
            // Eight models are covered: a path String, a File, a Uri through loadModel, a URL, a
            // byte array, a Bitmap, a Drawable, and a File passed as Object. Each is expected to
            // come back as an ImageRequest that decodes to the full 80x60.
            ImageRequestBuilder[] requests = {
                    manager.asBitmap().load(file.getPath()), manager.asBitmap().load(file),
                    (ImageRequestBuilder) manager.asBitmap().loadModel(Uri.fromFile(file)), manager.asBitmap().load(url),
                    manager.asBitmap().load(bytes), manager.asBitmap().load(bitmap),
                    manager.asDrawable().load(drawable), manager.asBitmap().load((Object) file),
            };
            for (ImageRequestBuilder request : requests) {
                assertTrue(request instanceof ImageRequest);
                assertEquals("80x60", size(await(request.submit())));
            }
            // A platform drawable id is loaded too; only the result type is checked, since its
            // size comes from the platform resource.
            Integer resourceId = android.R.drawable.ic_delete;
            assertTrue(await(manager.asBitmap().load(resourceId).submit()) instanceof Bitmap);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void optionSettersMergeIntoImageOptionsThatTheLoadHonours() throws Exception {
        ImageRequest<Bitmap> request = manager.asBitmap().loadFile(file);
        // A 40x30 override scaled by the 0.5 multiplier is expected to give 20x15.
        assertSame(request, request.overrideSize(40, 30).sizeMultiplier(0.5f).skipMemoryCache());
        ImageOptions options = (ImageOptions) request.getRequestOptions();
        assertEquals(40, options.getOverrideWidth());
        assertFalse(options.isMemoryCacheable());
        assertEquals("20x15", size(await(request.submit())));
    }

    @Test
    public void settersOnOptionsNotYetImageOptionsMergeThemFirst() {
        ImageRequest<Bitmap> request = manager.asBitmap();
        // Applying plain BaseRequestOptions leaves the stored options as that type, not yet
        // ImageOptions.
        request.applyTyped(new BaseRequestOptions().placeholder(7));
        assertFalse(request.getRequestOptions() instanceof ImageOptions);

        // The first setter is expected to convert them into ImageOptions while keeping placeholder
        // 7. Later setters reuse that same object, as the checks on fallbackRes show.
        request.errorRes(9);
        ImageOptions merged = (ImageOptions) request.getRequestOptions();
        assertEquals(7, merged.getPlaceholderId());
        assertEquals(9, merged.getErrorId());
        request.fallbackRes(3);
        assertSame(merged, request.getRequestOptions());
        assertEquals(3, merged.getFallbackId());
    }

    @Test
    public void listenerReplacesAndAddListenerAdds() throws Exception {
        List<String> seen = new CopyOnWriteArrayList<>();
        ImageRequest<Bitmap> request = manager.asBitmap().loadFile(file);
        // listener() is expected to replace every earlier listener, so "dropped" never records.
        // addListener appends after it, giving the order first, then second.
        request.addListener(recorder(seen, "dropped"));
        request.listener(recorder(seen, "first")).addListener(recorder(seen, "second"));
        await(request.submit());
        assertEquals(List.of("first:80x60", "second:80x60"), seen);
    }

    @Test
    public void thumbnailWithItsOwnOptionsCanServeFirst() throws Exception {
        // Held as an active resource, the thumbnail completes as the request begins, before the
        // full load.
        FutureTarget<Bitmap> held = manager.asBitmap().loadFile(file).overrideSize(20, 15).submit();
        await(held);
        List<String> seen = new CopyOnWriteArrayList<>();
        ImageRequest<Bitmap> thumb = manager.asBitmap().loadFile(file).overrideSize(20, 15);
        thumb.listener(recorder(seen, "thumb"));
        ImageRequest<Bitmap> request = manager.asBitmap().loadFile(file);
        assertSame(request, request.thumbnailTyped(thumb));
        assertEquals("20x15", size(await(request.submit())));
        // Only the thumbnail's own listener is recorded, and the future's 20x15 result shows the
        // thumbnail completed it.
        assertEquals(List.of("thumb:20x15"), seen);
        // Clearing the first target releases the bitmap it was holding.
        manager.clear(held);
    }

    @Test
    public void errorRequestServesAFailedLoad() throws Exception {
        ImageRequest<Bitmap> fallback = manager.asBitmap().loadFile(file).overrideSize(40, 30);
        // The model is a file that was never written, so this load fails and the 40x30 error
        // request is expected to supply the image.
        ImageRequest<Bitmap> request = manager.asBitmap().loadFile(new File(app.getCacheDir(), "missing.png"));
        assertSame(request, request.errorTyped(fallback));
        assertEquals("40x30", loadIntoTarget(request, new AtomicReference<>()));
    }

    @Test
    public void transitionReachesTheTarget() throws Exception {
        AtomicReference<Transition<?>> transition = new AtomicReference<>();
        ImageRequest<Bitmap> request = manager.asBitmap().loadFile(file).overrideSize(20, 15);
        // A cross-fade is set, so the target should receive a real transition rather than
        // NoTransition.
        assertSame(request, request.transitionTyped(BitmapTransitionOptions.withCrossFade()));
        assertEquals("20x15", loadIntoTarget(request, transition));
        assertNotNull(transition.get());
        assertFalse(transition.get() instanceof NoTransition);
    }

    @Test
    public void asFileGivesTheCachedSourceFile() throws Exception {
        // asFile is expected to switch the options so they cache source data for local loads and
        // skip the memory cache. The result is a file in GlideHelper's cache dir with the same
        // bytes as the source.
        ImageRequest<File> request = manager.asDrawable().loadFile(file).asFile();
        assertTrue(request.getRequestOptions().getDiskCacheStrategy().isDataCacheable(DataSource.LOCAL));
        assertFalse(request.getRequestOptions().isMemoryCacheable());
        File result = (File) await(request.submit());
        assertEquals(GlideHelper.getCacheDir(app), result.getParentFile());
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(result.toPath()));
    }

    @Test
    public void cloneAndCopyGiveImageRequestsWithTheirOwnOptions() throws Exception {
        ImageRequest<Bitmap> request = manager.asBitmap().loadFile(file).overrideSize(40, 30);
        // clone and copy each give a separate request. Changing the clone's size to 20x15 leaves
        // the original at 40 and the copy still loading 40x30.
        ImageRequest<Bitmap> clone = (ImageRequest<Bitmap>) request.clone();
        ImageRequest<Bitmap> copy = (ImageRequest<Bitmap>) request.copy();
        assertNotSame(request, clone);
        assertNotSame(clone, copy);
        clone.overrideSize(20, 15);
        assertEquals(40, request.getRequestOptions().getOverrideWidth());
        assertEquals("20x15", size(await(clone.submit())));
        assertEquals("40x30", size(await(copy.submit())));
    }
}
