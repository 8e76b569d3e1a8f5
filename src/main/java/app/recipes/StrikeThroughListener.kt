package app.recipes

import android.graphics.Paint
import android.widget.CompoundButton

class StrikeThroughListener(val holder: IngredientAdapter.IngredientViewHolder) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, b: Boolean) {
        if (b) {
            holder.title.paintFlags = holder.title.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            // Unchecking clears every paint flag, not only the strike-through flag.
            holder.title.paintFlags = 0
        }
    }

}
