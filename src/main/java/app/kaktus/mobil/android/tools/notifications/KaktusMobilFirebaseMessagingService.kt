/*
 * Turns incoming push data messages into local notifications. Messages without a "message" entry
 * post nothing. An optional "url-payload" entry becomes the tap action, which opens MainActivity
 * with that URI as its intent data. All of the work happens in onMessageReceived, and the
 * companion object is empty.
 */
package app.kaktus.mobil.android.tools.notifications

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import app.kaktus.mobil.android.MainActivity
import app.kaktus.mobil.android.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class KaktusMobilFirebaseMessagingService : FirebaseMessagingService() {

  override fun onMessageReceived(message: RemoteMessage) {
    message.data.apply {
      Timber.d("onMessageReceived: " + this)
      val text = get("message") ?: return
      val urlPayload = get("url-payload")

      // Although the name says notification ID, the builder below receives this string as its
      // channel ID.
      val notificationId = getString(R.string.notification_channel_id)
      val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      // Stays null when no URL is sent, so the notification then has no tap action.
      val pendingIntent =
        urlPayload?.let {
          Intent(this@KaktusMobilFirebaseMessagingService, MainActivity::class.java).let { intent ->
            intent.data = Uri.parse(it)
            // Together these flags hand the URI to a MainActivity already on top instead of
            // stacking another instance.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            PendingIntent.getActivity(
              this@KaktusMobilFirebaseMessagingService,
              0,
              intent,
              PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
          }
        }
      val notification =
        NotificationCompat.Builder(this@KaktusMobilFirebaseMessagingService, notificationId)
          .apply {
            setContentIntent(pendingIntent)
            setContentTitle(
              this@KaktusMobilFirebaseMessagingService.getString(R.string.attention_warning)
            )
            setContentText(text)
            setSmallIcon(R.drawable.ic_icon_cactus)
            setColor(getColor(R.color.brand_primary))
            setAutoCancel(true)
          }
          .build()
      // The ID is the second of the current UTC day (0–86399), so 1,000,000,123,456 ms gives 6523.
      // Messages in the same second replace each other.
      notificationManager.notify(
        (System.currentTimeMillis() / 1000 % (60 * 60 * 24)).toInt(),
        notification,
      )
    }
  }

  companion object
}
