package telmetec

/**
 * The roaming limit modal that deactivates the limit: once deactivated, the limit shown drops to
 * zero and the modal closes.
 */
typealias ModalViewModel = garrelia.GarreLiaViewModel
