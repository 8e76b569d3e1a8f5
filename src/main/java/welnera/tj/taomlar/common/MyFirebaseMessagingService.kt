/*
 * Turns each incoming push data message into a notification and saves its fields in prefs.
 * onMessageReceived stores the payload strings and stops for a mute type. It then picks the tap
 * target: the recipe screen when id is set, the store page for a package type, the app_url link
 * for a url type, and the splash screen otherwise. It builds the notification, tries to fetch the
 * image as its large icon, and posts it. Last, it backdates last_updated_time so the next splash
 * launch resyncs.
 */
package welnera.tj.taomlar.common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import welnera.tj.taomlar.R
import welnera.tj.taomlar.RecipeDetailActivity
import welnera.tj.taomlar.SplashActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Only logs the new token; it is not sent anywhere.
     */
    override fun onNewToken(token: String) {
        Log.d("fcm", "Refreshed token: $token")

        Log.d("fcm", "send the token to server: $token")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("fcm", "data is not null")

        val data = remoteMessage.data
        val type = data["type"]
        val title = data["title"]
        val message = data["message"]
        val appUrl = data["app_url"]
        val imageUrl = data["image"]
        val bottomTitle = data["bottom_title"]
        val id = data["id"]

        // Every field is written each time, so a key missing from the message clears the value
        // stored earlier.
        val prefs = getSharedPreferences("app", MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("type", type)
        editor.putString("title", title)
        editor.putString("message", message)
        editor.putString("app_url", appUrl)
        editor.putString("image", imageUrl)
        editor.putString("bottom_title", bottomTitle)
        // An empty type also blanks the stored title, but the notification still shows the title
        // it received.
        if (type == "") {
            editor.putString("title", "")
        }
        editor.apply()

        if (type == "mute") {
            return
        }

        // A missing key counts as an empty one. The prefs above are already saved, so a "mute"
        // message still updates them.
        var intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(appUrl ?: "")

        // The recipe id is passed as an Int extra, so id must hold decimal digits.
        if(!id.isNullOrEmpty()){
            intent = Intent(this, RecipeDetailActivity::class.java).putExtra("id_recipe", Integer.parseInt(id)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }else{
            // equals on the nullable type is null-safe in Kotlin, so a null type falls through to
            // the splash screen.
            if(type.equals("package")){
                intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appUrl"))
            }else{
                if(type.equals("url")) {
                    // keeps the ACTION_VIEW intent for app_url
                }else{
                    intent = Intent(this, SplashActivity::class.java)
                }
            }
        }

        // With an id, TaskStackBuilder adds the recipe screen's parent activities, so back leads
        // into the app. FLAG_UPDATE_CURRENT lets each new message refresh the extras of the
        // pending intent that shares request code 0.
        val pendingIntent: PendingIntent = if (!id.isNullOrEmpty()) {
            val stackBuilder = TaskStackBuilder.create(this)
            stackBuilder.addNextIntentWithParentStack(intent)
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(this, 0, intent, 0)
        }

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =
            NotificationCompat.Builder(this, channelId)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setChannelId(channelId)
                .setSmallIcon(R.drawable.icmain)
                .setColorized(true)
                .setContentIntent(pendingIntent)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.icmain))

        // The download blocks the messaging thread until it ends or fails. A failure leaves bitmap
        // null, and the icmain large icon set above stays.
        var bitmap: Bitmap? = null
        try {
            // A null image key becomes the text "null" here. URL rejects it with a
            // MalformedURLException, which is an IOException, so the catch keeps the default icon.
            val url = URL(imageUrl.toString())
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input = connection.inputStream
            bitmap = BitmapFactory.decodeStream(input)
            input.close()
            connection.disconnect()
        } catch (e: IOException) {
        }

        if (bitmap != null) notificationBuilder.setLargeIcon(bitmap)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O on, and must be in place before notify for the
        // notification to show there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "FCM Channel EasyLoan",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.enableVibration(true)
            channel.enableLights(true)
            channel.lightColor = ContextCompat.getColor(applicationContext, R.color.colorPrimary)
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 0 makes each new notification replace the one still showing.
        notificationManager.notify(0, notificationBuilder.build())

        val mPrefs = getSharedPreferences("my_prefs", MODE_PRIVATE)
        val myPrefsEditor = mPrefs.edit()
        // Subtracting 46,800,000 ms (13 hours) puts the stamp past the 12-hour limit in
        // checkForUpdates, so the next connected splash launch syncs the database.
        myPrefsEditor.putLong(
            "last_updated_time",
            System.currentTimeMillis() - 46800000)
        myPrefsEditor.apply()


    }
}
