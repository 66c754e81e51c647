/*
 * SMS login result holding the inherited errors and informations from the JSON body, plus msisdn,
 * token and contact id, which SMSLoginRequest sets from response headers after parsing.
 */
package cz.valsaro.core.api.gang.request;

/**
 * API class for SMSLogin response data
 */
public class SMSLoginResponseData extends GangResponseData {

    private String xInGangMsisdn;
    private String xInGangToken;
    private String contactId;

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
