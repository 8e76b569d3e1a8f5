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
import welnera.tj.taomlar.models.ItemRecipe

/**
 * context is public because RecipeItemClickListener reads adapter.context to start activities and
 * casts it to Activity to reach the input method service.
 */
class RecipeGridAdapter(private val recipes: List<ItemRecipe>, val context: Context) :
    RecyclerView.Adapter<RecipeGridAdapter.RecipeHolder>() {
    inner class RecipeHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = itemView.findViewById(R.id.tt)
        val image: RoundedImageView = itemView.findViewById(R.id.im)
        val root: View = itemView.findViewById(R.id.rvRoot)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeHolder =
        RecipeHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_retsept, parent, false)
        )

    override fun onBindViewHolder(holder: RecipeHolder, position: Int) {
        val recipe = recipes[position]
        holder.name.text = recipe.name
        if (recipe.imgName.startsWith("gs://")) {
            val reference = FirebaseStorage.getInstance().getReferenceFromUrl(recipe.imgName)
            GlideApp.with(context)
                .load(reference)
                .placeholder(R.drawable.placeholderg)
                .into(holder.image)
        } else {
            // Returns 0 for an unknown name, which leaves the image view without a drawable.
            val id: Int = context.resources.getIdentifier(
                recipe.imgName,
                "drawable",
                context.packageName
            )
            holder.image.setImageResource(id)
        }
        // The listener is replaced on every bind, so a recycled holder always opens the recipe now
        // at its position.
        holder.root.setOnClickListener(RecipeItemClickListener(this, recipe))
    }

    override fun getItemCount(): Int = recipes.size
}
