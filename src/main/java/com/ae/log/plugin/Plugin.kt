package com.ae.log.plugin

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** A plugin registered on a [com.ae.log.LogInspector]; told when the overlay opens and closes. */
interface Plugin {
    fun onOpen() {}
    fun onClose() {}
}

/** A plugin shown in the overlay under [title], drawing [content]. */
open class UIPlugin(val title: String, val content: @Composable () -> Unit) : Plugin

/** The registered plugins, as a flow of the list. */
class PluginRegistry {
    private val _plugins = MutableStateFlow<List<Plugin>>(emptyList())
    val plugins: StateFlow<List<Plugin>> = _plugins.asStateFlow()

    /** Adds [plugin]; the flow emits the new list. */
    fun register(plugin: Plugin) = _plugins.update { it + plugin }
}
