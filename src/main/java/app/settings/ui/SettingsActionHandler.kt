/*
 * Packages an integer kind and a bound receiver as a no-argument function reference that runs one
 * of six actions. The secondary constructor reports UserManagementListener metadata for kind 2,
 * MenuActions metadata for kind 3 and SettingsPresenter metadata otherwise, while invoke picks the
 * real call by kind alone.
 */
package app.settings.ui

import action.ScreenAction
import kotlin.jvm.internal.FunctionReferenceImpl
import menu.MenuActions
import cyrofen.JalriLixView
import settings.SettingsPresenter
import soldenor.SoldeNorActions
import usermanagement3.UserManagementListener

class SettingsActionHandler(arity: Int, boundReceiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
  /**
   * SettingsCardContent builds kind 0, so the language row calls
   * SettingsPresenter.onLanguageSelectionClick.
   */
  constructor(kind: Int, viewModel: Any) : this(0, viewModel, when (kind) {
    2 -> UserManagementListener::class.java
    3 -> MenuActions::class.java
    else -> SettingsPresenter::class.java
  }, when (kind) {
    2 -> "onContactPermissionCheckDenied"
    3 -> "navigateToSettings"
    else -> "onLanguageSelectionClick"
  }, when (kind) {
    2 -> "onContactPermissionCheckDenied()V"
    3 -> "navigateToSettings()V"
    else -> "onLanguageSelectionClick()V"
  }, 0, kind)
  override fun invoke() {
    // Kinds 0 to 4 each call one method, and 5 and above open card settings on JalriLixView.
    // The receiver type must match the kind.
    when (kind) {
      0 -> {
        val presenter = receiver as SettingsPresenter
        presenter.onLanguageSelectionClick()
      }

      1 -> {
        val listener = receiver as SoldeNorActions
        listener.refreshTariffs()
      }

      2 -> {
        val callback = receiver as UserManagementListener
        callback.onContactPermissionCheckDenied()
      }

      3 -> {
        val actions = receiver as MenuActions
        actions.navigateToSettings()
      }
      
      4 -> {
        val action = receiver as ScreenAction
        action.perform()
      }

      else -> {
        // Negative kinds also fall through to this branch, not only kinds 5 and above.
        val view = receiver as JalriLixView
        view.openCardSettings()
      }
    }
  }
}
