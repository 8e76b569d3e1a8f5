/*
 * Shows the ingredients of RecipeDetailActivity.currentRecipe as a vertical checklist with one row
 * per text line. That recipe must be set before the view is created, and the context comes from
 * onAttach.
 */
package app.recipes

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import welnera.tj.taomlar.R
import welnera.tj.taomlar.RecipeDetailActivity

class IngredientsFragment : Fragment() {
    lateinit var mContext: Context
    override fun onAttach(context: Context) {

        super.onAttach(context)
        this.mContext = context
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_ingredients, container, false)
        val ingredients = RecipeDetailActivity.currentRecipe.ingredients

        // lines() splits on any line break, so text with a blank line between two items gives
        // three rows, and empty text gives one blank row.
        val ingres = ingredients.lines()


        val recycler = v.findViewById<RecyclerView>(R.id.recIngredients)
        recycler.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        recycler.adapter = IngredientAdapter(ingres, mContext)

        return v
    }

}
