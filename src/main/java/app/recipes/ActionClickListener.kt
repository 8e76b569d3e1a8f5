package app.recipes

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import welnera.tj.taomlar.RecipeDetailActivity
import welnera.tj.taomlar.models.ItemRecipe

/**
 * mode 0 opens the recipe and mode 1 unmarks it as favourite.
 */
class ActionClickListener(private val mode: Int,private val position: Int,private val owner: FavoriteAdapter,private val item: ItemRecipe) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any mode other than 0 or 1 throws NullPointerException.
        when(mode) {
            0 -> {  // item
                owner.context.startActivity(
                    Intent(owner.context, RecipeDetailActivity::class.java)
                        .putExtra("id_recipe", item.id)
                )
                // Hide the soft keyboard
                val activity = owner.context as Activity
                val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val focusedView = activity.currentFocus ?: View(activity)
                inputManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
            }
            1 -> { // action
                val helper = DatabaseHelper(owner.context)
                val db = helper.openDatabase()

                val recipeValues = ContentValues()
                recipeValues.put("fav", "false")
                // The row is kept and only fav is set, to the text "false", matching the 'true'
                // text that FavActivity queries.
                val result = db.update("recipe", recipeValues, "_id=" + item.id, null)
                if (result != -1) {
                    Toast.makeText(owner.context, "Tanlangan taomlardan o'chirildi",  Toast.LENGTH_SHORT).show()
                    // The row is found by its item: a position captured at bind time is stale once an
                    // earlier row has been removed. Removing from items and calling notifyItemRemoved
                    // together keeps the count and the rows in step.
                    val index = owner.items.indexOf(item)
                    owner.items.removeAt(index)
                    owner.notifyItemRemoved(index)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
