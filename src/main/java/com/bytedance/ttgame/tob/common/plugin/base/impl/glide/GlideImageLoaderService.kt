/*
 * Implements the host image-loading service with Glide. Every load starts from Glide.with(context)
 * and passes through the private withApply extension, which turns an optional ImageOption into
 * RequestOptions through toGlideRequestOption. Those options cover the transformation, disk
 * caching, size override, placeholder and decode format. Asynchronous loads hand their result to
 * an ImageView, while the two sync methods block on submit().get() and return null on failure.
 * Cache reads and writes go straight to DiskCacheManager.
 */
package com.bytedance.ttgame.tob.common.plugin.base.impl.glide

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bytedance.ttgame.tob.common.host.base.api.glide.IImageLoaderService
import com.bytedance.ttgame.tob.common.host.base.api.glide.ImageOption
import com.bytedance.ttgame.tob.common.host.base.api.glide.ImageSourceStruct
import com.bytedance.ttgame.tob.common.host.base.api.glide.cache.IWriter
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger

import jaldalix.common.plugin.DiskCacheManager

import java.io.File
import java.util.concurrent.ExecutionException

class GlideImageLoaderService: IImageLoaderService {

    companion object {
        private const val TAG = "GlideImageLoaderService"
    }

    /**
     * Only InterruptedException and ExecutionException are caught, and both are logged; any other
     * exception thrown while building or running the request reaches the caller.
     */
    override fun loadBitmapSync(context: Context, path: String, option: ImageOption?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // SIZE_ORIGINAL decodes the bitmap at its source size unless the option sets an
            // override. get() blocks until the load finishes, so this must run off the main thread.
            bitmap = Glide.with(context)
                .asBitmap()
                .withApply(option)
                .load(path)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get()
        } catch (e: InterruptedException) {
            ALogger.e(TAG, "loadBitmapSync", e)
        } catch (e: ExecutionException) {
            ALogger.e(TAG, "loadBitmapSync", e)
        }
        // Still null here if either caught exception interrupted the assignment.
        return bitmap
    }

    override fun loadBitmap(context: Context, path: String, imageView: ImageView, option: ImageOption?) {
        Glide.with(context)
            .load(path)
            .withApply(option)
            .into(imageView)
    }

    override fun loadBitmap(
        context: Context,
        source: ImageSourceStruct,
        imageView: ImageView,
        option: ImageOption?
    ) {
        // Branches are checked in order, so the first non-null field wins: a source with both
        // sourceUri and sourceUrl set loads the URI and ignores the URL. When every field is null,
        // nothing is loaded into imageView and only an info line is logged.
        when {
            source.sourceUri != null -> {
                Glide.with(context)
                    .load(source.sourceUri!!)
                    .withApply(option)
                    .into(imageView)
            }
            source.sourceFile != null -> {
                Glide.with(context)
                    .load(source.sourceFile!!)
                    .withApply(option)
                    .into(imageView)
            }
            source.sourceDrawableResId != null -> {
                Glide.with(context)
                    .load(source.sourceDrawableResId!!)
                    .withApply(option)
                    .into(imageView)
            }
            source.sourceUrl != null -> {
                Glide.with(context)
                    .load(source.sourceUrl!!)
                    .withApply(option)
                    .into(imageView)
            }
            else -> ALogger.i(TAG, "source not ready")
        }
    }

    /**
     * asGif requests a GifDrawable, so the load succeeds only if the path points to GIF data.
     */
    override fun loadGif(context: Context, path: String, imageView: ImageView, option: ImageOption?) {
        Glide.with(context)
            .asGif()
            .withApply(option)
            .load(path)
            .into(imageView)
    }

    override fun resizeBitmapSync(
        context: Context,
        bitmap: Bitmap,
        width: Int,
        height: Int
    ): Bitmap? {
        var resized: Bitmap? = null
        try {
            // Blocks like loadBitmapSync. Returns null on interruption or failure. A Bitmap model
            // gets no transformation by default, so fitCenter scales it to fit width x height.
            resized = Glide.with(context)
                .asBitmap()
                .apply(RequestOptions().dontAnimate().fitCenter())
                .load(bitmap)
                .submit(width, height)
                .get()
        } catch (e: InterruptedException) {
            ALogger.e(TAG, "resizeBitmapSync", e)
        } catch (e: ExecutionException) {
            ALogger.e(TAG, "resizeBitmapSync", e)
        }
        return resized
    }

    /**
     * Lookup goes through DiskCacheManager rather than Glide, so an ImageOption's skipDiskCached
     * has no bearing on these entries.
     */
    override fun getCache(key: String): File? {
        return DiskCacheManager.getCacheFile(key)
    }

    override fun putCache(key: String, writer: IWriter) {
        DiskCacheManager.putWriter(key, writer)
    }

    // Applies the request options built from the given option, if any
    private fun <T> RequestBuilder<T>.withApply(option: ImageOption?): RequestBuilder<T> {
        // With a null option the builder is returned unchanged and Glide's defaults hold.
        // Otherwise apply merges the mapped options into this request.
        var b = this
        option?.let {
            b = apply(option.toGlideRequestOption())
        }
        return b
    }

    private fun ImageOption.toGlideRequestOption(): RequestOptions {
        // Map the scale type to a transformation, adding rounded corners when requested
        var r: RequestOptions = when(scaleType) {
            // Example: CENTER_CROP with roundCorner 8 crops to the target size first, then rounds
            // the corners with an 8-pixel radius. The order inside MultiTransformation matters,
            // because rounding before the crop would cut the corners off.
            ImageView.ScaleType.CENTER_CROP -> {
                if (roundCorner > 0) {
                    RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCorners(roundCorner)))
                } else {
                    RequestOptions.bitmapTransform(MultiTransformation(CenterCrop()))
                }
            }
            ImageView.ScaleType.CENTER_INSIDE -> {
                if (roundCorner > 0) {
                    RequestOptions.bitmapTransform(MultiTransformation(CenterInside(), RoundedCorners(roundCorner)))
                } else {
                    RequestOptions.bitmapTransform(MultiTransformation(CenterInside()))
                }
            }
            ImageView.ScaleType.FIT_CENTER -> {
                if (roundCorner > 0) {
                    RequestOptions.bitmapTransform(MultiTransformation(FitCenter(), RoundedCorners(roundCorner)))
                } else {
                    RequestOptions.bitmapTransform(MultiTransformation(FitCenter()))
                }
            }
            else -> {
                // Other scale types, such as FIT_XY or CENTER, get no scaling transformation.
                // Example: roundCorner 12 yields RoundedCorners(12) alone.
                if (roundCorner > 0) {
                    RequestOptions.bitmapTransform(RoundedCorners(roundCorner))
                } else {
                    // A plain RequestOptions adds no transformation, so the request keeps Glide's
                    // default handling.
                    RequestOptions()
                }
            }
        }
        // DiskCacheStrategy.NONE stops Glide writing or reading disk cache for this request;
        // memory caching is unaffected.
        if (skipDiskCached) {
            r = r.diskCacheStrategy(DiskCacheStrategy.NONE)
        }
        // The override is set only when both sizes are non-null. Example: width 200 with height
        // null leaves the size unset, so an ImageView load sizes from the view and loadBitmapSync
        // keeps SIZE_ORIGINAL.
        width?.let { w ->
            height?.let { h ->
                r = r.override(w, h)
            }
        }
        placeHolder?.let {
            // placeHolder is converted with toInt and passed to Glide as a drawable resource ID.
            val placeHolderId = it.toInt()
            r = r.placeholder(placeHolderId)
        }

        // Only RGB_565 and ARGB_8888 map to a DecodeFormat; any other config, or null, keeps
        // Glide's default. The PREFER values are preferences, so Glide may still decode with
        // another config.
        when (format) {
            Bitmap.Config.RGB_565 -> {
                r = r.format(DecodeFormat.PREFER_RGB_565)
            }
            Bitmap.Config.ARGB_8888 -> {
                r = r.format(DecodeFormat.PREFER_ARGB_8888)
            }
            else -> {}
        }

        return r
    }

}
