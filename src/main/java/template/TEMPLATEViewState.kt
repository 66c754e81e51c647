/*
 * Screen state for the template view model, with a single stub string field.
 */
package template

data class TEMPLATEViewState(
  val stub: String = "",
)
