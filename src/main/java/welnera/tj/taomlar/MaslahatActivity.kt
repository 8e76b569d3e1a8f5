package welnera.tj.taomlar

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.recipes.DatabaseHelper
import app.recipes.ViewIds
import c.b.k.h_2
import com.google.android.gms.ads.AdView
import d.e.b.b.a.b_2
import d.e.b.b.a.d_2
import d.e.b.b.a.i_2
import welnera.tj.taomlar.models.ItemRecipe

class MaslahatActivity : h_2() {

    private lateinit var interstitialAd: i_2

    /**
     * The back button and the ad listener both come through here. When interstitialAd.a() is true,
     * b() runs instead of closing. interstitialAd is only assigned in onCreate, so an earlier call
     * throws UninitializedPropertyAccessException.
     */
    override fun finish() {
        if (interstitialAd.a())
            interstitialAd.b()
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
            // Columns are read by index. time carries column 3, which is shown as the tip body.
            val recipe = ItemRecipe(cursor.getString(1), cursor.getString(3), cursor.getInt(0), cursor.getString(2))
            findViewById<TextView>(ViewIds.tvToolbar).text = recipe.name
            findViewById<TextView>(ViewIds.tvMaslahat).text = recipe.time
        }
        cursor.close()

        interstitialAd = i_2(this)
        interstitialAd.a(resources.getString(R.string.mezh1))
        val adRequest = d_2.a().a()
        interstitialAd.a(adRequest)
        interstitialAd.a(object : b_2(){
            // Calls finish() again, which rechecks interstitialAd.a() before closing.
            override fun a() {
                finish()
            }
        })


        val adView = findViewById<AdView>(R.id.adView)
        val adRequest1 = d_2.a().a()
        adView.a(adRequest1)
        adView.setAdListener(AdVisibilityListener(adView))
    }

    /**
     * This is a nested class rather than an inner one, so it holds only the AdView and not the
     * activity.
     */
    class AdVisibilityListener(private val view: AdView) : b_2(){
        override fun d() {
            view.visibility = View.VISIBLE
        }
    }
}
