/*
 * Request body recording which contact channels the customer refuses. The constructor takes seven
 * flags in a fixed order: the first four become DisagreeContacting (email, phone, sms, post) and
 * the last three become DisagreeDirectMarketing (email, phone, sms). All arguments are Boolean, so
 * swapped arguments still compile.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import cz.valsaro.core.api.selfcare.data.DisagreeContacting;
import cz.valsaro.core.api.selfcare.data.DisagreeDirectMarketing;

public class MasterContactDisagreeUpdateRequestServiceData {

    private DisagreeContacting disagreeContacting;
    private DisagreeDirectMarketing disagreeDirectMarketing;

    public MasterContactDisagreeUpdateRequestServiceData(Boolean disagreeEmail, Boolean disagreePhone, Boolean disagreeSms, Boolean disagreePost, Boolean uncheckEmail, Boolean uncheckPhone, Boolean uncheckSms) {
        disagreeContacting = getDisagreeContacting(disagreeEmail, disagreePhone, disagreeSms, disagreePost);
        disagreeDirectMarketing = getDisagreeDirectMarketing(uncheckEmail, uncheckPhone, uncheckSms);
    }

    /**
     * Despite the getter name, this builds a new object from its arguments on each call instead of
     * returning the stored field.
     */
    public DisagreeContacting getDisagreeContacting(Boolean email, Boolean phone, Boolean sms, Boolean post) {
        return new DisagreeContacting(email, phone, sms, post);
    }

    public DisagreeDirectMarketing getDisagreeDirectMarketing(Boolean email, Boolean phone, Boolean sms) {
        return new DisagreeDirectMarketing(email, phone, sms);
    }

}
