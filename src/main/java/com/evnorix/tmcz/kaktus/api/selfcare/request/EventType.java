/*
 * Lists eight event kinds, with OTHER last; ordinal() values follow this declaration order.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

public enum EventType {
    VOICE,
    DATA,
    SMS,
    MMS,
    ROAMING,
    AUDIOTEX,
    RECHARGING,
    OTHER
}
