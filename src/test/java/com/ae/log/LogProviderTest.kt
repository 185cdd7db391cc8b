/*
 * Compose UI tests that open the overlay through the "Log" floating button or a long press and
 * close it with "Close", then check rendered text, plugin callbacks, tab order, late registration,
 * theme colors and panel bounds.
 */
package com.ae.log

import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.unit.dp
import com.ae.log.plugin.Plugin
import com.ae.log.plugin.UIPlugin
import com.ae.log.ui.*
import com.ae.log.ui.theme.lightColorScheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class LogProviderTest {
    @get:Rule val rule = createComposeRule()

    /**
     * Registers in argument order, which is the tab order the tests expect.
     */
    private fun inspector(vararg all: Plugin) = LogInspector().apply { all.forEach(plugins::register) }
    private fun text(t: String) = rule.onNodeWithText(t)

    /**
     * Expects neither provider to add a button or respond to a long press: the disabled one
     * despite enableLongPress, the other for lack of an inspector.
     */
    @Test fun onlyContentWhenDisabledOrWithoutInstance() {
        rule.setContent {
            LogProvider(inspector(), UiConfig(enableLongPress = true), enabled = false) { Text("Off") }
            LogProvider(instance = null) { Text("None") }
        }
        text("None").assertExists()
        text("Off").performTouchInput { longClick() }
        text("Log").assertDoesNotExist()
        text("Close").assertDoesNotExist()
    }

    @Test fun floatingButtonOpensSwitchesAndCloses() {
        val events = mutableListOf<String>()
        val a = object : UIPlugin("A", { Text("Body A") }) {
            override fun onOpen() { events += "open" }
            override fun onClose() { events += "close" }
        }
        val b = UIPlugin("B") { Text("Body B") }
        // The bare Plugin gets no tab, so uiPlugins should keep only a and b, in order.
        val instance = inspector(a, object : Plugin {}, b)
        rule.setContent { LogProvider(instance) { } }
        text("Log").performClick()
        text("Body A").assertExists()
        text("B").performClick()
        text("Body A").assertDoesNotExist()
        text("Body B").assertExists()
        text("Close").performClick()
        text("B").assertDoesNotExist()
        // The leading close comes before any click; the open and the second close follow the
        // button and Close clicks.
        assertEquals(listOf("close", "open", "close"), events)
        assertEquals(listOf(a, b), instance.uiPlugins)
    }

    @Test fun longPressOpensWhenButtonIsOff() {
        rule.setContent {
            LogProvider(inspector(UIPlugin("A") { }), UiConfig(enableLongPress = true, showFloatingButton = false)) { Text("App") }
        }
        text("Log").assertDoesNotExist()
        text("App").performTouchInput { longClick() }
        text("A").assertExists()
    }

    /**
     * Registering after the overlay is open should replace the empty placeholder through the
     * registry's flow.
     */
    @Test fun pluginRegisteredWhileShownAppears() {
        val instance = inspector()
        rule.setContent { LogProvider(instance) { } }
        text("Log").performClick()
        text("No UI plugins registered").assertExists()
        instance.plugins.register(UIPlugin("Late") { })
        text("Late").assertExists()
    }

    @Test fun themeUsesGivenSchemeOrLightPalette() {
        val dark = darkColorScheme()
        val seen = arrayOfNulls<ColorScheme>(2)
        rule.setContent {
            LogProvider(inspector(), UiConfig(colorScheme = dark)) { seen[0] = MaterialTheme.colorScheme }
            LogProvider(inspector()) { seen[1] = MaterialTheme.colorScheme }
        }
        // A null colorScheme should fall back to lightColorScheme.
        assertEquals(listOf(dark.primary, lightColorScheme.primary), seen.map { it!!.primary })
    }

    @Test fun sidePanelOnLargeScreenAndBottomSheet() {
        rule.setContent {
            Row {
                Column(Modifier.requiredSize(640.dp, 300.dp)) { LogProvider(inspector(UIPlugin("Wide") { })) { } }
                Column(Modifier.requiredSize(300.dp, 400.dp)) {
                    LogProvider(inspector(UIPlugin("Sheet") { }), UiConfig(presentationMode = PresentationMode.BottomSheet)) { }
                }
            }
        }
        // Index order follows composition order: wide first, then sheet.
        rule.onAllNodesWithText("Log").apply { this[0].performClick(); this[1].performClick() }
        val wide = text("Wide").getBoundsInRoot()
        val sheet = text("Sheet").getBoundsInRoot()
        // The 640-wide box counts as large, so the half-width panel starts at 320 with full
        // height; the sheet's box starts at x 640 and its half-height panel at 400 / 2 = 200.
        assertEquals(listOf(320f, 0f, 640f, 200f), listOf(wide.left, wide.top, sheet.left, sheet.top).map { it.value })
    }
}
