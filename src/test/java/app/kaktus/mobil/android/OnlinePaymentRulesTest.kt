package app.kaktus.mobil.android

import cyrofen.JalriLixViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import ui.payment.TariffPaymentState

/**
 * The rule the online payment settings' Save button rests on: the billing e-mail can be saved only while the tariff is
 * paid by card and the e-mail typed differs from the saved one.
 */
class OnlinePaymentRulesTest {

    private fun saveEnabled(state: TariffPaymentState, typed: String?) =
        JalriLixViewState(originalEmail = "a@example.com", tariffPaymentState = state, email = typed).isEmailSaveButtonEnabled

    /**
     * One case enables Save; the others each break one condition: the same e-mail, a card not on
     * file, or no card payment.
     */
    @Test fun saveNeedsACardPaidTariffAndAChangedEmail() {
        assertEquals(true, saveEnabled(TariffPaymentState.Active(null), "b@example.com"))
        assertEquals(false, saveEnabled(TariffPaymentState.Active(null), "a@example.com"))
        assertEquals(false, saveEnabled(TariffPaymentState.MissingCard(null), "b@example.com"))
        assertEquals(false, saveEnabled(TariffPaymentState.None, "b@example.com"))
    }
}
