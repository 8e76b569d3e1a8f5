/*
 * Lists the recipes of one category as a two-column grid in random order; the category arrives as
 * cat_id and its title as cat_name. The activity also creates the interstitial held in the
 * companion object. When that ad is dismissed, its listener opens RecipeDetailActivity for
 * whatever selectedRecipeId holds at that moment. Other screens can call isAdLoaded, which is
 * false until some RetseptlarActivity has created the ad and it has finished loading.
 */
package welnera.tj.taomlar

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

import app.recipes.DatabaseHelper
import app.recipes.RecipeGridAdapter
import app.recipes.ViewIds

import welnera.tj.taomlar.models.ItemRecipe

class RetseptlarActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_retseptlar)


        findViewById<View>(ViewIds.imgBtnBackRecipes)
                .setOnClickListener { v: View -> finish() }


        val title = findViewById<TextView>(ViewIds.tvToolbar)
        title.text = intent.getStringExtra("cat_name")


        val dbHelper = DatabaseHelper(this)
        val db = dbHelper.openDatabase()
        // A missing cat_id becomes 0. ORDER BY RANDOM() reshuffles the list each time the screen
        // is created.
        val cursor = db.rawQuery("SELECT _id, name, image, time FROM recipe WHERE cat_id = " + intent.getIntExtra("cat_id", 0) + " ORDER BY RANDOM()", null)
        cursor.moveToFirst()



        val items = ArrayList<ItemRecipe>()
        while (!cursor.isAfterLast) {
            // Same column-to-argument mapping as the query's order: name, image, id, time.
            items.add(ItemRecipe(cursor.getString(1), cursor.getString(2), cursor.getInt(0), cursor.getString(3)))
            cursor.moveToNext()
        }
        cursor.close()
        findViewById<RecyclerView>(ViewIds.recRetseptlar).setHasFixedSize(true)
        findViewById<RecyclerView>(ViewIds.recRetseptlar).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(ViewIds.recRetseptlar).adapter = RecipeGridAdapter(items, this)


        findViewById<ImageView>(ViewIds.imgSearch).setOnClickListener {
            startActivity(Intent(this, SearchActivity::class.java))
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }


        // Each new RetseptlarActivity replaces the shared companion ad and its listener.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = resources.getString(R.string.mezh4)
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                // selectedRecipeId is read when the ad closes, not when the listener is built. The
                // detail intent carries FLAG_ACTIVITY_NEW_TASK.
                startActivity(
                        Intent(this@RetseptlarActivity, RecipeDetailActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("id_recipe", selectedRecipeId))


            }
        }
    }


    companion object {
        /**
         * Read by the ad listener when the ad closes; it stays 0 until some code assigns it.
         */
        var selectedRecipeId = 0
        lateinit var mInterstitialAd: InterstitialAd // interstitial

        /** The new-recipe and search lists share this ad with their listener, before any category made it. */
        fun isAdLoaded() = ::mInterstitialAd.isInitialized && mInterstitialAd.isLoaded
    }
}
