/*
 * Composable progress rings built on CircularProgressDrawer. The large and small entry points pick
 * theme dimensions through progressIndicatorSized. That function can wrap the ring in a box that
 * draws a background behind it and shifts it by the indicator offset. drawProgressIndicator hosts
 * the drawer in a Canvas. Colors default to the current widget color theme.
 */
package app.textfield

import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalAppColors
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The Canvas is sized by strokeWidth, which the drawer treats as the full diameter, while size
 * sets the ring thickness. The drawer is remembered against every input, so it is rebuilt only
 * when one of them changes.
 */
@Composable
public fun drawProgressIndicator(
    progress: Double,
    strokeWidth: Dp,
    size: Dp,
    modifier: Modifier,
    trackColor: Color,
    progressColor: Color,
    indicatorColor: Color,
): Unit {
    Canvas(
        modifier = modifier.size(strokeWidth),
        onDraw = remember(size, strokeWidth, progress, trackColor, progressColor, indicatorColor) {
            CircularProgressDrawer(
                size = size,
                strokeWidth = strokeWidth,
                progress = progress,
                trackColor = trackColor,
                progressColor = progressColor,
                indicatorColor = indicatorColor,
            )
        },
    )
}

@Composable
public fun progressIndicatorSized(
    progress: Double,
    modifier: Modifier,
    withPadding: Boolean,
    size: IndicatorSize,
    trackColor: Color,
    progressColor: Color,
    indicatorColor: Color,
    backgroundColor: Color,
): Unit {
    // Any size other than LARGE uses the small dimensions.
    val strokeWidth = if (size == IndicatorSize.LARGE) Dimens.largeIndicatorWidth else Dimens.smallIndicatorWidth
    val ringSize = if (size == IndicatorSize.LARGE) Dimens.largeIndicatorRing else Dimens.smallIndicatorRing
    // With padding the box is shifted and the indicator shifted back, so only the background moves
    Box(
        modifier = if (withPadding) {
            modifier
                .offset(-Dimens.indicatorOffset, Dimens.indicatorOffset)
                .drawBehind(
                    remember(ringSize, strokeWidth, indicatorColor) {
                        IndicatorBackgroundDrawer(ringSize, strokeWidth, indicatorColor)
                    },
                )
        } else {
            modifier
        },
        contentAlignment = Alignment.TopStart,
    ) {
        // The outline circles take backgroundColor when padded and are transparent otherwise. The
        // indicatorColor parameter reaches only the background drawer.
        drawProgressIndicator(
            progress = progress,
            strokeWidth = strokeWidth,
            size = ringSize,
            modifier = if (withPadding) Modifier.offset(Dimens.indicatorOffset, -Dimens.indicatorOffset) else Modifier,
            trackColor = trackColor,
            progressColor = progressColor,
            indicatorColor = if (withPadding) backgroundColor else Color.Transparent,
        )
    }
}

/**
 * Large ring. Padding and the background are on by default, and every color defaults to the theme.
 */
@Composable
public fun largeProgressIndicator(
    progress: Double,
    modifier: Modifier = Modifier,
    withPadding: Boolean = true,
    trackColor: Color = LocalAppColors.current.track,
    progressColor: Color = LocalAppColors.current.progress,
    indicatorColor: Color = LocalAppColors.current.background,
    backgroundColor: Color = LocalAppColors.current.background,
): Unit {
    progressIndicatorSized(progress, modifier, withPadding, IndicatorSize.LARGE, trackColor, progressColor, indicatorColor, backgroundColor)
}

/**
 * Small ring, always drawn with padding. progressColor has no default and must be supplied.
 */
@Composable
public fun smallProgressIndicator(
    progress: Double,
    modifier: Modifier,
    trackColor: Color = LocalAppColors.current.track,
    progressColor: Color,
    indicatorColor: Color = LocalAppColors.current.background,
    backgroundColor: Color = LocalAppColors.current.background,
): Unit {
    progressIndicatorSized(progress, modifier, true, IndicatorSize.SMALL, trackColor, progressColor, indicatorColor, backgroundColor)
}
