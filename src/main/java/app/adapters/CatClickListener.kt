/*
 * Opens RetseptlarActivity for the clicked category, passing its catId and name as the extras
 * cat_id and cat_name, then hides the soft keyboard. CatsAdapter creates one listener per bound
 * row and supplies the context.
 */
package app.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import welnera.tj.taomlar.RetseptlarActivity
import welnera.tj.taomlar.models.ItemCats

class CatClickListener(private val adapter: CatsAdapter, private val cat: ItemCats) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.context.startActivity(
            Intent(
                adapter.context,
                RetseptlarActivity::class.java
            )
                .putExtra("cat_id", cat.catId)
                .putExtra("cat_name", cat.name)
        )
        // Hide the soft keyboard
        val activity = adapter.context as Activity
        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // currentFocus is null when no view has focus, so a new View is used to give the call a
        // receiver.
        val focusedView = activity.currentFocus ?: View(activity)
        inputManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
    }
}
