/*
 * A narrow contract, so the signed-in area can reset this tab without knowing its stack.
 */
package tariff

/**
 * The tariff tab as the signed-in area sees it: it can pop its stack back towards its root.
 */
interface TabComponent {
    fun popToRoot()
}
