/*
 * Builds full-screen message screens in Compose: a tinted header holding an icon, then a title, a
 * message and one action button pinned to the bottom. showAlert, showDefaultErrorDialog and
 * showFormattedTextDialog each fill in a title, button label, icon resource and optional test tag,
 * then call showDialog. showDialog wraps the icon in padded, height-capped IconView content and
 * hands everything to showMessageContent, which lays it out. Colors, typography and strings are
 * read from composition locals and resources during composition, so these functions must run
 * inside composition.
 */
package j5

import app.textfield.ActionButton
import K3.BackCallbackReference
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalAppColors
import app.theme2.LocalWidgetTypography as LocalAppTypography
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import androidx.compose.foundation.layout.navigationBarsPadding
import app.resources.R.string
import app.resources.R.string as StringRefs
import formattedtext.toAnnotatedString
import o9.IconView

/**
 * Shows a message with a single button.
 */
@Composable
internal fun showAlert(
    title: String,
    message: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The plain message becomes an AnnotatedString with no spans, and the test tag is null, so the
    // button gets no test tag here.
    showDialog(
        title = title,
        message = AnnotatedString(message),
        buttonText = stringResource(string.com_got_it),
        iconResource = 2131230919,
        onClick = onClick,
        modifier = modifier,
        modifierTestTag = null
    )
}


/**
 * Shows a dialog with an icon header, a message and a single button.
 */
@Composable
internal fun showDialog(
    title: String,
    message: AnnotatedString,
    buttonText: String,
    @DrawableRes iconResource: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalAppColors.current.iconBackground,
    modifierTestTag: String? = null
) {
    // The icon is passed as a composable lambda, so showMessageContent places it in its header Box
    // without knowing anything about icons. The header tint comes from backgroundColor, which
    // defaults to the theme's iconBackground when the caller omits it.
    showMessageContent(
        title = title,
        message = message,
        buttonText = buttonText,
        onClick = onClick,
        modifierIcon = {
            val iconModifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .heightIn(max = Dimens.dialogIconMaxHeight)
                .padding(
                    start = Dimens.dialogPadding,
                    end = Dimens.dialogPadding,
                    top = Dimens.dialogIconTopPadding,
                    bottom = Dimens.dialogPadding
                )
            // A painter is supplied only in inspection mode (layout previews)
            val previewPainter = if (LocalInspectionMode.current) painterResource(iconResource) else null
            IconView(
                iconResource,
                iconModifier,
                previewPainter
            )
        },
        backgroundColor = backgroundColor,
        modifier = modifier,
        modifierTestTag = modifierTestTag
    )
}

/**
 * Shows an error screen whose title and message can be overridden. The defaults are string
 * resources resolved at composition, and a caller-supplied value replaces them entirely.
 */
@Composable
internal fun showDefaultErrorDialog(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    title: String = stringResource(string.com_oops),
    message: AnnotatedString = AnnotatedString(stringResource(string.com_error_default_single)),
) {
    // Unlike showAlert, this passes the dialog_button_test_tag string, so UI tests can locate the
    // button.
    showDialog(
        title = title,
        message = message,
        buttonText = stringResource(string.com_base_ok),
        iconResource = 2131230943,
        onClick = onClick,
        modifier = modifier,
        modifierTestTag = stringResource(StringRefs.dialog_button_test_tag)
    )
}

/**
 * Shows a dialog whose message is built from partially formatted text. The title and button label
 * are fixed, and the caller supplies no title.
 */
@Composable
internal fun showFormattedTextDialog(
    onClick: BackCallbackReference,
    text: PartiallyFormatedText,
    modifier: Modifier = Modifier,
) {
    val title = stringResource(id = string.com_oops)
    val textStyle = LocalAppTypography.current.body
    val textColor = LocalAppColors.current.textPrimary
    // The formatted text is converted to spans using a base span style built from the body
    // typography, recolored to textPrimary. The current Context is also passed in, and the third
    // argument is null.
    val message = text.toAnnotatedString(
        textStyle.toSpanStyle().copy(color = textColor),
        LocalContext.current,
        null
    )
    showDialog(
        title = title,
        message = message,
        buttonText = stringResource(id = string.com_base_ok),
        iconResource = 2131230961,
        onClick = onClick,
        modifier = modifier,
        modifierTestTag = stringResource(StringRefs.dialog_button_test_tag)
    )
}

/**
 * Lays out the shared screen content. It fills the available size on the theme background,
 * stacking the icon header, title, message, a flexible gap and the button.
 */
@Composable
internal fun showMessageContent(
    title: String,
    message: AnnotatedString,
    buttonText: String,
    onClick: () -> Unit,
    modifierIcon: @Composable () -> Unit,
    backgroundColor: Color,
    modifier: Modifier,
    modifierTestTag: String?
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
    ) {
        // The header spans the full width and is tinted with backgroundColor. The icon content is
        // centered inside it.
        Box(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .background(backgroundColor),
            contentAlignment = androidx.compose.ui.Alignment.Center
        ) {
            modifierIcon()
        }
        // The title and message share the same horizontal padding so their left edges line up. The
        // title is spaced below the header by dialogPadding.
        Text(
            title,
            style = LocalAppTypography.current.title,
            color = LocalAppColors.current.textPrimary,
            modifier = androidx.compose.ui.Modifier
                .padding(horizontal = Dimens.dialogHorizontalPadding)
                .padding(top = Dimens.dialogPadding)
        )
        Text(
            message,
            style = LocalAppTypography.current.bodyLarge,
            color = LocalAppColors.current.textSecondary,
            modifier = androidx.compose.ui.Modifier
                .padding(horizontal = Dimens.dialogHorizontalPadding)
                .padding(top = Dimens.dialogMessageTopPadding)
        )
        // Inside the Column, weight(1f) takes all leftover vertical space, so the button sits at
        // the bottom of the full-size screen even when the message is short.
        Spacer(modifier = androidx.compose.ui.Modifier.weight(1f))
        // navigationBarsPadding comes before the spacing padding, so the button stays clear of the
        // system navigation bar and then gets its own margins.
        ActionButton(
            onClick = onClick,
            text = buttonText,
            modifier = androidx.compose.ui.Modifier.fillMaxWidth().navigationBarsPadding()
                .padding(horizontal = Dimens.dialogButtonHorizontalPadding, vertical = Dimens.dialogButtonVerticalPadding)
                .then(
                    if (modifierTestTag != null) {
                        // The tag is applied only when non-null.
                        androidx.compose.ui.Modifier.testTag(modifierTestTag)
                    } else {
                        // An empty Modifier makes then() add nothing, so an untagged button keeps
                        // the same chain.
                        androidx.compose.ui.Modifier
                    }
                ),
            colors = ButtonDefaults.textButtonColors(
                containerColor = LocalAppColors.current.buttonBackground,
                contentColor = LocalAppColors.current.buttonContent,
                disabledContainerColor = LocalAppColors.current.buttonDisabledBackground,
                disabledContentColor = LocalAppColors.current.buttonContent
            )
        )
    }
}
