/*
 * Fragment that shows the user's birth card and, until they have rated, a five-star rating prompt.
 * showCard builds every resource name from CartaNacimiento.savedResult to fill the image, title,
 * intro, virtues and defects. A star tap goes to selectRating, which fills stars and shows the
 * mShareApp button. Tapping that button runs onRateClick, which closes the prompt. onRateClick
 * opens the store listing only for four or more stars, then saves "rated" as 1f. ratingButtons and
 * selectedRating carry state from selectRating to onRateClick.
 */
package tiradas.tiradadetarot.tarotgratis

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import ui.result.CartaNacimientoResBinding
import java.util.ArrayList

/**
 * Shows the birth card from CartaNacimiento.savedResult and, until the user has rated, a
 * five-star rating prompt.
 */
class cartaNacimientoRes : Fragment() {
    private var _binding: CartaNacimientoResBinding? = null
    private val binding get() = _binding!!
    /**
     * Built only when the prompt is shown; selectRating indexes it and expects it to be set.
     */
    private var ratingButtons: ArrayList<ImageButton>? = null
    /**
     * Stays 0 until a star is tapped. onRateClick is only wired inside selectRating, so it always
     * sees 1 to 5.
     */
    private var selectedRating = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = CartaNacimientoResBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showCard()


    }

    fun showCard(){
        // The drawable is "carta" plus the saved result; getIdentifier gives 0 if none matches.
        val cartaId : Int = resources.getIdentifier("carta" + CartaNacimiento.savedResult, "drawable", activity?.packageName)
        binding.cartaNombre.setImageResource(cartaId)
        binding.cartaTitle.text = (activity as MainActivity).getStringResourceByName("card"+ CartaNacimiento.savedResult+"title")
        binding.cartaDescripcion.text = (activity as MainActivity).getStringResourceByName("intro"+ CartaNacimiento.savedResult)

        binding.cartaDescripcionVirtudes.text = (activity as MainActivity).getStringResourceByName("virtud"+ CartaNacimiento.savedResult)
        binding.cartaDescripcionDefectos.text = (activity as MainActivity).getStringResourceByName("defect"+ CartaNacimiento.savedResult)
        (activity as MainActivity).addAnimToBtn(binding.btnCompartir )
        (activity as MainActivity).addAnimToBtn(binding.btnCompartir )
        binding.btnCompartir.setOnClickListener {
            (activity as MainActivity).shareText()
        }


        // Only a stored value of exactly 1.0f counts as rated; any other value shows the prompt.
        if (!((activity as MainActivity).getFloatPreferenceOrDefault("rated") == 1.0f)) {

            binding.starone.setOnClickListener {
                selectRating( 1 )
            }
            binding.startwo.setOnClickListener {
                selectRating( 2 )
            }
            binding.starthree.setOnClickListener {
                selectRating( 3 )
            }
            binding.starfour.setOnClickListener {
                selectRating( 4 )
            }
            binding.starfive.setOnClickListener {
                selectRating( 5)
            }
            ratingButtons = ArrayList()
            // List order maps index i to star i + 1, which the loop in selectRating relies on.
            ratingButtons = arrayListOf(binding.starone, binding.startwo, binding.starthree, binding.starfour, binding.starfive)
            binding.ratingHolder.visibility = View.VISIBLE
            // The hint and the rate button stay hidden until a star is chosen.
            binding.taprate.visibility = View.GONE
            binding.mShareApp.visibility = View.GONE
        } else {
            binding.ratingHolder.visibility = View.GONE
        }
    }


    private fun selectRating(rating: Int) {
        binding.mShareApp.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.scale_in_dir_x))
        // Clears all five stars first, so picking a lower rating removes the higher highlights.
        binding.starone.setBackgroundResource(R.drawable.star_empty)
        binding.startwo.setBackgroundResource(R.drawable.star_empty)
        binding.starthree.setBackgroundResource(R.drawable.star_empty)
        binding.starfour.setBackgroundResource(R.drawable.star_empty)
        binding.starfive.setBackgroundResource(R.drawable.star_empty)
        // For rating 3, i runs 2, 1, 0, filling the first three stars.
        for (i in rating - 1 downTo 0) {
            ratingButtons!![i].setBackgroundResource(R.drawable.star_highlighted)
        }
        binding.taprate.visibility = View.VISIBLE
        binding.mShareApp.visibility = View.VISIBLE
        selectedRating = rating // Store the selected rating
        binding.mShareApp.alpha = 1f
        // Replaces any earlier listener. The tap reads selectedRating when it happens, so the last
        // star chosen wins.
        binding.mShareApp.setOnClickListener(this::onRateClick)
    }




    private fun onRateClick(v: View) {

        // Four or five stars lead to the store listing; one to three stars only show the thanks
        // text.
        if (selectedRating >= 4) {
            binding.starsHolder.visibility = View.GONE
            binding.mShareApp.visibility = View.GONE
            binding.taprate.visibility = View.GONE
            binding.afterrate.text = getString(R.string.thanks)
            (activity as MainActivity).setPendingResume(true)
            try {
                // The market: URI needs an app that handles it. If none does, the exception is
                // ignored and the preference is still saved.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName)));
            } catch (e: ActivityNotFoundException) { }
            (activity as MainActivity).saveFloatPreference(1f, "rated")
        } else {
            binding.starsHolder.visibility = View.GONE
            binding.mShareApp.visibility = View.GONE
            binding.taprate.visibility = View.GONE
            binding.afterrate.text = getString(R.string.thanks)
            (activity as MainActivity).saveFloatPreference(1f, "rated")
        }
    }


}
