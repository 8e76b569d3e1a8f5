/*
 * Flips the row's checkbox on any tap, which triggers its checked-change listener.
 */
package app.recipes

import android.view.View

class IngredientCheckListener(val holder: IngredientAdapter.IngredientViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.checkBox.isChecked = !holder.checkBox.isChecked
    }
}
