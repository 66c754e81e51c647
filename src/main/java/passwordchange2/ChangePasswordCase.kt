/*
 * Sends a password change request through the account API and returns Unit on success. A failed
 * API result becomes a thrown exception instead.
 */
package passwordchange2

import network.result.converter.ApiResult
import app.kaktus.mobil.network.rest.dto.request.PasswordChangeRequestDto
import garviria.AccountApi
import usecase.UseCase

data class ChangePasswordCase(private val kaktusMobilApi: AccountApi) :
	UseCase<ChangePasswordCase.Args, Unit>() {

	data class Args(val currentPassword: String, val newPassword: String)

	override suspend fun build(args: Args) {
		val newPasswordData = PasswordChangeRequestDto(
			currentPassword = args.currentPassword,
			newPassword = args.newPassword
		)
		/**
		 * The failure's error is rethrown, so callers must catch it; success yields Unit.
		 */
		when (val result = kaktusMobilApi.changePassword(newPasswordData)) {
			is ApiResult.Success -> Unit
			is ApiResult.Failure -> throw result.error
		}
	}
}
