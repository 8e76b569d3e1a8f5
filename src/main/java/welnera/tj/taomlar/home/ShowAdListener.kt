package welnera.tj.taomlar.home

import android.view.View

import com.google.android.gms.ads.AdView

import com.google.android.gms.ads.AdListener

/**
 * Sets adView visible when onAdLoaded() runs; nothing here hides it again.
 */
class ShowAdListener(private val adView: AdView) : AdListener() {

    override fun onAdLoaded() {
        adView.visibility = View.VISIBLE
    }
}
