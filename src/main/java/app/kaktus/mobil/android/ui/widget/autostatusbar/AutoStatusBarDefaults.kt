package app.kaktus.mobil.android.ui.widget.autostatusbar

import androidx.compose.ui.Modifier

/**
 * [autoStatusBar] in the form compiled callers use: [defaults] marks the parameters left at their
 * defaults, and runContinuously is the only one, so it stays false either way.
 */
@Suppress("UNUSED_PARAMETER")
fun autoStatusBar(modifier: Modifier, defaults: Int): Modifier = modifier.autoStatusBar()
