/*
 * Base object that the request classes parse JSON into, holding the server's informations and
 * errors lists and a check for the shutdown error.
 */
package cz.valsaro.core.api.gang.request;

import cz.valsaro.core.api.gang.data.Information;
import cz.valsaro.core.api.selfcare.data.GangErrorData;

import java.util.ArrayList;
import java.util.List;

/**
 * Parent gang response data object
 */
public class GangResponseData {

    private List<Information> informations;
    private List<GangErrorData> errors;

    /**
     * True when any error's techname equals INF_APPLICATION_SHUTDOWN, ignoring case; a missing
     * list gives false.
     */
    public boolean containsOutageError() {
        if (errors != null) {
            for (GangErrorData data : errors) {
                if ("INF_APPLICATION_SHUTDOWN".equalsIgnoreCase(data.getTechname())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Never returns null: a missing errors field is replaced by an empty list, and that list is
     * kept in the field.
     */
    public List<GangErrorData> getErrors() {
        if (errors == null) {
            errors = new ArrayList<GangErrorData>();
        }
        return errors;
    }

    public List<Information> getInformations() {
        return informations;
    }
}
