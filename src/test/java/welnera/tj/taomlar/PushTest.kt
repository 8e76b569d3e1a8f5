/*
 * Tests MyFirebaseMessagingService by handing it RemoteMessages built in the test, one new service
 * instance per message. The tests then read the notifications that Robolectric's shadow
 * NotificationManager has recorded, the intents saved in their content PendingIntents, and the
 * "app" and "my_prefs" preferences that the service writes. A "mute" message is only stored. Every
 * other type in these tests posts a notification.
 */
package welnera.tj.taomlar

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import welnera.tj.taomlar.AppHost.context
import welnera.tj.taomlar.common.MyFirebaseMessagingService
import welnera.tj.taomlar.home.MainActivity

/** Job 14: a push message, as Firebase Messaging hands it to the service. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * Declared as a getter, so each use fetches the shadow of the notification manager anew.
     */
    private val notifications get() = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun host() = AppHost.start()

    /**
     * Fills every key with fixed values. Only the type and the recipe id differ between calls.
     */
    private fun receive(type: String, id: String = "") = receive(mapOf("type" to type, "title" to "Yangi retsept",
        "message" to "Chuchvara", "app_url" to "tj.example.topics", "image" to "", "bottom_title" to "Bepul", "id" to id))

    private fun receive(data: Map<String, String>) {
        // setupService creates the service and runs its onCreate before the message is delivered.
        Robolectric.setupService(MyFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build())
    }

    /** Where the latest notification leads. */
    private fun target() = shadowOf(notifications.allNotifications.last().contentIntent).savedIntents.last()

    @Test
    fun messageIsStoredAndItsNotificationOpensRecipeStorePageLinkOrSplash() {
        // An empty type with id "11" leads to the recipe screen, and the id arrives as the int
        // extra 11.
        receive("", "11")
        val recipe = target()
        assertEquals(RecipeDetailActivity::class.java.name, recipe.component!!.className)
        assertEquals(11, recipe.getIntExtra("id_recipe", 0))
        // The back stack of the recipe goes through its parent, the main screen
        assertEquals(MainActivity::class.java.name,
            shadowOf(notifications.allNotifications.last().contentIntent).savedIntents.first().component!!.className)
        // "android.title" is the extras key under which a notification keeps its title.
        assertEquals("Yangi retsept", notifications.allNotifications.last().extras.getString("android.title"))
        // The store link is built from app_url. For "url", app_url is used as the link as it
        // stands.
        receive("package")
        assertEquals("market://details?id=tj.example.topics", target().data.toString())
        receive("url")
        assertEquals("tj.example.topics", target().data.toString())
        receive("other")
        assertEquals(SplashActivity::class.java.name, target().component!!.className)

        // After four messages, the preferences hold the values of the last one ("other"), so each
        // message overwrites the one before.
        val app = context.getSharedPreferences("app", Context.MODE_PRIVATE)
        assertEquals(listOf("other", "Yangi retsept", "Chuchvara", "tj.example.topics", "Bepul"),
            listOf("type", "title", "message", "app_url", "bottom_title").map { app.getString(it, null) })
        // A stored time of 0 also passes, since now minus 0 is far beyond 43,200,000 ms (12
        // hours). This checks that receiving a message does not record a fresh update time.
        val lastSync = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE).getLong("last_updated_time", 0)
        assertTrue(System.currentTimeMillis() - lastSync > 43_200_000)

        // A message with only some of its keys is shown too, and leads to the splash
        receive(mapOf("title" to "Qisqa xabar"))
        // Only a title is given. The missing keys still yield a notification with that title.
        assertEquals("Qisqa xabar", notifications.allNotifications.last().extras.getString("android.title"))
        assertEquals(SplashActivity::class.java.name, target().component!!.className)
    }

    @Test
    fun muteMessageIsOnlyStored() {
        receive("mute")
        // A mute message posts no notification at all.
        assertEquals(0, notifications.allNotifications.size)
        assertEquals("mute", context.getSharedPreferences("app", Context.MODE_PRIVATE).getString("type", null))
        // last_updated_time stays at the 0 default.
        assertEquals(0L, context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE).getLong("last_updated_time", 0))
    }
}
