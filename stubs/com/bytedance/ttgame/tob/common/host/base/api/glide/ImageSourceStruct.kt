package com.bytedance.ttgame.tob.common.host.base.api.glide

import android.net.Uri

import java.io.File

/**
 * Stand-in for the SDK host's image source: a uri, a file, a drawable resource id or a url.
 */
class ImageSourceStruct {
    var sourceUri: Uri? = null
    var sourceFile: File? = null
    var sourceDrawableResId: Int? = null
    var sourceUrl: String? = null
}
