/*
 * Builds a fixed JSON document holding a "data" object and a "message" of "success". Inside data
 * it lists mac_address as an L0 parameter, enables query filtering and declares two filter
 * actions. The object is assembled with DslJsonObject and JsonArrayFactory, and any JSONException
 * during assembly yields an empty JSONObject after a warning.
 */
package jaldalix.common.plugin

import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger
import org.json.JSONException
import org.json.JSONObject

object TTNetActionConfig {
    private const val TAG = "TTNetActionConfig"

    /**
     * Custom getter with no backing field: every read builds a new JSONObject, so a caller can
     * modify its result without affecting later reads.
     */
    val actionConfig: JSONObject
        get() {
            return try {
                DslJsonObject {
                    putValue(
                        "data", DslJsonObject {
                            putValue("L0_params", JsonArrayFactory.of("mac_address"))
                            putValue("query_filter_enabled", 1)
                            // Two actions, each scoped to every host via "*": "encrypt" (priority
                            // 100) matches exactly the identity verify v2 path with body
                            // encryption on, and "rm" (priority 1002) matches every path through
                            // the "/" prefix and lists mac_address for removal.
                            putValue(
                                "query_filter_actions", JsonArrayFactory.of(
                                    DslJsonObject {
                                        putValue("action", "encrypt")
                                        putValue("act_priority", 100)
                                        putValue("param", DslJsonObject {
                                            putValue("host_group", JsonArrayFactory.of("*"))
                                            putValue("equal_group", JsonArrayFactory.of("/sdk/usdk/identity/verify/v2"))
                                            putValue("encrypt_body_enabled", 1)
                                        })
                                    },
                                    DslJsonObject {
                                        putValue("action", "rm")
                                        putValue("act_priority", 1002)
                                        putValue("param", DslJsonObject {
                                            putValue("host_group", JsonArrayFactory.of("*"))
                                            putValue("prefix_group", JsonArrayFactory.of("/"))
                                            putValue("remove_list", JsonArrayFactory.of("mac_address"))
                                        })
                                    }
                                )
                            )
                        }
                    )
                    putValue("message", "success")
                }
            } catch (ignored: JSONException) {
                ALogger.w(TAG, "read TTNet Action Config Wrong!!!")
                JSONObject()
            }
        }
}
