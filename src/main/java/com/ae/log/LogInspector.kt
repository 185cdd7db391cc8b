package com.ae.log

import com.ae.log.plugin.PluginRegistry

/** App-wide holder of the [LogInspector] that [com.ae.log.ui.LogProvider] uses by default. */
object AELog {
    /** The app's inspector; null until the app sets it. */
    var instance: LogInspector? = null
}

/** The inspector: the registered plugins and the lifecycle that the overlay drives. */
class LogInspector {
    val plugins = PluginRegistry()
    val lifecycle = LogLifecycle(plugins)
}

/** Tells every registered plugin that the overlay opened or closed. */
class LogLifecycle(private val registry: PluginRegistry) {
    fun notifyOpen() = registry.plugins.value.forEach { it.onOpen() }
    fun notifyClose() = registry.plugins.value.forEach { it.onClose() }
}
