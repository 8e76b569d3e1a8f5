/*
 * Shows a list of ItemCats as RecyclerView rows, each with the category name, its recipe count and
 * an image. onCreateViewHolder inflates item_cats into a CatViewHolder, and onBindViewHolder fills
 * that holder from items[position] and attaches a CatClickListener to the row layout.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.siyamed.shapeimageview.RoundedImageView
import welnera.tj.taomlar.R
import welnera.tj.taomlar.models.ItemCats

class CatsAdapter (val items: List<ItemCats>, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class CatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var title: TextView = itemView.findViewById(R.id.tt)
        internal var image: RoundedImageView = itemView.findViewById(R.id.im)
        internal var layout: RelativeLayout = itemView.findViewById(R.id.rel)
        internal var time: TextView = itemView.findViewById(R.id.tvTime)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_cats, parent, false)

        return CatViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates a CatViewHolder.
        val viewHolder = holder as CatViewHolder
        viewHolder.title.text = items[position].name
        // For an amountRecipes of 12, the row reads "12-ta retsept".
        viewHolder.time.text = items[position].amountRecipes.toString() + "-ta retsept"
        // imgId is used directly as a drawable resource id.
        viewHolder.image.setImageResource(items[position].imgId)
        // A new listener is made on every bind, so a recycled row opens the category it currently
        // shows.
        val catClickListener = CatClickListener(this, items[position])
        viewHolder.layout.setOnClickListener(catClickListener)
    }



    override fun getItemCount(): Int {
        return items.size
    }

}
