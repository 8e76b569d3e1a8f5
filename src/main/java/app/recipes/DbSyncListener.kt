/*
 * Decides at startup whether to copy the recipes from Firebase Realtime Database into the local
 * SQLite database, and always ends by moving from the splash screen to MainActivity. The listener
 * receives a version number and compares it with "db_version" in shared preferences. If the remote
 * one is higher, a second listener is attached to the "recipes" node; it upserts each recipe into
 * two tables and then stores the new version and a timestamp. On every path (newer data,
 * up-to-date data, or either read being cancelled) the progress bar is hidden, MainActivity is
 * started and the splash activity finishes.
 */
package app.recipes

import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import welnera.tj.taomlar.R
import welnera.tj.taomlar.SplashActivity
import welnera.tj.taomlar.home.MainActivity
import welnera.tj.taomlar.models.ItemNewRecipe

class DbSyncListener(
    private val activity: SplashActivity,
    private val preferences: SharedPreferences,
    private val database: FirebaseDatabase
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // A missing or non-Long value falls back to 100, the same default used for the stored
        // version, so a fresh install with no remote version compares 100 > 100, which is false,
        // and skips the download.
        val remoteVersion = snapshot.getValue(Long::class.java) ?: 100
        val currentVersion = preferences.getLong(
            "db_version",
            100L
        )
        // Download the recipes only when the remote version is newer than the local one
        if (remoteVersion > currentVersion) {
            // Registered with addValueEventListener, so it stays attached and runs again on each
            // later change to "recipes" while the listener is registered, not just once.
            database.getReference("recipes").addValueEventListener(object : ValueEventListener {
                override fun onDataChange(recipesSnapshot: DataSnapshot) {
                    // db operations
                    val databaseHelper = DatabaseHelper(activity)
                    val db = databaseHelper.openDatabase()

                    // Each child of "recipes" is one recipe; children that cannot be mapped to
                    // ItemRecipe come back null and are skipped.
                    for (recipeSnapshot in recipesSnapshot.children) {
                        val recipe = recipeSnapshot.getValue(ItemNewRecipe::class.java)
                        Log.d("testtest", recipe.toString())
                        if (recipe != null) {
                            val cv = ContentValues()
                            cv.put("_id", recipe.id)
                            cv.put("name", recipe.name)
                            cv.put("ingredients", recipe.ingredients)
                            cv.put("preparation", recipe.preparation)
                            cv.put("time", recipe.time)
                            cv.put("image", recipe.img)
                            // Every synced row gets fav set to "false", and CONFLICT_REPLACE
                            // replaces the whole row, so a row with the same _id comes back with
                            // fav "false".
                            cv.put("fav", "false")
                            cv.put("cat_id", recipe.cat_id)
                            cv.put("is_photo_recipe", recipe.photo)
                            // The same ContentValues go into both tables, so "new_retsepts" and
                            // "recipe" must both have all these columns; CONFLICT_REPLACE keys on
                            // _id, so running the sync twice updates rows rather than duplicating
                            // them.
                            db.insertWithOnConflict(
                                "new_retsepts",
                                "_id",
                                cv,
                                SQLiteDatabase.CONFLICT_REPLACE
                            )
                            db.insertWithOnConflict(
                                "recipe",
                                "_id",
                                cv,
                                SQLiteDatabase.CONFLICT_REPLACE
                            )
                        }
                    }
                    // The version is written only after the whole loop has finished, so if the
                    // process dies mid-loop the old version is still stored and the next launch
                    // downloads again.
                    var editor = preferences.edit()
                    editor.putLong("last_updated_time", System.currentTimeMillis())
                    editor.apply()

                    editor = preferences.edit()
                    // remoteVersion is the value captured from the outer callback, not re-read
                    // from the recipes snapshot.
                    editor.putLong("db_version", remoteVersion)
                    editor.apply()

                    activity.findViewById<ProgressBar>(R.id.pBarSplash).visibility = View.INVISIBLE
                    activity.startActivity(
                        Intent(activity, MainActivity::class.java)
                    )
                    activity.finish()
                }

                override fun onCancelled(error: DatabaseError) {
                    activity.findViewById<ProgressBar>(R.id.pBarSplash).visibility = View.INVISIBLE
                    activity.startActivity(
                        Intent(activity, MainActivity::class.java)
                    )
                    activity.finish()
                }
            })
        } else {
            // Even when no download is needed, the check time is still recorded.
            val editor = preferences.edit()
            editor.putLong("last_updated_time", System.currentTimeMillis())
            editor.apply()

            activity.findViewById<ProgressBar>(R.id.pBarSplash).visibility = View.INVISIBLE
            activity.startActivity(
                Intent(activity, MainActivity::class.java)
            )
            activity.finish()
        }
    }

    /**
     * A failed version read skips syncing entirely and continues with whatever local data exists.
     */
    override fun onCancelled(error: DatabaseError) {
        activity.findViewById<ProgressBar>(R.id.pBarSplash).visibility = View.INVISIBLE
        activity.startActivity(
            Intent(activity, MainActivity::class.java)
        )
        activity.finish()
    }
}
