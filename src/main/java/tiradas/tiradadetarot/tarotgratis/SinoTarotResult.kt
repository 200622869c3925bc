/*
 * Fragment that shows the result of a three-card "sino" spread. It inflates its view binding, then
 * setupCards reads CardPicker.snapshotDrawnCards() to fill three images and titles and to pick the
 * overall reading text. onViewCreated also clears MainActivity.isPremium, sets
 * MenuFragment.sharedText and wires the share and premium buttons. The binding exists only between
 * onCreateView and onDestroyView.
 */
package tiradas.tiradadetarot.tarotgratis

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import ui.result.SinoTarotResultBinding

/**
 * Shows the three cards in CardPicker.snapshotDrawnCards() with their titles, plus one overall reading chosen by
 * how many of them count as positive.
 */
class SinoTarotResult : Fragment() {
    private var _binding: SinoTarotResultBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = SinoTarotResultBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (MainActivity.isPremium) MainActivity.isPremium = false
        AnimationUtils.loadAnimation(context, R.anim.scale_in)
        (activity as MainActivity).addAnimToBtn(binding.share)
        // The share handler reads the drawn cards when the button is tapped, not when the view is
        // built.
        binding.share.setOnClickListener {
            val header =  getString(R.string.sinotarotTitle)
            val subtitle = getString(R.string.sinotarotTitleBottom)
            val type = "sinotarot"
            (activity as MainActivity).shareWithTitle(CardPicker.snapshotDrawnCards(), type,header, subtitle, (activity as MainActivity).getStringResourceByName("sharetitle"))
        }

        setupCards()

        MenuFragment.sharedText = "sino"
        binding.buyPremium.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.premium))
        // Raises the premium button above its siblings so overlapping views do not cover it.
        binding.buyPremium.bringToFront()
    }

    fun setupCards(){
        // Drawable names are "carta" plus the card index. getIdentifier returns 0 when no such
        // drawable exists. CardPicker.snapshotDrawnCards() needs at least three entries.
        val drawable1 : Int = resources.getIdentifier("carta" + CardPicker.snapshotDrawnCards()[0], "drawable", activity?.packageName)
        val drawable2 : Int = resources.getIdentifier("carta" + CardPicker.snapshotDrawnCards()[1], "drawable", activity?.packageName)
        val drawable3 : Int = resources.getIdentifier("carta" + CardPicker.snapshotDrawnCards()[2], "drawable", activity?.packageName)

        binding.resultImage1.setImageResource(drawable1)
        binding.cardTitle1.text = (activity as MainActivity).getStringResourceByName("card"+CardPicker.snapshotDrawnCards()[0]+"title")
        binding.resultImage2.setImageResource(drawable2)
        binding.cardTitle2.text = (activity as MainActivity).getStringResourceByName("card"+CardPicker.snapshotDrawnCards()[1]+"title")
        binding.resultImage3.setImageResource(drawable3)
        binding.cardTitle3.text = (activity as MainActivity).getStringResourceByName("card"+CardPicker.snapshotDrawnCards()[2]+"title")

        // Card indices counted as positive; any other index counts as negative.
        val positiveCards = arrayOf(0, 1, 3, 4, 5, 6, 7, 10, 11, 17, 19, 20, 21)
        var posCounter =0
        // A card index is counted each time it appears in the snapshot.
        CardPicker.snapshotDrawnCards().forEach {
            if (positiveCards.contains(it)){
                posCounter++
            }
        }
        val positiveText = getString(R.string.reads_positive)
        val negativeText = getString(R.string.reads_negative)
        // At least two positive cards give the positive reading. For example, cards 0, 2 and 3
        // give a count of 2 (positive), and cards 2, 8 and 10 give 1 (negative).
        if (posCounter >=2)
            binding.sinoSuperecor.text = positiveText
        else
            binding.sinoSuperecor.text = negativeText
    }
}
