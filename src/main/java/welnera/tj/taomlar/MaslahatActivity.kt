package welnera.tj.taomlar

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.recipes.DatabaseHelper
import app.recipes.ViewIds
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import welnera.tj.taomlar.models.ItemRecipe

class MaslahatActivity : AppCompatActivity() {

    private lateinit var interstitialAd: InterstitialAd

    /**
     * The back button and the ad listener both come through here. When interstitialAd.isLoaded is true,
     * show() runs instead of closing. interstitialAd is only assigned in onCreate, so an earlier call
     * throws UninitializedPropertyAccessException.
     */
    override fun finish() {
        if (interstitialAd.isLoaded)
            interstitialAd.show()
        else
            super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maslahat)
        findViewById<ImageButton>(ViewIds.imgBtnBackMaslihatlar).setOnClickListener {
            finish()
        }
        val helper = DatabaseHelper(this)
        val db = helper.openDatabase()
        // A missing _id extra defaults to 0.
        val query = "SELECT * FROM tavsiyalar WHERE _id = " + intent.getIntExtra("_id", 0)
        val cursor = db.rawQuery(query, null)
        // If no row matches, the toolbar and text keep their layout values.
        if (cursor.moveToFirst()) {
            // Columns are read by index. time carries column 2, which is shown as the tip body.
            val recipe = ItemRecipe(cursor.getString(1), cursor.getString(3), cursor.getInt(0), cursor.getString(2))
            findViewById<TextView>(ViewIds.tvToolbar).text = recipe.name
            findViewById<TextView>(ViewIds.tvMaslahat).text = recipe.time
        }
        cursor.close()

        interstitialAd = InterstitialAd(this)
        interstitialAd.adUnitId = resources.getString(R.string.mezh1)
        val adRequest = AdRequest.Builder().build()
        interstitialAd.loadAd(adRequest)
        interstitialAd.setAdListener(object : AdListener(){
            // Calls finish() again, which rechecks interstitialAd.isLoaded before closing.
            override fun onAdClosed() {
                finish()
            }
        })


        val adView = findViewById<AdView>(R.id.adView)
        val adRequest1 = AdRequest.Builder().build()
        adView.loadAd(adRequest1)
        adView.setAdListener(AdVisibilityListener(adView))
    }

    /**
     * This is a nested class rather than an inner one, so it holds only the AdView and not the
     * activity.
     */
    class AdVisibilityListener(private val view: AdView) : AdListener(){
        override fun onAdLoaded() {
            view.visibility = View.VISIBLE
        }
    }
}
