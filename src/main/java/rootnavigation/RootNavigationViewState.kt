/*
 * View state holding a single string, stub, with data-class equality and copy.
 */
package rootnavigation

data class RootNavigationViewState(
    val stub: String = "",
)
