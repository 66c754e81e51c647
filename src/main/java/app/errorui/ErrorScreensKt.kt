/*
 * Renders a UiError as a stacked column of icon, title, message and an optional action button on
 * the palette's error colour, with the shared top bar placed last in the same Box. ErrorContent
 * fills the screen and forwards a back callback, while ErrorBanner takes its size from the
 * caller's modifier, can drop the icon and passes no back action. Both resolve texts through the
 * same imported asString function, which is aliased as both title and resolveString. A null
 * message falls back to the genericError resource, and a null callback removes the button.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.errorui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.textfield.ActionButton
import app.textfield.AppTopBar as TopBarSurface
import app.resources.Res
import text.TitleText as ResourceText
import text.resourceText
import text.asString as resolveString
import text.asString as title
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalColorPalette
import app.theme2.LocalWidgetTypography as LocalCustomTypography
import ui.error.UiError

/**
 * Full-screen error surface: centred icon, title, message and an optional
 * retry button, with a top bar whose back action calls [onDismiss].
 *
 * When the error has no message of its own, a generic message resource is shown.
 *
 * `label` is the retry-button label. Defaults to the `Dismiss` resource.
 */
@Composable
fun ErrorContent(
    uiError: UiError,
    modifier: Modifier = Modifier,
    onRetry: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    label: ResourceText = resourceText(Res.string.dismiss),
    @DrawableRes iconResId: Int = R.drawable.error,
) {
    // The caller's modifier comes first, so any padding it carries stays outside the filled,
    // coloured area; RectangleShape keeps the background unrounded.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(LocalColorPalette.current.error, RectangleShape),
    ) {
        // The column fills the box and Arrangement.Center centres the whole stack vertically; the
        // horizontal padding keeps centred text from touching the screen edges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.spaceSmall),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSize),
                contentScale = ContentScale.Crop,
            )

            // The spacers grow down the stack (small, medium, large), separating icon, title,
            // message and button.
            Spacer(Modifier.height(Dimens.spaceSmall))

            Text(
                text = uiError.title.title(),
                style = LocalCustomTypography.current.title,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(Dimens.spaceMedium))

            // When message is null, genericError is shown instead; for example, a UiError with
            // only a title still gets a body line under it.
            Text(
                text = uiError.message?.title() ?: Res.string.genericError.resolveString(),
                style = LocalCustomTypography.current.bodyMedium,
                color = LocalColorPalette.current.textSecondary,
                textAlign = TextAlign.Center,
            )

            // This gap is kept even when no button follows, so the stack keeps the same bottom
            // spacing with or without onRetry.
            Spacer(Modifier.height(Dimens.spaceLarge))

            // A null onRetry removes the button entirely, and label is then never resolved.
            if (onRetry != null) {
                // disabledContentColor reuses buttonContent, so a disabled button changes only its
                // container colour, not its text colour.
                ActionButton(
                    colors = ButtonDefaults.buttonColors(
                        containerColor = LocalColorPalette.current.buttonContainer,
                        contentColor = LocalColorPalette.current.buttonContent,
                        disabledContainerColor = LocalColorPalette.current.buttonDisabledContainer,
                        disabledContentColor = LocalColorPalette.current.buttonContent,
                    ),
                    text = label.title(),
                    onClick = { onRetry() },
                )
            }
        }

        // Declared after the column, the top bar is drawn over it at the box's top-start, not laid
        // out above it.
        TopBarSurface(onBack = onDismiss)
    }
}

/**
 * Error surface that does not fill the screen by itself. The icon is shown
 * only when [iconResId] is not null; the top bar has no back action.
 *
 * `label` is the action label. Defaults to the `Dismiss` resource.
 */
@Composable
fun ErrorBanner(
    uiError: UiError,
    modifier: Modifier = Modifier,
    onAction: (() -> Unit)?,
    label: ResourceText = resourceText(Res.string.dismiss),
    @DrawableRes iconResId: Int? = R.drawable.error,
) {
    // Without fillMaxSize, the box wraps the column unless the caller's modifier gives it a size.
    Box(
        modifier = modifier
            .background(LocalColorPalette.current.error, RectangleShape),
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.spaceSmall),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null iconResId skips both the image and its spacer, so the title becomes the first
            // item in the stack.
            if (iconResId != null) {
                Image(
                    painter = painterResource(iconResId),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconSize),
                    contentScale = ContentScale.Crop,
                )

                Spacer(Modifier.height(Dimens.spaceSmall))
            }

            Text(
                text = uiError.title.title(),
                style = LocalCustomTypography.current.title,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(Dimens.spaceMedium))

            Text(
                text = uiError.message?.title() ?: Res.string.genericError.resolveString(),
                style = LocalCustomTypography.current.bodyMedium,
                color = LocalColorPalette.current.textSecondary,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(Dimens.spaceLarge))

            // A null onAction hides the button, but the large spacer above it still stays.
            if (onAction != null) {
                ActionButton(
                    colors = ButtonDefaults.buttonColors(
                        containerColor = LocalColorPalette.current.buttonContainer,
                        contentColor = LocalColorPalette.current.buttonContent,
                        disabledContainerColor = LocalColorPalette.current.buttonDisabledContainer,
                        disabledContentColor = LocalColorPalette.current.buttonContent,
                    ),
                    text = label.title(),
                    onClick = { onAction() },
                )
            }
        }

        // The back action is always null here, whatever the caller passes.
        TopBarSurface(onBack = null)
    }
}
