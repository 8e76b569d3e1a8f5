/*
 * Robolectric tests of the start-up sync: each test starts the splash, waits until it hands over
 * to MainActivity, then checks the database rows and the my_prefs keys that the sync left. AppHost
 * is started before every test and holds the shared context, database and local server. A test
 * calls serve() or stopServer() before launch() to decide what the sync can reach.
 */
package welnera.tj.taomlar

import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.recipes.DatabaseHelper
import welnera.tj.taomlar.AppHost.context
import welnera.tj.taomlar.home.MainActivity
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.time.Duration

/** Job 1: start and sync, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * A getter, so each read asks the current context for the file where the sync keeps db_version
     * and last_updated_time.
     */
    private val prefs get() = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE)

    @Before
    fun host() = AppHost.start()

    /** Starts the splash as the launcher does and waits until it hands on to the main screen. */
    private fun launch(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Runs 250 ms of simulated main-looper time so that delayed posts run, then waits until
        // the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        AppHost.waitFor { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals(View.INVISIBLE, splash.findViewById<ProgressBar>(R.id.pBarSplash).visibility)
        return splash
    }

    /**
     * Only ids above 10, so the rows that a sync added are counted and the first ten ids are not.
     */
    private fun names(table: String) = AppHost.db().rawQuery("SELECT name FROM $table WHERE _id > 10", null)
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    @Test
    fun firstOnlineStartCopiesTheNewerRecipesIntoBothTables() {
        AppHost.serve()
        launch()
        assertEquals(listOf("Chuchvara", "Karam salati"), names("new_retsepts"))
        assertEquals(listOf("Chuchvara", "Karam salati"), names("recipe"))
        assertEquals(101L, prefs.getLong("db_version", 0))
        assertTrue(System.currentTimeMillis() - prefs.getLong("last_updated_time", 0) < 60_000)
    }

    @Test
    fun syncWaitsTwelveHoursAndForANewerVersion() {
        AppHost.serve()
        val hour = 3_600_000L
        // One hour ago is inside the twelve-hour wait, so nothing is copied and the stored time
        // stays older than half an hour (1,800,000 ms).
        prefs.edit().putLong("last_updated_time", System.currentTimeMillis() - hour).apply()
        launch()
        assertEquals(emptyList<String>(), names("recipe"))
        assertTrue(System.currentTimeMillis() - prefs.getLong("last_updated_time", 0) > hour / 2)

        // Thirteen hours have passed, but the stored version already equals 101, so the time is
        // renewed while no rows are copied.
        prefs.edit().putLong("last_updated_time", System.currentTimeMillis() - 13 * hour).putLong("db_version", 101).apply()
        launch()
        assertEquals(emptyList<String>(), names("recipe"))
        assertTrue(System.currentTimeMillis() - prefs.getLong("last_updated_time", 0) < 60_000)
    }

    @Test
    fun aFirstCopyThatFailsIsMadeAgainAtTheNextOpen() {
        val diskFull = object : ContextWrapper(context) {
            override fun getAssets(): AssetManager = throw IOException("No space left on device")
        }
        // getAssets throws, so this open fails, yet the next open through AppHost.db() still finds
        // all 10 rows in recipe.
        assertThrows(RuntimeException::class.java) { DatabaseHelper(diskFull).openDatabase() }
        assertEquals(10, AppHost.db().rawQuery("SELECT COUNT(*) FROM recipe", null).use { it.moveToFirst(); it.getInt(0) })
    }

    @Test
    fun failedReadsAndOfflineStartsGoOnWithNothingStored() {
        // Three starts that store nothing: no server, a server with only db_version.json, and a
        // running server with no active network.
        AppHost.stopServer()
        launch()
        val versionOnly = Files.createTempDirectory("server").toFile()
        File("stubs/server/db_version.json").copyTo(File(versionOnly, "db_version.json"))
        AppHost.serve(versionOnly)
        launch()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        AppHost.serve()
        launch()
        assertEquals(emptyList<String>(), names("recipe"))
        // Null only when neither key was ever written.
        assertNull(prefs.all["db_version"] ?: prefs.all["last_updated_time"])
    }
}
