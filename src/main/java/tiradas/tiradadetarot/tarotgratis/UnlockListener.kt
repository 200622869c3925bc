package tiradas.tiradadetarot.tarotgratis

import P2.B_2
import app.tarot.adapters.DeckAdapter

internal class UnlockListener(private val fragment: MenuFragment,
                              private val cardRef: B_2<MainActivity.SpreadItem?>,
                              private val adapterRef: B_2<DeckAdapter?>) : MainActivity.Callback {

    /**
     * Stores "unlocked" under "reverse" plus the card subtitle. Throws if cardRef.h or its
     * subtitle is null, or if the fragment's activity is not a MainActivity.
     */
    override fun onComplete() {

        (fragment.activity as MainActivity).savePreference("reverse${cardRef.h!!.subtitle}", "unlocked")

        adapterRef.h?.h()

        fragment.refreshReverseButton(cardRef.h!!.subtitle!!)
    }
}
