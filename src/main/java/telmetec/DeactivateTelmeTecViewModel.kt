package telmetec

/**
 * The screen that deactivates the roaming limit; it loads the limit and sends the deactivation.
 */
typealias DeactivateTelmeTecViewModel = garrelia.GarreLiaViewModel
