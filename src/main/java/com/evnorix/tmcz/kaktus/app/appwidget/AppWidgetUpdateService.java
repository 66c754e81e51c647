/*
 * IntentService counterpart of the job service: widgets receive PendingIntents built by
 * createPendingIntent, and onHandleIntent runs the same action switch on the service's worker
 * thread. On Android O and later the PendingIntent starts a foreground service. For that reason
 * onHandleIntent first calls startForeground, using the same channel and notification id as the
 * job service.
 */
package com.evnorix.tmcz.kaktus.app.appwidget;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.evnorix.tmcz.kaktus.R;
import com.evnorix.tmcz.kaktus.app.App;

import common.Navigator;

import core.AppContext;

import data.AccountData;
import data.WidgetPendingIntents;

public class AppWidgetUpdateService extends IntentService {

    public AppWidgetUpdateService() {
        super("AppWidgetUpdateService");
    }

    /**
     * fillIn with flags 0 copies only fields the new intent leaves unset, so the action given here
     * wins over one in actionParams, while actionParams' extras are merged in.
     */
    public static Intent createActionIntent(Context context, String action, Intent actionParams) {
        Intent intent = new Intent(context, AppWidgetUpdateService.class).setAction(action);
        if (actionParams != null) {
            intent.fillIn(actionParams, 0);
        }
        return intent;
    }

    /**
     * Both context and action are required. Request code 0 with FLAG_UPDATE_CURRENT means intents
     * that differ only in extras share one PendingIntent, whose extras are replaced by the latest
     * call. Different actions give separate PendingIntents. FLAG_IMMUTABLE keeps senders from
     * changing the intent.
     */
    public static PendingIntent createPendingIntent(Context context, String action, Intent actionParams) {
        if (context == null) {
            throw new IllegalArgumentException("context cannot be null");
        }
        if (action == null) {
            throw new IllegalArgumentException("action cannot be null");
        }

        Intent intent = createActionIntent(context, action, actionParams);

        // From O on, getForegroundService lets the widget start the service from the background,
        // and the service must then call startForeground promptly, which onHandleIntent does
        // first.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                PendingIntent.getForegroundService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) :
                PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel;
            CharSequence name = "katus appWidget job";
            String description = "katus notificationchannel";
            int importance = NotificationManager.IMPORTANCE_LOW;

            channel = new NotificationChannel("katus_notification_channel", name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
            NotificationCompat.Builder notificationCompatBuilder = new NotificationCompat.Builder(getApplicationContext(), "katus_notification_channel");
            notificationCompatBuilder.setOngoing(true);
            notificationCompatBuilder.setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.notification_text_update_in_progress))
                    .setSmallIcon(R.drawable.kaktus_logo);
            this.startForeground(1001, notificationCompatBuilder.build());
        }

        // A null action makes the switch below throw NullPointerException; an unknown action
        // matches no case and does nothing.
        String action = intent.getAction();

        // Used only by the two update cases below.
        AccountData data = ((App) AppContext.getApplication()).getAccountData();

        switch (action) {
            case "com.evnorix.tmcz.kaktus.app.appwidget.ACTION_REFRESH_CREDIT": {
                WidgetPendingIntents.refreshCredit(this);
                break;
            }
            case "com.evnorix.tmcz.kaktus.app.appwidget.ACTION_REFRESH_USAGE": {
                WidgetPendingIntents.refreshUsage(this);
                break;
            }
            case "com.evnorix.tmcz.kaktus.app.appwidget.ACTION_REFRESH": {
                WidgetPendingIntents.refresh(this);
                break;
            }
            case "com.evnorix.tmcz.kaktus.app.appwidget.ACTION_LOGIN": {
                if (App.isUserLoggedIn()) {
                    Navigator.openMain(this);
                } else {
                    Navigator.openLogin(this);
                }
                break;
            }
            case "com.evnorix.tmcz.kaktus.app.appwidget.ACTION_UPDATE_CREDIT": {
                // As in the job service, the update time is saved before the data is pushed, so it
                // marks when the update started.
                WidgetPendingIntents.saveCreditUpdateTime(this, System.currentTimeMillis());
                WidgetPendingIntents.updateCredit(data);
                break;
            }
            case "com.evnorix.tmcz.kaktus.app.appwidget.ACTION_UPDATE_USAGE": {
                WidgetPendingIntents.saveUsageUpdateTime(this, System.currentTimeMillis());
                WidgetPendingIntents.updateUsage(data);
                break;
            }
        }
    }
}
