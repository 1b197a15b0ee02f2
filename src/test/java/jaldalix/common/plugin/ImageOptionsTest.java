/*
 * Exercises ImageOptions, a Glide request-options type, through its static of... factories, its
 * ...Typed setters and the overrides that forward to them, and its lazily built shared instances,
 * which are locked. It also applies ImageOptions to real Glide loads. Robolectric's native
 * graphics mode makes decoding and cropping produce real pixels, so sizes and colours can be
 * checked. The PNG file and blocking-wait helpers come from ImageRequestTest.
 */
package jaldalix.common.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.signature.ObjectKey;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageOptionsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Dropping the Glide singleton after each test keeps one test's caches and engine out of
        // the next.
        Glide.tearDown();
    }

    @Test
    public void factoriesAndSettersSetTheGlideSettingsTheyName() {
        assertEquals(0.5f, ImageOptions.ofSizeMultiplier(0.5f).getSizeMultiplier(), 0f);
        assertEquals(7, ImageOptions.ofPlaceholderRes(7).getPlaceholderId());
        assertSame(Bitmap.class, ImageOptions.ofDecodeType(Bitmap.class).getResourceClass());
        // Option values are read back by their Glide key; the int cast unboxes the Integer stored
        // under the timeout key.
        assertEquals(1234, (int) ImageOptions.ofTimeoutMillis(1234).getOptions().get(HttpGlideUrlLoader.TIMEOUT));
        ObjectKey key = new ObjectKey("v1");
        assertSame(key, ImageOptions.ofTransform(key).getSignature());
        assertEquals(3, (int) ImageOptions.ofMaxRetries(3).getOptions().get(BaseRequestOptions.MAX_RETRIES));
        // Passing false is expected to pick DATA, which caches only the fetched source and not the
        // transformed result.
        assertSame(DiskCacheStrategy.DATA, ImageOptions.ofRetainTransformed(false).getDiskCacheStrategy());
        assertTrue(ImageOptions.ofBitmapTransform(new CenterCrop()).isTransformationRequired());

        // The overrides hand on to the Typed forms; both change and return the same options.
        ImageOptions options = new ImageOptions();
        assertSame(options, options.priorityHigh());
        // Each call returns the same instance, so the checks below see every change on the one
        // options object.
        assertSame(options, options.skipDiskCacheTyped(true).onlyIfCachedTyped(true).disableCrossFadeTyped());
        assertSame(options, options.addTransformForTyped(Bitmap.class, new CenterCrop()));
        assertSame(Priority.HIGH, options.getPriority());
        assertSame(DiskCacheStrategy.NONE, options.getDiskCacheStrategy());
        assertTrue(options.getOnlyRetrieveFromCache());
        assertEquals(true, options.getOptions().get(BaseRequestOptions.CROSS_FADE_DISABLED));
        assertTrue(options.getTransformations().get(Bitmap.class) instanceof CenterCrop);
        // addTransformForTyped records the transformation without marking it required; the next
        // line expects withTransformForTyped to mark it required.
        assertFalse(options.isTransformationRequired());
        assertTrue(options.withTransformForTyped(Bitmap.class, new CenterCrop()).isTransformationRequired());
    }

    @Test
    public void sharedInstancesAreBuiltOnceWithTheirSettingAndLocked() {
        // Getting the identical object twice shows the shared options are built once and then
        // reused.
        assertSame(ImageOptions.getSharedFitCenter(), ImageOptions.getSharedFitCenter());
        assertTrue(ImageOptions.getSharedFitCenter().isLocked());
        assertTrue(ImageOptions.getSharedFitCenter().isTransformationSet());
        assertFalse(ImageOptions.getSharedSkipMemoryCache().isMemoryCacheable());
        assertFalse(ImageOptions.getSharedNoTransition().isTransformationAllowed());
        assertSame(DiskCacheStrategy.NONE, ImageOptions.getSharedDontCache().getDiskCacheStrategy());
        assertEquals(false, ImageOptions.getSharedDisallowHardwareConfig().getOptions().get(Downsampler.ALLOW_HARDWARE_CONFIG));
        assertEquals(true, ImageOptions.getSharedDisableCrossFade().getOptions().get(BaseRequestOptions.CROSS_FADE_DISABLED));
    }

    @Test
    public void appliedToAGlideLoadTheOptionsTakeEffect() throws Exception {
        // The source is 80x60 and solid red.
        File file = ImageRequestTest.png(app, 80, 60);
        Bitmap sized = ImageRequestTest.await(
                Glide.with(app).asBitmap().load(file).apply(ImageOptions.ofOverrideSize(40, 30)).submit());
        // The override makes Glide deliver exactly 40x30 from the 80x60 file; these options set no
        // fit transformation that could change it.
        assertEquals(40, sized.getWidth());
        assertEquals(30, sized.getHeight());

        Bitmap circle = ImageRequestTest.await(Glide.with(app).asBitmap().load(file)
                .apply(ImageOptions.ofOverrideSize(40, 30).circleCropTyped()).submit());
        // Circle crop uses the shorter side, so a 40x30 target gives 30x30. Pixel (0,0) falls
        // outside the circle and is transparent, while the centre (15,15) keeps the source red.
        assertEquals(30, circle.getWidth());
        assertEquals(0, Color.alpha(circle.getPixel(0, 0)));
        assertEquals(Color.RED, circle.getPixel(15, 15));
    }

    @Test
    public void lockedSharedInstanceRefusesChangesButItsCloneTakesThem() {
        // Glide's locked options throw on any change, even one that sets what is already set.
        ImageOptions shared = ImageOptions.getSharedFitCenter();
        // The method reference is only called inside assertThrows, which expects the locked
        // instance to refuse it.
        assertThrows(IllegalStateException.class, shared::fitCenterTyped);
        assertThrows(IllegalStateException.class, () -> ImageOptions.getSharedSkipMemoryCache().skipMemoryCache());

        // The clone is expected to be unlocked but still carry the fit-center transformation.
        // Later setters therefore succeed on the copy while the shared instance stays as it was.
        ImageOptions copy = (ImageOptions) shared.clone();
        assertFalse(copy.isLocked());
        assertSame(copy, copy.overrideSizeTyped(10, 10));
        assertTrue(copy.isTransformationSet());
        assertTrue(copy.isValidOverride());
    }
}
