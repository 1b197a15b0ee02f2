/*
 * Fills a cache file by copying a source file, and passes the copy result back as the writer's
 * success flag.
 */
package jaldalix.common.plugin

import com.bumptech.glide.load.engine.cache.DiskCache
import com.bytedance.common.utility.io.IOUtils

import java.io.File

/**
 * 文件复制写入器
 * 将源文件内容写入目标文件
 */
internal class FileCopyWriter(
    private val source: File
) : DiskCache.Writer {

    override fun write(file: File): Boolean {
        return IOUtils.copyFile(source, file)
    }
}
