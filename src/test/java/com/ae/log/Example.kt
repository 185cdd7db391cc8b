/*
 * Desktop demo: two UI plugins are registered on the global inspector, then a window shows a
 * counter button inside LogProvider.
 */
package com.ae.log

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import com.ae.log.plugin.UIPlugin
import com.ae.log.ui.LogProvider
import com.ae.log.ui.UiConfig

/** A tiny app wrapped in [LogProvider]: open the overlay with the button or a long press. */
fun main() {
    // Snapshot state list, so both the button label and the Clicks tab recompose after each click.
    val clicks = mutableStateListOf<String>()
    // Set before application starts, since LogProvider here gets no inspector and relies on the
    // default.
    AELog.instance = LogInspector().apply {
        plugins.register(UIPlugin("Clicks") { Column { clicks.forEach { Text(it) } } })
        plugins.register(UIPlugin("About") { Text("An example app") })
    }
    application {
        Window(onCloseRequest = ::exitApplication, title = "Log example") {
            LogProvider(uiConfig = UiConfig(enableLongPress = true)) {
                Button(onClick = { clicks += "Click ${clicks.size + 1}" }) { Text("Clicked ${clicks.size} times") }
            }
        }
    }
}
