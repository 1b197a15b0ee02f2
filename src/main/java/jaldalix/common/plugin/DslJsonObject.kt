package jaldalix.common.plugin

import com.volcengine.zeus.transform.ZeusTransformUtils

import kotlin.jvm.functions.Function1

import org.json.JSONObject

/**
 * 支持 DSL 方式构建的 JSONObject
 */
class DslJsonObject() : JSONObject() {

    constructor(jsonConstructor: DslJsonObject.() -> Unit) : this() {
        val block = ZeusTransformUtils.wrapperContextForParams(jsonConstructor, Function1::class.java, "jaldalix.plugin.common") as Function1<DslJsonObject, Unit>
        // The block runs on the finished empty object, so every put inside it goes into this
        // instance.
        block(this)
    }

    /**
     * 以接收者字符串为键写入值
     */
    fun <T> String.putValue(value: T) {
        // The receiver string is the key; putting the same key again replaces the earlier value.
        put(this, value)
    }

    /** The same put with the key as the first argument, the form TTNetActionConfig calls. */
    @JvmName("putKeyValue")
    fun <T> putValue(key: String, value: T) = key.putValue(value)
}
