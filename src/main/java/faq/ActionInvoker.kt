package faq

import app.biometriclock.BiometricLockView
import org.koin.core.parameter.parametersOf
import cyrofen.JalriLixView

// Runs one of several small callbacks, chosen by kind, against the given owner.
class ActionInvoker(private val kind: Int, private val owner: Any) : () -> Any {
    /**
     * Each kind casts owner to a different type, so a kind paired with the wrong owner throws
     * ClassCastException; every kind other than 0 and 1 falls to the last branch.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> parametersOf((owner as FaqComponent).args)
            1 -> {
                (owner as BiometricLockView).onCloseClick()
                Unit
            }
            else -> {
                (owner as JalriLixView).showOneClickPayment()
                Unit
            }
        }
    }
}
