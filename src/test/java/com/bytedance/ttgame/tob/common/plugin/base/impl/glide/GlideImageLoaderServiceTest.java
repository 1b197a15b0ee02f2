/*
 * Robolectric tests of the image loader service, fetched from ServiceManager after StandInHost is
 * installed. Test images are written as PNG or JPEG files of known size and colour. The assertions
 * check sizes that follow from the scale rules: the file's own size with no option, the option's
 * 40×40 box, or the 60×60 ImageView. Blocking loads run on a single worker thread, and loads into
 * an ImageView are awaited by idling the paused main looper. Glide.tearDown after each test keeps
 * one test's Glide instance from being reused by the next.
 */
package com.bytedance.ttgame.tob.common.plugin.base.impl.glide;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bytedance.ttgame.tob.common.host.base.api.glide.IImageLoaderService;
import com.bytedance.ttgame.tob.common.host.base.api.glide.ImageOption;
import com.bytedance.ttgame.tob.common.host.base.api.glide.ImageSourceStruct;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;
import com.bytedance.ttgame.tob.standin.StandInHost;

import jaldalix.common.plugin.DiskCacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GlideImageLoaderServiceTest {
    // A 1x1 GIF.
    private static final String GIF = "R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7";

    /**
     * A single worker runs each blocking call in turn; tearDown shuts it down.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private Application app;
    private IImageLoaderService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StandInHost.install(app);
        service = ServiceManager.getService(IImageLoaderService.class);
    }

    @After
    public void tearDown() {
        worker.shutdownNow();
        // Clears Glide's singleton so the next test builds a fresh instance.
        Glide.tearDown();
    }

    /**
     * Fills a width×height ARGB bitmap with one colour and writes it to the app's files directory
     * at quality 100, as JPEG when the name ends in ".jpg" and as PNG otherwise.
     */
    private File image(String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(name.endsWith(".jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // Glide's blocking get() refuses the main thread.
    private <T> T offMain(Callable<T> call) throws Exception {
        // A load stuck beyond 20 seconds fails the test with a TimeoutException instead of hanging
        // it.
        return worker.submit(call).get(20, TimeUnit.SECONDS);
    }

    private ImageView view() {
        ImageView view = new ImageView(app);
        // Fixed 60×60 layout params give Glide a target size before the view is ever laid out.
        view.setLayoutParams(new ViewGroup.LayoutParams(60, 60));
        return view;
    }

    // Results reach an ImageView on the main looper, which Robolectric keeps paused; a colour is a placeholder.
    private Drawable awaitDrawable(ImageView view) throws InterruptedException {
        // Runs at most 500 rounds of idling plus a 10 ms sleep, about 5 seconds, then returns
        // whatever is showing, even null or the placeholder.
        for (int i = 0; i < 500 && (view.getDrawable() == null || view.getDrawable() instanceof ColorDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return view.getDrawable();
    }

    private static Bitmap bitmapOf(Drawable drawable) {
        // Throws ClassCastException if the view shows anything but a BitmapDrawable, such as a
        // GifDrawable.
        return ((BitmapDrawable) drawable).getBitmap();
    }

    private static ImageOption option40(ImageView.ScaleType scaleType) {
        ImageOption option = new ImageOption();
        option.setWidth(40);
        option.setHeight(40);
        option.setScaleType(scaleType);
        return option;
    }

    @Test
    public void loadBitmapSyncKeepsTheFileSizeOrAppliesTheOption() throws Exception {
        // A JPEG has no alpha: Glide honours a preferred RGB_565, and only rounding adds alpha.
        String path = image("wide.jpg", 100, 50, Color.RED).getPath();
        // With no option the bitmap keeps the file's 100×50 size.
        Bitmap plain = offMain(() -> service.loadBitmapSync(app, path, null));
        assertEquals(100, plain.getWidth());
        assertEquals(50, plain.getHeight());
        assertFalse(plain.hasAlpha());

        ImageOption crop = option40(ImageView.ScaleType.CENTER_CROP);
        crop.setRoundCorner(10);
        // Center crop fills the 40×40 box exactly, and the round corner gives the bitmap alpha.
        Bitmap cropped = offMain(() -> service.loadBitmapSync(app, path, crop));
        assertEquals(40, cropped.getWidth());
        assertEquals(40, cropped.getHeight());
        assertTrue(cropped.hasAlpha());

        ImageOption fit = option40(ImageView.ScaleType.FIT_CENTER);
        fit.setFormat(Bitmap.Config.RGB_565);
        // Fit center scales 100×50 by 40/100 = 0.4 to 40×20, keeping the aspect ratio, and the
        // asked RGB_565 format holds.
        Bitmap fitted = offMain(() -> service.loadBitmapSync(app, path, fit));
        assertEquals(40, fitted.getWidth());
        assertEquals(20, fitted.getHeight());
        assertEquals(Bitmap.Config.RGB_565, fitted.getConfig());
    }

    @Test
    public void loadBitmapSyncOfMissingFileIsNull() throws Exception {
        String path = new File(app.getFilesDir(), "missing.png").getPath();
        // A missing file gives null rather than an exception.
        assertNull(offMain(() -> service.loadBitmapSync(app, path, null)));
    }

    @Test
    public void loadBitmapFromPathIntoImageViewAfterItsPlaceholder() throws Exception {
        ImageView view = view();
        ImageOption option = new ImageOption();
        option.setPlaceHolder((long) android.R.color.holo_orange_dark);
        service.loadBitmap(app, image("path.png", 100, 50, Color.BLUE).getPath(), view, option);
        // Checked right after loadBitmap returns, before the looper runs: the placeholder colour
        // is already showing.
        assertEquals(app.getColor(android.R.color.holo_orange_dark), ((ColorDrawable) view.getDrawable()).getColor());
        Bitmap shown = bitmapOf(awaitDrawable(view));
        // 100×50 fitted into the 60×60 view scales by 0.6 to 60×30.
        assertEquals(60, shown.getWidth());
        assertEquals(30, shown.getHeight());
    }

    @Test
    public void loadBitmapFromSourceTakesTheFirstSetSource() throws Exception {
        File wide = image("src-wide.png", 100, 50, Color.GREEN);
        File square = image("src-square.png", 30, 30, Color.GREEN);

        ImageSourceStruct uriFirst = new ImageSourceStruct();
        uriFirst.setSourceUri(Uri.fromFile(wide));
        uriFirst.setSourceFile(square);
        uriFirst.setSourceUrl(square.getPath());
        ImageView a = view();
        service.loadBitmap(app, uriFirst, a, null);
        // Height 30 means the 100×50 uri image was used; the 30×30 file or url would have filled
        // the view at 60×60.
        assertEquals(30, bitmapOf(awaitDrawable(a)).getHeight());

        ImageSourceStruct fileFirst = new ImageSourceStruct();
        fileFirst.setSourceFile(square);
        fileFirst.setSourceUrl(wide.getPath());
        ImageView b = view();
        service.loadBitmap(app, fileFirst, b, null);
        // Height 60 means the square file beat the url, whose wide image would give 30.
        assertEquals(60, bitmapOf(awaitDrawable(b)).getHeight());

        ImageSourceStruct drawableFirst = new ImageSourceStruct();
        drawableFirst.setSourceDrawableResId(android.R.drawable.ic_delete);
        drawableFirst.setSourceUrl(wide.getPath());
        ImageView c = view();
        service.loadBitmap(app, drawableFirst, c, null);
        // Height 60 again shows the drawable resource was taken over the wide url.
        assertEquals(60, bitmapOf(awaitDrawable(c)).getHeight());
    }

    @Test
    public void loadGifIntoImageView() throws Exception {
        File gif = new File(app.getFilesDir(), "dot.gif");
        Files.write(gif.toPath(), Base64.decode(GIF, Base64.DEFAULT));
        ImageView view = view();
        service.loadGif(app, gif.getPath(), view, null);
        // A GifDrawable shows the file went through the GIF decoder, not a still bitmap.
        assertTrue(awaitDrawable(view) instanceof GifDrawable);
    }

    @Test
    public void resizeBitmapSyncFitsTheAskedSize() throws Exception {
        Bitmap source = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        // The same fit into a 40×40 box: 100×50 scaled by 0.4 gives 40×20.
        Bitmap resized = offMain(() -> service.resizeBitmapSync(app, source, 40, 40));
        assertEquals(40, resized.getWidth());
        assertEquals(20, resized.getHeight());
    }

    @Test
    public void putCacheThenGetCacheAndDiskCacheManagerEntries() throws Exception {
        // A key never written gives null.
        assertNull(service.getCache("never-put"));

        // The writer fills the file it is given and returns true to report success.
        service.putCache("writer", file -> {
            try {
                Files.write(file.toPath(), new byte[]{1, 2, 3});
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        File cached = service.getCache("writer");
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(cached.toPath()));

        // The same key string reaches the same entry, whichever method wrote it.
        DiskCacheManager.INSTANCE.putBytes("entry", new byte[]{4, 5});
        assertArrayEquals(new byte[]{4, 5}, Files.readAllBytes(service.getCache("entry").toPath()));
        File source = image("cache-src.png", 4, 4, Color.BLACK);
        DiskCacheManager.INSTANCE.delete("entry");
        // After delete, DiskCacheManager no longer finds the entry.
        assertNull(DiskCacheManager.INSTANCE.getCacheFile("entry"));
        DiskCacheManager.INSTANCE.putFile("entry", source);
        // putFile stores the source file's bytes under the key.
        assertArrayEquals(Files.readAllBytes(source.toPath()),
                Files.readAllBytes(DiskCacheManager.INSTANCE.getCacheFile("entry").toPath()));
        // The service's getCache finds the entry putFile wrote.
        assertNotNull(service.getCache("entry"));
    }
}
