/*
 * Once the page bytes arrive, requests the user data with the refresh flag and hands both results
 * to UserDataApplier.
 */
package app.support

import userselection.GetUserManagementUiDataCase as UserManagementManager

class SupportPageLoaded(
    private val viewModel: ConflictCheckOwner,
    private val refresh: Boolean
) :
    (ByteArray) -> Unit {

    override fun invoke(supportPage: ByteArray) {
        viewModel.execute(viewModel.pageLoader, UserManagementManager.Args(refresh)) {
            onNext = UserDataApplier(viewModel, supportPage)
        }
    }
}
