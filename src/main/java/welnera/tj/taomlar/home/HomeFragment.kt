/*
 * Builds the home screen from a local database: three horizontal recipe lists, a randomly picked
 * daily recipe card and a banner ad. onAttach must store the context before onCreateView, because
 * onCreateView reads it for every query, adapter and image load. onActivityCreated then attaches
 * ClickHandler instances to the "more" links and the search icon, passing this fragment so they
 * can use the same context.
 */
package welnera.tj.taomlar.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.siyamed.shapeimageview.RoundedImageView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference

import app.recipes.DatabaseHelper
import app.recipes.RecipeAdapter
import app.recipes.ViewIds
import app.recipes.glide.GlideApp

import java.util.ArrayList
import java.util.Collections

import welnera.tj.taomlar.R
import welnera.tj.taomlar.RecipeDetailActivity
import welnera.tj.taomlar.models.ItemRecipe

class HomeFragment : Fragment() {

    /**
     * Set in onAttach and read here and by ClickHandler. Reading it before attachment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val root = inflater.inflate(R.layout.fragment_home, container, false)

        root.findViewById<RecyclerView>(ViewIds.recNewRecipes).setHasFixedSize(true)
        root.findViewById<RecyclerView>(ViewIds.recNewRecipes).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        root.findViewById<RecyclerView>(ViewIds.recPhotoRecipesHome).setHasFixedSize(true)
        root.findViewById<RecyclerView>(ViewIds.recPhotoRecipesHome).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        root.findViewById<RecyclerView>(ViewIds.recFavRecipesHome).setHasFixedSize(true)
        root.findViewById<RecyclerView>(ViewIds.recFavRecipesHome).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)

        // All four queries below run against this one handle.
        val database = DatabaseHelper(mContext).openDatabase()


        // Returns the highest _id rows first, at most 7. The loop reads columns by position: 0 is
        // the id, 1 the name, 4 the time text and 5 the image name.
        val newRecipesCursor = database.rawQuery("SELECT * FROM new_retsepts ORDER BY _id DESC LIMIT 7", null)
        // On an empty result, moveToFirst leaves the cursor after the last row. The loop then
        // never runs and the list stays empty.
        newRecipesCursor.moveToFirst()
        var itemRecipe: ItemRecipe
        val newRecipes: ArrayList<ItemRecipe> = arrayListOf()

        while (!newRecipesCursor.isAfterLast) {
            val id = newRecipesCursor.getInt(0)
            val name = newRecipesCursor.getString(1)
            val imgName = newRecipesCursor.getString(5)
            // Turns each stored two-character backslash-n sequence into a real newline, so "a\nb"
            // as stored becomes two lines.
            val time = newRecipesCursor.getString(4).replace("\\n", "\n")
            itemRecipe = ItemRecipe(name, imgName, id, time)
            newRecipes.add(itemRecipe)
            newRecipesCursor.moveToNext()
        }
        newRecipesCursor.close()
        root.findViewById<RecyclerView>(ViewIds.recNewRecipes).adapter = RecipeAdapter(newRecipes, mContext)

        // Accepts the flag stored as either the text 'true' or '1'. With no ORDER BY, the database
        // chooses which 7 rows come back, and the shuffle below changes their display order on
        // each view creation.
        val photoRecipesCursor = database.rawQuery("SELECT * FROM new_retsepts WHERE is_photo_recipe = 'true' OR is_photo_recipe = '1' LIMIT 7", null)
        photoRecipesCursor.moveToFirst()
        val photoRecipes: ArrayList<ItemRecipe> = arrayListOf()

        while (!photoRecipesCursor.isAfterLast) {
            val id = photoRecipesCursor.getInt(0)
            val name = photoRecipesCursor.getString(1)
            val imgName = photoRecipesCursor.getString(5)
            val time = photoRecipesCursor.getString(4).replace("\\n", "\n")
            itemRecipe = ItemRecipe(name, imgName, id, time)
            photoRecipes.add(itemRecipe)
            photoRecipesCursor.moveToNext()
        }
        photoRecipesCursor.close()
        Collections.shuffle(photoRecipes)
        root.findViewById<RecyclerView>(ViewIds.recPhotoRecipesHome).adapter = RecipeAdapter(photoRecipes, mContext)

        // Picks one random row each time the view is created. The getters below read without
        // checking moveToFirst, so the table must have at least one row.
        val dailyRecipe = database.rawQuery("SELECT * FROM new_retsepts ORDER BY RANDOM() LIMIT 1", null)
        dailyRecipe.moveToFirst()
        itemRecipe = ItemRecipe(dailyRecipe.getString(1), dailyRecipe.getString(5), dailyRecipe.getInt(0),
                dailyRecipe.getString(2).replace("\\n", "\n"))
        dailyRecipe.close()
        if (itemRecipe.imgName.startsWith("gs://")) {
            val imgDaylyRecipeRef: StorageReference = FirebaseStorage.getInstance().getReferenceFromUrl(itemRecipe.imgName)
            GlideApp.with(mContext)
                .asDrawable()
                .load(imgDaylyRecipeRef)
                .placeholder(R.drawable.placeholderg)
                .into(root.findViewById<RoundedImageView>(ViewIds.imgDaylyRecipe))
        } else {
            val id = mContext.resources.getIdentifier(itemRecipe.imgName, "drawable", mContext.packageName)
            root.findViewById<RoundedImageView>(ViewIds.imgDaylyRecipe).setImageResource(id)
        }
        root.findViewById<TextView>(ViewIds.tvNameDaylyRecipe).text = itemRecipe.name


        // Joins lines with commas and drops semicolons. For example, "egg;\nmilk;" becomes "egg;,
        // milk;" and then "egg, milk".
        root.findViewById<TextView>(ViewIds.tvIngreDaylyRecipe).text = itemRecipe.time.replace("\n", ", ").replace(";", "")
        // The lambda captures the var itemRecipe. It opens the daily recipe only because no later
        // line reassigns that var.
        root.findViewById<LinearLayout>(ViewIds.llDayleRecipe).setOnClickListener {

            // Every second click shows the interstitial ad if it is loaded
            MainActivity.recipeClickCount++
            MainActivity.recipeId = itemRecipe.id
            // The counter lives in MainActivity and is shared across clicks. With a loaded ad,
            // click 1 opens the detail screen and click 2 shows the ad instead. recipeId is stored
            // on both paths.
            if (MainActivity.getInterstitialAd().isLoaded && MainActivity.recipeClickCount % 2 == 0) {
                MainActivity.getInterstitialAd().show()
            } else mContext.startActivity(Intent(mContext, RecipeDetailActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("id_recipe", itemRecipe.id))

        }
        // Favorites come from the recipe table where the flag is the text 'true', with no row
        // limit.
        val favRecipeCursor = database.rawQuery("SELECT * FROM recipe WHERE fav='true'", null)
        favRecipeCursor.moveToFirst()
        val favRecipes: ArrayList<ItemRecipe> = arrayListOf()

        while (!favRecipeCursor.isAfterLast) {
            val id = favRecipeCursor.getInt(0)
            val name = favRecipeCursor.getString(1)
            val imgname = favRecipeCursor.getString(5)
            val time = favRecipeCursor.getString(4).replace("\\n", "\n")
            favRecipes.add(ItemRecipe(name, imgname, id, time))
            favRecipeCursor.moveToNext()
        }
        favRecipeCursor.close()

        // When there are no favorites, the list is hidden, the empty-state layout is shown and no
        // adapter is set.
        if (favRecipes.isEmpty()) {
            root.findViewById<RecyclerView>(ViewIds.recFavRecipesHome).visibility = View.GONE
            root.findViewById<LinearLayout>(ViewIds.llEmptyFavHome).visibility = View.VISIBLE
        } else root.findViewById<RecyclerView>(ViewIds.recFavRecipesHome).adapter = RecipeAdapter(favRecipes, mContext)

        // The ad view is only made visible by the listener's onAdLoaded, and nothing in this
        // fragment hides it again.
        val mAdView = root.findViewById<AdView>(R.id.adViewHome)
        mAdView.loadAd(AdRequest.Builder().build())
        // The listener makes the ad view visible in its onAdLoaded() override.
        mAdView.setAdListener(ShowAdListener(mAdView))
        return root
    }

    /**
     * Runs after onCreateView has returned root, so requireView gives that layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<TextView>(ViewIds.tvMoreNewRetsepts)
                .setOnClickListener(ClickHandler(
                        ClickHandler.HandlerType.LINK_TO_NEW_RECIPES, this))
        requireView().findViewById<TextView>(ViewIds.tvMorePhotoRetsepts)
                .setOnClickListener(ClickHandler(
                        ClickHandler.HandlerType.LINK_TO_ALL_PHOTO_RECIPES, this))
        requireView().findViewById<ImageView>(ViewIds.imgSearch)
                .setOnClickListener(ClickHandler(
                        ClickHandler.HandlerType.LINK_TO_SEARCH, this))
    }
}
