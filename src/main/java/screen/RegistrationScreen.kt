/*
 * Shows a form for linking a new user, driven entirely by a DorneVikComponent. RegistrationScreen
 * collects the component's state flow and either shows a success dialog or the form, and it keeps
 * the event flow collected. The form has a title bar, a highlighted description and a two-tab
 * selector that switches between a username-and-password form and a single numeric field. Every
 * input, toggle and button forwards to a DorneVikActions method. The UI changes only when the
 * resulting new state is collected and recomposed.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import autofill.AutofillType
import app.textfield.ActionButton
import app.textfield.AppTopBar as CollapsingTitleBar
import app.textfield.TextFieldBody
import dialog.showDialog
import app.roaming.result.createFromError
import feedback.ShowDialogContent
import formattedtext.toAnnotatedString
import dornevik.DorneVikActions
import dornevik.DorneVikComponent
import dornevik.DorneVikUiState as PasswordScreenState
import resources.R
import text.asString as localized
import androidx.compose.ui.res.stringResource as localizedString
import text.resourceText as uiTextOf
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalAppColors
import app.theme2.LocalWidgetTypography as LocalAppTypography
import app.theme2.highlight
import app.theme2.labelSelected

@Composable
internal fun RegistrationScreen(screen: DorneVikComponent, modifier: Modifier) {
	// Re-reading the state flow here makes every state emission recompose the whole screen,
	// including the choice between dialog and form.
	val state by screen.state.collectAsState()
	val actions = screen.viewModel
	// While isSuccess is true the form is not composed at all, so its fields and any error dialog
	// disappear until onDismissSuccessLayout leads to a state without success.
	if (state.isSuccess) {
		ShowDialogContent(
			title = localizedString(R.string.link_new_user_success_title),
			message = AnnotatedString(uiTextOf(R.string.link_new_user_success_message).localized()),
			buttonText = localizedString(R.string.link_new_user_success_button),
			iconRes = 2131230961,
			onButtonClick = actions::onDismissSuccessLayout
		)
	} else {
		// The same modifier passed to the screen is handed on, so the caller's size and padding
		// apply to the form layout.
		RegistrationContent(
			state = state, actions = actions, modifier = modifier
		)
	}
	val events = screen.events
	// Keeps the screen's event stream collected while the screen is shown
	LaunchedEffect(events) {
		events.collect { }
	}
}

@Composable
private fun RegistrationContent(
	state: PasswordScreenState, actions: DorneVikActions, modifier: Modifier
) {
	Column(modifier = modifier, verticalArrangement = Arrangement.Top) {
		CollapsingTitleBar(title = localizedString(R.string.link_new_user_title), onBack = actions::onBack)
		val horizontalPadding = Dimens.screenPadding
		// The description is turned into styled text, with highlighted parts in the typography's
		// highlight style recoloured to the accent colour.
		Text(
			text = state.description.toAnnotatedString(
				LocalAppTypography.current.highlight.toSpanStyle().copy(color = LocalAppColors.current.accent),
				LocalContext.current,
				null
			),
			modifier = Modifier
				.padding(horizontal = horizontalPadding),
			color = LocalAppColors.current.textSecondary,
			style = LocalAppTypography.current.body
		)
		// The bottom padding reuses the screen's horizontal padding, so the selector sits as far
		// above the form as the text sits from the edges.
		UserTypeSelector(
			state, actions, modifier = Modifier.fillMaxWidth().padding(bottom = horizontalPadding)
		)
		// The when covers both kinds, so exactly one form is shown and switching tabs replaces it
		// rather than stacking both.
		when (state.kind) {
			PasswordScreenState.Kind.USERNAME -> {
				UsernameForm(state, actions, Modifier.fillMaxSize())
			}

			PasswordScreenState.Kind.MSISDN -> {
				MsisdnForm(state, actions, Modifier.fillMaxSize())
			}
		}

		// The error dialog is recomposed for as long as state.error is non-null, so it closes only
		// when an action clears that error. No separate dismiss handler is passed.
		state.error?.let {
			showDialog(
				item = createFromError(error = it, onClick = actions::onDismissErrorDialog),
				onDismiss = null
			)
		}
	}
}

@Composable
private fun UserTypeSelector(
	state: PasswordScreenState,
	actions: DorneVikActions,
	modifier: Modifier
) {
	val tabs = listOf(PasswordScreenState.Kind.USERNAME, PasswordScreenState.Kind.MSISDN)
	// The indicator position comes from this list, while the tabs are drawn in Kind.entries order,
	// so both must list the kinds in the same order for the underline to sit under the selected
	// tab.
	val selectedIndex = tabs.indexOf(state.kind)
	val selectedStyle = LocalAppTypography.current.labelSelected
	val unselectedStyle = LocalAppTypography.current.label
	val selectedColor = LocalAppColors.current.accent
	val unselectedColor = LocalAppColors.current.textSecondary

	TabRow(
		selectedTabIndex = selectedIndex,
		modifier = modifier.padding(top = Dimens.sectionSpacing).padding(horizontal = Dimens.screenPadding),
		containerColor = LocalAppColors.current.surface,
		indicator = { tabPositions ->
			with(TabRowDefaults) {
				// tabPositions is indexed by the tab order, so a kind missing from the tabs list
				// would give index -1 here.
				SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[selectedIndex]))
			}
		}
	) {
		PasswordScreenState.Kind.entries.forEach { kind ->
			val selected = state.kind == kind
			Tab(
				selected = selected,
				onClick = { actions.onKindChange(kind) },
				selectedContentColor = selectedColor,
				unselectedContentColor = unselectedColor
			) {
				Text(
					text = localizedString(
						when (kind) {
							PasswordScreenState.Kind.USERNAME -> R.string.link_new_user_tab_username
							PasswordScreenState.Kind.MSISDN -> R.string.link_new_user_tab_msisdn
						}
					),
					modifier = Modifier.padding(vertical = Dimens.fieldSpacing),
					style = if (selected) selectedStyle else unselectedStyle
				)
			}
		}
	}
}

/**
 * Lays out the username and password fields, an optional error line and the submit button pinned
 * to the bottom. Field values, error flags, the button label and its enabled state all come from
 * the state.
 */
