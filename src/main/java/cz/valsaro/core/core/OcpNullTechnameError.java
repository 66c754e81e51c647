/*
 * HttpError subclass adding no state, with a single no-argument constructor.
 */
package cz.valsaro.core.core;

import cz.valsaro.core.http.HttpError;

public class OcpNullTechnameError extends HttpError {

    public OcpNullTechnameError() {
    }
}
