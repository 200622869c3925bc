/*
 * Shows the meaning page for the first card in CardPicker's drawn snapshot. The page has the card
 * image, a blurred animated background, the title in both the layout and the action bar, and three
 * meaning texts, plus a five-star rating prompt. While the view exists, MainActivity's companion
 * userName is set to "meaning" on each resume and reset to an empty string when the view is
 * destroyed. Star taps go through selectCard, which stores the score, and onRateClick closes the
 * prompt and saves the preference that hides it on later visits.
 */
package tiradas.tiradadetarot.tarotgratis

import android.content.ActivityNotFoundException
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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import app.ui.attrs.BlurHelper
import bindings.CardMeaningBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

class CardMeaning : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: CardMeaningBinding? = null
    private val binding get() = _binding!!
    /**
     * Chosen score from 1 to 5, or 0 until a star is tapped. onRateClick branches on it.
     */
    private var selectedCard: Int = 0
    /**
     * Star buttons indexed by score minus one. The list is built only when the rating prompt is
     * shown.
     */
    private var buttons: ArrayList<ImageButton?>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = CardMeaningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Cleared once the view is gone, while onResume sets it again on every return to this
        // screen.
        MainActivity.Companion.userName =
                ""
    }

    override fun onResume() {
        super.onResume()
        MainActivity.Companion.userName =
                "meaning"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (MainActivity.Companion.isPremium) MainActivity.Companion.isPremium = false
        // Loads "carta" plus the drawn card number, so card 7 loads "carta7". With preload() only
        // the listener shows the image, after BlurHelper has blurred it with factor 1.4.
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
                        // Returning false keeps Glide's own failure handling, and no background is
                        // set in that case.
                        return false
                    }

                    override fun onResourceReady(
                            resource: Drawable,
                            model: Any, target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                    ): Boolean {
                        // toBitmap draws the decoded drawable into a bitmap that BlurHelper can
                        // process.
                        val bitmap = resource.toBitmap()
                        val scaledBitmap = BlurHelper.blur(activity, bitmap, 1.4f)
                        binding.cardBackground.setImageDrawable(
                                BitmapDrawable(resources, scaledBitmap)
                        )
                        // The animation starts after the background is set, so the slide-in shows
                        // the blurred card.
                        binding.cardBackground.startAnimation(
                                AnimationUtils.loadAnimation(
                                        requireContext(), R.anim.frombot
                                )
                        )
                        // Returning false lets Glide finish delivering to the preload target.
                        return false
                    }
                }).preload()

        //update card view for meaning of the selected card
        updateCardViews()
        // The prompt is hidden if "mrated" holds 5, which onRateClick writes, or if "rated" holds
        // 1. Any other values show it.
        val rated = (activity as MainActivity?)!!.getFloatPreferenceOrDefault("mrated")
        val reviewed = (activity as MainActivity?)!!.getFloatPreferenceOrDefault("rated")
        if (rated == 5f || reviewed == 1f) {
            //done rating or reviewing -> hide layout
            binding.ratingLayout.visibility = View.GONE
        } else {
            // Taps go through the onCard*Click wrappers into selectCard with scores 1 to 5.
            binding.star1.setOnClickListener { v: View? -> onCardOneClick(v) }
            binding.star2.setOnClickListener { v: View? -> onCardTwoClick(v) }
            binding.star3.setOnClickListener { v: View? -> onCardThreeClick(v) }
            binding.star4.setOnClickListener { v: View? -> onCardFourClick(v) }
            binding.star5.setOnClickListener { v: View? -> onCardFiveClick(v) }
            // selectCard's fill loop depends on this index order, star1 to star5.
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
     * Resets every star to the outline icon before filling, so a lower pick after a higher one
     * clears the extra stars. Picking 5 and then 2 leaves only star1 and star2 filled.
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
        // Stored for onRateClick. From the first pick on, the rate button is fully opaque and
        // clickable.
        selectedCard = i
        binding.rateButton.alpha = 1f
        binding.rateButton.setOnClickListener { v: View? ->
            onRateClick(
                    v
            )
        }

    }

    /**
     * At 4 or 5 stars the prompt is closed and the store page for this package is opened; below 4
     * the prompt is only closed. Both paths save 5 under "mrated", so the prompt does not come
     * back on later views.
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
            // If no activity can handle the market: URI, the exception is caught and the
            // preference below is still saved.
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) { }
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
     * Every lookup builds a resource name from the drawn number. For card 12 it reads
     * "card12title", "card12", "marsellacard12" and "lovecard12".
     */
    fun updateCardViews() {
        binding.cardImage.setImageResource(
                resources.getIdentifier(
                        "carta" + CardPicker.snapshotDrawnCards()[0], "drawable",
                        activity?.packageName
                )
        )
        // The as? cast yields null for an activity that is not an AppCompatActivity, and
        // supportActionBar can also be null. In either case the action bar title is skipped.
        val actionbar = (activity as? AppCompatActivity)?.supportActionBar
        if (actionbar != null) {
            actionbar.title = (activity as MainActivity?)!!.getStringResourceByName(
                    "card" + CardPicker.snapshotDrawnCards()[0] + "title"
            )
        }
        binding.cardTitleText.text = (activity as MainActivity?)!!.getStringResourceByName(
                "card" + CardPicker.snapshotDrawnCards()[0] + "title"
        )
        binding.cardMeaningText.text = (activity as MainActivity?)!!.getStringResourceByName(
                "card" + CardPicker.snapshotDrawnCards()[0]
        )
        binding.marsellaMeaningText.text = (activity as MainActivity?)!!.getStringResourceByName(
                "marsellacard" + CardPicker.snapshotDrawnCards()[0]
        )
        binding.loveMeaningText.text = (activity as MainActivity?)!!.getStringResourceByName(
                "lovecard" + CardPicker.snapshotDrawnCards()[0]
        )
    }
}
