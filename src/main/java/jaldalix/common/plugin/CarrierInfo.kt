package jaldalix.common.plugin

/**
 * The network operator (MCC and MNC, for example "46000") that NetworkInit read at network init.
 */
object CarrierInfo {
    @JvmStatic
    @Volatile
    var networkOperator: String? = null
}
