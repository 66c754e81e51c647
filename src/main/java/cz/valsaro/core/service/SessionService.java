/*
 * Runs a countdown of the PIN manager's lock validity and shows it in notifications. While the
 * timer runs, the countdown notification (id 0) is refreshed each second. When the timer finishes,
 * or the task is removed mid-countdown, an expiry notice (id 1) replaces it. Callers bind and then
 * call startTimer or stopTimer. onCreate must run first, because it builds the timer and
 * notification manager that the other methods use.
 */
package cz.valsaro.core.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.format.DateUtils;

import androidx.core.app.NotificationCompat;

import app.AppContext;
import app.kaktus.mobil.android.R;

public class SessionService extends Service {

    /**
     * Foreground notification id, distinct from id 0 (countdown) and id 1 (expiry).
     */
    private static final int ONGOING_NOTIFICATION_ID = 1002;

    private NotificationManager notificationManager;
    /**
     * Uptime in ms when the countdown last started; stopTimer sets it to -1.
     */
    private long lastStartTime;
    /**
     * Countdown length in ms, read from the PIN manager once in onCreate, so later changes do not
     * reach the existing timer.
     */
    private long lockValidity;
    private AppContext application;
    private CountDownTimer countDownTimer;
    /**
     * Set by startTimer and cleared when the timer finishes; onTaskRemoved reads it to pick which
     * notification to leave.
     */
    private boolean timerRunning;

    private void showExpiredNotification() {
        // Clears the countdown notification so that only the expiry notice remains.
        cancelNotification();
        notificationManager.notify(1, new NotificationCompat.Builder(application, "default").setSmallIcon(android.R.drawable.ic_lock_idle_lock)
                .setAutoCancel(true).setContentTitle("User Inactivity").setContentText("Your session has expired.")
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE))
                .setOngoing(false).build());
    }

    public void stopTimer() {
        lastStartTime = -1L;
        countDownTimer.cancel();
        cancelNotification();
    }

    public void cancelNotification() {
        notificationManager.cancel(0);
    }

    public void startTimer(long time) {
        // The start time comes from the uptime clock, the same clock updateNotification subtracts
        // from.
        lastStartTime = SystemClock.uptimeMillis();
        countDownTimer.start();
        updateNotification();
        timerRunning = true;
    }

    public void updateNotification() {
        // Example: lockValidity 300000 and 2500 ms elapsed give remaining 297500, which is below
        // 299000, so the text shows 04:57.
        final long remaining = lockValidity + lastStartTime - SystemClock.uptimeMillis();
        // Only show the countdown once at least a second has elapsed
        if (remaining < lockValidity - 1000) {
            notificationManager.notify(0, new NotificationCompat.Builder(application, "default").setSmallIcon(android.R.drawable.ic_lock_idle_lock)
                    .setAutoCancel(false).setContentTitle("User Inactivity")
                    .setContentText(DateUtils.formatElapsedTime(remaining / 1000))
                    .setOngoing(true).build());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new SessionBinder();
    }

    @Override
    public void onCreate() {

        // On Android 8.0 and later the service enters the foreground with its own ongoing
        // notification before any other setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default");
            builder.setOngoing(true);
            builder.setContentTitle(getString(R.string.legacy_session_service_title)).setContentText(getString(R.string.legacy_session_service_text))
                    .setSmallIcon(android.R.drawable.ic_lock_idle_lock);
            startForeground(ONGOING_NOTIFICATION_ID, builder.build());
        }

        super.onCreate();
        application = (AppContext) getApplication();
        lockValidity = AppContext.getInstance().getPinManager().getLockValidity();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Calls onTick about once per second to refresh the countdown, and onFinish once
        // lockValidity ms have passed since start().
        countDownTimer = new CountDownTimer(lockValidity, 1000) {
            @Override
            public void onFinish() {
                timerRunning = false;
                showExpiredNotification();
            }

            @Override
            public void onTick(long time) {
                updateNotification();
            }
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system does not recreate the service after killing it.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // When the app's task is swiped away, a running countdown is shown as expired; otherwise
        // the countdown notification is cleared.
        if (timerRunning) {
            showExpiredNotification();
        } else {
            cancelNotification();
        }
    }

    public class SessionBinder extends Binder {

    }
}
