package welnera.tj.taomlar

import android.app.Activity
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import welnera.tj.taomlar.AppHost.context
import java.time.Duration

/**
 * The start command of README (`mvn -q test -Dtest=StartApp`), not a test: brings up the stubs' local server,
 * starts the launcher activity that the manifest declares under Robolectric, lets the splash sync and open
 * the main screen, and prints the texts that the main screen shows, on a large screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h1600dp")
class StartApp {
    @Test
    fun start() {
        AppHost.start()
        AppHost.serve()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher)
            .setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        AppHost.waitFor { splash.isFinishing }
        val next = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println(AppHost.texts(main).joinToString("\n", "--- ${main.javaClass.simpleName} shows:\n"))
        AppHost.stopServer()
    }
}
