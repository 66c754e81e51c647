/*
 * Holds one CustomShapes made with no arguments, reused by ProvideWidgetTheme.
 */
package app.theme2

object Defaults {
    val empty = CustomShapes()
}
