// Stand-in for Google Mobile Ads (not served by any registry): callbacks for a full-screen ad's show/dismiss events.
package com.google.android.gms.ads;

public class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
