/*
 * Shows the reading for the first card in CardPicker's drawn snapshot. The screen has the card
 * image, title and two meaning texts, a blurred copy of the same image as an animated background,
 * a share button and a five-star rating prompt. onViewCreated wires all of it. The stars feed
 * selectCard, which records the score in selectedCard and arms the rate button. onRateClick then
 * closes the prompt and stores the float preference that hides the prompt on later visits. Every
 * view access goes through binding, which is valid only between onCreateView and onDestroyView.
 */
package tiradas.tiradadetarot.tarotgratis

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import app.ui.attrs.BlurHelper
import androidx.navigation.Navigation
import bindings.CaraDariaTarotResultBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

class CaraDariaTarotResult : Fragment() {
    /**
     * Backing field for the view binding. It is null while no view exists, so the binding getter
     * throws if it is used outside the view's lifetime.
     */
    private var _binding: CaraDariaTarotResultBinding? = null
    private val binding get() = _binding!!
    /**
     * Star count from 1 to 5, set by selectCard. It stays 0 until the first star is tapped.
     */
    private var selectedCard: Int = 0
    /**
     * Holds the stars in order star1 to star5, so index k is the star for score k + 1. It stays
     * null when the rating prompt is hidden.
     */
    private var buttons: ArrayList<ImageButton?>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = CaraDariaTarotResultBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (MainActivity.Companion.isPremium) MainActivity.Companion.isPremium = false

