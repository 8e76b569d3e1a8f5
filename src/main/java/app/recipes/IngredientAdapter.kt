package app.recipes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import welnera.tj.taomlar.R

/**
 * Shows one ingredient line per row, each with a checkbox that strikes the text through.
 */
class IngredientAdapter(val items: List<String>, context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Positions of the checked rows, kept here because a recycled holder keeps its last state
    private val checked = HashSet<Int>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as IngredientViewHolder

        val item = items.get(position)
        holder.title.setText(item)

        // Listeners are set again on every bind because holders are recycled. A tap anywhere on
        // the row toggles the checkbox. The row's own state is then put back, which the new
        // listener shows.
        holder.row.setOnClickListener(IngredientCheckListener(holder))
        holder.checkBox.setOnCheckedChangeListener(StrikeThroughListener(holder, checked, position))
        holder.checkBox.isChecked = position in checked
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ingredients_it, parent, false)
        return IngredientViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Views come from ingredients_it.
     */
    inner class IngredientViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title = itemView.findViewById<TextView>(R.id.tt)
        var row = itemView.findViewById<RelativeLayout>(R.id.rel)
        var checkBox = itemView.findViewById<CheckBox>(R.id.checkIngre)
    }

}
