/*
 * Builds a POST request to the call-viewer list service. Filters are set through setters after
 * construction. getApiRequestData copies their current values into a ServiceData inside a Data
 * wrapper when it runs, so every setter call must happen before the body is built.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.Api;

import cz.valsaro.core.api.selfcare.data.ApiRequestData;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.request.ApiRequest;
import cz.valsaro.core.http.HttpRequest;

import java.util.Set;

import java.time.ZonedDateTime;

import java.time.format.DateTimeFormatter;

public class CallViewerListRequest extends ApiRequest<CallViewerListResponseData> {

    private ZonedDateTime dateFrom;
    private ZonedDateTime dateTo;
    private Integer maxRecords;
    private Set<EventType> eventFilter;
    private String continueString;

    /**
     * Only the id and the target context are fixed here; every filter field starts as null.
     */
    public CallViewerListRequest(String requestId, TargetContext targetContext) {
        super(HttpRequest.HttpMethod.POST, requestId, Api.METHOD_CALL_VIEWER_LIST.getServiceUrl(), CallViewerListResponseData.class, targetContext);
    }

    @Override
    protected ApiRequestData getApiRequestData() {
        // dateFrom and dateTo must both be set before this runs, because ServiceData formats them
        // and a null date throws NullPointerException.
        return new Data(new ServiceData(dateFrom, dateTo, maxRecords, eventFilter, continueString));
    }

    public void setContinueString(String continueString) {
        this.continueString = continueString;
    }

    public void setDateFrom(ZonedDateTime dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(ZonedDateTime dateTo) {
        this.dateTo = dateTo;
    }

    public void setEventFilter(Set<EventType> eventFilter) {
        this.eventFilter = eventFilter;
    }

    public void setMaxRecords(Integer maxRecords) {
        this.maxRecords = maxRecords;
    }

    /**
     * Inner, non-static wrapper that puts the service data under a public serviceData field of the
     * request data.
     */
    public class Data extends ApiRequestData {

        public ServiceData serviceData;

        public Data(ServiceData serviceData) {
            this.serviceData = serviceData;
        }
    }

    /**
     * Serialised body. The dates are held as formatted strings, not as ZonedDateTime objects.
     */
    static class ServiceData {
        private String dateFrom;
        private String dateTo;
        private Integer maxRecords;
        private Set<EventType> eventFilter;
        private String continueString;

        public ServiceData(ZonedDateTime dateFrom, ZonedDateTime dateTo, Integer maxRecords, Set<EventType> eventFilter, String continueString) {
            // Keeps only the date of each value, read in that value's own zone, and replaces the
            // time of day with fixed literals: 00:00:00 for the start and 23:59:59 for the end. No
            // offset is written, so the range spans whole days.
            this.dateFrom = dateFrom.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'00:00:00"));
            this.dateTo = dateTo.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'23:59:59"));
            this.maxRecords = maxRecords;
            this.eventFilter = eventFilter;
            this.continueString = continueString;
        }
    }
}
