// Stand-in for Google Mobile Ads' AdListener: the callbacks that the app overrides. The ad stand-in
// never calls them, since no ad loads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
