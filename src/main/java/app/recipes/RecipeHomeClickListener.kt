/*
 * Handles a tap on a recipe from the home list. It counts taps in MainActivity and stores the
 * chosen id there. It shows the interstitial ad on even taps when one is loaded, and otherwise
 * opens RecipeDetailActivity with the id under "id_recipe". In both cases it hides the soft
 * keyboard afterwards.
 */
package app.recipes

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import welnera.tj.taomlar.RecipeDetailActivity
import welnera.tj.taomlar.home.MainActivity
import welnera.tj.taomlar.models.ItemRecipe

class RecipeHomeClickListener(
    private val adapter: RecipeAdapter,
    private val recipe: ItemRecipe
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The counter is incremented before the check, so tap 1 gives 1 % 2 = 1 and opens the
        // recipe, while tap 2 gives 0 and shows the ad if it is loaded.
        MainActivity.recipeClickCount++
        MainActivity.recipeId = recipe.id

        // On every second click the interstitial ad may be shown instead of opening the recipe
        if (MainActivity.getInterstitialAd().isLoaded && MainActivity.recipeClickCount % 2 == 0) {
            MainActivity.getInterstitialAd().show()
        } else {
            adapter.context.startActivity(
                Intent(adapter.context, RecipeDetailActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("id_recipe", recipe.id)
            )
        }
        // adapter.context must be an Activity or the cast throws; with nothing focused, a new View
        // supplies a null window token for the hide call.
        val inputManager = (adapter.context as Activity).getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(
            ((adapter.context as Activity).currentFocus ?: View(adapter.context)).windowToken, 0
        )
    }
}
