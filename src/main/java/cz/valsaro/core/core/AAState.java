package cz.valsaro.core.core;

import cz.valsaro.core.api.gangaa.data.AAStatus;
import cz.valsaro.core.api.gangaa.data.AAStatusStatus;

import app.AppContext;

/**
 * Application logic detail. Holds, checks and updates information about AA state.
 */
public class AAState {
    /**
     * How often to refresh AA status.
     */
    public static final int AA_STATUS_TIMESTAMP = 1 * 60 * 1000;

    /**
     * Result of AA status check.
     */
    private AAStatusStatus status;

    /**
     * Last status check time. If the last check time is more than given time, {@link #shouldUpdate()} requests a refresh.
     */
    private long statusTimestamp;

    /**
     * A msisdn of "0" is treated as no number, so callers see null instead of "0".
     */
    private static String numberFromStatus (AAStatusStatus status) {
        if (status.getMsisdn() != null && status.getMsisdn().equals("0")) return null;
        return status.getMsisdn();
    }

    /**
     * Login also needs both the gang token and the gang msisdn from the last status.
     */
    public boolean canLoginAA () {
        return canUseAA () && getGangToken() != null && getGangMsisdn() != null;
    }

    public boolean canUseAA () {
        if (status == null) return false;
        // Only STATUS_ON allows AA, and never while on Wi-Fi; every other code returns false.
        switch (status.getCode()) {
            case STATUS_ON:
                if (AppContext.getInstance().isOnWifi()) return false;
                return numberFromStatus(status) != null;
        }
        return false;
    }

    /**
     * Checks if AA can be used for given msisdn.
     * @param msisdn to check.
     * @return could AA be used for this msisdn.
     */
    public boolean canUseAA (String msisdn) {
        // Throws NullPointerException if msisdn is null.
        return canUseAA() && msisdn.equals(getNumber());
    }

    /**
     * Clears all internal state.
     */
    public void clear() {
        status = null;
        // A timestamp of -1 makes shouldUpdate return true on the next check off Wi-Fi.
        statusTimestamp = -1;
    }

    public String getContactId() {
        if (status == null) return null;
        return status.getContactId();
    }

    public String getGangMsisdn () {
        return status == null ? null : status.getxInGangMsisdn();
    }

    public String getGangToken () {
        return status == null ? null : status.getxInGangToken();
    }

    /**
     * Returns msisdn associated with AA contract.
     *
     * @return msisdn or null.
     */
    public String getNumber() {
        if (status == null) return null;
        return numberFromStatus(status);
    }

    /**
     * Call this to invalidate status.
     */
    public void markAsCantUse () {
        status = null;
        // The timestamp is set to now, so no new check is asked for during the next minute.
        statusTimestamp = System.currentTimeMillis();
    }

    /**
     * Call this when server responds to AA state check.
     * @param status response from server.
     */
    public void onStatusNumberCheck (AAStatusStatus status) {
        this.status = status;
        statusTimestamp = System.currentTimeMillis();
    }

    /**
     * Checks if status should be requested from server.
     *
     * @return true if status update should be performed.
     */
    public boolean shouldUpdate() {
        // No refresh on Wi-Fi. Otherwise a refresh is due once more than 60000 ms have passed
        // since the last check.
        if (AppContext.getInstance().isOnWifi()) return false;
        long now = System.currentTimeMillis();
        return now - statusTimestamp > AA_STATUS_TIMESTAMP;
    }
}
