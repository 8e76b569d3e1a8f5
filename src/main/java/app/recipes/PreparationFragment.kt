/*
 * Builds the preparation tab for the recipe held in RecipeDetailActivity.currentRecipe, showing
 * its cooking time and its steps in a vertical list. The preparation text is cut into steps on
 * "*****", and PreparationAdapter then splits each step on "***" into text and image.
 */
package app.recipes

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.fragment_preparation.view.*
import welnera.tj.taomlar.R
import welnera.tj.taomlar.RecipeDetailActivity

class PreparationFragment : Fragment() {

    /**
     * Shadows Fragment.getContext; it is assigned in onAttach, which the fragment lifecycle runs
     * before onCreateView uses it.
     */
    private lateinit var context: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_preparation, container, false)

        val tvTime = view.findViewById<TextView>(R.id.tvTime)
        // RecipeDetailActivity.currentRecipe must already be set when this view is created.
        tvTime.text = " ${RecipeDetailActivity.currentRecipe.time} min."

        view.recRecipeDetail.setHasFixedSize(true)
        view.recRecipeDetail.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        val preparations = RecipeDetailActivity.currentRecipe.preparation
        // Preparation steps are separated by "*****"
        val listPreparations = preparations.split("*****")

        view.recRecipeDetail.adapter = PreparationAdapter(listPreparations, context)
        return view
    }
}
