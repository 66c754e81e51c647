/*
 * Each tracked menu choice or login writes one debug line of the form "track CATEGORY/ACTION" to
 * the shared Logger, for example "track MENU/MENU_DATA"; nothing is stored.
 */
package e4;

import util.Logger;

/**
 * Records what the user does in the View-era app (menu choices, logins). Like the legacy core's
 * {@link app.Tracker}, the events go to the debug log.
 */
public class Tracking {

    public enum TrackingCategory {
        MENU, LOGIN
    }

    public enum TrackingAction {
        MENU_SETTINGS, MENU_DASHBOARD, MENU_CREDIT_TOP_UP, MENU_SUBSCRIPTION, MENU_DATA, MENU_VOICE,
        MENU_SMS, MENU_ROAMING, MENU_SEND_CREDIT, MENU_CALL_VIEWER, MENU_SUPPORT, MENU_LOGOUT, LOGIN
    }

    public void track(TrackingCategory category, TrackingAction action) {
        Logger.instance.log("track %s/%s", category, action);
    }
}
