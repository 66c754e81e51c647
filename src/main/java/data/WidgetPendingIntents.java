/*
 * Static helpers redraw the credit and usage home screen widgets from the app-wide AccountData and
 * keep the last credit and usage arrival times in a private SharedPreferences file. Every redraw
 * goes through draw, which looks up the placed widget ids of each provider class and hands them,
 * with the shared AccountData, to that provider. refresh runs the credit and usage redraws in
 * turn, and the update methods reach the same redraws through the application context.
 */
package data;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.evnorix.tmcz.kaktus.app.App;
import com.evnorix.tmcz.kaktus.app.appwidget.provider.BaseWidgetProvider;
import com.evnorix.tmcz.kaktus.app.appwidget.provider.CreditWidgetProvider;
import com.evnorix.tmcz.kaktus.app.appwidget.provider.CreditWidgetProviderSmall;
import com.evnorix.tmcz.kaktus.app.appwidget.provider.DataWidgetProvider;
import com.evnorix.tmcz.kaktus.app.appwidget.provider.DataWidgetProviderSmall;
import com.evnorix.tmcz.kaktus.app.appwidget.provider.SmsWidgetProvider;
import com.evnorix.tmcz.kaktus.app.appwidget.provider.SmsWidgetProviderSmall;
import com.evnorix.tmcz.kaktus.app.appwidget.provider.VoiceWidgetProvider;
import com.evnorix.tmcz.kaktus.app.appwidget.provider.VoiceWidgetProviderSmall;

import core.AppContext;

/**
 * What the widget actions do: draw the credit or usage widgets again from the account data and
 * keep when that data last arrived.
 */
public final class WidgetPendingIntents {

    /**
     * Both timestamps live in this one private preference file, each under its own key.
     */
    private static final String PREFS = "app_widget";
    private static final String CREDIT_UPDATE_TIME = "credit_update_time";
    private static final String USAGE_UPDATE_TIME = "usage_update_time";

    private WidgetPendingIntents() {
    }

    public static void refreshCredit(Context context) {
        // AppContext.getApplication() must return the App instance, or the cast throws
        // ClassCastException.
        draw(context, ((App) AppContext.getApplication()).getAccountData(),
                new CreditWidgetProvider(), new CreditWidgetProviderSmall());
    }

    public static void refreshUsage(Context context) {
        // Large and small providers for data, voice and SMS are each redrawn with the same account
        // data.
        draw(context, ((App) AppContext.getApplication()).getAccountData(),
                new DataWidgetProvider(), new DataWidgetProviderSmall(),
                new VoiceWidgetProvider(), new VoiceWidgetProviderSmall(),
                new SmsWidgetProvider(), new SmsWidgetProviderSmall());
    }

    /**
     * Credit is drawn first, then usage; neither redraw depends on the other.
     */
    public static void refresh(Context context) {
        refreshCredit(context);
        refreshUsage(context);
    }

    /** New credit data arrived: the credit widgets show it. */
    public static void updateCredit(AccountData data) {
        refreshCredit(AppContext.getApplication());
    }

    public static void updateUsage(AccountData data) {
        refreshUsage(AppContext.getApplication());
    }

    public static void saveCreditUpdateTime(Context context, long time) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getter called right afterwards already sees the new time.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(CREDIT_UPDATE_TIME, time).apply();
    }

    public static void saveUsageUpdateTime(Context context, long time) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(USAGE_UPDATE_TIME, time).apply();
    }

    /** 0 when the credit never arrived. */
    public static long getCreditUpdateTime(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(CREDIT_UPDATE_TIME, 0);
    }

    /**
     * Like the credit time, this is 0 until a usage time has been saved.
     */
    public static long getUsageUpdateTime(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(USAGE_UPDATE_TIME, 0);
    }

    /**
     * The varargs list fixes the order in which the providers draw.
     */
    private static void draw(Context context, AccountData data, BaseWidgetProvider... providers) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (BaseWidgetProvider provider : providers) {
            // Ids are looked up by each provider's own class, so every size variant redraws only
            // its own placed widgets; when none are placed the array is empty.
            int[] ids = manager.getAppWidgetIds(new ComponentName(context, provider.getClass()));
            // Each provider receives the same AccountData, whose credit may still be null when
            // nothing has loaded.
            provider.draw(context, manager, ids, data);
        }
    }
}
