/*
 * Read-only record of one charged event: the charge with VAT, the remaining credit, data volume,
 * duration, units and several descriptive strings. Most getters return their field unchanged. The
 * timestamp is kept as epoch milliseconds and becomes a date only when it is read.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import java.math.BigDecimal;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

public class CallViewerEventRecord {
    private BigDecimal chargeAmountVat;
    private BigDecimal creditBalance;
    private BigDecimal dataVolume;
    private String eventDesc;
    private BigDecimal eventDuration;
    private String eventType;
    private String eventTypeGroup;
    private String logRecId;
    private String neType;
    private String otherParty;
    /**
     * Milliseconds since the Unix epoch; because the field is a primitive long, an absent value
     * reads as 0, which is the epoch itself.
     */
    private long timestamp;
    private String unitType;
    private BigDecimal units;

    public BigDecimal getChargeAmountVat() {
        return chargeAmountVat;
    }

    public BigDecimal getCreditBalance() {
        return creditBalance;
    }

    public BigDecimal getDataVolume() {
        return dataVolume;
    }

    public String getEventDesc() {
        return eventDesc;
    }

    public BigDecimal getEventDuration() {
        return eventDuration;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventTypeGroup() {
        return eventTypeGroup;
    }

    public String getLogRecId() {
        return logRecId;
    }

    public String getNeType() {
        return neType;
    }

    public String getOtherParty() {
        return otherParty;
    }

    /**
     * Builds a new ZonedDateTime on every call, using the CET zone ID, which follows daylight
     * saving time. For example, 3600000 is one hour after the epoch, which reads as 02:00 because
     * CET is one hour ahead of UTC in winter.
     */
    public ZonedDateTime getTimestamp() {
        return ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.of("CET"));
    }

    public String getUnitType() {
        return unitType;
    }

    public BigDecimal getUnits() {
        return units;
    }
}
