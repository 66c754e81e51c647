/*
 * Holds a top bar's title settings and, when invoked as a composable, hands them to
 * TitleWithSubtitle. Unlike the other wrappers in this package it is public, and subtitle and
 * onBackClick may be null.
 */
package app.textfield

import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

public class TopBarTitle(
    private val title: String,
    private val modifier: Modifier,
    private val subtitle: String?,
    private val colors: TopAppBarColors,
    private val containerColor: Color,
    private val contentColor: Color,
    private val tint: Color,
    private val onBackClick: (() -> Unit)?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are passed by position, so their order must keep matching
        // TitleWithSubtitle's parameter order.
        TitleWithSubtitle(
            title,
            modifier,
            subtitle,
            colors,
            containerColor,
            contentColor,
            tint,
            onBackClick
        )
    }
}
