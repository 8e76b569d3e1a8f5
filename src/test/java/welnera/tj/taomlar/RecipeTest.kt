package welnera.tj.taomlar

import android.content.Intent
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.recipes.IngredientAdapter
import app.recipes.ViewIds
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import welnera.tj.taomlar.AppHost.context
import welnera.tj.taomlar.AppHost.rows
import welnera.tj.taomlar.AppHost.texts
import java.io.File
import java.io.InputStream
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** Jobs 8, 9, 10 and 18: a recipe, its favourite mark, the favourites list and remote images. */
@RunWith(RobolectricTestRunner::class)
class RecipeTest {
    @Before
    fun host() = AppHost.start()

    /**
     * The recipe to show is passed only through the id_recipe int extra.
     */
    private fun detail(id: Int): RecipeDetailActivity {
        val activity = Robolectric.buildActivity(RecipeDetailActivity::class.java,
            Intent(context, RecipeDetailActivity::class.java).putExtra("id_recipe", id)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * fav is stored as the text "true" or "false", not as a number, so the tests compare strings.
     * The id is written into the SQL as an int.
     */
    private fun fav(id: Int) = AppHost.db().rawQuery("SELECT fav FROM recipe WHERE _id = $id", null)
        .use { it.moveToFirst(); it.getString(0) }

    @Test
    fun detailShowsIngredientsAndPreparationAndSharesTheRecipe() {
        // Turned, as a phone is: the screen is made again with the same intent
        val screen = Robolectric.buildActivity(RecipeDetailActivity::class.java,
            Intent(context, RecipeDetailActivity::class.java).putExtra("id_recipe", 4)).setup().recreate().get()
        // After recreate(), the screen is built again from the same intent, so it must show recipe
        // 4 again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Palov", screen.findViewById<TextView>(R.id.title_recipe).text)
        val ingredients = screen.findViewById<RecyclerView>(R.id.recIngredients)
        // The last visible text of each row is the ingredient line, with its trailing semicolon as
        // stored.
        assertEquals(listOf("Guruch 1 kg;", "Go'sht 1 kg;", "Sabzi 1 kg;", "Yog' 200 ml;"),
            rows(ingredients).map { texts(it).last() })
        val row = rows(ingredients)[1]
        // A click on the row's root checks the box and strikes through the ingredient text.
        row.findViewById<View>(R.id.rel).performClick()
        assertTrue(row.findViewById<CheckBox>(R.id.checkIngre).isChecked)
        assertTrue(row.findViewById<TextView>(R.id.tt).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        // Recycled for another ingredient, the row shows that one's state, and its own again when back
        val adapter = ingredients.adapter as IngredientAdapter
        // Calling onBindViewHolder by hand with position 0 reuses the checked row's holder for the
        // first ingredient, as recycling would.
        adapter.onBindViewHolder(ingredients.getChildViewHolder(row), 0)
        assertFalse(row.findViewById<CheckBox>(R.id.checkIngre).isChecked)
        assertEquals(0, row.findViewById<TextView>(R.id.tt).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
        adapter.onBindViewHolder(ingredients.getChildViewHolder(row), 1)
        assertTrue(row.findViewById<CheckBox>(R.id.checkIngre).isChecked)

        // Page 1 of the ViewPager holds the preparation, and its fragment is built on the main
        // looper, hence the idle.
        screen.findViewById<ViewPager>(ViewIds.viewPager).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        // The time text has a leading space and a "min." suffix around the stored 120.
        assertEquals(" 120 min.", screen.findViewById<TextView>(R.id.tvTime).text)
        val steps = screen.findViewById<RecyclerView>(R.id.recRecipeDetail)
        assertEquals(listOf("Yog'ni qizdiring.", "Go'sht va sabzini qovuring.", "Guruchni damlang."),
            rows(steps).map { texts(it).single() })

        screen.findViewById<View>(R.id.imgBtnShare).performClick()
        // Sharing starts a chooser. The actual share intent with the text is wrapped in its
        // EXTRA_INTENT.
        val text = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            .getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith("Palov\n\n Masalliqlar: \n\nGuruch 1 kg;\nGo'sht 1 kg;"))
        // The text ends with the last step, "***" and the app's store link.
        assertTrue(text.endsWith("Guruchni damlang.***\n\nhttps://play.google.com/store/apps/details?id=welnera.tj.taomlar"))
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun heartTogglesTheFavouriteMark() {
        val screen = detail(5)
        val heart = screen.findViewById<ImageButton>(ViewIds.imgBtnFav)
        // createdFromResId tells which drawable resource was set on the heart.
        assertEquals(R.drawable.heart, shadowOf(heart.drawable).createdFromResId)
        heart.performClick()
        assertEquals("true", fav(5))
        assertEquals("Tanlangan taomlarga qo'shildi", ShadowToast.getTextOfLatestToast())
        assertEquals(R.drawable.heart_full, shadowOf(heart.drawable).createdFromResId)
        // A second screen for recipe 5 shows the full heart, so the mark is read back from the
        // database and not kept only in the first screen.
        assertEquals(R.drawable.heart_full, shadowOf(detail(5).findViewById<ImageButton>(ViewIds.imgBtnFav).drawable).createdFromResId)
        heart.performClick()
        assertEquals("false", fav(5))
        assertEquals("Tanlangan taomlardan ochirildi", ShadowToast.getTextOfLatestToast())
        assertEquals(R.drawable.heart, shadowOf(heart.drawable).createdFromResId)
    }

    @Test
    fun favouritesAreListedOpenedAndRemoved() {
        var screen = Robolectric.buildActivity(FavActivity::class.java).setup().get()
        // With no favourites, only the placeholder text is visible.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.textfavnotitem).visibility)

        // Marks recipes 4 (Palov) and 9 (Olivye) as favourites. The list then hides the
        // placeholder with INVISIBLE rather than GONE.
        AppHost.db().execSQL("UPDATE recipe SET fav = 'true' WHERE _id IN (4, 9)")
        screen = Robolectric.buildActivity(FavActivity::class.java).setup().get()
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.textfavnotitem).visibility)
        val list = screen.findViewById<RecyclerView>(R.id.recfav)
        // Each row shows the name, the time and the delete label, in the order of ids 4 and 9.
        assertEquals(listOf(listOf("Palov", "120 min.", "O'chirish"), listOf("Olivye", "45 min.", "O'chirish")),
            rows(list).map { texts(it) })
        rows(list)[1].findViewById<View>(R.id.rel).performClick()
        assertEquals(9, shadowOf(screen).nextStartedActivity.getIntExtra("id_recipe", 0))

        // The second row's own listener is used after the first row has gone
        val second = rows(list)[1].findViewById<View>(R.id.imDelete)
        // After this delete, one item is left. The second row's view was taken beforehand, so its
        // click must still remove recipe 9 and not act on the old position.
        rows(list)[0].findViewById<View>(R.id.imDelete).performClick()
        assertEquals("Tanlangan taomlardan o'chirildi", ShadowToast.getTextOfLatestToast())
        assertEquals("false", fav(4))
        second.performClick()
        assertEquals("false", fav(9))
        // Both deletions emptied the adapter itself, not just the database.
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun gsImagesComeThroughGlideFromTheStorageServer() {
        // Serves stubs/server on the host and port taken from firebase_database_url, and returns
        // once that port accepts connections.
        AppHost.serve()
        val reference = FirebaseStorage.getInstance().getReferenceFromUrl("gs://taomlar-local.appspot.com/images/palov.png")
        @Suppress("UNCHECKED_CAST")
        val loader = Glide.get(context).registry.getModelLoaders(reference).single() as ModelLoader<StorageReference, InputStream>
        val fetcher = loader.buildLoadData(reference, 48, 48, Options())!!.fetcher
        val bytes = CompletableFuture<ByteArray>()
        // The fetch runs on its own thread and passes its bytes or its error to the future. The
        // test waits at most 10 s for that future.
        Thread {
            fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<InputStream> {
                override fun onDataReady(data: InputStream?) { bytes.complete(data!!.readBytes()) }
                override fun onLoadFailed(e: Exception) { bytes.completeExceptionally(e) }
            })
        }.start()
        assertArrayEquals(File("stubs/server/storage/taomlar-local.appspot.com/images/palov.png").readBytes(),
            bytes.get(10, TimeUnit.SECONDS))
        // Releases what the fetcher opened for this load.
        fetcher.cleanup()

        val image = detail(4).findViewById<ImageView>(ViewIds.imgAppBar)
        AppHost.waitFor { shadowOf(image.drawable).createdFromResId != R.drawable.placeholderg }
    }
}
