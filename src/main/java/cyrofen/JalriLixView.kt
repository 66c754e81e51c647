/*
 * Callbacks a JalriLix screen exposes for closing, loading, errors, email change, card settings,
 * one-click payment and payment results.
 */
package cyrofen

public interface JalriLixView {
    public abstract fun close()

    public abstract fun showEmail(email: String)

    public abstract fun hideLoading()

    public abstract fun openCardSettings()

    public abstract fun openEmailChange()

    public abstract fun retry()

    public abstract fun showErrorDialog()

    public abstract fun showOneClickPayment()

    public abstract fun showPaymentSuccess()

    public abstract fun showBellaNo()
}
