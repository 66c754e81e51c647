/*
 * Holds the widget credit snapshot in one mutable field that the getter, setter and clear all
 * share.
 */
package data;

import e4.WidgetData.WidgetCredit;

/**
 * The account's latest data as the View-era app holds it for its widgets; empty until a screen has
 * loaded it and after a new login.
 */
public class AccountData {

    private WidgetCredit widgetCredit;

    /** Null while nothing is loaded. */
    public WidgetCredit getWidgetCredit() {
        return widgetCredit;
    }

    public void setWidgetCredit(WidgetCredit widgetCredit) {
        this.widgetCredit = widgetCredit;
    }

    /**
     * Returns the holder to the same null the getter reports before any load.
     */
    public void clear() {
        widgetCredit = null;
    }
}
