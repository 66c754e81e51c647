/*
 * Wraps a bound receiver and an integer kind as a no-argument function reference whose invoke runs
 * one of five navigation or dismissal calls. The secondary constructor passes the kind through and
 * uses it only to pick the reported metadata; invoke branches on kind alone.
 */
package app.settings.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import dornevik.DorneVikActions
import menu.MenuActions
import app.belbera.BelbeRaListener
import settings.SettingsPresenter
import usermanagement3.UserManagementListener

class NavigationActionHandler(arity: Int, boundReceiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
  /**
   * Reported owner and name are MenuActions.navigateToRoaming for kind 4 and
   * SettingsPresenter.navigateToPrivaRel for every other kind.
   */
  constructor(kind: Int, viewModel: Any) : this(0, viewModel, if (kind == 4) MenuActions::class.java else SettingsPresenter::class.java, if (kind == 4) "navigateToRoaming" else "navigateToPrivaRel", if (kind == 4) "navigateToRoaming()V" else "navigateToPrivaRel()V", 0, kind)
  /**
   * Kind 4, any kind above it and any negative kind land in the MenuActions branch. The receiver
   * must have the type its branch casts to, or ClassCastException is thrown.
   */
  override fun invoke() {
    when (kind) {
      0 -> {
        val presenter = receiver as SettingsPresenter
        presenter.navigateToPrivaRel()
      }

      1 -> {
        val listener = receiver as BelbeRaListener
        listener.close()
      }

      2 -> {
        val callback = receiver as UserManagementListener
        callback.dismissRemoveUserLayouts()
      }

      3 -> {
        val listener = receiver as DorneVikActions
        listener.submitForm()
      }

      else -> {
        val actions = receiver as MenuActions
        actions.navigateToRoaming()
      }
    }
  }
}
