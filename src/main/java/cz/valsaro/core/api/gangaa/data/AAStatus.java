/*
 * Holds an msisdn, an AAStatusCode and a message, all set once by the constructor and exposed only
 * through getters.
 */
package cz.valsaro.core.api.gangaa.data;

public class AAStatus {
    private String msisdn;
    private AAStatusCode code;
    private String message;

    public AAStatus(String msisdn, AAStatusCode code, String message) {
        this.msisdn = msisdn;
        this.code = code;
        this.message = message;
    }

    public AAStatusCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMsisdn() {
        return msisdn;
    }
}
