/*
 * Wraps one of several no-argument member calls as a Kotlin function reference, so a receiver can
 * be passed where a `() -> Unit` is expected and still carry reflection metadata. The kind chooses
 * two things: the owner, name and signature handed to FunctionReferenceImpl through the companion
 * lookups, and the member that invoke calls on the receiver after casting it to the matching type.
 */
package usermanagement

import componentBase.BaseScreenComponent
import contacts.ContactsAction
import kotlin.jvm.internal.FunctionReferenceImpl
import login.PasswordFormActions
import usermanagement3.UserManagementListener

class ActionFunctionReference : FunctionReferenceImpl, Function0<Unit> {
    @JvmField
    val kind: Int

    /**
     * Metadata comes from the caller, but kind is fixed at 2, so invoke always calls
     * ContactsAction.perform on the receiver, whatever name is passed.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = 2
    }

    /**
     * Arity and flags are both 0. The metadata is looked up from kind before the superclass
     * constructor runs, and kind itself is stored afterwards.
     */
    constructor(kind: Int, receiver: Any?) : super(
        0,
        receiver,
        ownerOf(kind),
        nameOf(kind),
        signatureOf(kind),
        0
    ) {
        this.kind = kind
    }

    override fun invoke() {
        // A receiver of the wrong type for its kind throws ClassCastException. Kind 3 and every
        // kind above 2 end up calling onBack.
        when (kind) {
            0 -> (receiver as UserManagementListener).onContactPermissionCheckShowRequest()
            1 -> (receiver as PasswordFormActions).onPasswordMaskChanged()
            2 -> (receiver as ContactsAction).perform()
            else -> (receiver as BaseScreenComponent).onBack()
        }
    }

    private companion object {
        // Owner class, member name and JVM signature of the referenced member for each kind
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            1 -> PasswordFormActions::class.java
            3 -> BaseScreenComponent::class.java
            else -> UserManagementListener::class.java
        }

        fun nameOf(kind: Int): String = when (kind) {
            1 -> "onPasswordMaskChanged"
            3 -> "onBack"
            else -> "onContactPermissionCheckShowRequest"
        }

        fun signatureOf(kind: Int): String = when (kind) {
            1 -> "onPasswordMaskChanged()V"
            3 -> "onBack()V"
            else -> "onContactPermissionCheckShowRequest()V"
        }
    }
}
