/*
 * Opens MaslahatActivity for the tapped tip, passing its id under "_id" rather than the
 * "id_recipe" key used by the recipe listeners.
 */
package app.recipes

import android.content.Intent
import android.view.View
import welnera.tj.taomlar.MaslahatActivity
import welnera.tj.taomlar.models.ItemRecipe

class TipClickListener(private val adapter: TipAdapter, private val recipe: ItemRecipe) : View.OnClickListener{
    override fun onClick(v: View?) {
        adapter.context.startActivity(
            Intent(adapter.context, MaslahatActivity::class.java).putExtra(
                "_id",
                recipe.id
            )
        )
    }
}
