/*
 * Lists tips, reusing ItemRecipe: the name fills the text and imgName is always resolved as a
 * drawable resource, with no Firebase Storage branch like the recipe adapters have. Each row's
 * root view gets a TipClickListener that opens the tip's own screen.
 */
package app.recipes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import welnera.tj.taomlar.R
import welnera.tj.taomlar.models.ItemRecipe

class TipAdapter(
    private val items: List<ItemRecipe>,
    val context: Context
) : RecyclerView.Adapter<TipAdapter.TipHolder>() {

    inner class TipHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: View = itemView.findViewById(R.id.rvRoot)
        val text: TextView = itemView.findViewById(R.id.tvText)
        val image: ImageView = itemView.findViewById(R.id.im)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipHolder =
        TipHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_maslahatlar, parent, false)
        )

    override fun onBindViewHolder(holder: TipHolder, position: Int) {
        val recipe = items[position]
        holder.text.text = recipe.name
        val id: Int = context.resources.getIdentifier(
            recipe.imgName,
            "drawable",
            context.packageName
        )
        holder.image.setImageResource(id)
        holder.root.setOnClickListener(TipClickListener(this, recipe))
    }

    override fun getItemCount(): Int = items.size
}
