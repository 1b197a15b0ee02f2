/*
 * Builds org.json arrays from varargs or from any iterable by first copying the elements into a
 * list.
 */
package jaldalix.common.plugin

import com.volcengine.zeus.transform.ZeusTransformUtils

import org.json.JSONArray

/**
 * JSONArray 工厂
 */
object JsonArrayFactory {
    fun of(vararg elements: Any?): JSONArray {
        // With no arguments the list is empty and the result is an empty array.
        val list = ZeusTransformUtils.preCheckCast(elements.toList(), Collection::class.java, "jaldalix.plugin.common") as Collection<Nothing?>
        return JSONArray(list)
    }

    fun fromIterable(elements: Iterable<Any?>): JSONArray {
        val iterable = ZeusTransformUtils.wrapperContextForParams(elements, Iterable::class.java, "jaldalix.plugin.common") as Iterable<Any?>
        // The iterable is walked once here, so a single-use sequence is used up afterwards.
        val list = ZeusTransformUtils.preCheckCast(iterable.toList(), Collection::class.java, "jaldalix.plugin.common") as Collection<Nothing?>
        return JSONArray(list)
    }
}
