/*
 * Robolectric tests for the category, photo-recipe, new-recipe, search, tips and info screens, and
 * for the Other tab. open() builds any activity from an intent, either a plain one or the intent
 * another screen started, and drains the main looper. tab() opens MainActivity on one bottom tab.
 * listed() lays a list out through AppHost.rows and returns the visible texts of each row.
 * storeless() makes market: links fail while the two store pages still open in a browser, so the
 * fallback links can be checked.
 */
package welnera.tj.taomlar

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recipes.ViewIds
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import welnera.tj.taomlar.AppHost.context
import welnera.tj.taomlar.AppHost.rows
import welnera.tj.taomlar.AppHost.texts
import welnera.tj.taomlar.home.MainActivity

/** Jobs 4 to 7 and 11 to 13: the lists and the Other tab. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @Before
    fun host() = AppHost.start()

    /**
     * Passing the intent recorded by started() opens the next screen with the extras the previous
     * one put in.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(context, type)): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun tab(id: Int): MainActivity {
        val main = open(MainActivity::class.java)
        // Selecting the item triggers navigation, which needs the looper idled before the tab's
        // views exist.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = id
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /**
     * Each call takes the next recorded start off the shadow's queue.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity

    /** The texts of each row of [list]. */
    private fun listed(list: RecyclerView) = rows(list).map { texts(it) }

    @Test
    fun categoriesShowTheirCountsAndOpenTheirRecipesInTwoColumns() {
        val main = tab(R.id.nav_category)
        val cats = main.findViewById<RecyclerView>(R.id.recCats)
        // Each category row shows its name and a count in the form "N-ta retsept". Here the counts
        // are 3, 4 and 3.
        assertEquals(listOf(listOf("Suyuq taomlar", "3-ta retsept"), listOf("Quyuq taomlar", "4-ta retsept"),
            listOf("Salatlar", "3-ta retsept")), listed(cats))
        rows(cats)[1].findViewById<View>(R.id.rel).performClick()
        // Opens the recipes screen with the intent the category click started, so it receives the
        // chosen category.
        val recipes = open(RetseptlarActivity::class.java, started(main))
        assertEquals("Quyuq taomlar", recipes.findViewById<TextView>(ViewIds.tvToolbar).text)
        val list = recipes.findViewById<RecyclerView>(ViewIds.recRetseptlar)
        // The recipes are laid out in a grid of two columns.
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        // Compared as a set. The four names match the count of 4 shown for this category.
        assertEquals(setOf("Palov", "Manti", "Lag'mon", "Norin"), listed(list).map { it.single() }.toSet())
        rows(list)[0].performClick()
        assertEquals(RecipeDetailActivity::class.java.name, started(recipes).component!!.className)
    }

    @Test
    fun photoRecipesAreListedNewestFirstWithTheirIngredients() {
        val main = tab(R.id.nav_photo_retsept)
        val list = main.findViewById<RecyclerView>(R.id.recPhotoRetsepts)
        // Here the ingredients are joined by ", " with their semicolons kept. On the home card,
        // the semicolons are removed.
        assertEquals(listOf("Olivye", "Kartoshka 3 dona;, Tuxum 4 dona;, Kolbasa 200 g;"), listed(list)[0])
        assertEquals(listOf("Olivye", "Lag'mon", "Manti", "Palov"), listed(list).map { it[0] })
        // Row 3 is Palov. Its intent carries id 4 and marks it as a photo recipe.
        rows(list)[3].findViewById<View>(R.id.rel).performClick()
        val intent = started(main)
        assertEquals(4, intent.getIntExtra("id_recipe", 0))
        assertEquals(true, intent.getBooleanExtra("is_photo_retsept", false))
    }

    @Test
    fun newRecipesAreAllListedNewestFirst() {
        val screen = open(NewRetseptlarActivity::class.java)
        val list = screen.findViewById<RecyclerView>(ViewIds.recNewRetsepts)
        // Nine recipes, newest first. The home list in MainTest shows the first seven of them.
        assertEquals(listOf("Norin", "Olivye", "Vinegret", "Achchiq-chuchuk", "Lag'mon", "Manti", "Palov", "Moshxo'rda",
            "Sho'rva"), listed(list).map { it.single() })
        // The last row, Sho'rva, carries id_recipe 2.
        rows(list)[8].performClick()
        assertEquals(2, started(screen).getIntExtra("id_recipe", 0))
    }

    @Test
    fun searchListsMatchingNamesAndClearingEmptiesTheList() {
        val screen = open(SearchActivity::class.java)
        val field = screen.findViewById<EditText>(ViewIds.etSearch)
        val list = screen.findViewById<RecyclerView>(ViewIds.recSearch)
        // setText updates the list without idling the looper. "o'" matches the two names that
        // contain it.
        field.setText("o'")
        assertEquals(setOf("Sho'rva", "Moshxo'rda"), listed(list).map { it.single() }.toSet())
        assertEquals(View.VISIBLE, screen.findViewById<View>(ViewIds.imgClear).visibility)
        // The lower-case "palov" still finds "Palov".
        field.setText("palov")
        assertEquals(listOf(listOf("Palov")), listed(list))
        screen.findViewById<View>(ViewIds.imgClear).performClick()
        assertEquals("", field.text.toString())
        // After clearing, the list has no adapter at all (null), not an empty one.
        assertNull(list.adapter)
        assertEquals(View.INVISIBLE, screen.findViewById<View>(ViewIds.imgClear).visibility)
    }

    @Test
    fun tipsAreListedAndATapShowsTheTip() {
        val screen = open(MaslahatlarActivity::class.java)
        val list = screen.findViewById<RecyclerView>(ViewIds.recTavsiyalar)
        // There are three tips.
        assertEquals(3, listed(list).size)
        rows(list)[1].performClick()
        val tip = open(MaslahatActivity::class.java, started(screen))
        assertEquals("Go'shtni yumshatish", tip.findViewById<TextView>(ViewIds.tvToolbar).text)
        assertEquals("Go'shtni pishirishdan oldin piyoz suvida 2 soat saqlang.",
            tip.findViewById<TextView>(ViewIds.tvMaslahat).text)
        // The screen's back button finishes it.
        tip.findViewById<View>(ViewIds.imgBtnBackMaslihatlar).performClick()
        assertEquals(true, tip.isFinishing)
    }

    /** Robolectric opens anything; here, as on a phone without a store, market: finds nothing and https a browser. */
    private fun storeless(activity: Activity) {
        // With checkActivities(true), an intent starts only if something can handle it. The two
        // ResolveInfo entries give a handler only to these two https store URLs.
        shadowOf(activity.application).checkActivities(true)
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=welnera.tj.taomlar")), browser)
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=smart.books.salatlar")), browser)
    }

    @Test
    fun otherTabRowsOpenTipsFavouritesInfoShareAndRate() {
        val main = tab(R.id.nav_other)
        // Each row of the Other tab starts its own screen.
        for ((row, screen) in listOf(R.id.llTavsiyalar to MaslahatlarActivity::class.java,
                R.id.llTanlanganlar to FavActivity::class.java, R.id.llInfo to InfoActivity::class.java)) {
            main.findViewById<View>(row).performClick()
            assertEquals(screen.name, started(main).component!!.className)
        }
        main.findViewById<View>(R.id.llShare).performClick()
        // Sharing goes through a chooser, and the shared text is only the app's store link.
        val share = started(main).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=welnera.tj.taomlar", share.getStringExtra(Intent.EXTRA_TEXT))
        main.findViewById<View>(R.id.llRate).performClick()
        // Rate opens the market: link first. Once storeless() has made market: fail, it falls back
        // to the https store page.
        assertEquals("market://details?id=welnera.tj.taomlar", started(main).data.toString())
        storeless(main)
        main.findViewById<View>(R.id.llRate).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=welnera.tj.taomlar", started(main).data.toString())
    }

    @Test
    fun ourAppsAreListedAndATapOpensTheirStorePage() {
        val screen = open(InfoActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recApps)
        // There are seven apps. Row 1 opens its market: link first and, without a store, the https
        // page.
        assertEquals(7, listed(list).size)
        assertEquals(listOf("Salatlar retsepti"), listed(list)[1])
        rows(list)[1].performClick()
        assertEquals("market://details?id=smart.books.salatlar", started(screen).data.toString())
        storeless(screen)
        rows(list)[1].performClick()
        assertEquals("https://play.google.com/store/apps/details?id=smart.books.salatlar", started(screen).data.toString())
    }
}
