package kotlinx.android.synthetic.main.fragment_preparation.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import welnera.tj.taomlar.R

/**
 * The view of layout fragment_preparation that PreparationFragment uses, as the retired Kotlin Android
 * Extensions plugin generated it.
 */
val View.recRecipeDetail: RecyclerView
    get() = findViewById(R.id.recRecipeDetail)
