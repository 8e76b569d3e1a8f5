/*
 * Robolectric tests that drive MainActivity through its bottom tabs, home lists, start-up dialogs
 * and back press. Before each test, AppHost.start registers Firebase's init provider. Each test
 * then builds the activity through main(), which brings it to the resumed state and drains the
 * main looper. The tests check the result in the views, in the recipe database reached through
 * AppHost.db, in shared preferences, and in the intents that the activity's shadow records when
 * another screen is started.
 */
package welnera.tj.taomlar

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.recipes.RecipeAdapter
import app.recipes.ViewIds
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomnavigation.BottomNavigationView
import hotchemi.android.rate.AppRate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import welnera.tj.taomlar.AppHost.context
import welnera.tj.taomlar.home.CatsFragment
import welnera.tj.taomlar.home.HomeFragment
import welnera.tj.taomlar.home.MainActivity
import welnera.tj.taomlar.home.OtherFragment
import welnera.tj.taomlar.home.PhotoRetseptFragment

/** Jobs 2, 3, 15, 16, 17 and 19: the main screen, its tabs and what it does at start and on back. */
@RunWith(RobolectricTestRunner::class)
class MainTest {
    /**
     * Runs before every test, so Firebase's init provider exists before any activity is built.
     */
    @Before
    fun host() = AppHost.start()

    private fun main(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // setup() returns once the activity is resumed. Idling the main looper then runs the tasks
        // posted during start-up, so the views are filled before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /**
     * nextStartedActivity takes the oldest recorded intent off the shadow's queue, so each call
     * uses up one start. Tests that click several times therefore read it after each click.
     */
    private fun started(activity: MainActivity) = shadowOf(activity).nextStartedActivity

    /**
     * The cast throws a ClassCastException if the list holds some other adapter, so the test also
     * checks the adapter type.
     */
    private fun names(list: RecyclerView) = (list.adapter as RecipeAdapter).items.map { it.name }

    @Test
    fun tabsOpenTheirFragmentsThroughTheNavigationGraph() {
        val main = main()
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The pairs end on nav_home, so the loop also checks the move back to the home tab from
        // another tab.
        for ((tab, fragment) in listOf(R.id.nav_category to CatsFragment::class.java,
                R.id.nav_photo_retsept to PhotoRetseptFragment::class.java, R.id.nav_other to OtherFragment::class.java,
                R.id.nav_home to HomeFragment::class.java)) {
            bar.selectedItemId = tab
            // Selecting a tab goes through the navigation controller on the main looper, so the
            // looper is idled before the destination is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(tab, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination!!.id)
            // The primary navigation fragment of the nav host's child manager is the fragment on
            // screen for the current destination.
            assertTrue(fragment.isInstance(host.childFragmentManager.primaryNavigationFragment))
        }
    }

    @Test
    fun homeShowsNewestPhotoDailyAndFavouriteRecipes() {
        var main = main()
        // Compared as a List, so both the order and the count of the names must match.
        assertEquals(listOf("Norin", "Olivye", "Vinegret", "Achchiq-chuchuk", "Lag'mon", "Manti", "Palov"),
            names(main.findViewById(ViewIds.recNewRecipes)))
        // Compared as a set, so only which photo recipes appear is checked, not their order.
        assertEquals(setOf("Palov", "Manti", "Lag'mon", "Olivye"), names(main.findViewById(ViewIds.recPhotoRecipesHome)).toSet())
        val daily = main.findViewById<TextView>(ViewIds.tvNameDaylyRecipe).text.toString()
        // Looks up the raw ingredients of the recipe named in the daily card. In the replace calls
        // below, "\\n" is the two-character backslash-n text stored in the column, not a line
        // break.
        val ingredients = AppHost.db().rawQuery("SELECT ingredients FROM new_retsepts WHERE name = ?", arrayOf(daily))
            .use { it.moveToFirst(); it.getString(0) }
        // "Guruch 1 kg;\nGo'sht 1 kg;" is shown as "Guruch 1 kg, Go'sht 1 kg"
        assertEquals(ingredients.replace("\\n", ", ").replace(";", ""),
            main.findViewById<TextView>(ViewIds.tvIngreDaylyRecipe).text.toString())
        // With no favourites, the placeholder is visible and the list is removed from the layout
        // with GONE.
        assertEquals(View.VISIBLE, main.findViewById<View>(ViewIds.llEmptyFavHome).visibility)
        assertEquals(View.GONE, main.findViewById<View>(ViewIds.recFavRecipesHome).visibility)

        // Marks only _id 5 as a favourite, storing the text 'true', and then builds a new
        // MainActivity to show the change.
        AppHost.db().execSQL("UPDATE recipe SET fav = 'true' WHERE _id = 5")
        main = main()
        assertEquals(listOf("Manti"), names(main.findViewById(ViewIds.recFavRecipesHome)))
        assertEquals(View.GONE, main.findViewById<View>(ViewIds.llEmptyFavHome).visibility)

        main.findViewById<View>(ViewIds.tvMoreNewRetsepts).performClick()
        assertEquals(NewRetseptlarActivity::class.java.name, started(main).component!!.className)
        main.findViewById<View>(ViewIds.imgSearch).performClick()
        assertEquals(SearchActivity::class.java.name, started(main).component!!.className)
        main.findViewById<RecyclerView>(ViewIds.recNewRecipes).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The first row of the new-recipes list is Norin, which carries id_recipe 10.
        assertEquals(10, started(main).getIntExtra("id_recipe", 0))
        main.findViewById<View>(ViewIds.tvMorePhotoRetsepts).performClick()
        // This link changes the destination through navigation rather than by starting an
        // activity, so the looper must run before the destination is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.nav_photo_retsept, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination!!.id)
    }

    @Test
    fun withNoAdBannersStayHiddenAndEveryTapOpensTheRecipe() {
        val main = main()
        assertEquals(View.GONE, main.findViewById<View>(R.id.adViewHome).visibility)
        val daily = main.findViewById<View>(ViewIds.llDayleRecipe)
        // Two taps check that the click keeps working after the first recipe screen has been
        // started, not just once.
        for (tap in 1..2) {
            daily.performClick()
            assertEquals(RecipeDetailActivity::class.java.name, started(main).component!!.className)
        }
    }

    @Test
    fun storedMessageDialogOpensItsTargetOrLeaves() {
        val sp = context.getSharedPreferences("app", Context.MODE_PRIVATE)
        // Writes a pending message with a fixed title, message, bottom title and app_url. Only the
        // type varies between runs.
        fun store(type: String) = sp.edit().putString("title", "Yangi ilova").putString("message", "Sinab ko'ring")
            .putString("bottom_title", "Bepul").putString("type", type).putString("app_url", "tj.example.topics").apply()
        // "package" turns app_url into a market URI, "url" uses app_url as it stands, and any
        // other type starts an intent with no data that targets MainActivity.
        val expected = mapOf("package" to "market://details?id=tj.example.topics", "url" to "tj.example.topics",
            "other" to null)
        for ((type, uri) in expected) {
            store(type)
            val main = main()
            // With a stored message, the back press opens the message dialog instead of closing
            // the screen.
            main.onBackPressed()
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(listOf("Yangi ilova", "Sinab ko'ring", "Bepul"),
                AppHost.texts(dialog.window!!.decorView).take(3))
            dialog.findViewById<View>(R.id.btnOK).performClick()
            val intent = started(main)
            assertEquals(uri, intent.data?.toString())
            if (uri == null) assertEquals(MainActivity::class.java.name, intent.component!!.className)
            // After OK, the title is set to an empty string rather than removed, and the screen
            // stays open.
            assertEquals("", sp.getString("title", null))
            assertFalse(main.isFinishing)
        }
        store("url")
        val main = main()
        main.onBackPressed()
        // Cancel also clears the title, and it closes the activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCancel).performClick()
        assertEquals("", sp.getString("title", null))
        assertTrue(main.isFinishing)
        // With the title now empty, a new screen shows no dialog, and the back press finishes it
        // at once.
        val again = main()
        again.onBackPressed()
        assertTrue(again.isFinishing)

        // On a phone without a store app, OK only closes the dialog
        store("package")
        val storeless = main()
        // checkActivities(true) makes Robolectric refuse intents that no activity can handle, like
        // a phone without a store. The market link then fails, and OK only clears the message.
        shadowOf(storeless.application).checkActivities(true)
        storeless.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOK).performClick()
        assertEquals("", sp.getString("title", null))
        assertFalse(storeless.isFinishing)
    }

