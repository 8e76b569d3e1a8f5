/*
 * Decides where the app goes after the splash screen. After a short delay, onCreate checks for a
 * live network. Without one, it opens MainActivity at once; with one, it calls checkForUpdates.
 * That function compares last_updated_time in my_prefs with the clock, and either starts a
 * database sync behind the progress bar or opens MainActivity and finishes the splash.
 */
package welnera.tj.taomlar

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import app.recipes.DbSyncListener
import com.google.firebase.database.FirebaseDatabase
import welnera.tj.taomlar.home.MainActivity

class SplashActivity : AppCompatActivity() {


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // The 250 ms delay lets the splash layout appear before anything is decided; this inside
        // the lambda is still the activity.
        Handler().postDelayed({
            val cm =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            val isConnected: Boolean = activeNetwork != null &&
                    activeNetwork.isConnected
            if(isConnected){
                checkForUpdates(this)
            }else{
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            }

        }, 250)

    }
}

fun checkForUpdates(activity: SplashActivity){
    val mPrefs = activity.getSharedPreferences(
        "my_prefs",
        Context.MODE_PRIVATE
    )

    val lastUpdatedTime = mPrefs.getLong(
        "last_updated_time",
        0
    )

    // sync again when the last update is older than 12 hours or never happened
    if(System.currentTimeMillis() - lastUpdatedTime > 43200000 || lastUpdatedTime == 0L){
        val pBar = activity.findViewById<ProgressBar>(R.id.pBarSplash)
        pBar.visibility = View.VISIBLE

        val database = FirebaseDatabase.getInstance()
        val myRef = database.getReference("db_version")
        // This branch neither opens MainActivity nor finishes the splash. A value listener on
        // db_version fires with the current data and again on each change until it is removed.
        myRef.addValueEventListener(DbSyncListener(activity, mPrefs, database))
    }else{
        val intent = Intent(activity, MainActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }

}
