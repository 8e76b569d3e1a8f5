/*
 * Shows one recipe by id. onCreate loads its row, publishes it in the companion's currentRecipe,
 * and fills a collapsing header, a favorite toggle and a two-page ingredients and preparation
 * pager. The favorite button writes the fav column back through the database handle opened in
 * onCreate. Leaving the screen by the system back key or the toolbar button shows a loaded
 * interstitial first and finishes only when that ad closes. idRecipe goes into the saved state so
 * a recreated screen reloads the same recipe.
 */
package welnera.tj.taomlar

import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

import com.google.firebase.storage.FirebaseStorage

import app.recipes.DatabaseHelper
import app.recipes.IngredientsFragment
import app.recipes.PreparationFragment
import app.recipes.ViewIds
import app.recipes.glide.GlideApp

import welnera.tj.taomlar.models.RecipeDetail

class RecipeDetailActivity : AppCompatActivity() {


    /**
     * Mirrors the fav column. The click listener flips it only after a write succeeds, so the icon
     * and the database stay in step.
     */
    private var isFavorite = false
    private var idRecipe = 0

    private lateinit var titleRecipe: TextView
    private lateinit var mAdView: AdView
    private lateinit var collapsingToolbar: CollapsingToolbarLayout
    /**
     * Assigned at the end of onCreate. The back handlers run only after onCreate has returned, so
     * they always find it set.
     */
    private lateinit var mInterstitialAd: InterstitialAd

