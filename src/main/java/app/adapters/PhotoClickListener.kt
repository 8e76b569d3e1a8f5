/*
 * Handles a click on a photo-recipe row. It first stores the recipe id in
 * PhotoRetseptFragment.recipeId. If the fragment's shared interstitial ad is loaded, it shows that
 * ad; otherwise it opens RecipeDetailActivity with id_recipe set and is_photo_retsept set to true.
 * In both cases it then hides the soft keyboard.
 */
package app.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import welnera.tj.taomlar.RecipeDetailActivity
import welnera.tj.taomlar.home.PhotoRetseptFragment
import welnera.tj.taomlar.models.ItemPhotoRetsepts

class PhotoClickListener(private val adapter: PhotoRecipesAdapter, private val recipe: ItemPhotoRetsepts) : View.OnClickListener {
    override fun onClick(v: View?) {
        // recipeId is set before the branch, so it is stored on both paths. When
        // interstitialAd.isLoaded is true, this listener starts no activity itself.
        PhotoRetseptFragment.recipeId = recipe.id
        if (PhotoRetseptFragment.interstitialAd.isLoaded) {
            PhotoRetseptFragment.interstitialAd.show()
        } else {
            adapter.context.startActivity(
                Intent(adapter.context, RecipeDetailActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("id_recipe", recipe.id)
                    .putExtra("is_photo_retsept", true)
            )
        }
        // Hide the soft keyboard
        val activity = adapter.context as Activity
        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When no view has focus, a new View is used so that windowToken still has a receiver.
        val focusedView = activity.currentFocus ?: View(activity)
        inputManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
    }
}
