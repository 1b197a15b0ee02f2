/*
 * Adds setters with other names to Glide's request options; each hands straight to the Glide
 * setter of the same meaning and returns the options, so calls chain. Settings Glide has no field
 * for are stored as Glide Options under the keys declared here, and only code that looks them up
 * by those keys reads them back. The disk cache helpers at the end map two flags, source data and
 * transformed resource, onto Glide's DiskCacheStrategy values and back.
 */
package jaldalix.common.plugin;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * Glide request options under the names ImageOptions uses. Each setter hands on to the Glide
 * setting of the same meaning; a setting Glide has none for is kept in these options' own Glide
 * Options under one of the keys below.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class BaseRequestOptions extends com.bumptech.glide.request.BaseRequestOptions<BaseRequestOptions> {
    // Option.memory keys take no part in the disk cache key, so requests that differ only in these
    // values can share cached results.
    public static final Option<Integer> MIN_SIZE = Option.memory("jaldalix.common.plugin.MinSize");
    public static final Option<Integer> MAX_RETRIES = Option.memory("jaldalix.common.plugin.MaxRetries");
    public static final Option<Integer> CACHE_SIZE_LIMIT = Option.memory("jaldalix.common.plugin.CacheSizeLimit");
    public static final Option<Encoder> ENCODER = Option.memory("jaldalix.common.plugin.Encoder");
    public static final Option<ResourceDecoder> DECODER = Option.memory("jaldalix.common.plugin.Decoder");
    public static final Option<ModelLoader> MODEL_LOADER = Option.memory("jaldalix.common.plugin.ModelLoader");
    public static final Option<DataFetcher> DATA_FETCHER = Option.memory("jaldalix.common.plugin.DataFetcher");
    public static final Option<Boolean> CROSS_FADE_DISABLED = Option.memory("jaldalix.common.plugin.CrossFadeDisabled");

    public BaseRequestOptions applyTheme(Resources.Theme theme) {
        return theme(theme);
    }

    // Glide marks this transformation required, so a load whose resource type it cannot apply to
    // fails; addTransformFor's optionalTransform lets such a load go through untransformed.
    public BaseRequestOptions withTransformFor(Class type, Transformation transformation) {
        return transform(type, transformation);
    }

    public BaseRequestOptions addTransformFor(Class type, Transformation transformation) {
        return optionalTransform(type, transformation);
    }

    public BaseRequestOptions applyTransformations(Transformation[] transformations) {
        return transform(transformations);
    }

    // bitmapTransform and withTransform both reach transform(Transformation), so they behave
    // alike.
    public BaseRequestOptions bitmapTransform(Transformation transformation) {
        return transform(transformation);
    }

    public BaseRequestOptions withTransform(Transformation transformation) {
        return transform(transformation);
    }

    public BaseRequestOptions placeholderRes(int value) {
        return placeholder(value);
    }

    public BaseRequestOptions placeholderDrawable(Drawable drawable) {
        return placeholder(drawable);
    }

    public BaseRequestOptions fallbackRes(int value) {
        return fallback(value);
    }

    public BaseRequestOptions fallbackDrawable(Drawable drawable) {
        return fallback(drawable);
    }

    public BaseRequestOptions errorRes(int value) {
        return error(value);
    }

    public BaseRequestOptions errorDrawable(Drawable drawable) {
        return error(drawable);
    }

    public BaseRequestOptions minSize(int value) {
        return set(MIN_SIZE, value);
    }

    public BaseRequestOptions maxRetries(int value) {
        return set(MAX_RETRIES, value);
    }

    public BaseRequestOptions cacheSizeLimit(int value) {
        return set(CACHE_SIZE_LIMIT, value);
    }

    public BaseRequestOptions withEncoder(Encoder encoder) {
        return set(ENCODER, encoder);
    }

    public BaseRequestOptions withDecoder(ResourceDecoder decoder) {
        return set(DECODER, decoder);
    }

    public BaseRequestOptions withModelLoader(ModelLoader modelLoader) {
        return set(MODEL_LOADER, modelLoader);
    }

    public BaseRequestOptions withDataFetcher(DataFetcher dataFetcher) {
        return set(DATA_FETCHER, dataFetcher);
    }

    public BaseRequestOptions disableCrossFade() {
        return set(CROSS_FADE_DISABLED, true);
    }

    // encodeFormat picks the compression Glide uses when it writes bitmaps it encodes, such as
    // into the disk cache.
    public BaseRequestOptions compressFormat(Bitmap.CompressFormat format) {
        return encodeFormat(format);
    }

    // The Option is raw, so the value's type is not checked against the option's at compile time.
    public BaseRequestOptions setOption(Option option, Object value) {
        return set(option, value);
    }

    public BaseRequestOptions transformWith(Key signature) {
        return signature(signature);
    }

    public BaseRequestOptions overrideSize(int width, int height) {
        return override(width, height);
    }

    // The long is narrowed to int before it reaches Glide's timeout.
    public BaseRequestOptions timeoutMillis(long millis) {
        return timeout((int) millis);
    }

    public BaseRequestOptions decodeType(Class type) {
        return decode(type);
    }

    public BaseRequestOptions priorityHigh() {
        return priority(Priority.HIGH);
    }

    public BaseRequestOptions onlyIfCached(boolean enabled) {
        return onlyRetrieveFromCache(enabled);
    }

    public BaseRequestOptions onlyRetrieveFromCache() {
        return onlyRetrieveFromCache(true);
    }

    public BaseRequestOptions skipMemoryCache() {
        return skipMemoryCache(true);
    }

    public BaseRequestOptions skipDiskCache(boolean enabled) {
        // true selects NONE and false AUTOMATIC, so skipDiskCache(false) after, say,
        // retainOriginal(true) gives AUTOMATIC, not the earlier strategy.
        return diskCacheStrategy(enabled ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC);
    }

    /** Neither memory nor disk cache keeps the result. */
    public BaseRequestOptions dontCache() {
        return diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
    }

    /** The disk cache keeps the source data (Glide's DATA) or not; the decoded resource stays as it was. */
    public BaseRequestOptions retainOriginal(boolean enabled) {
        // Example: under RESOURCE, cachesResource is true, so retainOriginal(true) sets ALL and
        // retainOriginal(false) sets RESOURCE.
        return retain(enabled, cachesResource());
    }

    /** The disk cache keeps the transformed resource (Glide's RESOURCE) or not; the source data stays as it was. */
    public BaseRequestOptions retainTransformed(boolean enabled) {
        // Example: under AUTOMATIC, cachesData is true, so retainTransformed(false) sets DATA;
        // retain never returns AUTOMATIC itself.
        return retain(cachesData(), enabled);
    }

    public BaseRequestOptions noTransition() {
        return dontTransform();
    }

    public BaseRequestOptions noAnimation() {
        return dontAnimate();
    }

    // After lock, Glide throws on any further change to these options; copy gives an unlocked copy
    // to change instead.
    public BaseRequestOptions lockOptions() {
        return lock();
    }

    // Values set on other overwrite the same settings here; Glide applies them to this object
    // itself unless its auto clone is on.
    public BaseRequestOptions mergeWith(BaseRequestOptions other) {
        return apply(other);
    }

    /** Glide's own clone: a subclass's clone may come back here, so this must not call it. */
    public BaseRequestOptions copy() {
        return super.clone();
    }

    // AUTOMATIC counts as caching the data, as ALL and DATA do, so retain keeps the source caching
    // AUTOMATIC had.
    private boolean cachesData() {
        DiskCacheStrategy strategy = getDiskCacheStrategy();
        return strategy == DiskCacheStrategy.ALL || strategy == DiskCacheStrategy.DATA || strategy == DiskCacheStrategy.AUTOMATIC;
    }

    // NONE and DATA give false here.
    private boolean cachesResource() {
        DiskCacheStrategy strategy = getDiskCacheStrategy();
        return strategy == DiskCacheStrategy.ALL || strategy == DiskCacheStrategy.RESOURCE || strategy == DiskCacheStrategy.AUTOMATIC;
    }

    // The four cases: both true gives ALL, data only DATA, resource only RESOURCE, neither NONE.
    private BaseRequestOptions retain(boolean data, boolean resource) {
        return diskCacheStrategy(data ? (resource ? DiskCacheStrategy.ALL : DiskCacheStrategy.DATA)
                : (resource ? DiskCacheStrategy.RESOURCE : DiskCacheStrategy.NONE));
    }
}
