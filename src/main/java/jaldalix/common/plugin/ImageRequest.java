/*
 * Lets a plugin configure and start image loads through ImageRequest, a subclass of the superclass
 * request builder whose chainable calls return a request typed for further chaining. Almost every
 * method first calls PatchProxy.proxy with the static changeQuickRedirect, the arguments boxed
 * into an Object array and a fixed method string. When that call gives back a non-null result, its
 * result field is returned and the normal body never runs. The overridden load, loadModel,
 * thumbnail, apply, transition, error, listener, clone, copy and toFileRequest methods forward to
 * typed helpers. Those helpers call the matching superclass method and pass its result through
 * ZeusTransformUtils.preCheckCast before casting it to ImageRequest. The option setters instead
 * replace the requestOptions field with an ImageOptions built from the current options and return
 * this, and single listener, Key, transformation and context arguments pass through
 * ZeusTransformUtils.wrapperContextForParams first.
 */
package jaldalix.common.plugin;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.request.RequestListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.volcengine.zeus.transform.ZeusTransformUtils;

import java.io.File;
import java.net.URL;

/**
 * Generic over TranscodeType, the type the request produces; asFile moves to File by building a
 * separate request rather than changing this one. The class declares Cloneable, but clone goes to
 * self, which calls super.copy instead of Object.clone.
 */
public class ImageRequest<TranscodeType> extends ImageRequestBuilder implements Cloneable {

