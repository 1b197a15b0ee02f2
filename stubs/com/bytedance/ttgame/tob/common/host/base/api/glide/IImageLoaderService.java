/*
 * Declares bitmap, gif and resize loads and a keyed file cache; no behaviour here.
 */
package com.bytedance.ttgame.tob.common.host.base.api.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.ttgame.tob.common.host.base.api.glide.cache.IWriter;

import java.io.File;

/**
 * Stand-in for the SDK host's image loader API, which the plugin implements over Glide.
 */
public interface IImageLoaderService {
    Bitmap loadBitmapSync(Context context, String path, ImageOption option);

    void loadBitmap(Context context, String path, ImageView imageView, ImageOption option);

    void loadBitmap(Context context, ImageSourceStruct source, ImageView imageView, ImageOption option);

    void loadGif(Context context, String path, ImageView imageView, ImageOption option);

    Bitmap resizeBitmapSync(Context context, Bitmap bitmap, int width, int height);

    File getCache(String key);

    void putCache(String key, IWriter writer);
}
