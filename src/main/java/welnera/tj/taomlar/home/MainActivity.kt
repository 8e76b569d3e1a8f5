/*
 * Runs the main screen: a bottom navigation bar wired to the Navigation controller, an
 * interstitial ad, a push topic subscription and a rating prompt, all set up in onCreate. The ad
 * lives in the companion object, so other code reaches it through getInterstitialAd, and closing
 * it opens RecipeDetailActivity with the recipeId held there at that moment. Pressing back shows
 * an exit dialog only while the "app" preferences hold a non-empty "title". Either dialog button
 * clears that title, so one stored message is shown once.
 */
package welnera.tj.taomlar.home

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import hotchemi.android.rate.AppRate
import welnera.tj.taomlar.R
import welnera.tj.taomlar.RecipeDetailActivity

class MainActivity : AppCompatActivity() {

    override fun onBackPressed() {
        val sp = getSharedPreferences("app", Context.MODE_PRIVATE)
        // A missing title reads as the "" default, so both a missing and an empty title give plain
        // back handling.
        if (sp.getString("title", "")!!.length > 0) {
            val d = Dialog(this)
            d.requestWindowFeature(Window.FEATURE_NO_TITLE)
            if (d.window != null) {
                d.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            d.setContentView(R.layout.exit_dialog)
            d.findViewById<TextView>(R.id.tvAppNameExitDialog).text = sp.getString("title", "")
            d.findViewById<TextView>(R.id.tvAppDescExitDialog).text = sp.getString("message", "")
            d.findViewById<TextView>(R.id.bottom_title).text = sp.getString("bottom_title", "")
            d.findViewById<ImageView>(R.id.btnOK).setOnClickListener {
                val spEdit = getSharedPreferences("app", Context.MODE_PRIVATE).edit()
                spEdit.putString("title", "")
                spEdit.apply()
                d.dismiss()
                val appUrl: String? = sp.getString("app_url", "")
                val type: String? = sp.getString("type", "")
                var mIntent: Intent = Intent(Intent.ACTION_VIEW)
                mIntent.data = Uri.parse(appUrl)
                if (type == "package") mIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appUrl"))
                else if (type != "url") mIntent = Intent(this, MainActivity::class.java)

                // The OK path never calls super.onBackPressed, so this activity stays open. A link
                // that nothing handles (no store app, or an empty address) only closes the dialog.
                try {
                    startActivity(mIntent)
                } catch (anfe: ActivityNotFoundException) {
                }
            }
            d.findViewById<ImageView>(R.id.btnCancel).setOnClickListener {
                val spEdit = getSharedPreferences("app", Context.MODE_PRIVATE).edit()
                spEdit.putString("title", "")
                spEdit.apply()
                d.dismiss()
                // This is the activity's own default back handling, run only after the user
                // cancels, unlike the OK path.
                super.onBackPressed()
            }
            d.show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val navController: NavController = Navigation.findNavController(this, R.id.nav_host_fragment)
        navController.addOnDestinationChangedListener(DestinationChangedListener)

        // Set up BottomNavigationBar
        val bottomNavigationView: BottomNavigationView = findViewById(R.id.bottomNavigation)
        NavigationUI.setupWithNavController(bottomNavigationView, navController)
        // Setting any reselect listener stops BottomNavigationView from re-sending the selection,
        // so tapping the current tab again does nothing.
        findViewById<BottomNavigationView>(R.id.bottomNavigation).setOnNavigationItemReselectedListener(ReselectListener)

        MobileAds.initialize(this, InitializationListener)
        // The ad is kept in the companion object, so it outlives this activity instance, and each
        // onCreate replaces it with a new one loaded for this activity.
        interstitialAd = InterstitialAd(this)

        interstitialAd.adUnitId = resources.getString(R.string.mezh1)
        interstitialAd.loadAd(AdRequest.Builder().build())
        interstitialAd.setAdListener(object : AdListener() {
            override fun onAdClosed() {
                // recipeId is read when the ad closes, not when the listener is built. The recipe
                // opened is therefore whatever was stored just before the ad was shown.
                startActivity(Intent(this@MainActivity, RecipeDetailActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("id_recipe", recipeId))
            }
        })


        val pushManager = FirebaseMessaging.getInstance()
        pushManager.isAutoInitEnabled = true
        val sp = getSharedPreferences("auth", Context.MODE_PRIVATE)
        // The flag is written only by SubscribeCallback after a successful subscribe. A failed or
        // unfinished attempt leaves it false, so the next onCreate tries again.
        val subscribed = sp.getBoolean("subscribed_taomlar3", false)
        if (!subscribed) {
            FirebaseMessaging.getInstance().subscribeToTopic("taomlar3")
                    .addOnCompleteListener(SubscribeCallback(sp))
        }
        rating()
    }

    // Counts this launch and shows the rating dialog once its conditions are met
    private fun rating() {
        AppRate.with(this)
                .setInstallDays(2)
                .setLaunchTimes(5)
                .setRemindInterval(2)
                .setShowLaterButton(true)
                .setShowNeverButton(false)
                .setDebug(false)
                .setTitle("Баҳо беринг!")
                .setMessage("Азиз дўстим, агар ушбу дастур сизга маъқул бўлган бўлса ёки бирон фикрингиз бўлса, унда ўз фикрингизни аяманг ва баҳо беринг. \nСизнинг фикрингиз бизга жудаям зарур!")
                .setTextLater("Кейинроқ")
                .setTextNever("Йўқ")
                .setTextRateNow("Баҳо бераман")
                // Remember the date of the first launch. The count is raised and stored before the
                // check below, so the fifth counted launch is the first that can qualify.
                .monitor()

        // The dialog needs all of these: debug is off, the user has not opted out (the default is
        // true), the launch count has reached 5, and both stored times pass the check with 2 install
        // days and a 2-day remind interval. Showing a dialog for an activity that is finishing can
        // fail, so it is skipped.
        AppRate.showRateDialogIfMeetsConditions(this)
    }

    /**
     * This is a stateless no-op registered on the controller, and it is shared by every activity
     * instance.
     */
    object DestinationChangedListener : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(controller: NavController,
            destination: NavDestination,
            arguments: Bundle?) {
            // Do nothing
        }
    }

    object ReselectListener : BottomNavigationView.OnNavigationItemReselectedListener {
        override fun onNavigationItemReselected(item: MenuItem) {
            // Do nothing
        }
    }

    companion object {
        /**
         * This has no value until MainActivity.onCreate runs. Calling getInterstitialAd before
         * that throws UninitializedPropertyAccessException.
         */
        private lateinit var interstitialAd: InterstitialAd

        /**
         * This is shared and static, so it keeps its last value across activities and screens
         * until someone overwrites it.
         */
        var recipeId: Int = 0

        var recipeClickCount = 0

        fun getInterstitialAd(): InterstitialAd {
            return interstitialAd
        }
    }

    object InitializationListener : OnInitializationCompleteListener {
        override fun onInitializationComplete(status: InitializationStatus) {
        }
    }

    /**
     * The preferences are passed in so the callback can record success in the same "auth" file
     * that onCreate checks.
     */
    class SubscribeCallback(private val sp: SharedPreferences) : OnCompleteListener<Void> {
        override fun onComplete(task: Task<Void>) {
            if (task.isSuccessful) {
                val editor = sp.edit()
                editor.putBoolean("subscribed_taomlar3", true)
                editor.apply()
                // The two older topics are dropped only after "taomlar3" succeeds, so a device is
                // never left subscribed to none of them by this code.
                FirebaseMessaging.getInstance().unsubscribeFromTopic("taomlar2")
                FirebaseMessaging.getInstance().unsubscribeFromTopic("taomlar")
            }
        }
    }
}
