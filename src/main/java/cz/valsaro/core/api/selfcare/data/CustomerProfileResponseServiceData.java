/*
 * Reply wrapper whose only content is one CustomerProfile.
 */
package cz.valsaro.core.api.selfcare.data;

public class CustomerProfileResponseServiceData {
    private CustomerProfile customerProfile;

    public CustomerProfile getCustomerProfile() {
        return customerProfile;
    }
}
