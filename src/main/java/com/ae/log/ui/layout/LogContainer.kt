/*
 * Draws the overlay panel at the bottom-end of a full-size box: a header row with plugin tabs and
 * a Close button, then the selected plugin's content. The tab index is local remembered state, so
 * only closing goes back to the caller, through onClose.
 */
package com.ae.log.ui.layout

import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ae.log.plugin.UIPlugin
import com.ae.log.ui.PresentationMode
import com.ae.log.ui.UiConfig
import com.ae.log.ui.theme.LogSpacing

/** The overlay: a tab per UI plugin, the selected one's content and a close control; a side panel on a large screen. */
@Composable
fun LogContainer(
    plugins: List<UIPlugin>,
    uiConfig: UiConfig,
    isLargeScreen: Boolean,
    presentationMode: PresentationMode,
    onClose: () -> Unit
) {
    // Starts at the first plugin and resets only when this composable leaves composition.
    var selected by remember { mutableIntStateOf(0) }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
        // Example: in a 640 by 300 large-screen area the panel is 320 wide and, anchored
        // bottom-end, its left edge sits at 320; BottomSheet halves the height instead of the
        // width.
        Surface(
            Modifier
                .fillMaxWidth(if (isLargeScreen) 0.5f else 1f)
                .fillMaxHeight(if (presentationMode == PresentationMode.BottomSheet) 0.5f else 1f),
            tonalElevation = 6.dp
        ) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The placeholder takes the weighted slot, so Close stays at the end of the
                    // row either way.
                    if (plugins.isEmpty()) {
                        Text("No UI plugins registered", Modifier.weight(1f).padding(LogSpacing.x5))
                    } else {
                        PrimaryTabRow(selectedTabIndex = selected, modifier = Modifier.weight(1f)) {
                            plugins.forEachIndexed { i, plugin ->
                                Tab(selected = i == selected, onClick = { selected = i }, text = { Text(plugin.title) })
                            }
                        }
                    }
                    TextButton(onClick = onClose) { Text("Close") }
                }
                // getOrNull draws nothing instead of throwing when the list is empty or shorter
                // than the stored index.
                plugins.getOrNull(selected)?.content?.invoke()
            }
        }
    }
}
