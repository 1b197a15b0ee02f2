/*
 * Lets image request options be set through ImageOptions-typed methods, with every call open to
 * interception by the Robust PatchProxy. Each public override first asks PatchProxy for a
 * substitute result; when none comes back, it calls its matching ...Typed method. That method asks
 * PatchProxy again with the same identifier string, then calls the superclass. It passes the
 * superclass result through ZeusTransformUtils.preCheckCast with ImageOptions.class and the plugin
 * name, and casts it. Static of... factories build a fresh instance and apply one typed setter,
 * while getShared... methods keep one locked instance per preset in static fields, built on first
 * use.
 */
package jaldalix.common.plugin;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.volcengine.zeus.transform.ZeusTransformUtils;

/**
 * Request options whose setters return this type. Every call first gives the Robust patch proxy
 * the chance to supply a replacement result.
 */
public final class ImageOptions extends BaseRequestOptions implements Cloneable {
    /**
     * Holds the object returned by getSharedNoTransition. It stays null until that method runs
     * once without a patch result, and nothing else in this class assigns it.
     */
    private static ImageOptions sharedNoTransition;
    /**
     * Filled by getSharedSkipMemoryCache on its first unpatched call. It stays null if every call
     * so far was answered by a patch.
     */
    private static ImageOptions sharedSkipMemoryCache;
    /**
     * Filled by getSharedFitCenter on its first unpatched call, then returned as the same
     * reference on later calls.
     */
    private static ImageOptions sharedFitCenter;
    /**
     * Filled by getSharedDisallowHardwareConfig on its first unpatched call. Every later call
     * returns this one object.
     */
    private static ImageOptions sharedDisallowHardwareConfig;
    /**
     * Filled by getSharedDontCache on its first unpatched call, then reused.
     */
    private static ImageOptions sharedDontCache;
    /**
     * Filled by getSharedDisableCrossFade on its first unpatched call, then reused.
     */
    private static ImageOptions sharedDisableCrossFade;
    /**
     * Passed to every PatchProxy.proxy call in this class, for instance methods and static methods
     * alike. It is public and static with no initializer or assignment here, so it starts as null.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Follows the pattern used by every public override here. A non-null PatchProxyResult ends the
     * call with its result field cast to BaseRequestOptions. Otherwise applyThemeTyped runs, asks
     * the proxy again with this same identifier string, and only then reaches super.applyTheme.
     */
    @Override
    public BaseRequestOptions applyTheme(Resources.Theme theme) {
        // Arguments go into the Object array in parameter order. Passing this and false marks it
        // as an instance call; the static factories below pass null and true instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{theme}, this, changeQuickRedirect, false,
                "ae70045c472ec429dd2d4097c7c041fe");
        // Only the wrapper object is tested for null, so a patch result whose result field is null
        // is still returned as is, and the normal path is skipped.
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        // The ImageOptions returned by the typed method is handed back under the wider
        // BaseRequestOptions return type the override must keep.
        return applyThemeTyped(theme);
    }

    /**
     * The transformation goes through ZeusTransformUtils.wrapperContextForParams with the
     * "jaldalix.plugin.common" context before it is handed on. The same is done for every
     * Transformation and Key argument in this class.
     */
    @Override
    public BaseRequestOptions withTransformFor(Class type, Transformation transformation) {
        // The transformation is packed into the proxy arguments before any wrapping, so a patch
        // sees the caller's original object. Wrapping happens only on the unpatched path.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, transformation}, this, changeQuickRedirect, false,
                "d7eb4d3d84b2ac0d4097c5bd7d4d42e1");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        // withTransformForTyped also applies wrapperContextForParams to what it receives before
        // super.withTransformFor. On this path the wrapper call therefore runs once here and once
        // there.
        return withTransformForTyped(type, (Transformation) ZeusTransformUtils.wrapperContextForParams(transformation,
                Transformation.class, "jaldalix.plugin.common"));
    }

    /**
     * Takes the raw array form that the superclass declares and forwards it to the varargs
     * applyTransformationsTyped.
     */
    @Override
    public BaseRequestOptions applyTransformations(Transformation[] transformations) {
        // The whole array is stored as a single element of the proxy argument array, not spread
        // out. For three transformations, a patch sees an Object[] of length one whose only entry
        // is the three-element array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transformations}, this, changeQuickRedirect, false,
                "195de8bb4a5782ed2393a30f4ef8371e");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        // The array reference is passed on as the varargs array itself, so no new array is built.
        // Its elements reach the superclass without going through wrapperContextForParams.
        return applyTransformationsTyped(transformations);
    }

    /**
     * Resource-id setter: the int is boxed only for the proxy and then travels unchanged into
     * placeholderResTyped and super.placeholderRes.
     */
    @Override
    public BaseRequestOptions placeholderRes(int value) {
        // new Integer is used for boxing, so each call allocates a fresh Integer. The value is not
        // range-checked here, so 0 or a negative id goes to the superclass as given.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false,
                "d5e82fd69aa121467dc32d2ec742b875");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return placeholderResTyped(value);
    }

    /**
     * Same shape as placeholderRes. The int id is boxed for the proxy and otherwise passed through
     * untouched.
     */
    @Override
    public BaseRequestOptions fallbackRes(int value) {
        // The identifier string here matches the one in fallbackResTyped, so one proxy key covers
        // both the override and the typed method.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false,
                "8444a0a4cce62741dcf7b92cbf4d3888");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return fallbackResTyped(value);
    }

    /**
     * The error resource id reaches super.errorRes through errorResTyped with no validation in
     * this class.
     */
    @Override
    public BaseRequestOptions errorRes(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false,
                "c3f8d45daef6dbbc372b50d1996992f7");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return errorResTyped(value);
    }

    /**
     * No bound is enforced on value here. Zero, negatives and Integer.MAX_VALUE all reach
     * super.minSize as given.
     */
    @Override
    public BaseRequestOptions minSize(int value) {
        // The boxed Integer at index 0 is the only argument a patch receives for this call.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false,
                "2ca5c834828332827fc73bd05c9581fc");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return minSizeTyped(value);
    }

    /**
     * The retry count is forwarded unchecked. A negative count is not rejected in this class.
     */
    @Override
    public BaseRequestOptions maxRetries(int value) {
        // The same identifier string appears in maxRetriesTyped, which the normal path calls next.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false,
                "9f5c6cbb7c08f7939130dd2b3c7c025f");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return maxRetriesTyped(value);
    }

    /**
     * The limit travels as an int both to the proxy, boxed, and to the superclass, unboxed. This
     * class sets no unit or range.
     */
    @Override
    public BaseRequestOptions cacheSizeLimit(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false,
                "77eda8ac6daf33cb5f444e27f4be4379");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return cacheSizeLimitTyped(value);
    }

    /**
     * A null format is allowed by this code: it is placed in the proxy array and passed to
     * compressFormatTyped unchanged, so how null is handled is left to the superclass.
     */
    @Override
    public BaseRequestOptions compressFormat(Bitmap.CompressFormat format) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{format}, this, changeQuickRedirect, false,
                "b6bb61bc2b5a8bfd0e341aabd9634e0e");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return compressFormatTyped(format);
    }

    /**
     * The override accepts a raw Transformation and hands it to bitmapTransformTyped, which
     * expects Transformation<Bitmap>. Nothing checks at runtime that it really transforms bitmaps.
     */
    @Override
    public BaseRequestOptions bitmapTransform(Transformation transformation) {
        // A patch sees the unwrapped transformation; wrapping comes only after the proxy declines.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transformation}, this, changeQuickRedirect, false,
                "8c1addc618115c8a063ab50560bc6378");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        // bitmapTransformTyped wraps its argument again before super.bitmapTransform, so this path
        // makes two wrapperContextForParams calls in a row.
        return bitmapTransformTyped((Transformation) ZeusTransformUtils.wrapperContextForParams(transformation,
                Transformation.class, "jaldalix.plugin.common"));
    }

    /**
     * Encoders, like decoders, model loaders and data fetchers, are passed through without
     * wrapperContextForParams. Only Transformation and Key arguments get that treatment.
     */
    @Override
    public BaseRequestOptions withEncoder(Encoder encoder) {
        // The encoder is the only element of the proxy argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{encoder}, this, changeQuickRedirect, false,
                "d16961ae9ab6aa5f0b4a54a569834f32");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return withEncoderTyped(encoder);
    }

    /**
     * The decoder goes to withDecoderTyped unchanged.
     */
    @Override
    public BaseRequestOptions withDecoder(ResourceDecoder decoder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{decoder}, this, changeQuickRedirect, false,
                "bf4bc7147b7f4a5646163762fd9b2489");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return withDecoderTyped(decoder);
    }

    /**
     * The model loader is forwarded unchanged and untyped. Any generic mismatch surfaces only
     * inside the superclass.
     */
    @Override
    public BaseRequestOptions withModelLoader(ModelLoader modelLoader) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{modelLoader}, this, changeQuickRedirect, false,
                "aa88cb6c58be80507b0bc414a724c908");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return withModelLoaderTyped(modelLoader);
    }

    /**
     * Same flow as withTransformFor, but it ends in super.addTransformFor. By name it adds rather
     * than replaces, but the difference lives in the superclass.
     */
    @Override
    public BaseRequestOptions addTransformFor(Class type, Transformation transformation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, transformation}, this, changeQuickRedirect, false,
                "28d33a82780a04a5d1a2728f914e647e");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        // addTransformForTyped wraps the transformation again before calling the superclass.
        return addTransformForTyped(type, (Transformation) ZeusTransformUtils.wrapperContextForParams(transformation,
                Transformation.class, "jaldalix.plugin.common"));
    }

    /**
     * The data fetcher is forwarded as given; a null argument is not checked here.
     */
    @Override
    public BaseRequestOptions withDataFetcher(DataFetcher dataFetcher) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dataFetcher}, this, changeQuickRedirect, false,
                "4b9a96d5a88c58c6f154cf9860ff2f00");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return withDataFetcherTyped(dataFetcher);
    }

    /**
     * The single-transformation setter. The argument is wrapped here and again inside
     * withTransformTyped.
     */
    @Override
    public BaseRequestOptions withTransform(Transformation transformation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transformation}, this, changeQuickRedirect, false,
                "a9c10d279f1f55e680780fb2e2a0ab46");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return withTransformTyped((Transformation) ZeusTransformUtils.wrapperContextForParams(transformation,
                Transformation.class, "jaldalix.plugin.common"));
    }

    /**
     * With raw types, option and value are no longer tied by <T>. Any Object value is accepted
     * here and passed to setOptionTyped through an unchecked conversion, so a mismatched value is
     * not caught in this class.
     */
    @Override
    public BaseRequestOptions setOption(Option option, Object value) {
        // Option and value occupy indexes 0 and 1 of the proxy array, in that order.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{option, value}, this, changeQuickRedirect, false,
                "aaf16a49ec96cb2aaaa4cfe883cc04d1");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return setOptionTyped(option, value);
    }

    /**
     * Satisfies Cloneable by delegating to copyTyped rather than calling Object.clone, so the
     * superclass copy logic decides what is duplicated.
     */
    @Override
    public BaseRequestOptions clone() {
        // The identifier string is the same one used by copy() and copyTyped(), so these three
        // entry points cannot be told apart by that string.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "2c66e72548f0034fe7c4b56e118bd030");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return copyTyped();
    }

    /**
     * The other options object is passed through as given, neither wrapped nor copied here. Which
     * side wins on conflicting settings is decided by super.mergeWith.
     */
    @Override
    public BaseRequestOptions mergeWith(BaseRequestOptions other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false,
                "e8126ba2122ffbcd8ee560a22016628e");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return mergeWithTyped(other);
    }

    /**
     * Same body as clone(): same identifier string, and both end in copyTyped.
     */
    @Override
    public BaseRequestOptions copy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "2c66e72548f0034fe7c4b56e118bd030");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return copyTyped();
    }

    /**
     * No-argument setters pass new Object[0], so a patch receives an empty argument array and only
     * the identifier string tells the calls apart.
     */
    @Override
    public BaseRequestOptions priorityHigh() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "5d6e54e8ca38ce1c4e274c3554bdf4e3");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return priorityHighTyped();
    }

    /**
     * Delegates to onlyRetrieveFromCacheTyped. The boolean onlyIfCached(boolean) is a separate
     * entry point with its own identifier string.
     */
    @Override
    public BaseRequestOptions onlyRetrieveFromCache() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "4a126a1ac762276f24e8e4b68482a26c");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return onlyRetrieveFromCacheTyped();
    }

    /**
     * getSharedFitCenter builds its shared instance from the typed form of this call,
     * fitCenterTyped, not from this override.
     */
    @Override
    public BaseRequestOptions fitCenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "d39bc79979211b706f4a3fdb1016b60f");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return fitCenterTyped();
    }

    /**
     * Delegates to centerCropTyped after the proxy check. This method adds no crop logic of its
     * own.
     */
    @Override
    public BaseRequestOptions centerCrop() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "8ecbea5e8e43a47bbbe43d434656b447");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return centerCropTyped();
    }

    /**
     * The typed counterpart, noTransitionTyped, is also the preset behind getSharedNoTransition.
     */
    @Override
    public BaseRequestOptions noTransition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "3a3d7e819d90d82675273fcfa2e840b3");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return noTransitionTyped();
    }

    /**
     * Center-inside is forwarded to the superclass through centerInsideTyped, following the same
     * two-step proxy pattern.
     */
    @Override
    public BaseRequestOptions centerInside() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "e2e768a8e18706af7f062839647c7da3");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return centerInsideTyped();
    }

    /**
     * skipMemoryCacheTyped, reached from here, is also the preset step in
     * getSharedSkipMemoryCache.
     */
    @Override
    public BaseRequestOptions skipMemoryCache() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "f136a14e1d18cb04f20c0676b4d71a75");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return skipMemoryCacheTyped();
    }

    /**
     * circleCrop has no shared preset or static factory in this class. It is reachable only
     * through an existing instance.
     */
    @Override
    public BaseRequestOptions circleCrop() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "7fc0412df6e79a8dd5b1f15948f920ef");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return circleCropTyped();
    }

    /**
     * The typed form is the step that getSharedDisallowHardwareConfig applies before locking.
     */
    @Override
    public BaseRequestOptions disallowHardwareConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "a50f2400acae28b3521b2bdde0ecf786");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return disallowHardwareConfigTyped();
    }

    /**
     * dontCacheTyped is also used to build the getSharedDontCache preset.
     */
    @Override
    public BaseRequestOptions dontCache() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "902c1d6145c6c47695cba6d7461502bb");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return dontCacheTyped();
    }

    /**
     * disableCrossFadeTyped is also used to build the getSharedDisableCrossFade preset.
     */
    @Override
    public BaseRequestOptions disableCrossFade() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "2e2056d87771291fd89fc556ecdc7fc7");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return disableCrossFadeTyped();
    }

    /**
     * noAnimation has its own identifier string and goes to super.noAnimation, separate from
     * noTransition and disableCrossFade.
     */
    @Override
    public BaseRequestOptions noAnimation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "b138fc5fc4d7b8acc89a1c7d49305879");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return noAnimationTyped();
    }

    /**
     * Locking goes through the same two proxy checks as any setter. Each getShared method ends its
     * chain with lockOptionsTyped.
     */
    @Override
    public BaseRequestOptions lockOptions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "0a3b9bdb87204c30b4dc2bca49af315b");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return lockOptionsTyped();
    }

    /**
     * A Drawable placeholder, as opposed to the resource-id placeholderRes. Each goes to its own
     * superclass method.
     */
    @Override
    public BaseRequestOptions placeholderDrawable(Drawable drawable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false,
                "5cee1257e03c5b7fb6754c553c2313ff");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return placeholderDrawableTyped(drawable);
    }

    /**
     * The float is boxed with new Float for the proxy. For sizeMultiplier(0.5f), a patch sees a
     * Float 0.5 at index 0, and the unpatched path passes 0.5f on to super.sizeMultiplier with no
     * range check.
     */
    @Override
    public BaseRequestOptions sizeMultiplier(float multiplier) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(multiplier)}, this, changeQuickRedirect, false,
                "02478358d01478d1f487313cbafc161a");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return sizeMultiplierTyped(multiplier);
    }

    /**
     * The error drawable is forwarded unchanged. A null drawable is not rejected here.
     */
    @Override
    public BaseRequestOptions errorDrawable(Drawable drawable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false,
                "86a2de8b4bea2bd3ef1b33e6af94e8ca");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return errorDrawableTyped(drawable);
    }

    /**
     * The only override taking a Key. It is wrapped with Key.class as the target type rather than
     * Transformation.class.
     */
    @Override
    public BaseRequestOptions transformWith(Key resourceTransform) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceTransform}, this, changeQuickRedirect, false,
                "6e705e24a3208d38af84bc6aa1ed461c");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        // transformWithTyped applies wrapperContextForParams to its argument again before
        // super.transformWith.
        return transformWithTyped((Key) ZeusTransformUtils.wrapperContextForParams(resourceTransform,
                Key.class, "jaldalix.plugin.common"));
    }

    /**
     * The fallback drawable is passed through unchanged, just like its resource-id form
     * fallbackRes.
     */
    @Override
    public BaseRequestOptions fallbackDrawable(Drawable drawable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false,
                "43670f34729d2c91c5837565a7e77d7b");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return fallbackDrawableTyped(drawable);
    }

    /**
     * Two ints are boxed separately, so the proxy sees two elements rather than one combined size.
     */
    @Override
    public BaseRequestOptions overrideSize(int width, int height) {
        // Width comes first, then height. For overrideSize(300, 200), a patch receives {Integer
        // 300, Integer 200}, and the unpatched path calls overrideSizeTyped(300, 200).
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this,
                changeQuickRedirect, false, "0a366d82fba93d023dd11d74e6468eca");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return overrideSizeTyped(width, height);
    }

    /**
     * The timeout is kept as a long all the way. Boxing with new Long preserves the full 64-bit
     * value, so 5000L reaches the superclass as 5000L.
     */
    @Override
    public BaseRequestOptions timeoutMillis(long millis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(millis)}, this, changeQuickRedirect, false,
                "b753b6f3463acb449bf5a7e03e8d895e");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return timeoutMillisTyped(millis);
    }

    /**
     * The raw Class is accepted and passed to decodeTypeTyped, which takes Class<?>, so any class
     * object is allowed here.
     */
    @Override
    public BaseRequestOptions decodeType(Class type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false,
                "e12d2a0238113e69bf35b368eeb227c8");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return decodeTypeTyped(type);
    }

    /**
     * Booleans are not boxed as Boolean for the proxy. They are encoded as a Byte, so
     * onlyIfCached(true) puts Byte 1 at index 0 and false puts Byte 0.
     */
    @Override
    public BaseRequestOptions onlyIfCached(boolean enabled) {
        // The byte encoding is used for the proxy only. onlyIfCachedTyped still receives the
        // original boolean.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "0f60089cd46a25e504269985ff238c9f");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return onlyIfCachedTyped(enabled);
    }

    /**
     * Same byte encoding as onlyIfCached: true becomes Byte 1 and false becomes Byte 0 in the
     * proxy arguments.
     */
    @Override
    public BaseRequestOptions skipDiskCache(boolean enabled) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "8e46fa215c148c0e9b4a6073961153ca");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return skipDiskCacheTyped(enabled);
    }

    /**
     * The boolean flag is forwarded to retainOriginalTyped after the byte-encoded proxy check.
     */
    @Override
    public BaseRequestOptions retainOriginal(boolean enabled) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "de2de9c3b8277f9fff00142c6e6dabe8");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return retainOriginalTyped(enabled);
    }

    /**
     * The boolean flag is forwarded to retainTransformedTyped after the byte-encoded proxy check.
     * The static ofRetainTransformed goes straight to the typed form.
     */
    @Override
    public BaseRequestOptions retainTransformed(boolean enabled) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "3e9824ab154281a1bf5b24771d38775c");
        if (result != null) {
            return (BaseRequestOptions) result.result;
        }
        return retainTransformedTyped(enabled);
    }

    /**
     * Static factory: the proxy call passes null for the instance and true as the static flag. The
     * unpatched path then runs sizeMultiplierTyped on the new object, which asks the proxy once
     * more as an instance call.
     */
    public static ImageOptions ofSizeMultiplier(float multiplier) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(multiplier)}, null, changeQuickRedirect, true,
                "57f50a2c7a96546c6ad42ed9f1b0b8eb");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        // Every unpatched call returns a fresh, unlocked instance. Unlike the getShared methods,
        // nothing is kept in a static field.
        return new ImageOptions().sizeMultiplierTyped(multiplier);
    }

    /**
     * Builds a new instance holding only the given decoder, calling the typed setter directly and
     * skipping the public withDecoder override.
     */
    public static ImageOptions ofDecoder(ResourceDecoder decoder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{decoder}, null, changeQuickRedirect, true,
                "a3311dcb88546b54a3f76f8de6a934ed");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return new ImageOptions().withDecoderTyped(decoder);
    }

    /**
     * Builds a new instance holding only the data fetcher. The argument is not wrapped.
     */
    public static ImageOptions ofDataFetcher(DataFetcher dataFetcher) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dataFetcher}, null, changeQuickRedirect, true,
                "92532734edb259faecd37091d0802d96");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return new ImageOptions().withDataFetcherTyped(dataFetcher);
    }

    /**
     * A new instance with a Drawable placeholder. Its resource-id twin is ofPlaceholderRes.
     */
    public static ImageOptions ofPlaceholder(Drawable drawable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, null, changeQuickRedirect, true,
                "2f4627d5728894180cd41d2fcc1db604");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return new ImageOptions().placeholderDrawableTyped(drawable);
    }

    /**
     * A new instance with a placeholder resource id, passed unchecked to placeholderResTyped.
     */
    public static ImageOptions ofPlaceholderRes(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, null, changeQuickRedirect, true,
                "2507f10058cf2145b8396061d0c0f9cb");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return new ImageOptions().placeholderResTyped(value);
    }

    /**
     * A new instance with only a fallback drawable set.
     */
    public static ImageOptions ofFallback(Drawable drawable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, null, changeQuickRedirect, true,
                "0dc05637d461324e47e6273ef715ade7");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return new ImageOptions().fallbackDrawableTyped(drawable);
    }

    /**
     * A new instance with only an error resource id set.
     */
    public static ImageOptions ofErrorRes(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, null, changeQuickRedirect, true,
                "9729d8012300e24447139071a95f2017");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return new ImageOptions().errorResTyped(value);
    }

    /**
     * The static proxy call uses the same Byte 1/0 encoding for the flag as the instance methods.
     */
    public static ImageOptions ofRetainTransformed(boolean enabled) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, "e116d7bfb3e2c9078d52c3237e8f2f0d");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return new ImageOptions().retainTransformedTyped(enabled);
    }

    /**
     * Width and height are boxed in that order for the static proxy call, then applied to a new
     * instance through overrideSizeTyped.
     */
    public static ImageOptions ofOverrideSize(int width, int height) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, null,
                changeQuickRedirect, true, "220a49405a62a7f0d60f26985b9b92b5");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return new ImageOptions().overrideSizeTyped(width, height);
    }

    /**
     * A new instance with a minimum size. Zero and negative values are not filtered here.
     */
    public static ImageOptions ofMinSize(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, null, changeQuickRedirect, true,
                "148ee6bbe8388b8b538373410ca0ccf5");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return new ImageOptions().minSizeTyped(value);
    }

    /**
     * Wrapping happens in this method, after the static proxy check. transformWithTyped then wraps
     * the already wrapped key once more.
     */
    public static ImageOptions ofTransform(Key resourceTransform) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceTransform}, null, changeQuickRedirect, true,
                "386ef5818e5d832f92cfcd195cd6ddd2");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        // The Key.class target keeps the wrapped value castable back to Key, the type
        // transformWithTyped expects.
        Key wrappedTransform = (Key) ZeusTransformUtils.wrapperContextForParams(
                resourceTransform, Key.class, "jaldalix.plugin.common");
        return new ImageOptions().transformWithTyped(wrappedTransform);
    }

    /** Lazily built, locked shared instance. */
    public static ImageOptions getSharedNoTransition() {
        // A patch result is returned directly without touching sharedNoTransition, so the field
        // stays null until some call takes the unpatched path.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "32a48d1d95d48aee6ef3cda7325b388d");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        // The first unpatched call builds and stores the instance. Every later call returns that
        // same reference, so all callers share one object.
        if (sharedNoTransition == null) {
            // The preset is applied first and lockOptionsTyped last, so locking is the final step
            // on the fresh instance before it is stored.
            sharedNoTransition = new ImageOptions().noTransitionTyped().lockOptionsTyped();
        }
        return sharedNoTransition;
    }

    /** Lazily built, locked shared instance. */
    public static ImageOptions getSharedSkipMemoryCache() {
        // The static flag is true and the instance is null, as in every getShared method.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "388af5c241a8b2b8e14bca23c875b7cc");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        // The null check is the only guard. Once set, the field is returned unchanged on every
        // later unpatched call.
        if (sharedSkipMemoryCache == null) {
            sharedSkipMemoryCache = new ImageOptions().skipMemoryCacheTyped().lockOptionsTyped();
        }
        return sharedSkipMemoryCache;
    }

    /** Lazily built, locked shared instance. */
    public static ImageOptions getSharedFitCenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "a229adc335fb58f4b58a6a8dc5ca7a69");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        // Built on the first unpatched call from fitCenterTyped followed by lockOptionsTyped, then
        // reused.
        if (sharedFitCenter == null) {
            sharedFitCenter = new ImageOptions().fitCenterTyped().lockOptionsTyped();
        }
        return sharedFitCenter;
    }

    /** Lazily built, locked shared instance. */
    public static ImageOptions getSharedDisallowHardwareConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "e6b8e982dd0f4ae6761e023a90b7c394");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        // Built on the first unpatched call from disallowHardwareConfigTyped followed by
        // lockOptionsTyped. The result is stored before it is returned.
        if (sharedDisallowHardwareConfig == null) {
            sharedDisallowHardwareConfig = new ImageOptions().disallowHardwareConfigTyped().lockOptionsTyped();
        }
        return sharedDisallowHardwareConfig;
    }

    /**
     * The generic Transformation<Bitmap> parameter limits callers at compile time. After wrapping,
     * the value is held as a raw Transformation.
     */
    public static ImageOptions ofBitmapTransform(Transformation<Bitmap> transformation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transformation}, null, changeQuickRedirect, true,
                "a2990412579675081b811dbc90ba6b52");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        // bitmapTransformTyped applies wrapperContextForParams again before super.bitmapTransform,
        // so the factory path also wraps twice.
        Transformation wrappedTransformation = (Transformation) ZeusTransformUtils.wrapperContextForParams(
                transformation, Transformation.class, "jaldalix.plugin.common");
        return new ImageOptions().bitmapTransformTyped(wrappedTransformation);
    }

    /** Lazily built, locked shared instance. */
    public static ImageOptions getSharedDontCache() {
        // A patch result bypasses the field entirely. sharedDontCache is filled only on the
        // unpatched path.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "b807f3be4c02298469a545bdd0bc1199");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        if (sharedDontCache == null) {
            sharedDontCache = new ImageOptions().dontCacheTyped().lockOptionsTyped();
        }
        return sharedDontCache;
    }

    /**
     * The generic signature keeps option and value tied to the same <T>, unlike the raw public
     * setOption override.
     */
    public static <T> ImageOptions ofOption(Option<T> option, T value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{option, value}, null, changeQuickRedirect, true,
                "102d851f5344f7dac69e392869d59915");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        // setOptionTyped receives the pair with its types intact and passes it to super.setOption.
        return new ImageOptions().setOptionTyped(option, value);
    }

    /**
     * A new instance with only the decode type set. Any Class<?> is accepted.
     */
    public static ImageOptions ofDecodeType(Class<?> type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true,
                "f80f95fbf133d8f4c68513b24f1d0d86");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return new ImageOptions().decodeTypeTyped(type);
    }

    /**
     * A new instance with only the encoder set. The encoder is not wrapped.
     */
    public static ImageOptions ofEncoder(Encoder encoder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{encoder}, null, changeQuickRedirect, true,
                "05cdbeb1eaf1bb81310bf2e2da6499ff");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return new ImageOptions().withEncoderTyped(encoder);
    }

    /**
     * The long timeout is boxed as Long for the static proxy call and then applied to a new
     * instance.
     */
    public static ImageOptions ofTimeoutMillis(long millis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(millis)}, null, changeQuickRedirect, true,
                "7e88d2fd010fcf8c48b3fe3d86c53464");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return new ImageOptions().timeoutMillisTyped(millis);
    }

    /**
     * A new instance with only the model loader set.
     */
    public static ImageOptions ofModelLoader(ModelLoader modelLoader) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{modelLoader}, null, changeQuickRedirect, true,
                "29330115a232bfd3d3070723b626670d");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return new ImageOptions().withModelLoaderTyped(modelLoader);
    }

    /**
     * A new instance with only the cache size limit set. The int is not validated here.
     */
    public static ImageOptions ofCacheSizeLimit(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, null, changeQuickRedirect, true,
                "0406c94e9277b43c78f859f001e30e1f");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return new ImageOptions().cacheSizeLimitTyped(value);
    }

    /**
     * A new instance with only the retry count set.
     */
    public static ImageOptions ofMaxRetries(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, null, changeQuickRedirect, true,
                "af6e4ea94aa3844b7bf36cb1f815eee4");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return new ImageOptions().maxRetriesTyped(value);
    }

    /**
     * A new instance with only the compress format set. A null format is passed through.
     */
    public static ImageOptions ofCompressFormat(Bitmap.CompressFormat format) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{format}, null, changeQuickRedirect, true,
                "b6c8657f310f55463b7c3844c8776b15");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return new ImageOptions().compressFormatTyped(format);
    }

    /** Lazily built, locked shared instance. */
    public static ImageOptions getSharedDisableCrossFade() {
        // As with the other shared presets, a patched call never fills sharedDisableCrossFade.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "77b13d17e6283b90410f8f387fa979fc");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        // Built on the first unpatched call from disableCrossFadeTyped followed by
        // lockOptionsTyped, then returned as the same object from then on.
        if (sharedDisableCrossFade == null) {
            sharedDisableCrossFade = new ImageOptions().disableCrossFadeTyped().lockOptionsTyped();
        }
        return sharedDisableCrossFade;
    }

    /**
     * The public sizeMultiplier and the static ofSizeMultiplier both end here. Calling it directly
     * skips only the first of the two proxy checks, because this method repeats the check with the
     * same identifier string.
     */
    public final ImageOptions sizeMultiplierTyped(float multiplier) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(multiplier)}, this, changeQuickRedirect, false,
                "02478358d01478d1f487313cbafc161a");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        // The superclass result goes through preCheckCast with ImageOptions.class before the Java
        // cast. The cast throws ClassCastException for any non-null value that is not an
        // ImageOptions.
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.sizeMultiplier(multiplier), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The flag is byte-encoded for the proxy, then passed as a boolean to super.onlyIfCached.
     */
    public final ImageOptions onlyIfCachedTyped(boolean enabled) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "0f60089cd46a25e504269985ff238c9f");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.onlyIfCached(enabled), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Same pattern: Byte 1/0 for the proxy, then the boolean for super.skipDiskCache, then
     * preCheckCast and the cast.
     */
    public final ImageOptions skipDiskCacheTyped(boolean enabled) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "8e46fa215c148c0e9b4a6073961153ca");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.skipDiskCache(enabled), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The byte-encoded proxy check is followed by super.retainOriginal, with the result cast to
     * ImageOptions.
     */
    public final ImageOptions retainOriginalTyped(boolean enabled) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "de2de9c3b8277f9fff00142c6e6dabe8");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.retainOriginal(enabled), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The end point of both withDecoder and ofDecoder. The decoder reaches super.withDecoder
     * unwrapped.
     */
    public final ImageOptions withDecoderTyped(ResourceDecoder decoder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{decoder}, this, changeQuickRedirect, false,
                "bf4bc7147b7f4a5646163762fd9b2489");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.withDecoder(decoder), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The end point of both withDataFetcher and ofDataFetcher.
     */
    public final ImageOptions withDataFetcherTyped(DataFetcher dataFetcher) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dataFetcher}, this, changeQuickRedirect, false,
                "4b9a96d5a88c58c6f154cf9860ff2f00");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.withDataFetcher(dataFetcher), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The end point of both placeholderDrawable and ofPlaceholder.
     */
    public final ImageOptions placeholderDrawableTyped(Drawable drawable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false,
                "5cee1257e03c5b7fb6754c553c2313ff");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.placeholderDrawable(drawable), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The end point of both placeholderRes and ofPlaceholderRes. The int reaches the superclass
     * unchanged.
     */
    public final ImageOptions placeholderResTyped(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false,
                "d5e82fd69aa121467dc32d2ec742b875");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.placeholderRes(value), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Reached only from errorDrawable. There is no static factory for an error drawable.
     */
    public final ImageOptions errorDrawableTyped(Drawable drawable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false,
                "86a2de8b4bea2bd3ef1b33e6af94e8ca");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.errorDrawable(drawable), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Reached only from fallbackRes. There is no static factory for a fallback resource id.
     */
    public final ImageOptions fallbackResTyped(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false,
                "8444a0a4cce62741dcf7b92cbf4d3888");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.fallbackRes(value), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The end point of both fallbackDrawable and ofFallback.
     */
    public final ImageOptions fallbackDrawableTyped(Drawable drawable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false,
                "43670f34729d2c91c5837565a7e77d7b");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.fallbackDrawable(drawable), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The end point of both errorRes and ofErrorRes.
     */
    public final ImageOptions errorResTyped(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false,
                "c3f8d45daef6dbbc372b50d1996992f7");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.errorRes(value), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Reached from applyTheme. There is no static factory for a theme.
     */
    public final ImageOptions applyThemeTyped(Resources.Theme theme) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{theme}, this, changeQuickRedirect, false,
                "ae70045c472ec429dd2d4097c7c041fe");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.applyTheme(theme), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The end point of both retainTransformed and ofRetainTransformed.
     */
    public final ImageOptions retainTransformedTyped(boolean enabled) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "3e9824ab154281a1bf5b24771d38775c");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.retainTransformed(enabled), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The end point of both overrideSize and ofOverrideSize. Width and height are passed in the
     * same order.
     */
    public final ImageOptions overrideSizeTyped(int width, int height) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this,
                changeQuickRedirect, false, "0a366d82fba93d023dd11d74e6468eca");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.overrideSize(width, height), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The end point of both minSize and ofMinSize.
     */
    public final ImageOptions minSizeTyped(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false,
                "2ca5c834828332827fc73bd05c9581fc");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.minSize(value), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The key is wrapped here whatever the caller already did, so every path into
     * super.transformWith passes through wrapperContextForParams at least once.
     */
    public final ImageOptions transformWithTyped(Key resourceTransform) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceTransform}, this, changeQuickRedirect, false,
                "6e705e24a3208d38af84bc6aa1ed461c");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.transformWith(
                (Key) ZeusTransformUtils.wrapperContextForParams(resourceTransform,
                        Key.class, "jaldalix.plugin.common")), ImageOptions.class, "jaldalix.plugin.common");
    }

    /**
     * The single copy path for clone(), copy() and direct calls. The copy comes from super.copy(),
     * and then preCheckCast and the cast to ImageOptions are applied.
     */
    public final ImageOptions copyTyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "2c66e72548f0034fe7c4b56e118bd030");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.copy(), ImageOptions.class, "jaldalix.plugin.common");
    }

    /**
     * Keeps <T> between option and value so super.setOption receives a matched pair whenever it is
     * called with typed arguments.
     */
    public final <T> ImageOptions setOptionTyped(Option<T> option, T value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{option, value}, this, changeQuickRedirect, false,
                "aaf16a49ec96cb2aaaa4cfe883cc04d1");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.setOption(option, value), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The end point of both decodeType and ofDecodeType.
     */
    public final ImageOptions decodeTypeTyped(Class<?> type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false,
                "e12d2a0238113e69bf35b368eeb227c8");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.decodeType(type), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The end point of both compressFormat and ofCompressFormat.
     */
    public final ImageOptions compressFormatTyped(Bitmap.CompressFormat format) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{format}, this, changeQuickRedirect, false,
                "b6bb61bc2b5a8bfd0e341aabd9634e0e");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.compressFormat(format), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The end point of both maxRetries and ofMaxRetries.
     */
    public final ImageOptions maxRetriesTyped(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false,
                "9f5c6cbb7c08f7939130dd2b3c7c025f");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.maxRetries(value), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The end point of both timeoutMillis and ofTimeoutMillis. The long passes through unchanged.
     */
    public final ImageOptions timeoutMillisTyped(long millis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(millis)}, this, changeQuickRedirect, false,
                "b753b6f3463acb449bf5a7e03e8d895e");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.timeoutMillis(millis), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The end point of both withEncoder and ofEncoder.
     */
    public final ImageOptions withEncoderTyped(Encoder encoder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{encoder}, this, changeQuickRedirect, false,
                "d16961ae9ab6aa5f0b4a54a569834f32");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.withEncoder(encoder), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Reached only from priorityHigh. There is no shared preset for it.
     */
    public final ImageOptions priorityHighTyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "5d6e54e8ca38ce1c4e274c3554bdf4e3");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.priorityHigh(), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The end point of both withModelLoader and ofModelLoader.
     */
    public final ImageOptions withModelLoaderTyped(ModelLoader modelLoader) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{modelLoader}, this, changeQuickRedirect, false,
                "aa88cb6c58be80507b0bc414a724c908");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.withModelLoader(modelLoader), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The end point of both cacheSizeLimit and ofCacheSizeLimit.
     */
    public final ImageOptions cacheSizeLimitTyped(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false,
                "77eda8ac6daf33cb5f444e27f4be4379");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.cacheSizeLimit(value), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Reached only from onlyRetrieveFromCache.
     */
    public final ImageOptions onlyRetrieveFromCacheTyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "4a126a1ac762276f24e8e4b68482a26c");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.onlyRetrieveFromCache(), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Used by fitCenter and as the preset step in getSharedFitCenter.
     */
    public final ImageOptions fitCenterTyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "d39bc79979211b706f4a3fdb1016b60f");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.fitCenter(), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Reached only from centerCrop.
     */
    public final ImageOptions centerCropTyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "8ecbea5e8e43a47bbbe43d434656b447");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.centerCrop(), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Used by noTransition and as the preset step in getSharedNoTransition.
     */
    public final ImageOptions noTransitionTyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "3a3d7e819d90d82675273fcfa2e840b3");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.noTransition(), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Reached only from centerInside.
     */
    public final ImageOptions centerInsideTyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "e2e768a8e18706af7f062839647c7da3");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.centerInside(), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Used by skipMemoryCache and as the preset step in getSharedSkipMemoryCache.
     */
    public final ImageOptions skipMemoryCacheTyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "f136a14e1d18cb04f20c0676b4d71a75");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.skipMemoryCache(), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Reached only from circleCrop.
     */
    public final ImageOptions circleCropTyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "7fc0412df6e79a8dd5b1f15948f920ef");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.circleCrop(), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Used by disallowHardwareConfig and as the preset step in getSharedDisallowHardwareConfig.
     */
    public final ImageOptions disallowHardwareConfigTyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "a50f2400acae28b3521b2bdde0ecf786");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.disallowHardwareConfig(), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Wraps the transformation again here, so callers that enter directly still get
     * wrapperContextForParams before super.bitmapTransform.
     */
    public final ImageOptions bitmapTransformTyped(Transformation<Bitmap> transformation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transformation}, this, changeQuickRedirect, false,
                "8c1addc618115c8a063ab50560bc6378");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.bitmapTransform(
                (Transformation) ZeusTransformUtils.wrapperContextForParams(transformation, Transformation.class,
                        "jaldalix.plugin.common")), ImageOptions.class, "jaldalix.plugin.common");
    }

    /**
     * SafeVarargs is allowed because the method is final. The varargs array is placed whole into
     * the proxy arguments and passed on to super.applyTransformations as the same array reference.
     */
    @SafeVarargs
    public final ImageOptions applyTransformationsTyped(Transformation<Bitmap>... transformations) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transformations}, this, changeQuickRedirect, false,
                "195de8bb4a5782ed2393a30f4ef8371e");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.applyTransformations(transformations),
                ImageOptions.class, "jaldalix.plugin.common");
    }

    /**
     * Wraps its argument before super.withTransform, whether it came from withTransform, which
     * already wrapped it, or from a direct call.
     */
    public final ImageOptions withTransformTyped(Transformation<Bitmap> transformation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transformation}, this, changeQuickRedirect, false,
                "a9c10d279f1f55e680780fb2e2a0ab46");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.withTransform(
                (Transformation) ZeusTransformUtils.wrapperContextForParams(transformation, Transformation.class,
                        "jaldalix.plugin.common")), ImageOptions.class, "jaldalix.plugin.common");
    }

    /**
     * The type argument passes through untouched. Only the transformation is wrapped, with
     * Transformation.class as the target type, before super.withTransformFor.
     */
    public final <T> ImageOptions withTransformForTyped(Class<T> type, Transformation<T> transformation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, transformation}, this, changeQuickRedirect, false,
                "d7eb4d3d84b2ac0d4097c5bd7d4d42e1");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.withTransformFor(type,
                (Transformation) ZeusTransformUtils.wrapperContextForParams(transformation, Transformation.class,
                        "jaldalix.plugin.common")),
                ImageOptions.class, "jaldalix.plugin.common");
    }

    /**
     * Same as withTransformForTyped except that it ends in super.addTransformFor.
     */
    public final <T> ImageOptions addTransformForTyped(Class<T> type, Transformation<T> transformation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, transformation}, this, changeQuickRedirect, false,
                "28d33a82780a04a5d1a2728f914e647e");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.addTransformFor(type,
                (Transformation) ZeusTransformUtils.wrapperContextForParams(transformation, Transformation.class,
                        "jaldalix.plugin.common")),
                ImageOptions.class, "jaldalix.plugin.common");
    }

    /**
     * Used by dontCache and as the preset step in getSharedDontCache.
     */
    public final ImageOptions dontCacheTyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "902c1d6145c6c47695cba6d7461502bb");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.dontCache(), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Used by disableCrossFade and as the preset step in getSharedDisableCrossFade.
     */
    public final ImageOptions disableCrossFadeTyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "2e2056d87771291fd89fc556ecdc7fc7");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.disableCrossFade(), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The other options object goes to super.mergeWith as given. Only the returned value passes
     * through preCheckCast and the ImageOptions cast.
     */
    public final ImageOptions mergeWithTyped(BaseRequestOptions other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false,
                "e8126ba2122ffbcd8ee560a22016628e");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.mergeWith(other), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Reached only from noAnimation.
     */
    public final ImageOptions noAnimationTyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "b138fc5fc4d7b8acc89a1c7d49305879");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.noAnimation(), ImageOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The final call in every getShared builder, so each shared instance is passed through
     * super.lockOptions before it is stored in its static field.
     */
    public final ImageOptions lockOptionsTyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "0a3b9bdb87204c30b4dc2bca49af315b");
        if (result != null) {
            return (ImageOptions) result.result;
        }
        return (ImageOptions) ZeusTransformUtils.preCheckCast(super.lockOptions(), ImageOptions.class,
                "jaldalix.plugin.common");
    }
}
