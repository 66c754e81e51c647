/*
 * Builds top app bars for Compose screens around one shared back button. BackIconButton is reused
 * by TopBarSurface, which TopBarTitle wraps with an optional text title. It is also reused by
 * CollapsingTitleBar, which TitleWithSubtitle stacks above an optional subtitle and a spacer.
 * CollapsingTitleBar keeps two remembered width states that layout callbacks fill in, and derives
 * from them how far to shift its collapsed title. A TopAppBarScrollBehavior, passed under the name
 * textStyle, goes straight to the Material 3 bar so scrolling content can collapse it.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.textfield

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import text.stringResource as localizedString
import app.resources.StringKeys
import app.theme2.Dimens
import app.theme2.WidgetTheme
import app.theme2.titleStyle

@Composable
public fun BackIconButton(onClick: () -> Unit, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    // The clip comes before clickable so the press indication is confined to the circle. The
    // remembered interaction source survives recomposition. The null content description leaves
    // the icon without a spoken label.
    Icon(
        painterResource(2131230886),
        null,
        modifier
            .size(Dimens.iconSize)
            .clip(CircleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = LocalIndication.current,
                onClick = { onClick() },
            ),
        tint,
    )
}

@Composable
public fun TopBarTitle(
    modifier: Modifier = Modifier,
    title: String? = null,
    tint: Color = WidgetTheme.colors.contentPrimary,
    textStyle: TopAppBarScrollBehavior? = null,
    onBackClick: (() -> Unit)? = null,
) {
    // The tint colours both the title text and the back icon, and fillMaxWidth is applied again
    // inside TopBarSurface.
    TopBarSurface(
        modifier.fillMaxWidth(),
        textStyle,
        onBackClick,
        tint,
    ) {
        // With a null title the title slot stays empty, while the back icon can still show.
        if (title != null) {
            Text(title, Modifier, tint, style = WidgetTheme.typography.titleStyle)
        }
    }
}

@Composable
public fun TopBarSurface(
    modifier: Modifier,
    textStyle: TopAppBarScrollBehavior?,
    onBackClick: (() -> Unit)?,
    tint: Color,
    content: @Composable () -> Unit,
) {
    // The back icon appears only when a back handler is given, and all three bar colours are
    // transparent.
    TopAppBar(
        title = content,
        modifier = modifier.fillMaxWidth(),
        navigationIcon = {
            if (onBackClick != null) {
                BackIconButton(onBackClick, Modifier.padding(start = Dimens.spacing), tint)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(Color.Transparent, Color.Transparent, Color.Transparent),
        scrollBehavior = textStyle,
    )
}

@Composable
public fun CollapsingTitleBar(
    title: String,
    modifier: Modifier = Modifier,
    textStyle: TopAppBarScrollBehavior?,
    color: Color,
    containerColor: Color = Color.Transparent,
    contentColor: Color,
    onBackClick: (() -> Unit)?,
) {
    // The title switches to its centered, compact form once the bar is mostly collapsed
    val collapsed = textStyle?.state != null && textStyle.state.collapsedFraction > 0.4
    val density = LocalDensity.current
    // Converted to pixels because drawLine takes its stroke width in pixels.
    val dividerThickness = with(density) { Dimens.dividerThickness.toPx() }
    // Both widths start at Dimens.zero until onGloballyPositioned reports real sizes after the
    // first layout, and that write triggers another pass.
    val barWidth = remember { mutableStateOf(Dimens.zero) }
    val titleWidth = remember { mutableStateOf(Dimens.zero) }
    // derivedStateOf recomputes only when either width changes, so a 360.dp bar and a 200.dp title
    // give (360 - 200) / 2 = 80.dp.
    val titleInset = remember { derivedStateOf { (barWidth.value - titleWidth.value) / 2 } }
    // A collapsedFraction of 0.5 counts as collapsed, exactly 0.4 does not, and with no scroll
    // behaviour the bar never does. The colour fills both the normal and the scrolled container
    // slots, so the background does not change on scroll.
    MediumTopAppBar(
        title = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(
                        if (collapsed) {
                            // The lambda form of offset reads titleInset during placement, and
                            // roundToPx turns the example's 80.dp into whole pixels before
                            // shifting left.
                            Modifier.offset { IntOffset(-titleInset.value.roundToPx(), 0) }
                        } else {
                            Modifier
                        }
                    )
                    .onGloballyPositioned { titleWidth.value = with(density) { it.size.width.toDp() } },
                horizontalArrangement = if (collapsed) Arrangement.Center else Arrangement.Start,
            ) {
                val style = if (collapsed) {
                    WidgetTheme.typography.titleStyle
                } else {
                    WidgetTheme.typography.headline
                }
                // When collapsed, the text takes the compact title style, centre alignment and a
                // start padding equal to titleInset. When expanded, it uses the headline style,
                // left aligned with no padding.
                Text(
                    text = title,
                    modifier = if (collapsed) Modifier.padding(start = titleInset.value) else Modifier,
                    color = contentColor,
                    textAlign = if (collapsed) TextAlign.Center else TextAlign.Left,
                    style = style,
                )
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (collapsed) {
                    // Drawn only in collapsed form: a line along the bottom edge, across the full
                    // width, coloured with containerColor.
                    Modifier.drawBehind {
                        drawLine(
                            color = containerColor,
                            start = Offset(0f, size.height),
                            end = Offset(size.width, size.height),
                            strokeWidth = dividerThickness,
                        )
                    }
                } else {
                    Modifier
                }
            )
            .onGloballyPositioned { barWidth.value = with(density) { it.size.width.toDp() } },
        navigationIcon = {
            if (onBackClick != null) {
                // The test tag is looked up through localizedString with StringKeys.backButton,
                // and contentColor tints the icon.
                BackIconButton(
                    onBackClick,
                    Modifier
                        .padding(start = Dimens.spacing)
                        .testTag(localizedString(StringKeys.backButton)),
                    contentColor,
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(color, color, WidgetTheme.colors.contentPrimary),
        scrollBehavior = textStyle,
    )
}

@Composable
public fun TitleWithSubtitle(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    textStyle: TopAppBarScrollBehavior? = null,
    color: Color = Color.Transparent,
    containerColor: Color = Color.Transparent,
    contentColor: Color = WidgetTheme.colors.contentPrimary,
    onBackClick: (() -> Unit)?,
) {
    // Only the Column receives modifier, and the bar keeps its default one.
    Column(modifier) {
        CollapsingTitleBar(
            title = title,
            textStyle = textStyle,
            color = color,
            containerColor = containerColor,
            contentColor = contentColor,
            onBackClick = onBackClick,
        )
        // A null subtitle skips the text entirely. Otherwise it is shown in the secondary colour
        // and body style, with horizontal content padding.
        if (subtitle != null) {
            Text(
                subtitle,
                Modifier.padding(horizontal = Dimens.contentPadding),
                WidgetTheme.colors.contentSecondary,
                style = WidgetTheme.typography.body,
            )
        }
        // Added whether or not a subtitle exists, so Dimens.spacing always follows the bar.
        Spacer(Modifier.height(Dimens.spacing))
    }
}
