package com.evnorix.tmcz.kaktus.api.selfcare.data;

import json.JsonHelper;

/**
 * Processing stages of a transaction, with payment steps and error outcomes. Any value not listed
 * deserialises to UNKNOWN, so callers must handle UNKNOWN as a possible result.
 */
public enum TransactionStatus {
    /**
     * Transakce pouze přijata, nezpracována
     */
    NEW,
    /**
     * Platba - gateway požadavek na platbu zaevidován
     */
    PAYMENT_REQUESTED,
    /**
     * Platba - komunikované hodnoty z brány proti předpisu ověřeny
     */
    PAYMENT_VALIDATED,
    /**
     * Platba úspěšně uhrazena
     */
    PAYMENT_CONFIRMED,
    /**
     * V procesu platby došlo k chybě
     */
    PAYMENT_ERROR,
    /**
     * V procesu BES došlo k chybě
     */
    BES_ERROR,
    /**
     * Proces kompletně uzavřen
     */
    FINISHED,
    /**
     * Nepodařilo se získat správné hodnoty z response
     */
    @JsonHelper.DefaultValue
    UNKNOWN  // Entry used if received value is not known
}
