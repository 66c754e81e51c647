/*
 * Builds the status request and, unlike the other read requests here, supplies its own request
 * body. getApiRequestData wraps a fixed list of category names and an onlyActive flag in
 * ServiceData, then in Data, which is what the base ApiRequest receives. The nested classes only
 * carry these values as fields; the body shape follows their field names.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.Api;

import cz.valsaro.core.api.selfcare.data.ApiRequestData;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.request.ApiRequest;
import cz.valsaro.core.http.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * API request for {@link Api#METHOD_STATUS} service. The request is used to get information about current user.
 */

public class StatusRequest extends ApiRequest<StatusResponseData> {

    public StatusRequest(String mobileNumber, TargetContext targetContext) {
        super(HttpRequest.HttpMethod.POST, mobileNumber, Api.METHOD_STATUS.getServiceUrl(), StatusResponseData.class, targetContext);
    }

    /**
     * A new list and wrapper are built on every call, so callers cannot change the categories
     * between calls.
     */
    @Override
    protected ApiRequestData getApiRequestData() {
        // The seven category names are sent exactly as written, including their mixed
        // capitalisation.
        List<ServiceData.Category> categories = new ArrayList<>();
        categories.add(new ServiceData.Category("DataPackages"));
        categories.add(new ServiceData.Category("TurboButtons"));
        categories.add(new ServiceData.Category("SoldaViaPackages"));
        categories.add(new ServiceData.Category("RoamingSoldaViaPackages"));
        categories.add(new ServiceData.Category("onlineProductPaymentRecurrent"));
        categories.add(new ServiceData.Category("masterPayment"));
        categories.add(new ServiceData.Category("roamingDataSvet"));
        // Passing false for onlyActive means the request does not restrict results to active
        // items.
        return new Data(new ServiceData(categories, false));
    }

    /**
     * An inner, non-static class, so each Data instance also holds a reference to the enclosing
     * StatusRequest.
     */
    public class Data extends ApiRequestData {
        public ServiceData serviceData;

        public Data(ServiceData serviceData) {
            this.serviceData = serviceData;
        }
    }

    /**
     * Static, so it can be built without a StatusRequest; its fields are private and have no
     * getters, so they are read only through reflection or serialization.
     */
    public static class ServiceData {
        private boolean onlyActive;

        private List<Category> categories;

        public ServiceData(List<Category> categories, boolean onlyActive) {
            this.categories = categories;
            this.onlyActive = onlyActive;
        }

        /**
         * Wraps one category name in its own object, so each list entry is an object with a
         * category field rather than a bare string.
         */
        public static class Category {
            private String category;

            public Category(String category) {
                this.category = category;
            }
        }
    }
}
