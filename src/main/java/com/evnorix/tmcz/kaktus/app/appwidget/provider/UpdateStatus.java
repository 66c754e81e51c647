/*
 * Freshness states that a widget provider hands to its click hook; computeState only ever yields
 * the first three.
 */
package com.evnorix.tmcz.kaktus.app.appwidget.provider;

/**
 * How fresh a widget's data is, which decides what a click on it does.
 */
public enum UpdateStatus {
    UP_TO_DATE, OUTDATED, UPDATING,
    /** The widget is too small to show its data. */
    NOT_ENOUGH_SPACE
}
