/*
 * Holds the network API SLA switches and sampling rates read from the network_api_sla_config
 * settings entry. Gson field names map the snake_case keys onto the Kotlin properties. The
 * property initializers give the values used when parsing yields nothing. getInstance loads the
 * config on its first call, keeps that one instance for the process, and logs what was loaded.
 */
package jaldalix.common.plugin

import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger
import com.bytedance.ttgame.tob.common.host.framework.cache.SettingsJsonParser
import com.google.gson.annotations.SerializedName

/**
 * 网络接口 SLA 配置
 * 通过 settings 中的 network_api_sla_config 键解析
 *
 * @property whiteHost 域名白名单列表
 * @property whitePath 路径白名单列表
 * @property appLogEnable app_log 开关（默认开启）
 * @property appLogSuccess 成功请求是否开启埋点（默认开启）
 * @property appLogFail 失败请求是否开启埋点（默认开启）
 * @property appLogSuccessSample 成功请求采样率（默认 1）
 * @property appLogFailSample 失败请求采样率（默认 1）
 * @property appLogExtra 成功请求是否上报额外信息（默认关闭）
 * @property appLogExtraFail 失败请求是否上报额外信息（默认开启）
 */
class NetworkApiSlaConfig {
    @SerializedName("white_host")
    var whiteHost: List<String> = listOf(".gamesdk.example", ".douyin.com")
    @SerializedName("white_path")
    var whitePath: List<String> = emptyList()
    @SerializedName("app_log_enable")
    var appLogEnable: Boolean = true
    @SerializedName("app_log_success")
    var appLogSuccess: Boolean = true
    @SerializedName("app_log_fail")
    var appLogFail: Boolean = true
    @SerializedName("app_log_success_sample")
    var appLogSuccessSample: Int = 1
    @SerializedName("app_log_fail_sample")
    var appLogFailSample: Int = 1
    @SerializedName("app_log_extra")
    var appLogExtra: Boolean = false
    @SerializedName("app_log_extra_fail")
    var appLogExtraFail: Boolean = true

    /**
     * Lists every field so that the loaded config can be logged on one line.
     */
    override fun toString(): String =
        "NetworkApiSlaConfig(whiteHost = $whiteHost, whitePath = $whitePath, " +
                "appLogEnable = $appLogEnable, appLogSuccess = $appLogSuccess, appLogFail = $appLogFail, " +
                "appLogSuccessSample = $appLogSuccessSample, appLogFailSample = $appLogFailSample, " +
                "appLogExtra = $appLogExtra, appLogExtraFail = $appLogExtraFail)"

    companion object {
        private const val TAG = "NetworkApiSlaConfig"
        private const val SETTINGS_NAME = "network_api_sla_config"

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to getInstance share
         * one computed result.
         */
        private val configLazy = lazy(ConfigLoader)

        fun getInstance(): NetworkApiSlaConfig = configLazy.value

        /**
         * 通过 SettingsJsonParser 加载配置
         * 解析结果为空时使用默认配置。
         */
        private object ConfigLoader : () -> NetworkApiSlaConfig {
            override fun invoke(): NetworkApiSlaConfig {
                // A null result from the parser falls back to a fresh instance with every default.
                val cfg = SettingsJsonParser.parse(NetworkApiSlaConfig::class.java, SETTINGS_NAME)
                    ?: NetworkApiSlaConfig()
                // Runs only when the lazy value is computed, so a successful load is logged once.
                ALogger.i(TAG, cfg.toString())
                return cfg
            }
        }
    }
}
