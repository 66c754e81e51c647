/*
 * Response to transaction creation: a status together with the csUrl, the referer URL and a
 * redirectForm map of string pairs, all exposed only through getters.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import java.util.Map;

public class TransactionCreateResponseServiceData {
    private String csUrl;
    private Map<String, String> redirectForm;
    private String refererUrl;
    /**
     * The enum marks UNKNOWN as its default, so a value it does not recognise is read as UNKNOWN.
     */
    private TransactionCreateStatus status;

    public String getCsUrl() {
        return csUrl;
    }

    public Map<String, String> getRedirectForm() {
        return redirectForm;
    }

    public String getRefererUrl() {
        return refererUrl;
    }

    public TransactionCreateStatus getStatus() {
        return status;
    }
}
