package welnera.tj.taomlar.home

import android.view.View

import com.google.android.gms.ads.AdView

import d.e.b.b.a.b_2

/**
 * Sets adView visible when d() runs; nothing here hides it again.
 */
class ShowAdListener(private val adView: AdView) : b_2() {

    override fun d() {
        adView.visibility = View.VISIBLE
    }
}
