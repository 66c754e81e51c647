/*
 * Extends AAStatus with a contact id and two xInGang values. The constructor copies msisdn, code
 * and message from an existing status, while the three extra fields start null and are filled only
 * through their setters.
 */
package cz.valsaro.core.api.gangaa.data;

public class AAStatusStatus extends AAStatus {
    private String contactId;
    private String xInGangMsisdn;
    private String xInGangToken;

    public AAStatusStatus(AAStatus status) {
        super(status.getMsisdn(), status.getCode(), status.getMessage());
    }

    public String getContactId() {
        return contactId;
    }

    public String getxInGangMsisdn() {
        return xInGangMsisdn;
    }

    public String getxInGangToken() {
        return xInGangToken;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setxInGangMsisdn(String xInGangMsisdn) {
        this.xInGangMsisdn = xInGangMsisdn;
    }

    public void setxInGangToken(String xInGangToken) {
        this.xInGangToken = xInGangToken;
    }
}
