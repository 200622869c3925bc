package tiradas.tiradadetarot.tarotgratis

import app.tarot.adapters.DeckAdapter
import kotlin.jvm.internal.Ref

internal class UnlockListener(private val fragment: MenuFragment,
                              private val cardRef: Ref.ObjectRef<MainActivity.Card?>,
                              private val adapterRef: Ref.ObjectRef<DeckAdapter?>) : MainActivity.Callback {

    /**
     * Stores "unlocked" under "reverse" plus the card id. Throws if cardRef.element or its
     * id is null, or if the fragment's activity is not a MainActivity.
     */
    override fun onComplete() {

        (fragment.activity as MainActivity).savePreference("reverse${cardRef.element!!.id}", "unlocked")

        adapterRef.element?.notifyDataSetChanged()

        fragment.updateApplyButton(cardRef.element!!.id!!)
    }
}
