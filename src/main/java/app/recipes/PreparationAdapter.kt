package app.recipes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.recipes.glide.GlideApp
import com.github.siyamed.shapeimageview.RoundedImageView
import com.google.firebase.storage.FirebaseStorage
import welnera.tj.taomlar.R

class PreparationAdapter(
    private val items: List<String>, private val context: Context
) : RecyclerView.Adapter<PreparationAdapter.PreparationHolder>() {
    inner class PreparationHolder(view: View) : RecyclerView.ViewHolder(view) {
        val description: TextView = itemView.findViewById(R.id.tvDesc)
        val image: RoundedImageView = itemView.findViewById(R.id.img)
    }

    override fun onBindViewHolder(holder: PreparationHolder, position: Int) {
        val item = items[position]

        // Each step is "<text>***<image>", the image being a storage URL or a drawable name
        holder.description.text = item.substringBefore("***")
        if (item.substringAfter("***").startsWith("gs://")) {
            val reference = FirebaseStorage.getInstance().getReferenceFromUrl(item.substringAfter("***"))
            GlideApp.with(context)
                .load(reference)
                .placeholder(R.drawable.placeholderg)
                .into(holder.image)
        } else {
            // getIdentifier returns 0 when no drawable has that name, and setImageResource(0)
            // leaves the view with no drawable.
            val id: Int = context.resources.getIdentifier(
                item.substringAfter("***"),
                "drawable",
                context.packageName
            )
            holder.image.setImageResource(id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreparationHolder =
        PreparationHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_recipe_detail, parent, false)
        )

    override fun getItemCount(): Int = items.size
}
