/*
 * One AA settings entry pairing an ldapUid and an msisdn with an ON or OFF status; all three may
 * be null.
 */
package cz.valsaro.core.api.customer.data;

public class AAInfo {
    private String ldapUid;

    private String msisdn;

    private AASettingsStatus status;

    public String getLdapUid() {
        return ldapUid;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public AASettingsStatus getStatus() {
        return status;
    }
}
