/*
 * Turns a click into navigation from the home screen, with the target fixed by the HandlerType
 * given at construction. Both activity launches use the fragment's mContext, so the fragment must
 * already be attached. The search and photo-recipe cases also cast mContext to Activity.
 */
package welnera.tj.taomlar.home

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.navigation.Navigation

import welnera.tj.taomlar.NewRetseptlarActivity
import welnera.tj.taomlar.R
import welnera.tj.taomlar.SearchActivity

class ClickHandler(private val kind: HandlerType, private val fragment: HomeFragment) : View.OnClickListener {
    enum class HandlerType {
        /**
         * Open [SearchActivity]
         */
        LINK_TO_SEARCH,
        /**
         * Open [NewRetseptlarActivity]
         */
        LINK_TO_NEW_RECIPES,
        /**
         * Navigate to the photo recipes destination
         */
        LINK_TO_ALL_PHOTO_RECIPES
    }

    override fun onClick(view: View?) {
        when (kind) {
            HandlerType.LINK_TO_NEW_RECIPES ->
                fragment.mContext.startActivity(Intent(fragment.mContext, NewRetseptlarActivity::class.java))

            // The fade animations are applied right after startActivity, so that they replace the
            // default transition for this launch.
            HandlerType.LINK_TO_SEARCH -> {
                fragment.mContext.startActivity(Intent(fragment.mContext, SearchActivity::class.java))
                (fragment.mContext as Activity).overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }

            // Finds the NavController that owns nav_host_fragment in the host activity and moves
            // to the photo recipe destination with no arguments or options.
            HandlerType.LINK_TO_ALL_PHOTO_RECIPES ->
                Navigation.findNavController(fragment.mContext as Activity, R.id.nav_host_fragment)
                        .navigate(R.id.nav_photo_retsept, null, null)
        }
    }
}
