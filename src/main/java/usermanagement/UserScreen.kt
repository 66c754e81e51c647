/*
 * Renders the user-management screen from the state flow of a UserManagementComponent, and routes
 * every button and back press to that component's listener. UserScreen collects the state and
 * shows exactly one full-screen layout: error, loading, delete confirmation, success or the user
 * list. It can also overlay an error dialog and handle one-off events. UserListContent builds the
 * list with a collapsing top bar and a pinned add button. The smaller composables lay out the
 * confirmation page and wrap each row in a card.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package usermanagement

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.user.UserData
import app.textfield.primaryButtonColors
import app.textfield.secondaryButtonColors
import androidx.compose.foundation.layout.imePadding
import app.textfield.CustomCard as AppCard
import app.textfield.ActionButton as PrimaryButton
import app.textfield.SecondaryButton
import app.textfield.AppTopBar as TopBar
import app.textfield.AppTopBar as TopBarTitle
import dialogs.ErrorDialog
import app.roaming.result.createFromError
import formattedtext.toAnnotatedString
import loading.LoadingState
import text.stringResource as localizedString
import text.resolveText
import states.ErrorLayout
import states.LoadingUi
import strings.Strings
import success.SuccessLayout
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalColors
import app.theme2.LocalWidgetTypography as LocalTypography
import text.TextResource as ResourceText
import text.TitleText as UiText
import usermanagement3.UserManagementComponent
import usermanagement3.UserManagementListener
import app.kaktus.mobil.feature.data.model.ui.user.UserManagementUiData

@Composable
fun UserScreen(
    screen: UserManagementComponent,
    modifier: Modifier,
) {
    // The state flow is collected with a delegated `by` property, so each change recomposes this
    // function. Smart casts don't work on a delegated property, which is why the branches below
    // re-read fields with `!!` after checking them.
    val uiState by screen.state.collectAsState()

    val context = LocalContext.current

    val navigator = screen.listener

    // The branches are checked in priority order. An error hides everything else, loading hides
    // confirmation and success, and the user list shows only when error, loading, confirmation and
    // success are all absent.
    if (uiState.error != null) {
        // Retry and back both go to the listener; the layout itself keeps no state.
        ErrorLayout(
            error = uiState.error!!,
            buttonClick = navigator::onRetry,
            onAction = navigator::onBack,
        )
    } else if (uiState.loadingState == LoadingState.LOADING) {
        LoadingUi(
            onBack = navigator::onBack,
        )
    } else if (uiState.deleteConfirmation != null) {
        val confirmation = uiState.deleteConfirmation!!
        // Confirm and dismiss are plain listener calls, so the listener must clear
        // deleteConfirmation in the state or this page stays on screen.
        DeleteUserConfirmation(
            title = confirmation.title,
            text = confirmation.message,
            confirmText = confirmation.primaryButtonText,
            subtitle = confirmation.secondaryButtonText,
            onConfirm = navigator::onDeleteUserConfirmed,
            onDismiss = navigator::onDismissDeleteConfirmationLayout,
        )
    } else if (uiState.success != null) {
        val success = uiState.success!!
        // Each field is resolved to a string here, and the message is wrapped as a plain
        // AnnotatedString without span styling.
        SuccessLayout(
            title = resolveText(success.title),
            text = AnnotatedString(resolveText(success.message.text)),
            bottomText = resolveText(success.primaryButtonText),
            icon = 2131230961,
            buttonClick = navigator::onDismissSuccessLayout,
        )
    } else {
        UserListContent(
            users = uiState,
            screenNavigator = navigator,
            modifier = modifier,
        )
    }

    // This check sits outside the if/else chain, so the dialog can overlay whichever layout was
    // chosen above.
    val errorDialog = uiState.errorDialog
    if (errorDialog != null) {
        // The dialog's click dismisses it through the listener; the second argument is passed as
        // null.
        ErrorDialog(
            createFromError(
                error = errorDialog,
                onClick = navigator::onDismissErrorDialog,
            ),
            null,
        )
    }

    // The effect below is keyed on this flow instance, so it restarts only if the component hands
    // out a different flow.
    val events = screen.events
    // Reacts to one-off events emitted by the screen.
    LaunchedEffect(events) {
        // collect suspends for as long as the screen stays in composition. For each message, a
        // short toast is shown, then onBack runs, so every event also leaves the screen.
        events.collect { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            navigator.onBack()
        }
    }
    // On the first showing the screen asks whether the contacts may name the numbers.
    LaunchedEffect(navigator) { ActionClickHandler(1, navigator).invoke() }
}

@Composable
fun DeleteUserConfirmation(
    title: UiText,
    text: PartiallyFormatedText,
    confirmText: UiText,
    subtitle: ResourceText?,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The header sits above a scrolling body that holds the title, the message and the buttons.
    Column(Modifier) {
        DeleteConfirmationHeader(onDismiss = onDismiss)

        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.sectionSpacing, vertical = Dimens.headerPadding)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = resolveText(title),
                color = LocalColors.current.textPrimary,
                style = LocalTypography.current.title,
            )

            // The style given to toAnnotatedString uses subtitle typography in the primary colour.
            // The Text's own base is body typography in the secondary colour.
            Text(
                text = text.toAnnotatedString(
                    style = LocalTypography.current.subtitle.toSpanStyle()
                        .copy(color = LocalColors.current.textPrimary),
                    context = LocalContext.current,
                    onClick = null,
                ),
                modifier = Modifier.padding(top = Dimens.textSpacing),
                color = LocalColors.current.textSecondary,
                style = LocalTypography.current.body,
            )

            Spacer(Modifier.weight(1f))

            // Confirming only forwards onConfirm; any deletion happens in the listener.
            PrimaryButton(
                onClick = onConfirm,
                text = resolveText(confirmText),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.sectionSpacing),
                colors = primaryButtonColors(),
            )

            // The secondary button is optional. When present, it calls the same onDismiss as the
            // header's back action.
            if (subtitle != null) {
                SecondaryButton(
                    onClick = onDismiss,
                    text = resolveText(subtitle),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Dimens.itemSpacing),
                    colors = secondaryButtonColors(),
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserListContent(
    users: UserManagementUiData,
    screenNavigator: UserManagementListener,
    modifier: Modifier,
) {
    // exitUntilCollapsed lets the top bar collapse while the list scrolls up and expand again only
    // after the list is back at its top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())

    val scrollState = rememberScrollState()

    // The nestedScroll connection on the outer column passes the inner column's scroll deltas to
    // the top bar. imePadding keeps the add button above the on-screen keyboard.
    Column(
        modifier.nestedScroll(scrollBehavior.nestedScrollConnection).imePadding()
    ) {
        TopBar(
            title = localizedString(Strings.userManagementTitle),
            scrollBehavior = scrollBehavior,
            onBack = screenNavigator::onBack,
        )

        // weight(1f) gives the scrolling list all the height between the bar and the button, so
        // the button stays pinned at the bottom.
        Column(
            Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(horizontal = Dimens.contentPadding)
        ) {
            // Every row in both sections gets the same selectedUser. Each click lambda captures
            // its own loop variable, so a click reports the row's user.
            for (user in users.userList.users) {
                UserListItem(
                    user = user,
                    selectedUser = users.userList.selectedUser,
                    onClick = { screenNavigator.onUserClick(user) },
                    modifier = Modifier.padding(bottom = Dimens.itemSpacing),
                )
            }

            // The heading and the second section appear only when otherUsers has at least one
            // entry; an empty list adds nothing.
            if (users.userList.otherUsers.isNotEmpty()) {
                Text(
                    text = localizedString(Strings.otherUsersTitle),
                    modifier = Modifier.padding(top = Dimens.sectionSpacing, bottom = Dimens.contentPadding),
                    style = LocalTypography.current.subtitle,
                )

                for (user: UserData in users.userList.otherUsers) {
                    UserListItem(
                        user = user,
                        selectedUser = users.userList.selectedUser,
                        onClick = { screenNavigator.onUserClick(user) },
                        modifier = Modifier.padding(bottom = Dimens.itemSpacing),
                    )
                }
            }
        }

        // The disabled content colour is the same as the enabled one; only the container colour
        // changes when disabled.
        PrimaryButton(
            onClick = { screenNavigator.onAddUserClick() },
            text = localizedString(Strings.addUserButton),
            modifier = Modifier
                .padding(Dimens.contentPadding)
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = LocalColors.current.buttonContainer,
                contentColor = LocalColors.current.buttonContent,
                disabledContainerColor = LocalColors.current.buttonContainerDisabled,
                disabledContentColor = LocalColors.current.buttonContent,
            ),
            leadingIcon = {
                Icon(imageVector = Icons.Filled.Add, contentDescription = null)
            },
        )
    }
}

@Composable
fun DeleteConfirmationHeader(
    onDismiss: () -> Unit,
) {
    // Box stacks its children, so the back bar and the image are drawn over the same header
    // background.
    Box(
        Modifier
            .background(LocalColors.current.headerBackground)
            .fillMaxWidth()
    ) {
        // TopBarTitle is AppTopBar imported under a second name. Here it gets only a back action,
        // which dismisses the confirmation.
        TopBarTitle(onBack = onDismiss)

        // The top padding keeps the image from starting at the very top of the box, which the back
        // bar also occupies.
        Box(
            Modifier.padding(
                start = Dimens.headerPadding,
                top = Dimens.headerTopPadding,
                end = Dimens.headerPadding,
                bottom = Dimens.headerPadding,
            )
        ) {
            Image(
                painter = painterResource(2131230975),
                contentDescription = null,
            )
        }
    }
}

@Composable
fun UserListItem(
    user: UserData,
    selectedUser: UserData,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The row's content is wrapped in a card, and user, selectedUser and onClick are passed
    // through unchanged.
    AppCard(modifier = modifier) {
        UserItemContent(
            user = user,
            selectedUser = selectedUser,
            onClick = onClick,
        )
    }
}
