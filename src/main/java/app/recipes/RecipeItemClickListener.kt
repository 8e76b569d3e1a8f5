/*
 * Handles a tap on a recipe in the grid. It stores the id in RetseptlarActivity.selectedRecipeId,
 * then shows the interstitial whenever isAdLoaded() is true, with no tap counter, and otherwise
 * opens RecipeDetailActivity with "id_recipe". Then it hides the soft keyboard.
 */
package app.recipes

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import welnera.tj.taomlar.RecipeDetailActivity
import welnera.tj.taomlar.RetseptlarActivity
import welnera.tj.taomlar.models.ItemRecipe

class RecipeItemClickListener(
    private val adapter: RecipeGridAdapter,
    private val recipe: ItemRecipe
) : View.OnClickListener {
    override fun onClick(v: View) {
        RetseptlarActivity.selectedRecipeId = recipe.id
        if (RetseptlarActivity.isAdLoaded()) {
            RetseptlarActivity.mInterstitialAd.show()
        } else {
            adapter.context.startActivity(
                Intent(adapter.context, RecipeDetailActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("id_recipe", recipe.id)
            )
        }
        // Requires adapter.context to be an Activity; otherwise the cast throws before the
        // keyboard is hidden.
        val inputManager =
            (adapter.context as Activity).getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(
            ((adapter.context as Activity).currentFocus ?: View(adapter.context)).windowToken, 0
        )
    }
}