@Composable
internal fun UsernameForm(state: PasswordScreenState, actions: DorneVikActions, modifier: Modifier) {
	val spacing = Dimens.contentSpacing
	Column(
		modifier = modifier.padding(horizontal = Dimens.screenPadding).padding(bottom = spacing),
		verticalArrangement = Arrangement.Top
	) {
		// ImeAction.Next lets the keyboard move the user on to the password field. Autofill is
		// tagged as a username.
		TextFieldBody(
			value = state.username.value,
			onValueChange = actions::onUsernameChange,
			isError = state.username.isError,
			singleLine = true,
			hint = localizedString(R.string.link_new_user_username_hint),
			keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, imeAction = ImeAction.Next),
			autofillType = AutofillType.Username
		)
		Spacer(Modifier.height(Dimens.fieldSpacing))
		val password = state.password
		TextFieldBody(
			value = password.value,
			onValueChange = actions::onPasswordChange,
			singleLine = true,
			hint = localizedString(R.string.link_new_user_password_hint),
			trailingIcon = {
				IconButton(onClick = actions::onTogglePasswordVisibility) {
					// The icon shows the action available, so a hidden password offers the "show"
					// icon.
					Icon(
						painter = painterResource(
							if (state.isPasswordHidden) R.drawable.ic_password_show else R.drawable.ic_password_hide
						),
						contentDescription = null
					)
				}
			},
			visualTransformation = if (state.isPasswordHidden) PasswordVisualTransformation()
			else VisualTransformation.None,
			keyboardOptions = KeyboardOptions(
				autoCorrectEnabled = false,
				keyboardType = KeyboardType.Text,
				imeAction = ImeAction.Done
			),
			isError = password.isError,
			autofillType = AutofillType.Password
		)
		Spacer(Modifier.height(spacing))

		// The message appears between the fields and the button only while state.errorMessage is
		// set.
		state.errorMessage?.let {
			Text(
				text = it.localized(),
				color = LocalAppColors.current.error,
				style = LocalAppTypography.current.caption
			)
		}

		// The weighted spacer takes all leftover height and pushes the button to the bottom. This
		// needs the bounded height that fillMaxSize gives the column.
		Spacer(Modifier.weight(1f))
		ActionButton(
			onClick = actions::onAddNewUser,
			text = state.buttonText.localized(),
			modifier = Modifier.fillMaxWidth(),
			enabled = state.isButtonEnabled
		)
	}
}

/**
 * Uses the same layout as UsernameForm but with one numeric field finishing with Done and no
 * autofill type. The shared error text and button read the same state fields.
 */
@Composable
private fun MsisdnForm(state: PasswordScreenState, actions: DorneVikActions, modifier: Modifier) {
	val spacing = Dimens.contentSpacing
	Column(
		modifier = modifier.padding(horizontal = Dimens.screenPadding).padding(bottom = spacing),
		verticalArrangement = Arrangement.Top
	) {
		TextFieldBody(
			value = state.msisdn.value,
			onValueChange = actions::onMsisdnChange,
			isError = state.msisdn.isError,
			singleLine = true,
			hint = localizedString(R.string.link_new_user_msisdn_hint),
			keyboardOptions = KeyboardOptions(
				autoCorrectEnabled = false,
				keyboardType = KeyboardType.Number,
				imeAction = ImeAction.Done
			)
		)
		Spacer(Modifier.height(spacing))

		state.errorMessage?.let {
			Text(
				text = it.localized(),
				color = LocalAppColors.current.error,
				style = LocalAppTypography.current.caption
			)
		}

		Spacer(Modifier.weight(1f))
		ActionButton(
			onClick = actions::onAddNewUser,
			text = state.buttonText.localized(),
			modifier = Modifier.fillMaxWidth(),
			enabled = state.isButtonEnabled
		)
	}
}
