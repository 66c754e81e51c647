/*
 * Base for confirming an accepted change by id; subclasses implement build and return nothing.
 */
package usecases

import usecase.UseCase

/**
 * Confirms a service change that the server accepted; [Params.id] is the change's id.
 */
abstract class ConfirmChangeUseCase : UseCase<ConfirmChangeUseCase.Params, Unit>() {

    data class Params(val id: String)
}
