package welnera.tj.taomlar.home

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavController
import c.b.k.h_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import d.e.b.b.a.b_2
import d.e.b.b.a.d_2
import d.e.b.b.a.i_2
import d.e.b.b.a.u.c_2
import d.e.b.b.f.a.dd2
import d.e.c.q.q
import d.e.c.q.r
import welnera.tj.taomlar.R
import welnera.tj.taomlar.RecipeDetailActivity
import java.lang.ref.WeakReference
import java.util.Date

class MainActivity : h_2() {

    override fun onBackPressed() {
        val sp = getSharedPreferences("app", Context.MODE_PRIVATE)
        // The exit dialog appears only while a non-empty "title" is stored in the "app"
        // preferences. Both buttons clear it, so each stored message is shown on one back press.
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
                // "title" is cleared before the dialog closes, so the next back press goes
                // straight to the default behaviour.
                spEdit.putString("title", "")
                spEdit.apply()
                d.dismiss()
                val movieId: String? = sp.getString("app_url", "")
                val type: String? = sp.getString("type", "")
                var mIntent: Intent = Intent(Intent.ACTION_VIEW)
                mIntent.data = Uri.parse(movieId)
                // "package" treats app_url as a package id and opens its store page. "url" keeps
                // the ACTION_VIEW on app_url as is. Any other type relaunches MainActivity.
                if (type == "package") mIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$movieId"))
                else if (type != "url") mIntent = Intent(this, MainActivity::class.java)

                // The OK path never calls super.onBackPressed, so this activity stays open.
                startActivity(mIntent)
            }
            d.findViewById<ImageView>(R.id.btnCancel).setOnClickListener {
                val spEdit = getSharedPreferences("app", Context.MODE_PRIVATE).edit()
                spEdit.putString("title", "")
                spEdit.apply()
                d.dismiss()
                // Only Cancel continues with the default back behaviour.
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

        val navController: NavController = b.a.a.a.a.a(this, R.id.nav_host_fragment)
        navController.a(DestinationChangedListener)

        // Set up BottomNavigationBar
        val bottomNavigationView: BottomNavigationView = findViewById(R.id.bottomNavigation)
        bottomNavigationView.setOnNavigationItemSelectedListener(c.s.v.a(navController))
        // Held weakly so the listener kept by navController does not keep the view alive.
        val weakReference = WeakReference(bottomNavigationView)
        navController.a(c.s.v.b_2(weakReference, navController))
        // While a reselected listener is set, reselecting the current tab skips the selected
        // listener, so the current destination is not navigated to again.
        findViewById<BottomNavigationView>(R.id.bottomNavigation).setOnNavigationItemReselectedListener(ReselectListener)

        dd2.b().a(this, null, ConsentUpdateListener)
        interstitialAd = i_2(this)

        interstitialAd.a(resources.getString(R.string.mezh1))
        interstitialAd.a(d_2.a().a())
        interstitialAd.a(object : b_2() {
            override fun a() {
                // recipeId is read when this callback runs, so MainActivity.recipeId must be set
                // before then.
                startActivity(Intent(this@MainActivity, RecipeDetailActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("id_recipe", recipeId))
            }
        })


        val pushManager = FirebaseMessaging.getInstance()
        pushManager.b.h.a(true)
        val sp = getSharedPreferences("auth", Context.MODE_PRIVATE)
        // The request is sent on every launch until SubscribeCallback records success under
        // "subscribed_taomlar3".
        val subscribed = sp.getBoolean("subscribed_taomlar3", false)
        if (!subscribed) {
            FirebaseMessaging.getInstance().c.a(r("taomlar3"))
                    .a(SubscribeCallback(sp))
        }
        rating()
    }

    // Counts this launch and shows the rating dialog once its conditions are met
    private fun rating() {
        val appRate = f.a.a.a.a(this)
        appRate.c = 2
        appRate.d = 5
        appRate.e = 2
        val options = appRate.b
        options.a = true
        appRate.f = false

        options.k = "Баҳо беринг!"
        options.l = "Азиз дўстим, агар ушбу дастур сизга маъқул бўлган бўлса ёки бирон фикрингиз бўлса, унда ўз фикрингизни аяманг ва баҳо беринг. \nСизнинг фикрингиз бизга жудаям зарур!"
        options.n = "Кейинроқ"
        options.o = "Йўқ"
        options.b = false
        options.m = "Баҳо бераман"

        // Remember the date of the first launch
        if (appRate.a.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_install_date", 0L) == 0L) {
            val editor = appRate.a.getSharedPreferences("android_rate_pref_file", 0).edit()
            editor.putLong("android_rate_install_date", Date().time)
            editor.apply()
        }
        val rateContext = appRate.a
        // The count is raised and stored before the check below. When d is 5, the fifth counted
        // launch is the first that can qualify.
        val launchTimes = rateContext.getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0) + 1
        val editor = rateContext.getSharedPreferences("android_rate_pref_file", 0).edit()
        editor.putInt("android_rate_launch_times", launchTimes)
        editor.apply()

        val instance = f.a.a.a.g
        // The dialog needs all of these: f is false, the user has not opted out (the default is
        // true), the launch count has reached d, and both stored times pass the check with c and
        // e.
        if (!instance.f
                && instance.a.getSharedPreferences("android_rate_pref_file", 0)
                        .getBoolean("android_rate_is_agree_show_dialog", true)
                && instance.a.getSharedPreferences("android_rate_pref_file", 0)
                        .getInt("android_rate_launch_times", 0) >= instance.d
                && f.a.a.a.a(instance.a.getSharedPreferences("android_rate_pref_file", 0)
                        .getLong("android_rate_install_date", 0L), instance.c)
                && f.a.a.a.a(instance.a.getSharedPreferences("android_rate_pref_file", 0)
                        .getLong("android_rate_remind_interval", 0L), instance.e)) {
            // Showing a dialog for an activity that is finishing can fail, so it is skipped.
            if (!isFinishing) {
                val dialogOptions = instance.b
                val sdkInt = Build.VERSION.SDK_INT
                // Only API 21 and 22 get the custom style. Theme 0 keeps the default alert dialog
                // theme.
                val builder = AlertDialog.Builder(this,
                        if (sdkInt == 21 || sdkInt == 22) f.a.a.h_2.CustomLollipopDialogStyle else 0)
                // Each text falls back to its string resource only when the override is null.
                builder.setMessage(dialogOptions.l ?: getString(dialogOptions.g))
                if (dialogOptions.c) {
                    builder.setTitle(dialogOptions.k ?: getString(dialogOptions.f_3))
                }
                builder.setCancelable(dialogOptions.d)
                builder.setPositiveButton(dialogOptions.m ?: getString(dialogOptions.h), f.a.a.b_2(dialogOptions, this, null))
                // The neutral button is added only when a is true, and the negative button only
                // when b is true.
                if (dialogOptions.a) {
                    builder.setNeutralButton(dialogOptions.n ?: getString(dialogOptions.i), f.a.a.c_2(this, null))
                }
                if (dialogOptions.b) {
                    builder.setNegativeButton(dialogOptions.o ?: getString(dialogOptions.j), f.a.a.d_2(this, null))
                }
                builder.create().show()
            }
        }
    }

    object DestinationChangedListener : NavController.b_2 {
        override fun a(controller: NavController,
            destination: c.s.i_2,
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
         * Replaced on each onCreate. Calling getInterstitialAd before the first onCreate throws,
         * because the property is not yet initialized.
         */
        private lateinit var interstitialAd: i_2

        var recipeId: Int = 0

        var selectedRecipeId = 0

        fun getInterstitialAd(): i_2 {
            return interstitialAd
        }
    }

    object ConsentUpdateListener : c_2 {
        override fun a(consentInfo: d.e.b.b.a.u.b_2) {
        }
    }

    class SubscribeCallback(private val sp: SharedPreferences) : d.e.b.b.j.d_2<Void> {
        override fun a(task: d.e.b.b.j.h_2<Void>) {
            // Runs only on success. The flag is stored so later launches skip the request, and the
            // two calls for the other topics run only then.
            if (task.e()) {
                val editor = sp.edit()
                editor.putBoolean("subscribed_taomlar3", true)
                editor.apply()
                FirebaseMessaging.getInstance().c.a(q("taomlar2"))
                FirebaseMessaging.getInstance().c.a(q("taomlar"))
            }
        }
    }
}
