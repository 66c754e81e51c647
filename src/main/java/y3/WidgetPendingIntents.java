/*
 * Builds the four PendingIntents that widget views are wired with, all through
 * AppWidgetUpdateService.createPendingIntent. They differ only in the action string, which is the
 * shared prefix plus a fixed suffix, and each passes null as the third argument.
 */
package y3;

import android.app.PendingIntent;
import android.content.Context;

import com.evnorix.tmcz.kaktus.app.appwidget.AppWidgetUpdateService;

/**
 * The clicks a widget view can get, as intents to {@link AppWidgetUpdateService}.
 */
public final class WidgetPendingIntents {

    /**
     * Every action is this prefix plus a suffix, so changing it changes all four actions at once.
     */
    private static final String ACTION_PREFIX = "com.evnorix.tmcz.kaktus.app.appwidget.";

    private WidgetPendingIntents() {
    }

    /** An action the service does not know, which it ignores. */
    public static PendingIntent noOpIntent(Context context) {
        return AppWidgetUpdateService.createPendingIntent(context, ACTION_PREFIX + "ACTION_NONE", null);
    }

    public static PendingIntent refreshCreditIntent(Context context) {
        return AppWidgetUpdateService.createPendingIntent(context, ACTION_PREFIX + "ACTION_REFRESH_CREDIT", null);
    }

    public static PendingIntent refreshUsageIntent(Context context) {
        return AppWidgetUpdateService.createPendingIntent(context, ACTION_PREFIX + "ACTION_REFRESH_USAGE", null);
    }

    /** Opens the main screen, or the login screen when no one is logged in. */
    public static PendingIntent openAppIntent(Context context) {
        return AppWidgetUpdateService.createPendingIntent(context, ACTION_PREFIX + "ACTION_LOGIN", null);
    }
}
