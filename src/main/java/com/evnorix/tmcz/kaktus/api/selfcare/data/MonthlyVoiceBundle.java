/*
 * Adds total minutes and remaining minutes, as nullable Long, to MonthlyBundle.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

public class MonthlyVoiceBundle extends MonthlyBundle {

    private Long minutes;
    private Long minutesRemaining;

    public Long getMinutes() {
        return minutes;
    }

    public Long getMinutesRemaining() {
        return minutesRemaining;
    }

}
