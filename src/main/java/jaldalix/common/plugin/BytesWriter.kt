/*
 * Writes a held byte array as the whole cache file and always reports success to the disk cache.
 */
package jaldalix.common.plugin

import com.bumptech.glide.load.engine.cache.DiskCache

import java.io.File

/**
 * 字节数组写入器
 * 将字节数组写入目标文件
 */
internal class BytesWriter(
    private val data: ByteArray
) : DiskCache.Writer {

    override fun write(file: File): Boolean {
        file.writeBytes(data)
        return true
    }
}
