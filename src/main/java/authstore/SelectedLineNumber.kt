package authstore

import app.kaktus.store.AccountStore
import org.koin.core.context.GlobalContext

/**
 * The number (msisdn) of the line the app shows. [AuthStorage.getSelectedUserId] gives that line's
 * contact id, while push registration and the content SDK's customer id take its number: the
 * account values carry it, since the API answers them for the selected line (x-contact-id).
 * Null when no line is selected or the values can't be had, as a login must not fail on it.
 */
internal suspend fun AuthStorage.selectedMsisdn(): String? =
    getSelectedUserId()?.let { runCatching { GlobalContext.get().get<AccountStore>().refreshAccount(false).msisdn }.getOrNull() }
