/*
 * Lists the favourite recipes. onCreate reads every recipe row whose fav column equals 'true' and
 * builds ItemRecipe objects from those rows. It hands the list to a FavoriteAdapter on a vertical
 * RecyclerView, and it shows the textfavnotitem notice only when the list is empty. The back
 * button calls finish(), and a banner ad is loaded and made visible once loading completes.
 */
package welnera.tj.taomlar

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recipes.DatabaseHelper
import app.recipes.FavoriteAdapter
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import welnera.tj.taomlar.models.ItemRecipe

class FavActivity : AppCompatActivity() {
    private lateinit var adView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fav)
        val recFav : RecyclerView = findViewById(R.id.recfav)
        recFav.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        val helper = DatabaseHelper(this)
        val db = helper.openDatabase()
        // fav is compared as text, matching the "false" string that unmarking writes, not a
        // boolean.
        val query = "SELECT * FROM recipe WHERE fav='true'"

        val cursor = db.rawQuery(query, null)
        // On an empty result, isAfterLast is already true, so the loop adds nothing.
        cursor.moveToFirst()
        val recipes = ArrayList<ItemRecipe>()
        while (!cursor.isAfterLast) {
            // Columns are read by position. Column 1 gives the name, column 0 the id and column 4
            // the fourth argument, so reordering the table's columns changes what is shown.
            recipes.add(ItemRecipe(cursor.getString(1), cursor.getString(5), cursor.getInt(0), cursor.getString(4)))
            cursor.moveToNext()
        }
        cursor.close()
        if (recipes.isNotEmpty())
            findViewById<View>(R.id.textfavnotitem).visibility = View.INVISIBLE
        else
            findViewById<View>(R.id.textfavnotitem).visibility = View.VISIBLE
        recFav.adapter = FavoriteAdapter(recipes, this)
        findViewById<View>(R.id.imgBtnBackFav).setOnClickListener {
            finish()
        }
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX")
        adView = findViewById(R.id.adViewFav)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        // adViewFav becomes visible only from the listener's onAdLoaded() callback.
        adView.setAdListener(object : AdListener(){
            override fun onAdLoaded() {
                adView.visibility = View.VISIBLE
            }
        })

    }
}