    /**
     * Static, so all instances share one value, and it is handed to every PatchProxy.proxy call
     * here. loadUrl and the two constructors never consult it, and no line in this class assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Widens the return to ImageRequestBuilder to satisfy the override; transitionTyped does the
     * work. Both methods ask the proxy under the same method string, so a non-null answer at
     * either level ends the call.
     */
    @Override
    public ImageRequestBuilder transition(TransitionOptions transitionOptions)
    {
        // The arguments are boxed in call order. A non-null PatchProxyResult replaces the whole
        // body, so on that path super.transition is never reached and its result field is returned
        // after the cast.
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { transitionOptions }, this, changeQuickRedirect, false, "590ea5cf4fab0548d80d5bb7f0a6609d");
        if (localPatchProxyResult != null) {
            return (ImageRequestBuilder)localPatchProxyResult.result;
        }
        return transitionTyped(transitionOptions);
    }

    /**
     * Returns Object to match the override, yet yields the same request as load(String). Both
     * methods use loadString's method string, so one proxy answer covers all three entry points.
     */
    @Override
    public Object loadModel(String string)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { string }, this, changeQuickRedirect, false, "7a2a2f56dc5b3b9b7a052e5b7892b826");
        if (localPatchProxyResult != null) {
            return localPatchProxyResult.result;
        }
        return loadString(string);
    }

    /**
     * Chainable form of loadModel(String). For load("a.png"), a null proxy result here runs
     * loadString, which checks the proxy again under the same string, then calls super.load and
     * casts the checked result to ImageRequest.
     */
    @Override
    public ImageRequestBuilder load(String string)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { string }, this, changeQuickRedirect, false, "7a2a2f56dc5b3b9b7a052e5b7892b826");
        if (localPatchProxyResult != null) {
            return (ImageRequestBuilder)localPatchProxyResult.result;
        }
        return loadString(string);
    }

    /**
     * Same shape as transition, routed to applyTyped. asFile also relies on applyTyped to attach
     * fileOptions to the request it builds.
     */
    @Override
    public ImageRequestBuilder apply(BaseRequestOptions options)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { options }, this, changeQuickRedirect, false, "90caf2ed5a712ac4452df7ccd4635937");
        if (localPatchProxyResult != null) {
            return (ImageRequestBuilder)localPatchProxyResult.result;
        }
        return applyTyped(options);
    }

    /**
     * The File goes unchanged to loadFile and then to super.load(File); nothing in this class
     * checks whether it is null or exists.
     */
    @Override
    public Object loadModel(File file)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { file }, this, changeQuickRedirect, false, "1390c915f16c447753684b30083bad13");
        if (localPatchProxyResult != null) {
            return localPatchProxyResult.result;
        }
        return loadFile(file);
    }

    /**
     * Twin of loadModel(File) with the builder return type; both use loadFile's method string.
     */
    @Override
    public ImageRequestBuilder load(File file)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { file }, this, changeQuickRedirect, false, "1390c915f16c447753684b30083bad13");
        if (localPatchProxyResult != null) {
            return (ImageRequestBuilder)localPatchProxyResult.result;
        }
        return loadFile(file);
    }

    /**
     * resourceId is a boxed Integer, so a null reaches loadResourceId and super.load(Integer) as
     * given; nothing here unboxes or checks it.
     */
    @Override
    public Object loadModel(Integer resourceId)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { resourceId }, this, changeQuickRedirect, false, "e9ac5765436831791bd162e6d66b54c4");
        if (localPatchProxyResult != null) {
            return localPatchProxyResult.result;
        }
        return loadResourceId(resourceId);
    }

    /**
     * Builder-typed twin of loadModel(Integer); Java picks this overload for an Integer argument,
     * and a plain int literal is boxed to Integer to match it.
     */
    @Override
    public ImageRequestBuilder load(Integer resourceId)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { resourceId }, this, changeQuickRedirect, false, "e9ac5765436831791bd162e6d66b54c4");
        if (localPatchProxyResult != null) {
            return (ImageRequestBuilder)localPatchProxyResult.result;
        }
        return loadResourceId(resourceId);
    }

    /**
     * Deprecated like the loadUrl it calls. This method and load(URL) are the only proxy checks on
     * the URL path, because loadUrl goes straight to super.load(URL).
     */
    @Override
    @Deprecated
    public Object loadModel(URL url)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { url }, this, changeQuickRedirect, false, "ab04f006c4eac2333655201752511563");
        if (localPatchProxyResult != null) {
            return localPatchProxyResult.result;
        }
        return loadUrl(url);
    }

    /**
     * Same proxy string as loadModel(URL). A null proxy result leads to loadUrl and so to the
     * superclass with no second check.
     */
    @Override
    @Deprecated
    public ImageRequestBuilder load(URL url)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { url }, this, changeQuickRedirect, false, "ab04f006c4eac2333655201752511563");
        if (localPatchProxyResult != null) {
            return (ImageRequestBuilder)localPatchProxyResult.result;
        }
        return loadUrl(url);
    }

    /**
     * The array sits inside the proxy argument array as a single element and is not spread out. A
     * null proxy result passes it whole to thumbnailsTyped.
     */
    @Override
    public ImageRequestBuilder thumbnail(ImageRequestBuilder[] thumbnails)
    {
        // new Object[] { thumbnails } gives a one-element array whose element is the thumbnails
        // array itself, so the proxy sees one argument however many thumbnails there are.
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { thumbnails }, this, changeQuickRedirect, false, "e53ccce478f7459047ca24a62f8b29fd");
        if (localPatchProxyResult != null) {
            return (ImageRequestBuilder)localPatchProxyResult.result;
        }
        return thumbnailsTyped(thumbnails);
    }

    /**
     * The byte array is passed by reference to loadBytes and then to super.load(byte[]); nothing
     * in this class copies it or reads its contents.
     */
    @Override
    public Object loadModel(byte[] bytes)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { bytes }, this, changeQuickRedirect, false, "e5b01c2d7688eb436766bcd5a7f13a2e");
        if (localPatchProxyResult != null) {
            return localPatchProxyResult.result;
        }
        return loadBytes(bytes);
    }

    /**
     * Builder-typed twin of loadModel(byte[]); both use loadBytes's method string.
     */
    @Override
    public ImageRequestBuilder load(byte[] bytes)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { bytes }, this, changeQuickRedirect, false, "e5b01c2d7688eb436766bcd5a7f13a2e");
        if (localPatchProxyResult != null) {
            return (ImageRequestBuilder)localPatchProxyResult.result;
        }
        return loadBytes(bytes);
    }

    /**
     * A single thumbnail builder goes through thumbnailTyped to super.thumbnail(builder). The
     * array form above and the float form below are separate overloads with their own method
     * strings.
     */
    @Override
    public ImageRequestBuilder thumbnail(ImageRequestBuilder builder)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { builder }, this, changeQuickRedirect, false, "69c9b3f5fb406433dee058b5b664cf46");
        if (localPatchProxyResult != null) {
            return (ImageRequestBuilder)localPatchProxyResult.result;
        }
        return thumbnailTyped(builder);
    }

    /**
     * Catch-all overload. Java chooses an overload at compile time from the static type, so a
     * String held in an Object variable lands here and reaches super.load(Object) through
     * loadObject, not through loadString.
     */
    @Override
    public Object loadModel(Object model)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { model }, this, changeQuickRedirect, false, "a60834d56f281f5c58942fc7b3f416e1");
        if (localPatchProxyResult != null) {
            return localPatchProxyResult.result;
        }
        return loadObject(model);
    }

    /**
     * Builder-typed twin of loadModel(Object), sharing loadObject's method string.
     */
    @Override
    public ImageRequestBuilder load(Object model)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { model }, this, changeQuickRedirect, false, "a60834d56f281f5c58942fc7b3f416e1");
        if (localPatchProxyResult != null) {
            return (ImageRequestBuilder)localPatchProxyResult.result;
        }
        return loadObject(model);
    }

    /**
     * Uses the same method string as load(Drawable) and loadDrawable, so one proxy answer serves
     * all three.
     */
    @Override
    public Object loadModel(Drawable drawable)
    {
        // Drawable input forwards to loadDrawable, which calls super.load(Drawable).
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { drawable }, this, changeQuickRedirect, false, "00dd9386af8df1ee30907b57b1e0d6b8");
        if (localPatchProxyResult != null) {
            return localPatchProxyResult.result;
        }
        return loadDrawable(drawable);
    }

    /**
     * Builder-typed twin of loadModel(Drawable); the Drawable reaches the superclass unchanged.
     */
    @Override
    public ImageRequestBuilder load(Drawable drawable)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { drawable }, this, changeQuickRedirect, false, "00dd9386af8df1ee30907b57b1e0d6b8");
        if (localPatchProxyResult != null) {
            return (ImageRequestBuilder)localPatchProxyResult.result;
        }
        return loadDrawable(drawable);
    }

    /**
     * Bitmap input goes through loadBitmap to super.load(Bitmap); the three methods share one
     * method string.
     */
    @Override
    public Object loadModel(Bitmap bitmap)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { bitmap }, this, changeQuickRedirect, false, "7816a55df27d270f6ac41a77152a63c5");
        if (localPatchProxyResult != null) {
            return localPatchProxyResult.result;
        }
        return loadBitmap(bitmap);
    }

    /**
     * Builder-typed twin of loadModel(Bitmap).
     */
    @Override
    public ImageRequestBuilder load(Bitmap bitmap)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { bitmap }, this, changeQuickRedirect, false, "7816a55df27d270f6ac41a77152a63c5");
        if (localPatchProxyResult != null) {
            return (ImageRequestBuilder)localPatchProxyResult.result;
        }
        return loadBitmap(bitmap);
    }

    /**
     * Float.valueOf boxes the multiplier for the proxy array. For thumbnail(0.25f), a null proxy
     * result runs thumbnailScale(0.25f) and then super.thumbnail(0.25f). sizeMultiplier further
     * down is different: it writes its value into ImageOptions.
     */
    @Override
    public ImageRequestBuilder thumbnail(float sizeMultiplier)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { Float.valueOf(sizeMultiplier) }, this, changeQuickRedirect, false, "992514f2f71af4de242b01bf47024ff0");
        if (localPatchProxyResult != null) {
            return (ImageRequestBuilder)localPatchProxyResult.result;
        }
        return thumbnailScale(sizeMultiplier);
    }

    /**
     * Does not call Object.clone. It returns self(), which calls super.copy, and it uses the same
     * method string as copy and self, so clone() and copy() follow the same path.
     */
    @Override
    public ImageRequestBuilder clone()
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "7157c5f2066a4076fe37384dc9b16ff6");
        if (localPatchProxyResult != null) {
            return (ImageRequestBuilder)localPatchProxyResult.result;
        }
        return self();
    }

    /**
     * Returns what asFile builds, a separate request typed to File, and not this builder.
     */
    @Override
    public ImageRequestBuilder toFileRequest()
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "dd40c3214b5099f2ea3f881d30c37896");
        if (localPatchProxyResult != null) {
            return (ImageRequestBuilder)localPatchProxyResult.result;
        }
        return asFile();
    }

    /**
     * The Uri goes through loadUri to super.load(Uri); nothing in this class parses or checks it.
     */
    @Override
    public Object loadModel(Uri uri)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { uri }, this, changeQuickRedirect, false, "c93f34badeb9ac40792b2c2cf88c23b7");
        if (localPatchProxyResult != null) {
            return localPatchProxyResult.result;
        }
        return loadUri(uri);
    }

    /**
     * Builder-typed twin of loadModel(Uri), with the same method string.
     */
    @Override
    public ImageRequestBuilder load(Uri uri)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { uri }, this, changeQuickRedirect, false, "c93f34badeb9ac40792b2c2cf88c23b7");
        if (localPatchProxyResult != null) {
            return (ImageRequestBuilder)localPatchProxyResult.result;
        }
        return loadUri(uri);
    }

    /**
     * Hands a whole builder to super.error through errorTyped. errorDrawable and errorRes further
     * down instead store an image or resource id in ImageOptions.
     */
    @Override
    public ImageRequestBuilder error(ImageRequestBuilder builder)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { builder }, this, changeQuickRedirect, false, "7ce2851d33dcf086226ff54e1109f8dc");
        if (localPatchProxyResult != null) {
            return (ImageRequestBuilder)localPatchProxyResult.result;
        }
        return errorTyped(builder);
    }

    /**
     * The listener is wrapped by wrapperContextForParams here and again inside listenerTyped. On
     * this path super.listener therefore receives the result of two wraps.
     */
    @Override
    public ImageRequestBuilder listener(RequestListener listener)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { listener }, this, changeQuickRedirect, false, "18a6519b4aa8d05c6f569a77f97b3c81");
        if (localPatchProxyResult != null) {
            return (ImageRequestBuilder)localPatchProxyResult.result;
        }
        return listenerTyped((RequestListener)ZeusTransformUtils.wrapperContextForParams(listener, RequestListener.class, "jaldalix.plugin.common"));
    }

    /**
     * Same double wrap as listener, ending in super.addListener instead of super.listener; the two
     * paths differ only in that superclass method and in their method strings.
     */
    @Override
    public ImageRequestBuilder addListener(RequestListener listener)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { listener }, this, changeQuickRedirect, false, "334df8c36de24a56c95186acb7a83016");
        if (localPatchProxyResult != null) {
            return (ImageRequestBuilder)localPatchProxyResult.result;
        }
        return addListenerTyped((RequestListener)ZeusTransformUtils.wrapperContextForParams(listener, RequestListener.class, "jaldalix.plugin.common"));
    }

    /**
     * Overrides copy but calls self, and self reaches super.copy explicitly. Calling copy() inside
     * self would come back here and recurse without end.
     */
    @Override
    public ImageRequestBuilder copy()
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "7157c5f2066a4076fe37384dc9b16ff6");
        if (localPatchProxyResult != null) {
            return (ImageRequestBuilder)localPatchProxyResult.result;
        }
        return self();
    }

    /**
     * Typed twin of apply. The superclass result goes through preCheckCast with ImageRequest.class
     * and then a plain cast, so the return value is whatever super.apply returned, not this.
     */
    public ImageRequest<TranscodeType> applyTyped(BaseRequestOptions options)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { options }, this, changeQuickRedirect, false, "90caf2ed5a712ac4452df7ccd4635937");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        return (ImageRequest)ZeusTransformUtils.preCheckCast(super.apply(options), ImageRequest.class, "jaldalix.plugin.common");
    }

    /**
     * The wildcard bound ? super TranscodeType lets a transition written for a supertype of the
     * result be used. The override above reaches this method with a raw TransitionOptions.
     */
    public ImageRequest<TranscodeType> transitionTyped(TransitionOptions<?, ? super TranscodeType> transitionOptions)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { transitionOptions }, this, changeQuickRedirect, false, "590ea5cf4fab0548d80d5bb7f0a6609d");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        return (ImageRequest)ZeusTransformUtils.preCheckCast(super.transition(transitionOptions), ImageRequest.class, "jaldalix.plugin.common");
    }

    @SafeVarargs
    public final ImageRequest<TranscodeType> thumbnailsTyped(ImageRequestBuilder<TranscodeType>... thumbnails)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { thumbnails }, this, changeQuickRedirect, false, "e53ccce478f7459047ca24a62f8b29fd");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        return (ImageRequest)ZeusTransformUtils.preCheckCast(super.thumbnail(thumbnails), ImageRequest.class, "jaldalix.plugin.common");
    }

    /**
     * Passes one thumbnail builder to super.thumbnail(builder) and casts the checked result.
     */
    public ImageRequest<TranscodeType> thumbnailTyped(ImageRequestBuilder<TranscodeType> builder)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { builder }, this, changeQuickRedirect, false, "69c9b3f5fb406433dee058b5b664cf46");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        return (ImageRequest)ZeusTransformUtils.preCheckCast(super.thumbnail(builder), ImageRequest.class, "jaldalix.plugin.common");
    }

    /**
     * Passes the builder to super.error. The result is checked with preCheckCast and then cast, so
     * a superclass result of another type fails there, before any caller gets it.
     */
    public ImageRequest<TranscodeType> errorTyped(ImageRequestBuilder<TranscodeType> builder)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { builder }, this, changeQuickRedirect, false, "7ce2851d33dcf086226ff54e1109f8dc");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        return (ImageRequest)ZeusTransformUtils.preCheckCast(super.error(builder), ImageRequest.class, "jaldalix.plugin.common");
    }

    /**
     * Wraps the listener before super.listener even when it is called directly. Direct callers get
     * one wrap, while callers that come through listener get two.
     */
    public ImageRequest<TranscodeType> listenerTyped(RequestListener<TranscodeType> listener)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { listener }, this, changeQuickRedirect, false, "18a6519b4aa8d05c6f569a77f97b3c81");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        return (ImageRequest)ZeusTransformUtils.preCheckCast(super.listener((RequestListener)ZeusTransformUtils.wrapperContextForParams(listener, RequestListener.class, "jaldalix.plugin.common")), ImageRequest.class, "jaldalix.plugin.common");
    }

    /**
     * Same as listenerTyped except that it ends in super.addListener.
     */
    public ImageRequest<TranscodeType> addListenerTyped(RequestListener<TranscodeType> listener)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { listener }, this, changeQuickRedirect, false, "334df8c36de24a56c95186acb7a83016");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        return (ImageRequest)ZeusTransformUtils.preCheckCast(super.addListener((RequestListener)ZeusTransformUtils.wrapperContextForParams(listener, RequestListener.class, "jaldalix.plugin.common")), ImageRequest.class, "jaldalix.plugin.common");
    }

    /**
     * Uses the method string of clone and copy. Its super.copy call is the only place in this
     * class that reaches the superclass copy.
     */
    public ImageRequest<TranscodeType> self()
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "7157c5f2066a4076fe37384dc9b16ff6");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        return (ImageRequest)ZeusTransformUtils.preCheckCast(super.copy(), ImageRequest.class, "jaldalix.plugin.common");
    }

    /**
     * Sets a thumbnail scale through super.thumbnail(float). It does not touch requestOptions,
     * unlike sizeMultiplier.
     */
    public ImageRequest<TranscodeType> thumbnailScale(float sizeMultiplier)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { Float.valueOf(sizeMultiplier) }, this, changeQuickRedirect, false, "992514f2f71af4de242b01bf47024ff0");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        return (ImageRequest)ZeusTransformUtils.preCheckCast(super.thumbnail(sizeMultiplier), ImageRequest.class, "jaldalix.plugin.common");
    }

    /**
     * Final step of both Object overloads; the model reaches super.load(Object) unchanged.
     */
    public ImageRequest<TranscodeType> loadObject(Object model)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { model }, this, changeQuickRedirect, false, "a60834d56f281f5c58942fc7b3f416e1");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        return (ImageRequest)ZeusTransformUtils.preCheckCast(super.load(model), ImageRequest.class, "jaldalix.plugin.common");
    }

    /**
     * Final step of the String overloads. A null proxy result here is the second null on that
     * path, after the outer load or loadModel check.
     */
    public ImageRequest<TranscodeType> loadString(String string)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { string }, this, changeQuickRedirect, false, "7a2a2f56dc5b3b9b7a052e5b7892b826");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        return (ImageRequest)ZeusTransformUtils.preCheckCast(super.load(string), ImageRequest.class, "jaldalix.plugin.common");
    }

    /**
     * Final step of the File overloads; super.load(File) gets the same reference the caller gave.
     */
    public ImageRequest<TranscodeType> loadFile(File file)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { file }, this, changeQuickRedirect, false, "1390c915f16c447753684b30083bad13");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        return (ImageRequest)ZeusTransformUtils.preCheckCast(super.load(file), ImageRequest.class, "jaldalix.plugin.common");
    }

    /**
     * Final step of the Integer overloads; the boxed value is forwarded without unboxing.
     */
    public ImageRequest<TranscodeType> loadResourceId(Integer resourceId)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { resourceId }, this, changeQuickRedirect, false, "e9ac5765436831791bd162e6d66b54c4");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        return (ImageRequest)ZeusTransformUtils.preCheckCast(super.load(resourceId), ImageRequest.class, "jaldalix.plugin.common");
    }

    /**
     * Has no proxy check, unlike the other load helpers; the only check on this path happens in
     * load(URL) or loadModel(URL) before they get here.
     */
    @Deprecated
    public ImageRequest<TranscodeType> loadUrl(URL url)
    {
        return (ImageRequest)ZeusTransformUtils.preCheckCast(super.load(url), ImageRequest.class, "jaldalix.plugin.common");
    }

    /**
     * Final step of the byte[] overloads; the array is forwarded as is.
     */
    public ImageRequest<TranscodeType> loadBytes(byte[] bytes)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { bytes }, this, changeQuickRedirect, false, "e5b01c2d7688eb436766bcd5a7f13a2e");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        return (ImageRequest)ZeusTransformUtils.preCheckCast(super.load(bytes), ImageRequest.class, "jaldalix.plugin.common");
    }

    /**
     * Final step of the Drawable overloads; super.load(Drawable) gets the caller's Drawable.
     */
    public ImageRequest<TranscodeType> loadDrawable(Drawable drawable)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { drawable }, this, changeQuickRedirect, false, "00dd9386af8df1ee30907b57b1e0d6b8");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        return (ImageRequest)ZeusTransformUtils.preCheckCast(super.load(drawable), ImageRequest.class, "jaldalix.plugin.common");
    }

    /**
     * Final step of the Bitmap overloads.
     */
    public ImageRequest<TranscodeType> loadBitmap(Bitmap bitmap)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { bitmap }, this, changeQuickRedirect, false, "7816a55df27d270f6ac41a77152a63c5");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        return (ImageRequest)ZeusTransformUtils.preCheckCast(super.load(bitmap), ImageRequest.class, "jaldalix.plugin.common");
    }

    /**
     * Final step of the Uri overloads.
     */
    public ImageRequest<TranscodeType> loadUri(Uri uri)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { uri }, this, changeQuickRedirect, false, "c93f34badeb9ac40792b2c2cf88c23b7");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        return (ImageRequest)ZeusTransformUtils.preCheckCast(super.load(uri), ImageRequest.class, "jaldalix.plugin.common");
    }

    /**
     * Builds a second request whose transcode class is File, passing this one as the builder
     * argument of the package-private constructor. It then applies the inherited fileOptions
     * through applyTyped, so the result keeps the ImageRequest type. The return type is
     * ImageRequest<File> whatever TranscodeType this request has.
     */
    public ImageRequest<File> asFile()
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "dd40c3214b5099f2ea3f881d30c37896");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        return new ImageRequest(File.class, this).applyTyped(fileOptions);
    }

    /**
     * First of the option setters, which all follow one pattern. If getRequestOptions() already is
     * an ImageOptions, the setter is called on it; otherwise a fresh ImageOptions is merged with
     * the requestOptions field and the setter is applied to that. Either way the field is replaced
     * and this is returned, so unlike the load helpers these setters change this request in place.
     */
    public ImageRequest<TranscodeType> sizeMultiplier(float sizeMultiplier)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { Float.valueOf(sizeMultiplier) }, this, changeQuickRedirect, false, "516c1e7ae072b50d7ba8aa9fb59fe96a");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        // The type test uses ZeusTransformUtils.instanceOf instead of the instanceof operator. The
        // getter is called once for the test and again for the cast.
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).sizeMultiplierTyped(sizeMultiplier);
        } else {
            // The merge reads the requestOptions field directly, while the test above reads the
            // getter. The multiplier is set after the merged options are copied in, on the object
            // mergeWithTyped returned.
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).sizeMultiplierTyped(sizeMultiplier);
        }
        return this;
    }

    /**
     * The boolean goes to the proxy as a Byte, 1 for true and 0 for false, so onlyIfCached(true)
     * boxes Byte 1; onlyIfCachedTyped still gets the boolean itself. onlyRetrieveFromCache further
     * down is a separate setter with no argument.
     */
    public ImageRequest<TranscodeType> onlyIfCached(boolean isCached)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { Byte.valueOf(isCached ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, "1fc2bab08d02354dd305db9c3cdd070c");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).onlyIfCachedTyped(isCached);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).onlyIfCachedTyped(isCached);
        }
        return this;
    }

    /**
     * Same Byte boxing as onlyIfCached. Even skipDiskCache(false) replaces requestOptions, turning
     * an options object that is not an ImageOptions into one through the merge branch.
     */
    public ImageRequest<TranscodeType> skipDiskCache(boolean skip)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { Byte.valueOf(skip ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, "8e5782479d3dc2756b0624d1cd9d0390");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).skipDiskCacheTyped(skip);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).skipDiskCacheTyped(skip);
        }
        return this;
    }

    /**
     * Byte boxing as above; the flag goes to retainOriginalTyped unchanged.
     */
    public ImageRequest<TranscodeType> retainOriginal(boolean retain)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { Byte.valueOf(retain ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, "45d948e920b9a6e4a5c16a1b5648c420");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).retainOriginalTyped(retain);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).retainOriginalTyped(retain);
        }
        return this;
    }

    /**
     * The decoder is passed as given, with no wrapperContextForParams step, unlike the Key and
     * Transformation arguments further down.
     */
    public ImageRequest<TranscodeType> withDecoder(ResourceDecoder resourceDecoder)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { resourceDecoder }, this, changeQuickRedirect, false, "f05203c94d6e6b56da0cf9fa5d18a4fd");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).withDecoderTyped(resourceDecoder);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).withDecoderTyped(resourceDecoder);
        }
        return this;
    }

    /**
     * Stores the fetcher through withDataFetcherTyped; like withDecoder, it is not wrapped.
     */
    public ImageRequest<TranscodeType> withDataFetcher(DataFetcher dataFetcher)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { dataFetcher }, this, changeQuickRedirect, false, "b6604bad5b6f380cb3d52eb8260858b2");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).withDataFetcherTyped(dataFetcher);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).withDataFetcherTyped(dataFetcher);
        }
        return this;
    }

    /**
     * The Drawable is stored through placeholderDrawableTyped; placeholderRes is the resource-id
     * form and goes through a different ImageOptions method.
     */
    public ImageRequest<TranscodeType> placeholderDrawable(Drawable drawable)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { drawable }, this, changeQuickRedirect, false, "30c0e84010a389625efa00d24f7b287d");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).placeholderDrawableTyped(drawable);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).placeholderDrawableTyped(drawable);
        }
        return this;
    }

    /**
     * Integer.valueOf boxes the id for the proxy. A resource id of 0 is forwarded like any other
     * value; nothing here treats it specially.
     */
    public ImageRequest<TranscodeType> placeholderRes(int resourceId)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(resourceId) }, this, changeQuickRedirect, false, "208deecdb1fbaf785a020980509b5a0e");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).placeholderResTyped(resourceId);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).placeholderResTyped(resourceId);
        }
        return this;
    }

    /**
     * Stores an error image in ImageOptions. It is separate from error(builder), which hands a
     * whole fallback request to the superclass.
     */
    public ImageRequest<TranscodeType> errorDrawable(Drawable drawable)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { drawable }, this, changeQuickRedirect, false, "ec0e7a0c779b47779d8e911c17554c0e");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).errorDrawableTyped(drawable);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).errorDrawableTyped(drawable);
        }
        return this;
    }

    /**
     * Resource-id form of errorDrawable; the int is boxed only for the proxy and passed raw to
     * errorResTyped.
     */
    public ImageRequest<TranscodeType> errorRes(int resourceId)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(resourceId) }, this, changeQuickRedirect, false, "7c261a5952a6a8701aeeac30184d6046");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).errorResTyped(resourceId);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).errorResTyped(resourceId);
        }
        return this;
    }

    /**
     * Drawable form of the fallback image, stored through fallbackDrawableTyped.
     */
    public ImageRequest<TranscodeType> fallbackDrawable(Drawable drawable)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { drawable }, this, changeQuickRedirect, false, "381b51a1cc6f4ed449b11bfcf7902c8e");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).fallbackDrawableTyped(drawable);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).fallbackDrawableTyped(drawable);
        }
        return this;
    }

    /**
     * Resource-id form of the fallback image; an id of 0 passes through unchecked.
     */
    public ImageRequest<TranscodeType> fallbackRes(int resourceId)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(resourceId) }, this, changeQuickRedirect, false, "c4e625d98a4f74d167f676ed06f2cc80");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).fallbackResTyped(resourceId);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).fallbackResTyped(resourceId);
        }
        return this;
    }

    /**
     * The public name differs from the ImageOptions method it calls, applyThemeTyped; the theme is
     * passed without wrapping.
     */
    public ImageRequest<TranscodeType> setTheme(Resources.Theme theme)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { theme }, this, changeQuickRedirect, false, "4b6a96c91bc70a03062f20bcb2f07892");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).applyThemeTyped(theme);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).applyThemeTyped(theme);
        }
        return this;
    }

    /**
     * Byte boxing like the other boolean setters; the flag goes to retainTransformedTyped.
     */
    public ImageRequest<TranscodeType> retainTransformed(boolean isTransformed)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { Byte.valueOf(isTransformed ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, "0377d86fe5624b58d6403ad3735439ab");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).retainTransformedTyped(isTransformed);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).retainTransformedTyped(isTransformed);
        }
        return this;
    }

    /**
     * Both ints go to the proxy as two Integer elements in width, height order, and reach
     * overrideSizeTyped in the same order. overrideSize(200, 100), for example, boxes Integer 200
     * then Integer 100; neither value is range-checked here.
     */
    public ImageRequest<TranscodeType> overrideSize(int width, int height)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(width), Integer.valueOf(height) }, this, changeQuickRedirect, false, "67391a0683933b96ec4a38e20fd1ef57");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).overrideSizeTyped(width, height);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).overrideSizeTyped(width, height);
        }
        return this;
    }

    /**
     * retries is forwarded unchecked, so zero or negative counts reach maxRetriesTyped as given.
     */
    public ImageRequest<TranscodeType> maxRetries(int retries)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(retries) }, this, changeQuickRedirect, false, "f46a2f2041f8087bff062e0a80812e7d");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).maxRetriesTyped(retries);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).maxRetriesTyped(retries);
        }
        return this;
    }

    /**
     * The Key is wrapped once before the type test, and both branches use the wrapped value; the
     * proxy still receives the original key.
     */
    public ImageRequest<TranscodeType> transformWith(Key transform)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { transform }, this, changeQuickRedirect, false, "6ed2dee61218b0cbe36cee78cf840c25");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        Key localResourceTransform = (Key)ZeusTransformUtils.wrapperContextForParams(transform, Key.class, "jaldalix.plugin.common");
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).transformWithTyped(localResourceTransform);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).transformWithTyped(localResourceTransform);
        }
        return this;
    }

    /**
     * The generic T ties the value's type to the Option's type at compile time. The proxy gets
     * both as two elements in option, value order, and setOptionTyped receives them the same way.
     */
    public <T> ImageRequest<TranscodeType> setOptionValue(Option<T> option, T value)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { option, value }, this, changeQuickRedirect, false, "d9a326e8e269cc09c70c670457dba343");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).setOptionTyped(option, value);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).setOptionTyped(option, value);
        }
        return this;
    }

    /**
     * The public name differs from the ImageOptions method it calls, decodeTypeTyped; the wildcard
     * class is forwarded unchecked.
     */
    public ImageRequest<TranscodeType> setResourceClass(Class<?> resourceClass)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { resourceClass }, this, changeQuickRedirect, false, "7c8383201c0003283e1122be75d83048");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).decodeTypeTyped(resourceClass);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).decodeTypeTyped(resourceClass);
        }
        return this;
    }

    /**
     * The CompressFormat enum value is passed as given to compressFormatTyped.
     */
    public ImageRequest<TranscodeType> setCompressFormat(Bitmap.CompressFormat compressFormat)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { compressFormat }, this, changeQuickRedirect, false, "cc483f78c91c01f693876805fe2c5104");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).compressFormatTyped(compressFormat);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).compressFormatTyped(compressFormat);
        }
        return this;
    }

    /**
     * The size is forwarded to minSizeTyped without a check.
     */
    public ImageRequest<TranscodeType> minSize(int size)
    {
        // The int is boxed with Integer.valueOf for the proxy, and the body follows the shared
        // setter pattern with minSizeTyped.
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(size) }, this, changeQuickRedirect, false, "43b4f5d9192ecf8f5830fc85c98e064e");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).minSizeTyped(size);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).minSizeTyped(size);
        }
        return this;
    }

    /**
     * Long.valueOf boxes the timeout for the proxy. A value of 0 or less reaches
     * timeoutMillisTyped unchanged.
     */
    public ImageRequest<TranscodeType> setTimeout(long timeoutMillis)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { Long.valueOf(timeoutMillis) }, this, changeQuickRedirect, false, "9303301309b2c8fb3ab0d1a746ffc67d");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).timeoutMillisTyped(timeoutMillis);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).timeoutMillisTyped(timeoutMillis);
        }
        return this;
    }

    /**
     * The encoder is not wrapped, unlike the Transformation arguments further down.
     */
    public ImageRequest<TranscodeType> withEncoder(Encoder encoder)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { encoder }, this, changeQuickRedirect, false, "f05af140848f36f20780152b2b9b4c5b");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).withEncoderTyped(encoder);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).withEncoderTyped(encoder);
        }
        return this;
    }

    /**
     * With no arguments, the proxy gets an empty Object array. Calling centerCrop and then
     * fitCenter applies fitCenterTyped to the ImageOptions that centerCropTyped returned, because
     * each call stores its result in requestOptions.
     */
    public ImageRequest<TranscodeType> centerCrop()
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "988da45ce532ef0b359ad22a2782f638");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).centerCropTyped();
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).centerCropTyped();
        }
        return this;
    }

    /**
     * The ModelLoader is stored through withModelLoaderTyped without wrapping.
     */
    public ImageRequest<TranscodeType> withModelLoader(ModelLoader modelLoader)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { modelLoader }, this, changeQuickRedirect, false, "b8235bb18ba85bc650315495a0bb8ab0");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).withModelLoaderTyped(modelLoader);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).withModelLoaderTyped(modelLoader);
        }
        return this;
    }

    /**
     * The int is boxed for the proxy and passed unchecked to cacheSizeLimitTyped.
     */
    public ImageRequest<TranscodeType> cacheSizeLimit(int size)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(size) }, this, changeQuickRedirect, false, "8ea9aa9dc9ac3fca303da5c7f2134e1a");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).cacheSizeLimitTyped(size);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).cacheSizeLimitTyped(size);
        }
        return this;
    }

    /**
     * No-argument setter like centerCrop, with its own method string and centerInsideTyped.
     */
    public ImageRequest<TranscodeType> centerInside()
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "275be270141d58e5cd6592773d22b7a5");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).centerInsideTyped();
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).centerInsideTyped();
        }
        return this;
    }

    /**
     * Calls fitCenterTyped; it replaces requestOptions exactly as the other crop and fit setters
     * do.
     */
    public ImageRequest<TranscodeType> fitCenter()
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "512e94b5a627527972759d0b81f0d8e3");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).fitCenterTyped();
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).fitCenterTyped();
        }
        return this;
    }

    /**
     * Calls circleCropTyped through the shared pattern; it takes no arguments.
     */
    public ImageRequest<TranscodeType> circleCrop()
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "11ebc6d41ac58d7b4f980deffddc850d");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).circleCropTyped();
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).circleCropTyped();
        }
        return this;
    }

    /**
     * Separate from noAnimation and disableCrossFade, each of which calls its own ImageOptions
     * method; this one calls noTransitionTyped.
     */
    public ImageRequest<TranscodeType> noTransition()
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "dbf0d632d2b396c38a007c9d3c5ba874");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).noTransitionTyped();
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).noTransitionTyped();
        }
        return this;
    }

    /**
     * Calls noAnimationTyped, and its proxy array is empty.
     */
    public ImageRequest<TranscodeType> noAnimation()
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "e7c8b9f51b61e5f3ffc8289d289269ee");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).noAnimationTyped();
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).noAnimationTyped();
        }
        return this;
    }

    /**
     * Takes no flag, unlike skipDiskCache(boolean); the call itself is the request to skip.
     */
    public ImageRequest<TranscodeType> skipMemoryCache()
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "9c813eb484af01215e3ceafe3046cb18");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).skipMemoryCacheTyped();
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).skipMemoryCacheTyped();
        }
        return this;
    }

    /**
     * Flag-free counterpart to onlyIfCached(boolean), with a different method string and
     * onlyRetrieveFromCacheTyped.
     */
    public ImageRequest<TranscodeType> onlyRetrieveFromCache()
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "5c99394d43c741dfe7812a1fef115372");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).onlyRetrieveFromCacheTyped();
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).onlyRetrieveFromCacheTyped();
        }
        return this;
    }

    /**
     * Calls disallowHardwareConfigTyped; it takes no arguments.
     */
    public ImageRequest<TranscodeType> disallowHardwareConfig()
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "47469bcf28302557f3621b874759b1e3");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).disallowHardwareConfigTyped();
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).disallowHardwareConfigTyped();
        }
        return this;
    }

    /**
     * The wrapped value is held as a raw Transformation, so the Bitmap type parameter no longer
     * exists past this step. The proxy sees the caller's original transform.
     */
    public ImageRequest<TranscodeType> bitmapTransform(Transformation<Bitmap> transform)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { transform }, this, changeQuickRedirect, false, "a39517d1e05d0e4cc2cfe466dc8e57f1");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        Transformation localTransform = (Transformation)ZeusTransformUtils.wrapperContextForParams(transform, Transformation.class, "jaldalix.plugin.common");
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).bitmapTransformTyped(localTransform);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).bitmapTransformTyped(localTransform);
        }
        return this;
    }

    /**
     * The varargs array enters the proxy as one element and reaches applyTransformationsTyped as
     * given, without the per-argument wrap used by the single-transform methods. With no arguments
     * it is a zero-length array.
     */
    public ImageRequest<TranscodeType> setTransformsArray(Transformation<Bitmap>... transforms)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { transforms }, this, changeQuickRedirect, false, "bcb2fc530ef38f80d5c245ba9d8933d9");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).applyTransformationsTyped(transforms);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).applyTransformationsTyped(transforms);
        }
        return this;
    }

    /**
     * Wraps one Transformation like bitmapTransform but ends in withTransformTyped instead of
     * bitmapTransformTyped.
     */
    public ImageRequest<TranscodeType> withTransform(Transformation<Bitmap> transform)
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { transform }, this, changeQuickRedirect, false, "f5e5991a7a95dfc4dc4fbe30f6222fe6");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        Transformation localTransform = (Transformation)ZeusTransformUtils.wrapperContextForParams(transform, Transformation.class, "jaldalix.plugin.common");
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).withTransformTyped(localTransform);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).withTransformTyped(localTransform);
        }
        return this;
    }

    /**
     * This differs from addTransformForClass only in the ImageOptions method it calls,
     * withTransformForTyped here and addTransformForTyped there, and in its method string.
     */
    public <T> ImageRequest<TranscodeType> setTransformForClass(Class<T> type, Transformation<T> transform)
    {
        // The proxy receives the class and the transform before any wrapping.
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { type, transform }, this, changeQuickRedirect, false, "547ad1f0dae8a7c77109c9adb6801e25");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        // The parameter is reassigned to its wrapped form, so both branches below see the wrapped
        // transformation.
        transform = (Transformation)ZeusTransformUtils.wrapperContextForParams(transform, Transformation.class, "jaldalix.plugin.common");
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).withTransformForTyped(type, transform);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).withTransformForTyped(type, transform);
        }
        return this;
    }

    /**
     * Same steps as setTransformForClass, ending in addTransformForTyped instead of withTransformForTyped.
     */
    public <T> ImageRequest<TranscodeType> addTransformForClass(Class<T> type, Transformation<T> transform)
    {
        // The proxy receives type and transform in that order, before any wrapping.
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { type, transform }, this, changeQuickRedirect, false, "c8bb40d5234991176d4fb0a73e28df39");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        // As in setTransformForClass, the parameter is overwritten with the wrapped value before
        // the type test.
        transform = (Transformation)ZeusTransformUtils.wrapperContextForParams(transform, Transformation.class, "jaldalix.plugin.common");
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).addTransformForTyped(type, transform);
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).addTransformForTyped(type, transform);
        }
        return this;
    }

    /**
     * Calls dontCacheTyped. It is separate from skipMemoryCache and skipDiskCache, which call
     * their own ImageOptions methods.
     */
    public ImageRequest<TranscodeType> dontCache()
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "1839c9b9cf4ffe9415584cf333858504");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).dontCacheTyped();
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).dontCacheTyped();
        }
        return this;
    }

    /**
     * Calls disableCrossFadeTyped, and its proxy array is empty.
     */
    public ImageRequest<TranscodeType> disableCrossFade()
    {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "0770a29f902b32670bbdaa35f84e3bd5");
        if (localPatchProxyResult != null) {
            return (ImageRequest)localPatchProxyResult.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), ImageOptions.class)) {
            requestOptions = ((ImageOptions)ZeusTransformUtils.preCheckCast(getRequestOptions(), ImageOptions.class, "jaldalix.plugin.common")).disableCrossFadeTyped();
        } else {
            requestOptions = new ImageOptions().mergeWithTyped(requestOptions).disableCrossFadeTyped();
        }
        return this;
    }

    /**
     * Package-private; asFile uses it to derive a request with a new transcode class from an
     * existing builder. Neither constructor runs a proxy check.
     */
    ImageRequest(Class transcodeClass, ImageRequestBuilder builder)
    {
        super(transcodeClass, builder);
    }

    /**
     * Package-private. The context is wrapped by wrapperContextForParams before it reaches the
     * superclass constructor, while glide, requestManager and transcodeClass are passed through as
     * given.
     */
    ImageRequest(Glide glide, PluginRequestManager requestManager, Class transcodeClass, Context context)
    {
        super(glide, requestManager, transcodeClass, (Context)ZeusTransformUtils.wrapperContextForParams(context, Context.class, "jaldalix.plugin.common"));
    }
}
