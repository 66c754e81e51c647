/*
 * Marker exception with no data. Gang.isNoMsisdnError recognises it by its type alone.
 */
package cz.valsaro.core.api.gang;

import cz.valsaro.core.http.HttpError;

public class NoMsisdnError extends HttpError {

}
