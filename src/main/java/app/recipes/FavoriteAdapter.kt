package app.recipes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.github.siyamed.shapeimageview.RoundedImageView
import com.google.firebase.storage.FirebaseStorage

import welnera.tj.taomlar.R
import welnera.tj.taomlar.models.ItemRecipe

import app.recipes.glide.GlideApp

class FavoriteAdapter(val items: MutableList<ItemRecipe>, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as FavoriteViewHolder

        val item = items.get(position)
        holder.title.setText(item.name)
        // Time is shown with a fixed suffix, so 25 becomes 25 min.
        holder.time.setText(item.time + " min.")


        if (item.imgName.startsWith("gs://")) {
            val imgBack = FirebaseStorage.getInstance().getReferenceFromUrl(item.imgName)
            // The placeholder shows until the storage download completes.
            GlideApp.with(context).asDrawable()
                .load(imgBack)
                .placeholder(R.drawable.placeholderg)
                .into(holder.image)
        } else {
            // getIdentifier returns 0 when no drawable has that name.
            val imgId = context.getResources()
                .getIdentifier(item.imgName, "drawable", context.getPackageName())
            holder.image.setImageResource(imgId)

        }

        // Action code 0 is attached to the whole row, and 1 to the delete icon.
        holder.container.setOnClickListener(ActionClickListener(0, position, this, item))

        holder.deleteButton.setOnClickListener(ActionClickListener(1, position, this, item))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fav_it, parent, false)
        return FavoriteViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    inner class FavoriteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView = itemView.findViewById(R.id.tt)
        var image: RoundedImageView = itemView.findViewById(R.id.im)
        var container: RelativeLayout = itemView.findViewById(R.id.rel)
        var time: TextView = itemView.findViewById(R.id.tvTime)
        val deleteButton: ImageView = itemView.findViewById(R.id.imDelete)
    }

}
