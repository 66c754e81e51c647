package app.support

import app.kaktus.mobil.feature.data.model.ui.user.UserManagementUiData
import ui.arch.update
import usage.LoadingStatus

class UserDataApplier(
    private val viewModel: ConflictCheckOwner,
    private val supportPage: ByteArray
) :
    (UserManagementUiData) -> Unit {

    /**
     * Runs only after both the page bytes and the user data have arrived, and fills every field in
     * one state update; an error layout left by an earlier failed load goes.
     */
    override fun invoke(it: UserManagementUiData) {
        viewModel.state.update {
            copy(
                contentLoadingStatus = LoadingStatus.IDLE,
                errorLayout = null,
                phone = it.selectedUser.msisdn,
                login = it.selectedUser.userId,
                fileContent = supportPage.decodeToString()
            )
        }
    }
}
