package cz.valsaro.core.http;

import cz.valsaro.core.core.ServiceUrl;

/**
 * Ties an API status method to the request class sent for it and the cache entry its result is
 * kept in; service and response data types are kept as type arguments.
 */
public class StatusRequestInfo<Request, ServiceData, Entry, ResponseData> {
    private final ServiceUrl method;
    private final Class<Entry> entryClass;
    private final Class<Request> requestClass;

    public StatusRequestInfo(ServiceUrl method, Class<Entry> entryClass, Class<Request> requestClass) {
        this.method = method;
        this.entryClass = entryClass;
        this.requestClass = requestClass;
    }

    public Class<Entry> getEntryClass() {
        return entryClass;
    }

    public ServiceUrl getMethod() {
        return method;
    }

    public Class<Request> getRequestClass() {
        return requestClass;
    }
}
