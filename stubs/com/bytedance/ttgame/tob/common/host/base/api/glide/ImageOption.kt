package com.bytedance.ttgame.tob.common.host.base.api.glide

import android.graphics.Bitmap
import android.widget.ImageView

/**
 * Stand-in for the SDK host's image load options: size override, scale type, round corners,
 * disk-cache skip, placeholder resource and decode format.
 */
class ImageOption {
    var width: Int? = null
    var height: Int? = null
    var scaleType: ImageView.ScaleType? = null
    var roundCorner: Int = 0
    var skipDiskCached: Boolean = false
    var placeHolder: Long? = null
    var format: Bitmap.Config? = null
}
