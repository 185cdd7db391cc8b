/*
 * Material floating action button labeled "Log" that forwards clicks to onClick and takes the
 * caller's modifier for placement.
 */
package com.ae.log.ui.components

import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The floating button that opens the overlay. */
@Composable
fun LogFloatingButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    FloatingActionButton(onClick = onClick, modifier = modifier) { Text("Log") }
}