        // Resolves the drawable by name, "carta" followed by the drawn number, and decodes it at
        // 150x300. preload() gives the request no view target, so the background changes only
        // inside onResourceReady.
        Glide.with(requireView()).load(
                resources.getIdentifier(
                        "carta" + CardPicker.snapshotDrawnCards()[0], "drawable",
                        activity?.packageName
                )
        ).apply(RequestOptions().override(150, 300))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves failure handling to Glide. No background image is
                        // set in that case.
                        return false
                    }

                    override fun onResourceReady(
                            resource: Drawable,
                            model: Any, target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                    ): Boolean {
                        val bitmap = resource.toBitmap()
                        // The image is requested at 150x300 and then passed to BlurHelper with
                        // factor 1.4 before it becomes the background.
                        val scaledBitmap = BlurHelper.blur(activity, bitmap, 1.4f)
                        binding.cardBackground.setImageDrawable(
                                BitmapDrawable(resources, scaledBitmap)
                        )
                        // The slide-in animation starts only after the blurred image has been set
                        // on the view.
                        binding.cardBackground.startAnimation(
                                AnimationUtils.loadAnimation(
                                        requireContext(), R.anim.frombot
                                )
                        )
                        // Returning false lets Glide pass the image on to its preload target as
                        // usual.
                        return false
                    }
                }).preload()

        (activity as MainActivity?)!!.addAnimToBtn(binding.shareButton)
        // Shares the drawn card number under the "cartaDiaria" key. Two string resources serve as
        // title and body, and the "sharetitle" string is looked up by name.
        binding.shareButton.setOnClickListener { v: View? ->
            val title = getString(R.string.dailycard_sharetext2)
            val maintext = getString(R.string.dailycard_sharetext)
            val AppNavigationName = (activity as MainActivity?)!!.getStringResourceByName(
                    "sharetitle"
            )
            (activity as MainActivity?)!!.shareWithTitleAndNumber(
                    CardPicker.snapshotDrawnCards()[0], "cartaDiaria", title, maintext,
                    AppNavigationName
            )
        }
        // Fills the card image and texts right away, while the blurred background arrives later
        // from Glide.
        updateCardViews()
        binding.backButton.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_carta_diaria_main))
        // Raised so the back button stays above sibling views drawn over it, such as the card
        // background.
        binding.backButton.bringToFront()
        // Both flags are read as floats. onRateClick writes 5 to "mrated" for any score, so after
        // one rating the prompt stays hidden on every later visit.
        val rated = (activity as MainActivity?)!!.getFloatPreferenceOrDefault("mrated")
        val reviewed = (activity as MainActivity?)!!.getFloatPreferenceOrDefault("rated")

        if (rated == 5f || reviewed == 1f) {
            //done rating or reviewing -> hide layout
            binding.ratingLayout.visibility = View.GONE
        } else {
            // Each star passes its own position to selectCard.
            binding.star1.setOnClickListener { v: View? -> onCardOneClick(v) }
            binding.star2.setOnClickListener { v: View? -> onCardTwoClick(v) }
            binding.star3.setOnClickListener { v: View? -> onCardThreeClick(v) }
            binding.star4.setOnClickListener { v: View? -> onCardFourClick(v) }
            binding.star5.setOnClickListener { v: View? -> onCardFiveClick(v) }
            // Order matters here: selectCard fills stars by list index, so star1 must sit at index
            // 0.
            buttons = ArrayList()
            buttons = ArrayList()
            buttons?.add(binding.star1)
            buttons?.add(binding.star2)
            buttons?.add(binding.star3)
            buttons?.add(binding.star4)
            buttons?.add(binding.star5)
            binding.ratingLayout.visibility = View.VISIBLE
        }
    }

    private fun onCardOneClick(view: View?) {
        selectCard(1)
    }

    private fun onCardTwoClick(view: View?) {
        selectCard(2)
    }

    private fun onCardThreeClick(view: View?) {
        selectCard(3)
    }

    private fun onCardFourClick(view: View?) {
        selectCard(4)
    }

    private fun onCardFiveClick(view: View?) {
        selectCard(5)
    }

    /**
     * Clears all five stars, then fills positions 1 to i. For i = 3 the loop runs k = 2, 1, 0 and
     * fills star3, star2 and star1, while star4 and star5 stay outlined.
     */
    private fun selectCard(i: Int) {
        binding.rateButton.startAnimation(
                AnimationUtils.loadAnimation(
                        requireContext(), R.anim.normalrotate
                )
        )
        binding.star1.setBackgroundResource(R.drawable.ic_star_border_black_32dp)
        binding.star2.setBackgroundResource(R.drawable.ic_star_border_black_32dp)
        binding.star3.setBackgroundResource(R.drawable.ic_star_border_black_32dp)
        binding.star4.setBackgroundResource(R.drawable.ic_star_border_black_32dp)
        binding.star5.setBackgroundResource(R.drawable.ic_star_border_black_32dp)
        for (k in i - 1 downTo 0) {
            buttons!![k]!!.setBackgroundResource(R.drawable.ic_star_black_32dp)
        }
        // Kept for onRateClick, which reads it when the rate button is tapped.
        selectedCard = i
        binding.rateButton.alpha = 1f
        // The listener is set again on every star pick and replaces the previous one, so tapping
        // several stars leaves a single listener.
        binding.rateButton.setOnClickListener { v: View? ->
            onRateClick(
                    v
            )
        }

    }

    /**
     * A score of 4 or 5 closes the prompt and opens the app's store page. A score of 1 to 3 only
     * closes the prompt, with the same thank-you text. In both cases "mrated" becomes 5, which
     * hides the prompt on later visits.
     */
    private fun onRateClick(view: View?) {
        if (selectedCard >= 4) {
            binding.starsContainer.visibility = View.GONE
            binding.rateButton.visibility = View.GONE
            binding.ratingSubtitle.visibility = View.GONE
            binding.ratingText.text = getString(R.string.thankyou_textfeepdack)
            (activity as MainActivity?)!!.setPendingResume(true) //because we are going to play store
            //show play store
            val goToMarket = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + requireContext().packageName)
            )
            startActivity(goToMarket)
            (activity as MainActivity?)!!.saveFloatPreference(5f, "mrated") //to hide static layout
        } else {
            binding.starsContainer.visibility = View.GONE
            binding.rateButton.visibility = View.GONE
            binding.ratingSubtitle.visibility = View.GONE
            binding.ratingText.text =
                    getString(R.string.thankyou_textfeepdack)
            (activity as MainActivity?)!!.saveFloatPreference(5f, "mrated") //to hide static layout
        }
    }

    /**
     * Each text is a string resource looked up by name from the drawn number. For card 7 the title
     * is "card7title", the meaning "card7" and the second meaning "marsellacard7". The method
     * reads binding, so it may only be called while the view exists.
     */
    fun updateCardViews() {
        // update tarot card image based on the layout/resource image
        binding.cardImage.setImageResource(
                resources.getIdentifier(
                        "carta" + CardPicker.snapshotDrawnCards()[0], "drawable",
                        activity?.packageName
                )
        )

        //update card view for meaning of the selected card
        binding.cardTitleText.text = (activity as MainActivity?)!!.getStringResourceByName(
                "card" + CardPicker.snapshotDrawnCards()[0] + "title"
        )
        binding.cardMeaningText.text = (activity as MainActivity?)!!.getStringResourceByName(
                "card" + CardPicker.snapshotDrawnCards()[0]
        )
        binding.marsellaMeaningText.text = (activity as MainActivity?)!!.getStringResourceByName(
                "marsellacard" + CardPicker.snapshotDrawnCards()[0]
        )
    }
}
