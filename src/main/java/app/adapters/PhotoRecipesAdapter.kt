package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.recipes.glide.GlideApp
import com.github.siyamed.shapeimageview.RoundedImageView
import com.google.firebase.storage.FirebaseStorage
import welnera.tj.taomlar.R
import welnera.tj.taomlar.models.ItemPhotoRetsepts

class PhotoRecipesAdapter(val items: List<ItemPhotoRetsepts>, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var title: TextView = itemView.findViewById(R.id.tt)
        internal var image: RoundedImageView = itemView.findViewById(R.id.im)
        internal var layout: RelativeLayout = itemView.findViewById(R.id.rel)
        internal var time: TextView = itemView.findViewById(R.id.tvTime)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_photo_retsept, parent, false)
        return PhotoViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PhotoViewHolder
        viewHolder.title.text = items[position].name
        // Newlines become commas, so "rice\nsalt" is shown as "rice, salt".
        viewHolder.time.text = items[position].ingredients.replace("\n", ", ")

        if (items[position].imgName.startsWith("gs://")){
            val storageRef = FirebaseStorage.getInstance().getReferenceFromUrl(items[position].imgName)
            GlideApp
                .with(context)
                .asDrawable()
                .load(storageRef)
                .placeholder(R.drawable.placeholderg)
                .into(viewHolder.image)
        } else{
            // getIdentifier returns 0 when no drawable with that name exists in the package.
            val drawableResourceId: Int = context.resources.getIdentifier(items[position].imgName, "drawable", context.packageName)
            viewHolder.image.setImageResource(drawableResourceId)
        }

        val photoClickListener = PhotoClickListener(this, items[position])
        viewHolder.layout.setOnClickListener(photoClickListener)
    }


    override fun getItemCount(): Int {
        return items.size
    }

}
