/*
 * Draws the settings card's rows inside a column: first a biometric row chosen by the biometric
 * status, then fixed rows for online payment, consent, notifications and language. Each row's
 * action is a function-reference handler built with kind 0, or with the kind-0 constructor, and
 * bound to the SettingsPresenter, so taps reach the presenter's navigation and toggle methods. The
 * title passed in appears only in the language row.
 */
package app.settings.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.components.checkboxRow
import app.ui.components.loadingButton
import settings.SettingsPresenter
import settings.SettingsViewState
import strings.SettingsStrings
import text.stringResource

class SettingsCardContent(
  private val viewState: SettingsViewState,
  private val listener: SettingsPresenter,
  private val title: String
) : @Composable (ColumnScope) -> Unit {
  @Composable
  override fun invoke(scope: ColumnScope) {
    val biometricLabel = SettingsStrings.biometricLogin
    // Branches follow the declaration order of BiometricStatus, starting with BIOMETRIC_SECURED
    when (viewState.biometricStatus?.ordinal) {
      // With no status yet, this shows a loading button whose click action is remembered, so one
      // instance survives recompositions.
      null -> {
        val label = stringResource(biometricLabel)
        val onClick = remember { DefaultClickAction(0) }
        loadingButton(label, onClick = onClick, loading = true)
      }

      0 -> {
        val label = stringResource(biometricLabel)
        // Statuses 0 and 1 both bind the checkbox to the presenter's onBiometricChanged; they
        // differ only in their label and in the handler class that carries the call.
        val onCheckedChanged = BiometricChangeHandler(
          1, listener, SettingsPresenter::class.java, "onBiometricChanged",
          "onBiometricChanged(Z)V", 0
        )
        checkboxRow(label, viewState.isBiometricEnabled, onCheckedChanged)
      }

      1 -> {
        val label = stringResource(SettingsStrings.biometricToggle)
        val onCheckedChanged = SettingsValueHandler(listener)
        checkboxRow(label, viewState.isBiometricEnabled, onCheckedChanged)
      }

      // Status 2 replaces the checkbox with a button bound to
      // SettingsPresenter.navigateToPrivaRel.
      2 -> {
        loadingButton(stringResource(SettingsStrings.privaRel), onClick = NavigationActionHandler(0, listener))
      }

      else -> throw NoWhenBranchMatchedException()
    }

    // An ordinal above 2 throws NoWhenBranchMatchedException before these four rows are drawn.
    loadingButton(stringResource(SettingsStrings.onlinePayment), onClick = OnlinePaymentActionHandler(0, listener))
    loadingButton(stringResource(SettingsStrings.consent), onClick = ConsentActionHandler(0, listener))
    loadingButton(stringResource(SettingsStrings.notifications), onClick = NotificationsActionHandler(0, listener))
    // The language row shows the title as trailing content and draws no separator below it.
    loadingButton(
      stringResource(SettingsStrings.language),
      onClick = SettingsActionHandler(0, listener),
      content = SettingsTitleContent(title),
      enabled = false,
    )
  }
}
