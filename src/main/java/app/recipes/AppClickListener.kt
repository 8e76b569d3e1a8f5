/*
 * Opens the store listing for the app at one adapter position, using the market: scheme and
 * falling back to the web page when no activity handles it.
 */
package app.recipes

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

class AppClickListener(val adapter: AppsAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        try {
            // The url field is used as the package id in both links.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + adapter.apps[position].url))
            adapter.context.startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + adapter.apps[position].url)
            )
            adapter.context.startActivity(intent)
        }
    }
}
