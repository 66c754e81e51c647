/*
 * Describes one invoice in the history list. It inherits the amounts, billing period, due date and
 * payment status from LastInvoice. It adds payment details and links to the invoice detail and the
 * summary statement in CSV, JSON, XML and PDF form. The class declares no setters or constructor,
 * so each added getter returns null until something outside the class fills the private fields.
 */
package cz.valsaro.core.api.selfcare.data;

public class InvoiceEntry extends LastInvoice {
    private String invoiceDetailCsvUrl;
    private String invoiceDetailJsonUrl;
    private String invoiceDetailXmlUrl;
    private String invoicePdfUrl;
    /**
     * Held inside each entry here, whereas LastBill keeps PaymentInformation beside its
     * LastInvoice rather than inside it.
     */
    private PaymentInformation paymentInformation;
    private String sumaryStatementOfServicesCsvUrl;
    private String sumaryStatementOfServicesJsonUrl;
    private String sumaryStatementOfServicesXmlUrl;
    private String summaryStatementPdfUrl;

    public String getInvoiceDetailCsvUrl() {
        return this.invoiceDetailCsvUrl;
    }

    public String getInvoiceDetailJsonUrl() {
        return this.invoiceDetailJsonUrl;
    }

    public String getInvoiceDetailXmlUrl() {
        return this.invoiceDetailXmlUrl;
    }

    public String getInvoicePdfUrl() {
        return this.invoicePdfUrl;
    }

    public PaymentInformation getPaymentInformation() {
        return this.paymentInformation;
    }

    public String getSumaryStatementOfServicesCsvUrl() {
        return this.sumaryStatementOfServicesCsvUrl;
    }

    public String getSumaryStatementOfServicesJsonUrl() {
        return this.sumaryStatementOfServicesJsonUrl;
    }

    public String getSumaryStatementOfServicesXmlUrl() {
        return this.sumaryStatementOfServicesXmlUrl;
    }

    public String getSummaryStatementPdfUrl() {
        return this.summaryStatementPdfUrl;
    }
}
