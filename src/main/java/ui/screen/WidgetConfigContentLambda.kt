/*
 * Content shown inside an AnimatedVisibility block: a box filled with the theme background color
 * that holds a full-width primary button. Clicking the button runs the view model's action. The
 * colors are read from LocalWidgetColors during composition, so they follow the current theme.
 */
package ui.screen

import actions.ViewModelAction
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.theme2.ColorPalette
import app.theme2.Dimens
import app.theme2.WidgetTheme
import app.widgetconfig.WidgetConfigView
import components.ButtonsKt
import res.Strings
import lambdas.ComposeStrings
import app.theme2.LocalWidgetColors

// AnimatedVisibility content: a box on the themed background holding a button bound to the view model

class WidgetConfigContentLambda(private val viewModel: WidgetConfigView) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // RectangleShape paints the background edge to edge, with no rounded corners.
        val modifier = Modifier.background(
            LocalWidgetColors.current.backgroundColor,
            RectangleShape
        )
        Box(modifier, contentAlignment = Alignment.TopStart) {
            // A new ViewModelAction is created on each composition and serves as the button's
            // click callback.
            val onConfirm = ViewModelAction(viewModel)
            val text = ComposeStrings.stringResource(Strings.widgetConfigButton)
            // The colors are given in the order container, content, disabled container, disabled
            // content, so disabled text keeps the onPrimary color.
            val colors = ButtonDefaults.buttonColors(
                LocalWidgetColors.current.primaryColor,
                LocalWidgetColors.current.onPrimaryColor,
                LocalWidgetColors.current.disabledColor,
                LocalWidgetColors.current.onPrimaryColor
            )
            // The button sits inside the box, full width with the screen padding around it.
            ButtonsKt.PrimaryButton(
                onConfirm,
                text,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.buttonVerticalPadding),
                colors,
            )
        }
    }
}
