/*
 * ConflictSupportAction keeps the fetched support page bytes. When user data arrives, it casts
 * that data to UserManagementUiData and hands both to a new UserDataApplier; data of any other
 * type throws.
 */
package support

import app.kaktus.mobil.feature.data.model.ui.user.UserManagementUiData
import app.support.UserDataApplier

/** The support screen's view model, under the name the shared callbacks use. */
typealias ConflictCheckOwner = app.support.ConflictCheckOwner

/**
 * The support screen's user data callback: with the page already fetched, the loaded user fills
 * the page ([UserDataApplier]).
 */
class ConflictSupportAction(
    private val owner: ConflictCheckOwner,
    private val supportPage: ByteArray,
) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? = UserDataApplier(owner, supportPage).invoke(data as UserManagementUiData)
}
