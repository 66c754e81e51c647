package com.evnorix.tmcz.kaktus.api.selfcare.data;

/**
 * Service data for response to get customer profile request
 */
public class CustomerProfileResponseServiceData {
    /**
     * Null if the profile was absent.
     */
    private CustomerProfile customerProfile;

    public CustomerProfile getCustomerProfile() {
        return customerProfile;
    }
}
