package tiradas.tiradadetarot.tarotgratis

import android.os.Handler
import kotlin.jvm.internal.Ref

// Checks once a second, at most ten times, whether a rewarded ad has been loaded
 internal class CountdownTask(private val activity: MainActivity,
                                      private val counter: Ref.IntRef,
                                      private val fragment: MenuFragment,
                                      private val handler: Handler) : Runnable {

    override fun run() {

        // Stops as soon as an ad is ready or once counter.element reaches 10. Starting from 0, that is
        // about ten seconds.
        if (activity.hasRewardedAd().or(counter.element >= 10)) {

            // Errors are swallowed, for example when the fragment is no longer attached by the
            // time this runs.
            try {

                (fragment.activity as MainActivity).showLoading(false)

                if (activity.hasRewardedAd()) {
                    activity.showRewardedAd()
                    return
                }

                (fragment.activity as MainActivity).showMessage(fragment.getString(R.string.ad_not_ready))
                (fragment.activity as MainActivity).showLoading(false)

            } catch (ignored: Exception) { }

            return
        }

        // The counter only grows when another check is scheduled.
        counter.element++

        handler.postDelayed(this, 1_000)
    }

}
