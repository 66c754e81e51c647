/*
 * Turns incoming Firebase Cloud Messaging messages into local notifications and stores the current
 * registration token in shared preferences. onMessageReceived reads a title and text from the data
 * payload and then from the notification payload. For each one it builds a notification on the
 * "my_channel" channel whose tap opens SplashActivity, calling createNotificationChannel2 first so
 * the channel exists on Android 8.0 and later.
 */
package com.evnorix.tmcz.kaktus.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.evnorix.tmcz.kaktus.R;
import com.evnorix.tmcz.kaktus.app.SplashActivity;

import java.util.Map;

import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Channels exist only from API 26, so on older versions nothing happens here and the builder
     * ignores the channel id. Re-creating an existing id only updates its name and description, so
     * running this for every message keeps any importance the user has changed.
     */
    private void createNotificationChannel2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);

            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("my_channel", name, importance);
            channel.setDescription(description);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        if (message.getData() != null) {

            Map<String, String> data = message.getData();

            String title = data.get("title");
            String text = data.get("text");

            Intent resultIntent = new Intent(this, SplashActivity.class);

            // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing SplashActivity in
            // the task instead of stacking a new one on top.
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // FLAG_ONE_SHOT lets the pending intent be sent only once, and FLAG_IMMUTABLE keeps
            // its intent from being filled in by whoever sends it.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);


            createNotificationChannel2();

            // Priority 0 is NotificationCompat.PRIORITY_DEFAULT, which only matters below API 26
            // where channels carry no importance. Auto-cancel removes the notification once it is
            // tapped.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(MyFirebaseMessagingService.this, "my_channel")
                    .setSmallIcon(R.drawable.logo_small)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setPriority(0)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

            // Without the POST_NOTIFICATIONS grant the method returns here, so the
            // notification-payload branch below is skipped as well.
            if (ContextCompat.checkSelfPermission(MyFirebaseMessagingService.this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Both branches post with id 0, so each post replaces the notification already on
            // screen.
            notificationManager.notify(0, builder.build());
        }

        // A message can carry both payloads. In that case this branch runs after the data branch,
        // and because it reuses id 0 its notification replaces the first one.
        if(message.getNotification() != null)
        {
            String title = message.getNotification().getTitle();
            String text = message.getNotification().getBody();

            Intent resultIntent = new Intent(this, SplashActivity.class);

            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            createNotificationChannel2();

            NotificationCompat.Builder builder = new NotificationCompat.Builder(MyFirebaseMessagingService.this, "my_channel")
                    .setSmallIcon(R.drawable.logo_small) // Nastavíme ikonu notifikace
                    .setContentTitle(title)
                    .setContentText(text)
                    .setPriority(0)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

            if (ContextCompat.checkSelfPermission(MyFirebaseMessagingService.this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            notificationManager.notify(0, builder.build());
        }
    }

    /**
     * Runs when Firebase issues a new token. The token overwrites "deviceToken" in the private
     * "MyAppPreferences" file, and apply() updates memory at once while writing to disk in the
     * background.
     */
    @Override
    public void onNewToken(String device_token) {
        SharedPreferences sharedPreferences = getSharedPreferences("MyAppPreferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("deviceToken", device_token);
        editor.apply();
    }
}
