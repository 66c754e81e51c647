package com.evnorix.tmcz.kaktus.api.selfcare.data;

import json.JsonHelper;

/**
 * Outcome of a transaction create call. Unrecognised values map to UNKNOWN through the
 * DefaultValue annotation.
 */
public enum TransactionCreateStatus {
    /**
     * K dispozici čeká odpověď na redirect
     */
    OK,
    /**
     * Chyba validace nastavení konfigurace nebo předaných parametrů
     */
    VALIDATION_ERROR,
    /**
     * Nepodařilo se získat správné hodnoty z response
     */
    @JsonHelper.DefaultValue
    UNKNOWN  // Entry used if received value is not known
}
