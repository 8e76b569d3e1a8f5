/*
 * Lists photo recipes from the local database, highest _id first, in a RecyclerView fed by
 * PhotoRecipesAdapter. onCreateView reads every matching row into ItemPhotoRetsepts objects,
 * closes the cursor and the database, and then hands the list to the adapter. It also builds and
 * loads an interstitial ad in the companion object. When that ad closes, it opens
 * RecipeDetailActivity with the companion's recipeId and the "is_photo_retsept" flag set to true.
 */
package welnera.tj.taomlar.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import app.adapters.PhotoRecipesAdapter
import app.recipes.DatabaseHelper
import welnera.tj.taomlar.R
import welnera.tj.taomlar.RecipeDetailActivity
import welnera.tj.taomlar.models.ItemPhotoRetsepts
import java.util.ArrayList

class PhotoRetseptFragment : Fragment() {
    private lateinit var context: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_photo_retsept, container, false)

        view.findViewById<RecyclerView>(R.id.recPhotoRetsepts).setHasFixedSize(true)
        view.findViewById<RecyclerView>(R.id.recPhotoRetsepts).addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        view.findViewById<RecyclerView>(R.id.recPhotoRetsepts).layoutManager = LinearLayoutManager(context)

        val dbHelper = DatabaseHelper(context)
        val db = dbHelper.openDatabase()

        // The flag column is compared as text, so rows storing either 'true' or '1' count as photo
        // recipes. Any other value, such as 'false' or NULL, is left out.
        val cursor = db.rawQuery("SELECT * FROM new_retsepts WHERE is_photo_recipe = 'true' OR is_photo_recipe = '1' ORDER BY _id DESC", null)
        // On an empty result, moveToFirst leaves the cursor after the last row. The loop then
        // never runs and the adapter gets an empty list.
        cursor.moveToFirst()
        val photo_retsepts = ArrayList<ItemPhotoRetsepts>()
        while (!cursor.isAfterLast()) {
            // SELECT * is read by position: 0 is id, 1 name, 2 ingredients, 5 image. A change
            // in the table's column order breaks this.
            val id = cursor.getInt(0)
            var name = cursor.getString(1)
            val imgName = cursor.getString(5)
            var ingredients = cursor.getString(2)
            // This turns the two characters backslash and n into a real line break. For example,
            // "salt\nflour" stored literally becomes two lines.
            ingredients = ingredients.replace("\\n", "\n")

            photo_retsepts.add(ItemPhotoRetsepts(name, imgName, id, ingredients))
            cursor.moveToNext();
        }
        cursor.close()
        // Both the cursor and the database can be closed here because the rows were already copied
        // into plain objects.
        db.close()
        view.findViewById<RecyclerView>(R.id.recPhotoRetsepts).setAdapter(PhotoRecipesAdapter(photo_retsepts, context))

        // Each time the view is created, the ad in the companion object is replaced by a new one
        // loaded with this fragment's context.
        interstitialAd = InterstitialAd(context)
        interstitialAd.adUnitId = resources.getString(R.string.mezh3)
        val adRequest = AdRequest.Builder().build()
        interstitialAd.loadAd(adRequest)
        interstitialAd.setAdListener(object : AdListener() {
            override fun onAdClosed() {
                // recipeId is read when the ad closes. The detail screen opens the id stored just
                // before showing, marked as a photo recipe.
                startActivity(Intent(context, RecipeDetailActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("id_recipe", recipeId)
                        .putExtra("is_photo_retsept", true))
            }
        })

        return view
    }

    companion object {
        /**
         * This has no value until onCreateView runs once. Any read before that throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var interstitialAd: InterstitialAd

        var recipeId: Int = 0
    }
}
