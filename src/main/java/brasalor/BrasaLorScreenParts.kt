/*
 * Composables for the favourite number editor: a top bar forwarding to the shared title component,
 * a phone field with a contacts button plus name and error lines, and a full-screen result layout
 * with a single button. Colours and text styles come from the widget theme locals, so they follow
 * whatever theme is provided above them.
 */
package brasalor

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import app.textfield.ActionButton
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalAppColors
import app.theme2.LocalWidgetTypography as LocalAppTypography
import app.theme2.titleStyle
import text.TitleText

/** The editor's top bar: [title] over [subTitle], with a back button running [onLeftToRightFunction]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TitleWithSubtitle(title: String, subTitle: String, onLeftToRightFunction: () -> Unit) =
    app.textfield.TitleWithSubtitle(title = title, subtitle = subTitle, onBackClick = onLeftToRightFunction)

/**
 * The number field: [hint] while empty, a contacts button that runs [onSelectContacts], the name
 * the number belongs to under it when known, and [errorMessage] when it is not empty.
 */
@Composable
internal fun PhoneNumberTextField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    hint: String,
    hintColor: Color,
    name: String?,
    onSelectContacts: () -> Unit,
    errorMessage: TitleText,
) {
    // Resolved on each composition. An empty string means no error, and the same check drives both
    // the red outline and the message line.
    val error = errorMessage.resolve(LocalContext.current)
    Column(modifier = modifier.fillMaxWidth()) {
        // The placeholder shows only while value is empty. The phone keyboard is only an input
        // hint, so pasted text of any kind still reaches onValueChange.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(text = hint, color = hintColor) },
            trailingIcon = {
                IconButton(onClick = onSelectContacts) { Icon(Icons.Filled.Person, contentDescription = null) }
            },
            isError = error.isNotEmpty(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
        )
        // A null name hides the line; an empty name still adds an empty Text.
        if (name != null) {
            Text(text = name, color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.body)
        }
        if (error.isNotEmpty()) {
            Text(text = error, color = LocalAppColors.current.error, style = LocalAppTypography.current.body)
        }
    }
}

/**
 * A full-screen result: the [iconRes] icon, [titleText], [descriptionText] and one button that
 * runs [onTryAgainFunction].
 */
@Composable
internal fun TopBarTitle(
    titleText: String,
    descriptionText: AnnotatedString,
    buttonText: String,
    @DrawableRes iconRes: Int,
    onTryAgainFunction: () -> Unit,
) {
    // spacedBy puts the section spacing between every pair of children, the spacers included.
    Column(
        modifier = Modifier.fillMaxSize().padding(Dimens.horizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Dimens.sectionSpacing),
    ) {
        // This spacer and the one before the button share the free height equally, which centres
        // the icon and texts. With 300dp left over, each takes 150dp and the button sits at the
        // bottom.
        Spacer(modifier = Modifier.weight(1f))
        // An unspecified tint leaves the drawable's own colours unchanged.
        Icon(painter = painterResource(iconRes), contentDescription = null, tint = Color.Unspecified)
        Text(text = titleText, textAlign = TextAlign.Center, style = LocalAppTypography.current.titleStyle)
        Text(
            text = descriptionText,
            textAlign = TextAlign.Center,
            color = LocalAppColors.current.descriptionTextColor,
            style = LocalAppTypography.current.body,
        )
        Spacer(modifier = Modifier.weight(1f))
        // Placed full width below the lower spacer, so it stays at the bottom edge inside the
        // padding.
        ActionButton(onClick = onTryAgainFunction, text = buttonText, modifier = Modifier.fillMaxWidth())
    }
}
