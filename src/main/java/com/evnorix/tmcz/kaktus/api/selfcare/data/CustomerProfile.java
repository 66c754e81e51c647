package com.evnorix.tmcz.kaktus.api.selfcare.data;

import java.util.List;

/**
 * Fields with no getters. ServiceType, Restriction and CustomerRole are the types from the
 * cz.valsaro.core package, not this one.
 */
public class CustomerProfile {
    private cz.valsaro.core.api.selfcare.data.CustomerProfile.ServiceType typeOfService;

    private String msisdn;
    private String subscriberId;

    private String segment;
    private String wholesalePartner;
    private String firstname;
    private String lastname;

    private List<cz.valsaro.core.api.selfcare.data.CustomerProfile.Restriction> restrictions;
    private List<cz.valsaro.core.api.selfcare.data.CustomerProfile.CustomerRole> roles;
}
