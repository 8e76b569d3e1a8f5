/*
 * Keeps a row's strike-through and the adapter's shared set of checked positions in step with its
 * checkbox.
 */
package app.recipes

import android.graphics.Paint
import android.widget.CompoundButton

class StrikeThroughListener(val holder: IngredientAdapter.IngredientViewHolder, val checked: MutableSet<Int>, val position: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, b: Boolean) {
        if (b) {
            // The or here and the and with inv below change only the strike-through bit, leaving
            // the title's other paint flags as they are.
            holder.title.paintFlags = holder.title.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            checked.add(position)
        } else {
            holder.title.paintFlags = holder.title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            checked.remove(position)
        }
    }

}
