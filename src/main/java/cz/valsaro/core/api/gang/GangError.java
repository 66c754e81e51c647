/*
 * Carries the GangErrorData list from a failed gang call, so Gang's predicates can classify it by
 * the first entry.
 */
package cz.valsaro.core.api.gang;

import cz.valsaro.core.api.selfcare.data.GangErrorData;
import cz.valsaro.core.http.HttpError;

import java.util.ArrayList;
import java.util.List;

public class GangError extends HttpError {
	private List<GangErrorData> errors;
	
	/**
	 * Stores the caller's list reference as given.
	 */
	public GangError(List<GangErrorData> errors) {
		this.errors = errors;
	}
	
	public List<GangErrorData> getErrors() {
		return errors;
	}

    /**
     * Builds a one-entry list so that get(0) in the predicates finds data.
     */
    public static GangError createDebug(final String error, final String techname, final String text){
        final ArrayList<GangErrorData> erroList = new ArrayList<GangErrorData>();
        erroList.add(GangErrorData.createDebug(error,techname,text));
        return new GangError(erroList);
    }


}
