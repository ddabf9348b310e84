/*
 * Turns push message data into a system notification, a launcher badge and a local broadcast. A
 * payload with a body goes to sendNotification and then to sendBroadcast. A payload without one
 * only updates the badge, either directly through ShortcutBadger or, above API 26, through a
 * body-less notification. sendNotification registers the channel on API 26 and above, then posts
 * under one fixed ID.
 */
package com.qualelor.shop.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.content.LocalBroadcastManager
import com.flydeliveries.shop.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.qualelor.shop.main.activities.MainActivity
import com.qualelor.shop.utils.AppUtil
import me.leolin.shortcutbadger.ShortcutBadger

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val TAG = "MyFirebaseMessagingService"

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        if (remoteMessage != null && remoteMessage.data != null) {
            AppUtil.showLog(TAG, "Message data payload: " + remoteMessage.data)
            try {
                // A missing or non-numeric badge is sent as 0, since sendNotification parses it as
                // an integer. Any exception ends handling here and skips the badge-only path below.
                if (remoteMessage.data["body"] != null) {
                    val title = applicationContext.resources.getString(R.string.app_name)
                    sendNotification(title, remoteMessage.data["body"].toString(), (remoteMessage.data["badge"]?.toIntOrNull() ?: 0).toString())
                    // A missing code is sent as the text "null", because toString is called on the
                    // nullable map value.
                    sendBroadcast(remoteMessage.data["code"].toString())
                    return
                }
            } catch (e: Exception) {
                return
            }

            var badge = 0
            try {
                // A missing key makes the !! throw and a non-numeric value makes toInt throw.
                // Either way the empty catch leaves badge at 0, which the branch below treats as
                // clearing the count.
                badge = remoteMessage.data["badge"]?.toInt()!!
            } catch (e: Exception) {
            }
            try {
                // Up to and including API 26 the launcher badge is set directly. Above it, the
                // count travels as the number of a body-less notification instead.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                    if (badge > 0) {
                        ShortcutBadger.applyCount(this@MyFirebaseMessagingService, badge);
                    } else {
                        ShortcutBadger.removeCount(this@MyFirebaseMessagingService)

                    }
                } else {
                    val title = applicationContext.resources.getString(R.string.app_name)
                    // The raw badge text is passed on here, so a missing or non-numeric badge
                    // makes parseInt in sendNotification throw, and the catch below drops the
                    // message without posting.
                    sendNotification(title, "", remoteMessage.data["badge"].toString())
                }

            } catch (e: Exception) {
            }
        }
    }

    /**
     * messageBadge must parse as an integer, or parseInt throws before anything is posted. An
     * empty messageBody selects the quiet, badge-only layout.
     */
    private fun sendNotification(messageTitle: String, messageBody: String, messageBadge: String) {

        val intent = Intent(this, MainActivity::class.java)
        // If MainActivity is already in the task, the activities above it are closed and it
        // receives this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets the pending intent fire once, and every notification from here shares
        // request code 0.
        val pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT)

        AppUtil.showLog(TAG, messageBody)

        // Only body-less notifications keep IMPORTANCE_LOW.
        var importance = NotificationManager.IMPORTANCE_LOW

        // Body-less notifications get a channel of their own, so a low first one cannot silence the rest.
        val channelId = if (messageBody == "") "fcm_badge_channel" else "fcm_default_channel"
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder =
                NotificationCompat.Builder(this, channelId)
        if (messageBody == "") {
            notificationBuilder.setContentTitle(messageTitle)
                    .setSmallIcon(R.drawable.logo_alt2)
                    .setNumber(Integer.parseInt(messageBadge))
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)

        } else {
            importance = NotificationManager.IMPORTANCE_DEFAULT
            // Only this path sets sound, vibration and lights. The pattern waits 1000 ms, buzzes
            // 1000 ms, and so on, and the light blinks 3000 ms on, 3000 ms off.
            notificationBuilder
                    .setSmallIcon(R.drawable.logo_alt2)
                    .setContentTitle(messageTitle)
                    .setNumber(Integer.parseInt(messageBadge))
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
                    .setLights(Color.RED, 3000, 3000)
                    .setSound(soundUri)
                    .setContentIntent(pendingIntent)
        }
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the channel's settings, not the builder's, govern lights and vibration,
            // and here they are enabled for both channel IDs.
            val channel =
                    NotificationChannel(channelId, "Channel human readable title", importance)
            channel.setShowBadge(true)
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(1000, 1000, 1000, 1000, 1000)
            channel.lightColor = Color.GREEN
            notificationManager.createNotificationChannel(channel)
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            ShortcutBadger.applyCount(this@MyFirebaseMessagingService, Integer.parseInt(messageBadge))
        }
        // The fixed ID 0 means each posted notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

    /**
     * LocalBroadcastManager keeps this "notification_code" intent inside the app's own process.
     */
    private fun sendBroadcast(code: String) {
        val broadcastIntent = Intent("notification_code")
        broadcastIntent.putExtra("code", code)
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent)
    }
}
