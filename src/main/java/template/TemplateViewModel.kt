/*
 * Template view model holding a TEMPLATEViewState in a private MutableStateFlow, identified by the
 * TEMPLATEViewModel tag.
 */
package template

import ui.arch.SharedViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class TemplateViewModel : SharedViewModel<TEMPLATEViewState, Any?>(), Child {

  private val state = MutableStateFlow(TEMPLATEViewState())

  override val tag = "TEMPLATEViewModel"
}
