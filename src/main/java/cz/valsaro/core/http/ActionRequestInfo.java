/*
 * An immutable pair of an API method path and a request class. ResponseData is held by no field,
 * so it can only be read through reflection on an anonymous subclass.
 */
package cz.valsaro.core.http;

import cz.valsaro.core.core.ServiceUrl;

/**
 * Ties an API action method to the request class sent for it; the response data type is kept as a
 * type argument, readable from the generic superclass of an anonymous subclass.
 */
public class ActionRequestInfo<Request, ResponseData> {
    /**
     * Set once in the constructor and returned unchanged by the getters.
     */
    private final ServiceUrl method;
    private final Class<Request> requestClass;

    public ActionRequestInfo(ServiceUrl method, Class<Request> requestClass) {
        this.method = method;
        this.requestClass = requestClass;
    }

    public ServiceUrl getMethod() {
        return method;
    }

    public Class<Request> getRequestClass() {
        return requestClass;
    }
}
