package jaldalix.common.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import java.io.File;
import java.net.URL;

/**
 * Glide's RequestBuilder with its typed options kept apart in requestOptions, which ImageRequest's
 * setters replace. They are handed to the Glide request when it starts (into, submit) and when
 * the builder becomes another request's thumbnail or error request.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    /** A download-only request: the source data in the disk cache, at low priority, not in memory. */
    protected static final BaseRequestOptions fileOptions = new BaseRequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.DATA).priority(Priority.LOW).skipMemoryCache(true).lock();

    protected BaseRequestOptions requestOptions = new BaseRequestOptions();

    protected ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    protected ImageRequestBuilder(Class<TranscodeType> transcodeClass, ImageRequestBuilder<?> other) {
        super(transcodeClass, other);
        requestOptions = other.requestOptions.copy();
    }

    public BaseRequestOptions getRequestOptions() {
        return requestOptions;
    }

    public ImageRequestBuilder<TranscodeType> apply(BaseRequestOptions options) {
        requestOptions = getRequestOptions().mergeWith(options);
        return this;
    }

    public ImageRequestBuilder<TranscodeType> thumbnail(ImageRequestBuilder<TranscodeType> builder) {
        return (ImageRequestBuilder<TranscodeType>) super.thumbnail(builder == null ? null : builder.withRequestOptions());
    }

    public ImageRequestBuilder<TranscodeType> thumbnail(ImageRequestBuilder<TranscodeType>[] builders) {
        for (int i = 0; builders != null && i < builders.length; i++) {
            builders[i].withRequestOptions();
        }
        return (ImageRequestBuilder<TranscodeType>) super.thumbnail((RequestBuilder<TranscodeType>[]) builders);
    }

    public ImageRequestBuilder<TranscodeType> error(ImageRequestBuilder<TranscodeType> builder) {
        return (ImageRequestBuilder<TranscodeType>) super.error(builder == null ? null : builder.withRequestOptions());
    }

    /** Glide's clone, with options of its own; ImageRequest's clone comes here. */
    public ImageRequestBuilder<TranscodeType> copy() {
        ImageRequestBuilder<TranscodeType> result = (ImageRequestBuilder<TranscodeType>) super.clone();
        result.requestOptions = requestOptions.copy();
        return result;
    }

    public ImageRequestBuilder toFileRequest() {
        return new ImageRequestBuilder<>(File.class, this).apply(fileOptions);
    }

    @Override
    protected RequestBuilder<File> getDownloadOnlyRequest() {
        return toFileRequest();
    }

    @Override
    public <Y extends Target<TranscodeType>> Y into(Y target) {
        withRequestOptions();
        return super.into(target);
    }

    @Override
    public ViewTarget<ImageView, TranscodeType> into(ImageView view) {
        withRequestOptions();
        return super.into(view);
    }

    @Override
    public FutureTarget<TranscodeType> submit(int width, int height) {
        withRequestOptions();
        return super.submit(width, height);
    }

    /** The typed options set on Glide's own, as Glide reads them to build the request. */
    private ImageRequestBuilder<TranscodeType> withRequestOptions() {
        super.apply(requestOptions);
        return this;
    }

    /** Glide's ModelTypes forms of load, typed Object; each loads as load does. */
    public Object loadModel(Object model) {
        return load(model);
    }

    public Object loadModel(String model) {
        return load(model);
    }

    public Object loadModel(File model) {
        return load(model);
    }

    public Object loadModel(Integer model) {
        return load(model);
    }

    @Deprecated
    public Object loadModel(URL model) {
        return load(model);
    }

    public Object loadModel(byte[] model) {
        return load(model);
    }

    public Object loadModel(Drawable model) {
        return load(model);
    }

    public Object loadModel(Bitmap model) {
        return load(model);
    }

    public Object loadModel(Uri model) {
        return load(model);
    }
}
