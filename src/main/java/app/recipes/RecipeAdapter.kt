package app.recipes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.github.siyamed.shapeimageview.RoundedImageView
import com.google.firebase.storage.FirebaseStorage

import welnera.tj.taomlar.R
import welnera.tj.taomlar.models.ItemRecipe

import app.recipes.glide.GlideApp

class RecipeAdapter(val items: List<ItemRecipe>, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as RecipeViewHolder

        val item = items.get(position)
        holder.title.setText(item.name)


        if (item.imgName.startsWith("gs://")) {
            val imgBack = FirebaseStorage.getInstance().getReferenceFromUrl(item.imgName)
            GlideApp.with(context).asDrawable()
                .load(imgBack)
                .placeholder(R.drawable.placeholderg)
                .into(holder.image)
        } else {
            // getIdentifier gives 0 for an unknown name, and that 0 is passed to setImageResource
            // as it is.
            val imgId = context.getResources()
                .getIdentifier(item.imgName, "drawable", context.getPackageName())
            holder.image.setImageResource(imgId)

        }

        // The item, not the position, is captured, so a tap acts on whatever recipe this row
        // showed at its last bind.
        holder.root.setOnClickListener(RecipeHomeClickListener(this, item))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_new_recipe, parent, false)
        return RecipeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    inner class RecipeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView = itemView.findViewById(R.id.tvName)
        var image: RoundedImageView = itemView.findViewById(R.id.img)
        var root = itemView.findViewById<View>(R.id.rvRoot)

    }

}
