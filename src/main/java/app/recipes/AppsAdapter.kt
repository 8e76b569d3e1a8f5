/*
 * Lists a fixed set of store entries, each with a title, a drawable and a package id, in a
 * RecyclerView. The first entry points at this app's own package, so tapping it opens the app's
 * own store page. Each bound row gets an AppClickListener holding this adapter and the row
 * position, and the listener looks up apps when the row is tapped.
 */
package app.recipes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import welnera.tj.taomlar.R
import welnera.tj.taomlar.models.MyApps

class AppsAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val apps: MutableList<MyApps>

    init {
        // Read from the context so the rating entry follows the package the app is installed
        // under.
        val packageName = context.packageName;
        apps = mutableListOf(
            MyApps(
                "Agar bu ilova sizga ma'qul kelgan bo'lsa o'z fikringizni yozib qoldiring va 5 baho qo'yishni unutmang!",
                R.drawable.rate5stars,
                packageName
            ),
            MyApps("Salatlar retsepti", R.drawable.ic_salatlar, "smart.books.salatlar"),
            MyApps("Pishiriqlar va shirinliklar retsepti", R.drawable.ic_pishiriqlar, "easylear.pishiriqlar"),
            MyApps(
                "Ruscha - O'zbekcha So'zlashgich (+ darslar)",
                R.drawable.ic_ru_uz_phrasebook,
                "tj.example.rusuzphrasebook"
            ),
            MyApps(
                "Русча - Ўзбекча Аудио - Диалоглар (Офлайн)",
                R.drawable.ic_ruuz_audio,
                "uz.example.ruuzaudio"
            ),
            MyApps("Английские топики с переводом", R.drawable.ic_topics, "tj.example.topics"),
            MyApps(
                "Изучаем английский: топики, разговорник, глаголы..",
                R.drawable.ic_ru_en_phrasebook,
                "example.tj.rusengphrasebook"
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns an AppViewHolder for every view type.
        var item = holder as AppViewHolder

        item.title.setText(apps.get(position).title)
        item.image.setImageResource(apps.get(position).img)
        // A new listener is set on each bind, since a recycled row must open the entry at its new
        // position.
        item.container.setOnClickListener(
            AppClickListener(
                this,
                position
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        var view = LayoutInflater.from(parent.context).inflate(R.layout.apps_it, parent, false)

        return AppViewHolder(view)
    }

    override fun getItemCount(): Int {
        return apps.size
    }

    inner class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView = itemView.findViewById(R.id.tvTitleApp)
        var container: LinearLayout = itemView.findViewById(R.id.ll_app)
        val image: ImageView = itemView.findViewById(R.id.imgApp)
    }

}
