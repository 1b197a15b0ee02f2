/*
 * Keeps one Glide disk LRU cache for the plugin and lets callers read, write and delete entries by
 * string key. Each method wraps the string in CacheKey, so two calls with equal strings reach the
 * same entry. Writes hand the cache a DiskCache.Writer adapter (FileCopyWriter, BytesWriter or
 * WriterAdapter), which the cache calls with its own target file, so the data source is read only
 * at that moment. The cache itself is built once, when the object is first used.
 */
package jaldalix.common.plugin

import android.content.Context

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService
import com.bytedance.ttgame.tob.common.host.base.api.glide.cache.IWriter
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager
import com.volcengine.zeus.transform.ZeusTransformUtils

import java.io.File

/**
 * 磁盘缓存管理器
 * 提供文件缓存的读写能力
 *
 */
object DiskCacheManager {

    // 缓存上限 500 MB
    private const val MAX_CACHE_SIZE = 500L * 1024 * 1024

    /**
     * Built on first access to the object, using the app context from ICoreDataService in
     * ServiceManager, so that service must be registered before any call here.
     */
    private val diskCache: DiskCache = run {
        val coreDataService = ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService::class.java), ICoreDataService::class.java, "jaldalix.plugin.common") as ICoreDataService
        val context = ZeusTransformUtils.preCheckCast(ZeusTransformUtils.wrapperContext(coreDataService.getAppContext(), "jaldalix.plugin.common"), Context::class.java, "jaldalix.plugin.common") as Context
        val file = File("${context.getExternalFilesDir(null)}/disk_cache/")
        // The limit is 500 × 1024 × 1024 = 524,288,000 bytes, and past it the least recently used
        // entries are evicted.
        DiskLruCacheWrapper.create(file, MAX_CACHE_SIZE)
    }


    /**
     * 查询缓存文件
     *
     * @param key 缓存键
     * @return 缓存的文件对象
     */
    fun getCacheFile(key: String): File? {
        val cacheKey = ZeusTransformUtils.preCheckCast(CacheKey(key), Key::class.java, "jaldalix.plugin.common") as Key
        // Returns null when no entry exists for the key.
        return diskCache.get(cacheKey)
    }

    /**
     * 写入文件到缓存
     *
     * @param key  缓存键
     * @param file 源文件
     */
    fun putFile(key: String, file: File) {
        val cacheKey = ZeusTransformUtils.preCheckCast(CacheKey(key), Key::class.java, "jaldalix.plugin.common") as Key
        val cacheWriter = ZeusTransformUtils.preCheckCast(FileCopyWriter(file), DiskCache.Writer::class.java, "jaldalix.plugin.common") as DiskCache.Writer
        // The source file is copied during this put, so later changes to it do not reach the
        // cached entry.
        diskCache.put(cacheKey, cacheWriter)
    }

    /**
     * 写入字节数组到缓存
     *
     * @param key  缓存键
     * @param data 字节数据
     */
    fun putBytes(key: String, data: ByteArray) {
        val cacheKey = ZeusTransformUtils.preCheckCast(CacheKey(key), Key::class.java, "jaldalix.plugin.common") as Key
        val cacheWriter = ZeusTransformUtils.preCheckCast(BytesWriter(data), DiskCache.Writer::class.java, "jaldalix.plugin.common") as DiskCache.Writer
        diskCache.put(cacheKey, cacheWriter)
    }

    /**
     * 通过 IWriter 写入缓存
     *
     * @param key    缓存键
     * @param writer 写入器
     */
    fun putWriter(key: String, writer: IWriter) {
        val cacheKey = ZeusTransformUtils.preCheckCast(CacheKey(key), Key::class.java, "jaldalix.plugin.common") as Key
        val wrappedWriter = ZeusTransformUtils.wrapperContextForParams(writer, IWriter::class.java, "jaldalix.plugin.common") as IWriter
        val cacheWriter = ZeusTransformUtils.preCheckCast(WriterAdapter(wrappedWriter), DiskCache.Writer::class.java, "jaldalix.plugin.common") as DiskCache.Writer
        diskCache.put(cacheKey, cacheWriter)
    }

    /**
     * 删除缓存
     *
     * @param key 缓存键
     */
    fun delete(key: String) {
        val cacheKey = ZeusTransformUtils.preCheckCast(CacheKey(key), Key::class.java, "jaldalix.plugin.common") as Key
        diskCache.delete(cacheKey)
    }
}
