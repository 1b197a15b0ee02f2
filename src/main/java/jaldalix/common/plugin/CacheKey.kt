package jaldalix.common.plugin

import com.bumptech.glide.load.Key
import com.volcengine.zeus.transform.ZeusTransformUtils

import java.security.MessageDigest

/**
 * 缓存键生成类
 * 将字符串键转换为满足 Key 接口的缓存键
 */
internal class CacheKey(
    private val key: String
) : Key {

    /**
     * The digest covers only the key's bytes in Key.CHARSET, so equal strings give
     * equal digests.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(key.toByteArray(Key.CHARSET))
    }

    /**
     * Equality and hashCode both use the raw string alone, so they agree with each other. Anything
     * that is not a CacheKey compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        val otherKey = if (ZeusTransformUtils.instanceOf(other, CacheKey::class.java)) ZeusTransformUtils.preCheckCast(other, CacheKey::class.java, "jaldalix.plugin.common") as CacheKey else null
        return key == otherKey?.key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