    override fun onBackPressed() {
        // A loaded ad is shown instead of leaving at once, and its onAdClosed listener then calls
        // finish.
        if (mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recipe_detail)


        //  Sahifalar bo'yicha harakatlanish
        val pagerAdapter = RecipePagerAdapter(supportFragmentManager)
        findViewById<ViewPager>(ViewIds.viewPager).adapter = pagerAdapter


        //  Tab bilan birlashtirish
        findViewById<TabLayout>(ViewIds.tab).setupWithViewPager(findViewById<ViewPager>(ViewIds.viewPager))


        // Toolbar becomes visible as the app bar collapses
        findViewById<AppBarLayout>(ViewIds.app_bar).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // i runs from 0 when expanded down to -totalScrollRange when collapsed. With a range
            // of 300 and i = -150, percentage is 0.5 and alpha is 0.5; at i = 0 alpha is 0, and at
            // -300 it is 1.
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, i: Int) {
                val mMaxScrollSize = appBarLayout!!.totalScrollRange
                val percentage = 1.0f - Math.abs(i / mMaxScrollSize.toFloat())
                findViewById<Toolbar>(ViewIds.toolbar).alpha = (1 - percentage)
            }
        })


        titleRecipe = findViewById(R.id.title_recipe)
        collapsingToolbar = findViewById(R.id.toolbar_layout)

        idRecipe = intent.getIntExtra("id_recipe", savedInstanceState?.getInt("id_recipe") ?: 0)
        // The id is read once. After this the intent no longer carries it, so a later getIntExtra
        // would return the default 0; a recreated screen (rotation) takes it from its saved state.
        intent.removeExtra("id_recipe")


        val dbHelper = DatabaseHelper(this)
        val db = dbHelper.openDatabase()
        // Columns are read by position: indexes 0 to 5 feed RecipeDetail in table order and index
        // 6 is the fav flag.
        val cursor = db.rawQuery("SELECT * FROM recipe WHERE _id=$idRecipe", null)
        cursor.moveToFirst()



        // "\\n" is the two characters backslash and n. Ingredients and preparation stored that way
        // become real line breaks, so text written as salt\nwater in the table shows on two lines.
        currentRecipe = RecipeDetail(cursor.getInt(0), cursor.getString(1),
                cursor.getString(2).replace("\\n", "\n"),
                cursor.getString(3).replace("\\n", "\n"),
                cursor.getString(4), cursor.getString(5))
        // fav is stored as text. Only the exact string "true" counts as a favorite; any other
        // value means not favorite.
        isFavorite = cursor.getString(6) == "true"
        cursor.close()


        if (isFavorite) {
            findViewById<ImageButton>(ViewIds.imgBtnFav).setImageResource(R.drawable.heart_full)
        } else {
            findViewById<ImageButton>(ViewIds.imgBtnFav).setImageResource(R.drawable.heart)
        }

        titleRecipe.text = currentRecipe.title

        if (currentRecipe.img.startsWith("gs://")) {
            val storageRef = FirebaseStorage.getInstance().getReferenceFromUrl(currentRecipe.img)
            GlideApp.with(this).load(storageRef).placeholder(R.drawable.placeholderg).into(findViewById<ImageView>(ViewIds.imgAppBar))
        } else {
            findViewById<ImageView>(ViewIds.imgAppBar)
                    .setImageResource(resources.getIdentifier(currentRecipe.img, "drawable", packageName))
        }

        // Follows the same rule as onBackPressed: if the ad is loaded, the screen closes from
        // onAdClosed instead of here.
        findViewById<View>(R.id.imgBtnBackRecipes).setOnClickListener {
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else {
                finish()
            }
        }


        findViewById<View>(R.id.imgBtnShare).setOnClickListener {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            // The shared text is the title, then the ingredients and the preparation under their
            // own headings, ending with a store address built from this app's package name.
            val body = currentRecipe.title + "\n\n Masalliqlar: \n\n" + currentRecipe.ingredients + "\n\n Tayyorlash usuli: \n\n" + currentRecipe.preparation + "\n\nhttps://play.google.com/store/apps/details?id=" + packageName


            share.putExtra(Intent.EXTRA_SUBJECT, "Taomlar resepti")
            share.putExtra(Intent.EXTRA_TEXT, body)
            startActivity(Intent.createChooser(share, "Do'stlaringizga yuboring!"))


        }
        findViewById<ImageButton>(ViewIds.imgBtnFav).setOnClickListener(object : View.OnClickListener {


            override fun onClick(v: View) {


                // Writes the opposite of the current state to the fav column of this recipe's row,
                // keyed by currentRecipe.id.
                if (isFavorite) {


                    val cv = ContentValues()
                    cv.put("fav", "false")
                    val result = db.update("recipe", cv, "_id=${currentRecipe.id}", null)


                    // The state, the toast and the icon change only when update does not return
                    // -1. Any other result, including 0, counts as a successful write.
                    if (result != -1) {
                        isFavorite = false
                        Toast.makeText(this@RecipeDetailActivity, "Tanlangan taomlardan ochirildi", Toast.LENGTH_SHORT).show()
                        findViewById<ImageButton>(ViewIds.imgBtnFav).setImageResource(R.drawable.heart)
                    }
                } else {

                    val cv = ContentValues()
                    cv.put("fav", "true")
                    val result = db.update("recipe", cv, "_id=${currentRecipe.id}", null)


                    if (result != -1) {
                        isFavorite = true
                        Toast.makeText(this@RecipeDetailActivity, "Tanlangan taomlarga qo'shildi", Toast.LENGTH_SHORT).show()
                        findViewById<ImageButton>(ViewIds.imgBtnFav).setImageResource(R.drawable.heart_full)
                    }
                }
            }
        })
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        // The banner is made visible only once an ad has loaded.
        mAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                mAdView.visibility = View.VISIBLE
            }
        }
        // Loaded as soon as the screen opens so that it may be ready when the user leaves. Its
        // listener finishes the activity after the ad is dismissed.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = resources.getString(R.string.mezh2)
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                finish()
            }
        }


    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored through the savedInstanceState fallback of getIntExtra when the activity is
        // recreated.
        outState.putInt("id_recipe", idRecipe)
    }

    companion object {
        /**
         * Static holder of the recipe loaded most recently. It is lateinit, so reading it before
         * any RecipeDetailActivity has run onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var currentRecipe: RecipeDetail
    }


    /**
     * Position 0 gives the ingredients page and any other position gives preparation. getCount of
     * 2 limits the positions to 0 and 1.
     */
    class RecipePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {


        override fun getItem(position: Int): Fragment {
            return if (position == 0) IngredientsFragment() else PreparationFragment()
        }


        override fun getCount(): Int {
            return 2
        }
    }
}
