// Stand-in for Google Mobile Ads' initialisation callback, as the app implements it.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
