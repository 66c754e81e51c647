/*
 * Exposes one LocaleState instance, shared by every caller through the companion object.
 */
package app.locale

internal class LocaleStateHolder {
    companion object {
        val shared: LocaleState = LocaleState()
    }
}
