package jaldalix.common.plugin

/**
 * Runs, at the channel's init, the plugin's own init steps that nothing else starts.
 */
class PluginInitializer private constructor() {

    fun init() {
        // Puts the device id into the app-log header.
        AppLogHelper.init()
    }

    companion object {
        val instance = PluginInitializer()
    }
}
