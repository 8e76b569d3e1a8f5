// Stand-in for Google Mobile Ads' initialisation status, which the app's callback receives and does not read.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
