package garrelia

/**
 * Screen operations; GarreLiaViewModel implements all four.
 */
interface GarreLiaActions {
    fun deactivate()
    fun clearErrors()
    fun loadLimit()
    fun goBack()
}
