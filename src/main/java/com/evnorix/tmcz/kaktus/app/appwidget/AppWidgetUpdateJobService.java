/*
 * Job service that carries out app-widget actions named by the "update_job_action" string in the
 * job's extras. On Android O and later, onStartJob creates a low-importance notification channel,
 * calls startForeground with an ongoing "update in progress" notification, reports jobFinished and
 * logs the action. On every version it then posts dispatchAction to the main looper.
 * dispatchAction maps each action string to a WidgetPendingIntents call or to a navigation. The
 * static actions table pairs those same strings with numeric ids, which findActionId looks up.
 */
package com.evnorix.tmcz.kaktus.app.appwidget;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;

import androidx.core.app.NotificationCompat;

import com.evnorix.tmcz.kaktus.R;
import com.evnorix.tmcz.kaktus.app.App;

import common.Navigator;

import core.AppContext;

import util.Logger;

import data.AccountData;
import data.WidgetPendingIntents;

@TargetApi(21)
public class AppWidgetUpdateJobService extends JobService {

    /**
     * Bound to the main looper, so dispatchAction runs on the UI thread after onStartJob has
     * returned.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private static JobAction updateUsageAction = new JobAction("com.evnorix.tmcz.kaktus.app.appwidget.ACTION_UPDATE_USAGE", 1);
    private static JobAction updateCreditAction = new JobAction("com.evnorix.tmcz.kaktus.app.appwidget.ACTION_UPDATE_CREDIT", 2);
    private static JobAction refreshAction = new JobAction("com.evnorix.tmcz.kaktus.app.appwidget.ACTION_REFRESH", 3);
    private static JobAction refreshUsageAction = new JobAction("com.evnorix.tmcz.kaktus.app.appwidget.ACTION_REFRESH_USAGE", 4);
    private static JobAction refreshCreditAction = new JobAction("com.evnorix.tmcz.kaktus.app.appwidget.ACTION_REFRESH_CREDIT", 5);
    private static JobAction loginAction = new JobAction("com.evnorix.tmcz.kaktus.app.appwidget.ACTION_LOGIN", 6);
    /**
     * Returned by findActionId when no entry matches.
     */
    private static int unknownActionId = 1978;

    public static JobAction[] actions = {
            updateUsageAction,
            updateCreditAction,
            refreshAction,
            refreshUsageAction,
            refreshCreditAction,
            loginAction
    };

    /**
     * Linear, case-insensitive search over actions. Example:
     * "com.evnorix.tmcz.kaktus.app.appwidget.ACTION_REFRESH" gives 3. A null or unknown string
     * matches nothing, since equalsIgnoreCase(null) is false, and gives 1978.
     */
    public static int findActionId(String action) {

        for (JobAction jobNotification : actions) {
            if (jobNotification.action.equalsIgnoreCase(action)) {
                return jobNotification.id;
            }
        }

        return unknownActionId;
    }

    public static class JobAction {
        String action;
        int id;

        private JobAction(String action, int id) {
            this.action = action;
            this.id = id;
        }
    }

    /**
     * A null bundle or a missing action key ends the call with no effect. Unlike findActionId, the
     * switch compares strings exactly, and an unmatched action does nothing. The account data is
     * fetched up front but used only by the two update cases.
     */
    protected void dispatchAction(PersistableBundle extras) {

        if (extras == null) return;

        String action = extras.getString("update_job_action");
        if (action == null) return;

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
                // The time is saved before updateCredit runs, so it marks when the update started.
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

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public boolean onStartJob(JobParameters params) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel;
            CharSequence name = "katus appWidget job";
            String description = "katus notificationchannel";
            // Low importance keeps the foreground notification silent.
            int importance = NotificationManager.IMPORTANCE_LOW;

            channel = new NotificationChannel("katus_notification_channel", name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Creating a channel whose id already exists only updates its name and description, so
            // repeating this on every job leaves a single channel.
            notificationManager.createNotificationChannel(channel);
            NotificationCompat.Builder notificationCompatBuilder = new NotificationCompat.Builder(this, "katus_notification_channel");
            notificationCompatBuilder.setOngoing(true);
            notificationCompatBuilder.setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.notification_text_update_in_progress))
                    .setSmallIcon(R.drawable.ic_stat_ic_icon);
            this.startForeground(1001, notificationCompatBuilder.build());

            // jobFinished is reported here, before the posted dispatchAction has run; false means
            // the job is not rescheduled.
            jobFinished(params, false);
            // Shown in the log when the job has no extras; findActionId returns 1978 for it, as it
            // does for a null action.
            String callAction = "empty!";
            if (params.getExtras() != null)
                callAction = params.getExtras().getString("update_job_action");
            Logger.instance.debug("Job Executed!, Action:" + callAction + ", JobId:" + findActionId(callAction));
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                dispatchAction(params.getExtras());
            }
        });

        // true tells the scheduler that work continues after this method returns.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters parameters) {
        return false; // no need to reschedule;
    }

}
