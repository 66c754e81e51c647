package app.settings.ui

import Ad.Y_2
import E.m_2
import androidx.compose.runtime.Composer
import app.ui.components.checkboxRow
import app.ui.components.loadingButton
import refs.c_2
import settings.SettingsPresenter
import settings.SettingsViewState
import strings.SettingsStrings
import util.unmatchedBranch

/**
 * Settings card body: one biometric row chosen by status, then the online payment, consent,
 * notifications and language rows.
 */
class SettingsCardContent(
  private val viewState: SettingsViewState,
  private val listener: SettingsPresenter,
  private val title: String
) : Function3<m_2, Composer, Int, Unit> {
  override fun invoke(scope: m_2, composer: Composer, changed: Int) {
    // Reuses the previous output when the masked changed bits equal 16 and the composer can skip.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val biometricLabel = SettingsStrings.biometricLogin
      // Branches follow the declaration order of BiometricStatus, starting with BIOMETRIC_SECURED
      when (viewState.biometricStatus?.ordinal) {
        // With no status yet, this shows a button whose click action is remembered, so one
        // instance survives recompositions.
        null -> {
          composer.L(1175393507)
          val label = Y_2.p(biometricLabel, composer)
          composer.L(-516268251)
          var remembered: Any? = composer.rememberedValue()
          if (remembered === Composer.Empty) {
            remembered = DefaultClickAction(0)
            composer.updateRememberedValue(remembered)
          }
          @Suppress("UNCHECKED_CAST")
          val onClick = remembered as () -> Unit
          composer.D()
          loadingButton(label, null, onClick, null, null, 0L, false, true, null, composer, 12583296, 378)
          composer.D()
        }

        0 -> {
          composer.L(-516297643)
          val label = Y_2.p(biometricLabel, composer)
          val onCheckedChanged = BiometricChangeHandler(
            1, listener, SettingsPresenter::class.java, "onBiometricChanged",
            "onBiometricChanged(Z)V", 0
          )
          checkboxRow(label, viewState.isBiometricEnabled, onCheckedChanged, null, false, false, composer, 0)
          composer.D()
        }

        // Same kind of checkbox as ordinal 0 under a different label;
        // SettingsValueHandler(listener) also targets onBiometricChanged.
        1 -> {
          composer.L(-516288850)
          val label = Y_2.p(SettingsStrings.biometricToggle, composer)
          val onCheckedChanged = SettingsValueHandler(listener)
          checkboxRow(label, viewState.isBiometricEnabled, onCheckedChanged, null, false, false, composer, 0)
          composer.D()
        }

        // This ordinal shows a button that opens biometric setup instead of a checkbox.
        2 -> {
          composer.L(-516280319)
          loadingButton(
            Y_2.p(SettingsStrings.privaRel, composer), null, NavigationActionHandler(0, listener),
            null, null, 0L, false, false, null, composer, 0, 506
          )
          composer.D()
        }

        else -> throw unmatchedBranch(-516299125, composer)
      }

      // These rows render for every status, including null.
      loadingButton(
        Y_2.p(SettingsStrings.onlinePayment, composer), null, OnlinePaymentActionHandler(0, listener),
        null, null, 0L, false, false, null, composer, 0, 506
      )
      loadingButton(
        Y_2.p(SettingsStrings.consent, composer), null, ConsentActionHandler(0, listener),
        null, null, 0L, false, false, null, composer, 0, 506
      )
      loadingButton(
        Y_2.p(SettingsStrings.notifications, composer), null, NotificationsActionHandler(0, listener),
        null, null, 0L, false, false, null, composer, 0, 506
      )
      // The language row shows the title as trailing content
      loadingButton(
        Y_2.p(SettingsStrings.language, composer), null, SettingsActionHandler(0, listener),
        c_2.c(-1411860022, SettingsTitleContent(title), composer), null, 0L, false,
        false, null, composer, 1575936, 434
      )
    }
  }
}
