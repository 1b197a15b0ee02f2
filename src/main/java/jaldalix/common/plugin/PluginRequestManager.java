/*
 * A Glide request manager whose as() builds an ImageRequest instead of a plain RequestBuilder.
 * GeneratedAppGlideModuleImpl's factory makes every manager Glide hands out one of these, so loads
 * started through Glide.with get ImageRequest's setters.
 */
package jaldalix.common.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;

/**
 * The plugin's Glide request manager: every request it starts is an ImageRequest, so the typed
 * option setters of ImageRequest and ImageOptions are at hand on each load.
 */
@SuppressWarnings("unchecked")
public class PluginRequestManager extends RequestManager {

    /**
     * Takes the same arguments Glide's RequestManagerFactory passes, which is what lets
     * PluginRequestManager::new serve as that factory.
     */
    public PluginRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> ImageRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        return new ImageRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public ImageRequest<Bitmap> asBitmap() {
        // Glide's asBitmap, asGif, asDrawable and asFile all start from as(), so the builder that
        // comes back is an ImageRequest and these casts hold.
        return (ImageRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public ImageRequest<GifDrawable> asGif() {
        return (ImageRequest<GifDrawable>) super.asGif();
    }

    @Override
    public ImageRequest<Drawable> asDrawable() {
        return (ImageRequest<Drawable>) super.asDrawable();
    }

    @Override
    public ImageRequest<File> asFile() {
        return (ImageRequest<File>) super.asFile();
    }
}
