/*
 * Reacts to purchase events for the product ids in list and keeps the activity's price table.
 * Methods b and d run only when purchaseInfo.a() is one of those ids. Both set
 * MainActivity.isBuyPanShown, save 1.0f under "isPremium" and refresh the activity's UI. b also
 * swaps the scroll view out for linearLayout18 with slide animations, and d stores the link from
 * purchaseInfo.a(). c fills activity.resultsMap with one (text, number) pair for each price entry,
 * and the shared adState decides whether d also refreshes the content.
 */
package tiradas.tiradadetarot.tarotgratis

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import kotlin.jvm.internal.Ref
import p2.j_2
import p2.l_2
import p2.m_2
import p2.w_2

internal class PurchaseListener(private val list: List<String>, private val activity: MainActivity, private val adState: Ref.BooleanRef) : w_2 {

    private fun hideAfterAnimation(activity: MainActivity, animation: Animation, view: View) {

        // The scroll view is hidden first. Then linearLayout18 plays the slide-down animation that
        // button3's click listener passes in, and the blur view is hidden after it.
        activity.binding.scrollView.visibility = View.GONE

        activity.binding.linearLayout18.startAnimation(animation)

        activity.binding.blurView1.visibility = View.GONE
    }

    override fun b(purchaseInfo: m_2) {

        if (list.contains(purchaseInfo.a())) {

            MainActivity.isBuyPanShown = true

            // The premium flag is stored as a float preference, where 1.0f is the stored value.
            activity.saveFloatPreference(1.0f, "isPremium")

            val fadeInAnimation = AnimationUtils.loadAnimation(activity.applicationContext, R.anim.slide_up)
            fadeInAnimation.duration = 400


            val fadeOutAnimation = AnimationUtils.loadAnimation(activity.applicationContext, R.anim.slide_down)
            fadeOutAnimation.duration = 400

            activity.binding.apply {

                linearLayout18.visibility = View.VISIBLE

                linearLayout18.startAnimation(fadeInAnimation)

                scrollView.startAnimation(fadeOutAnimation)

                scrollView.visibility = View.GONE

                imageView4.visibility = View.GONE

                activity.refreshUi()

                // The same 400 ms slide-down animation object is reused when the user taps
                // button3.
                button3.setOnClickListener { hideAfterAnimation(activity, fadeOutAnimation, it) }

                relativeLayout5.visibility = View.GONE

                // The content is refreshed only while relativeLayout6 is visible at this moment.
                if (relativeLayout6.visibility == View.VISIBLE)
                    activity.refreshContent()

                relativeLayout1.visibility = View.GONE
            }

        }

    }

    /**
     * This callback is a no-op, whatever arguments it receives.
     */
    override fun a(purchaseInfo: m_2?, error: Int?) = Unit

    override fun d(purchaseInfo: m_2) {

        if (list.contains(purchaseInfo.a())) {

            activity.setLastLink(purchaseInfo.a())

            MainActivity.isBuyPanShown = true

            activity.binding.relativeLayout1.visibility = View.GONE

            // Content is refreshed only while adState.element is false.
            if (adState.element.not())
                activity.refreshContent()

            activity.refreshUi()

            activity.saveFloatPreference(1.0f, "isPremium")

        }

    }

    override fun c(iapKeyPrices: Map<String, l_2>) {

        for ((key, value) in iapKeyPrices) {

            // A null list from value.a() skips this key entirely.
            value.a()?.forEach { skuDetail: j_2 ->

                val price = skuDetail.a()?.firstOrNull()

                // With no price entry, the pair becomes ("", 0.0), so every SKU still adds an
                // entry.
                val entry = Pair(price?.a() ?: "", price?.b() ?: 0.0)

                activity.resultsMap.apply {

                    // A differing second price for an already known key is kept under key + "2"
                    if (containsKey(key)) {

                        if (get(key) != entry)
                            // A third differing price overwrites the "2" entry. For example,
                            // prices 1.99, 2.99 and 3.99 under "pro" leave "pro" at 1.99 and
                            // "pro2" at 3.99.
                            put("${key}2", entry)

                    } else {

                        put(key, entry)
                    }
                }
            }
        }

    }
}