    @Test
    fun rateDialogShowsOnceItsConditionsAreMet() {
        // Sets AppRate's private static singleton to null by reflection, so this start-up
        // configures a new instance instead of reusing one left over from another test.
        AppRate::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        val rate = context.getSharedPreferences("android_rate_pref_file", 0)
        main()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // The first launch is counted as 1 and shows no dialog.
        assertEquals(1, rate.getInt("android_rate_launch_times", 0))
        // Sets the install date 3 × 86,400,000 ms = 259,200,000 ms in the past and the launch
        // count to 4. The next start counts launch 5 and meets the dialog's conditions.
        rate.edit().putLong("android_rate_install_date", System.currentTimeMillis() - 3 * 86_400_000L)
            .putInt("android_rate_launch_times", 4).apply()
        main()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Баҳо беринг!", shadowOf(dialog).title)
        assertEquals("Баҳо бераман", dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).text)
    }

    @Test
    fun topicFlagIsStoredOnlyWhenTheSubscriptionSucceeds() {
        val sp = context.getSharedPreferences("auth", Context.MODE_PRIVATE)
        main()
        // A failed task leaves subscribed_taomlar3 at its default of false. Only the successful
        // Tasks.forResult(null) below stores true.
        MainActivity.SubscribeCallback(sp).onComplete(Tasks.forException(Exception("no server")))
        assertFalse(sp.getBoolean("subscribed_taomlar3", false))
        MainActivity.SubscribeCallback(sp).onComplete(Tasks.forResult(null))
        assertTrue(sp.getBoolean("subscribed_taomlar3", false))
    }
}
