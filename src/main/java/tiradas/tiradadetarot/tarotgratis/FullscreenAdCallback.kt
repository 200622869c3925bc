/*
 * Reacts to a full-screen ad: it clears the activity's preloaded interstitial once the ad shows
 * and refreshes the content when the ad is dismissed.
 */
package tiradas.tiradadetarot.tarotgratis

import com.google.android.gms.ads.FullScreenContentCallback

internal class FullscreenAdCallback(private val activity: MainActivity) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {

        activity.refreshContent()

    }

    override fun onAdShowedFullScreenContent() {

        // This runs as soon as the ad appears, so the shown ad is no longer held as the preloaded
        // one.
        activity.setPreloadedInterstitial(null)
    }
}
