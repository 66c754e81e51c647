/*
 * Read-only pair holding the CZ and EN variants of a blocking offering name, with getters only.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

public class BlockingOffering {
    private String blockingOfferingNameCZ;
    private String blockingOfferingNameEN;

    public String getBlockingOfferingNameCZ() {
        return blockingOfferingNameCZ;
    }

    public String getBlockingOfferingNameEN() {
        return blockingOfferingNameEN;
    }
}
