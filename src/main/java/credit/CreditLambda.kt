/*
 * A callback that casts its argument to the page bytes and starts SupportPageLoaded for owner with
 * forced refresh off.
 */
package credit

import app.support.ConflictCheckOwner
import app.support.SupportPageLoaded

/**
 * The support screen's page callback as the shared [lambdas.MultiLambda] sets it: once the page
 * bytes arrive, the user data load starts, without forcing a refresh. [kind] is the variant number
 * the callbacks pass; they use only one.
 */
class CreditLambda(private val owner: ConflictCheckOwner, private val kind: Int) : (Any?) -> Unit {
    /**
     * A null or non-ByteArray argument throws on the cast, and kind plays no part here.
     */
    override fun invoke(page: Any?) = SupportPageLoaded(owner, false).invoke(page as ByteArray)
}
