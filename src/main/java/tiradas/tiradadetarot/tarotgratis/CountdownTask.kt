package tiradas.tiradadetarot.tarotgratis

import P2.A_2
import android.os.Handler

// Checks once a second, at most ten times, whether a rewarded ad has been loaded
 internal class CountdownTask(private val activity: MainActivity,
                                      private val counter: A_2,
                                      private val fragment: MenuFragment,
                                      private val handler: Handler) : Runnable {

    override fun run() {

        // Stops as soon as an ad is ready or once counter.h reaches 10. Starting from 0, that is
        // about ten seconds.
        if (activity.hasRewardedAd().or(counter.h >= 10)) {

            // Errors are swallowed, for example when the fragment is no longer attached by the
            // time this runs.
            try {

                (fragment.activity as MainActivity).contentDialog(false)

                if (activity.hasRewardedAd()) {
                    activity.showRewardedAd()
                    return
                }

                (fragment.activity as MainActivity).showMessage(fragment.getString(R.string.ad_not_ready))
                (fragment.activity as MainActivity).contentDialog(false)

            } catch (ignored: Exception) { }

            return
        }

        // The counter only grows when another check is scheduled.
        counter.h++

        handler.postDelayed(this, 1_000)
    }

}
