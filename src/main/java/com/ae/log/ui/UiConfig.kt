package com.ae.log.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** How the overlay is presented over the content. */
enum class PresentationMode { FullScreen, BottomSheet }

/** UI behavior config read by [LogProvider]; a null [colorScheme] gives the light palette. */
data class UiConfig(
    val colorScheme: ColorScheme? = null,
    val enableLongPress: Boolean = false,
    val showFloatingButton: Boolean = true,
    val floatingButtonAlignment: Alignment = Alignment.BottomEnd,
    val presentationMode: PresentationMode = PresentationMode.FullScreen
)

/** Shows and hides the overlay of a [LogProvider]. */
class LogController {
    private val _isVisible = MutableStateFlow(false)
    val isVisible: StateFlow<Boolean> = _isVisible.asStateFlow()

    fun show() { _isVisible.value = true }
    fun hide() { _isVisible.value = false }
}

/** The [LogController] of the enclosing [LogProvider]. */
val LocalLogController = staticCompositionLocalOf<LogController> { error("No LogProvider") }
