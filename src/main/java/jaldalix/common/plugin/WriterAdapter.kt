/*
 * Lets a host-side IWriter act as a disk cache writer by forwarding the target file and returning
 * its success flag unchanged.
 */
package jaldalix.common.plugin

import com.bumptech.glide.load.engine.cache.DiskCache
import com.bytedance.ttgame.tob.common.host.base.api.glide.cache.IWriter
import com.volcengine.zeus.transform.ZeusTransformUtils

import java.io.File

/**
 * IWriter 到 DiskCache.Writer 适配器
 */
internal class WriterAdapter(
    writer: IWriter
) : DiskCache.Writer {

    /**
     * Rewrapped for the plugin tag, even though DiskCacheManager.putWriter already wraps it before
     * construction.
     */
    private val writer: IWriter = ZeusTransformUtils.wrapperContextForParams(writer, IWriter::class.java, "jaldalix.plugin.common") as IWriter

    override fun write(file: File): Boolean {
        return writer.write(file)
    }
}
