/*
 * Shows the result of a daily reading: the selected wallpaper's title, description and optional
 * quoted message, three drawn cards with their titles, then the companion savedText typed out word
 * by word. When typing ends, the after-text sections fade in and refreshRating uses two float
 * preferences to decide whether to offer a five-star prompt. Tapping a star goes through
 * showRating, which arms the rate button, and onRateClick then hides the prompt and stores
 * "mrated". Shared state comes from MainActivity's companion fields and from savedText, which
 * onViewCreated reads once.
 */
package tiradas.tiradadetarot.tarotgratis

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import databinding.DiarioTarotBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DiarioTarotResult : Fragment() {

    companion object {
        /**
         * Lives in the companion, so it outlasts any one fragment instance; this class only reads
         * it, in onViewCreated.
         */
        var savedText: String = ""
    }
    private var _binding: DiarioTarotBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private var typingJob: Job? = null
    /**
     * At 10 ms per word, a 300-word reading takes at least about 3 seconds to finish typing.
     */
    private val typingDelay = 10L  // delay in milliseconds between each word
    /**
     * Set only by refreshRating; showRating relies on that having run first, or the !! throws.
     */
    private var ratingButtons: ArrayList<ImageButton>? = null

    private fun showRating(rating: Int) {
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_pop)
        binding.rateButton.startAnimation(animation)
        binding.star1.setBackgroundResource(R.drawable.star_empty)
        binding.star2.setBackgroundResource(R.drawable.star_empty)
        binding.star3.setBackgroundResource(R.drawable.star_empty)
        binding.star4.setBackgroundResource(R.drawable.star_empty)
        binding.star5.setBackgroundResource(R.drawable.star_empty)

        // Fills stars from index rating-1 down to 0, so rating 3 fills star1 to star3; because all
        // five were reset first, picking a lower rating clears the higher stars.
        for (i in rating - 1 downTo 0) {
            ratingButtons!![i].setBackgroundResource(R.drawable.star_full)
        }
        selectedRating = rating
        binding.rateButton.alpha = 1f
        // The rate button gets its listener only after a star is chosen, so onRateClick runs with
        // a selectedRating of 1 to 5.
        binding.rateButton.setOnClickListener(onRateClick)
    }

    private fun typeText(text: String, textView: TextView) {
        // Turns **text** into <b>text</b>; the lazy .*? keeps "**a** and **b**" as two bold spans
        // rather than one. Newlines become <br> because Html.fromHtml collapses raw line breaks.
        val boldText = text.replace("\\*\\*(.*?)\\*\\*".toRegex(), "<b>$1</b>")
        val finalText = boldText.replace("\n", "<br>")
        // This scope is not tied to the view lifecycle; the job is cancelled only in onDestroy.
        typingJob = CoroutineScope(Dispatchers.Main).launch {
            textView.text = ""
            var displayedText = ""

            // Each step re-parses the whole accumulated text, so the view always shows every word
            // typed so far.
            for (word in finalText.split(" ")) {
                displayedText += "$word "
                textView.text = Html.fromHtml(displayedText)
                delay(typingDelay)
            }
            // Called only after the last word, so the rating prompt never appears while text is
            // still typing.
            refreshRating()
            binding.afterTextSection.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.anim_fade_in))
            binding.afterTextFooter.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.anim_fade_in))
            binding.afterTextSection.visibility = View.VISIBLE
            binding.afterTextFooter.visibility = View.VISIBLE
        }
    }
    /**
     * 0 until a star is tapped, then 1 to 5.
     */
    private var selectedRating: Int = 0
    private val onRatingOneClick = View.OnClickListener {
        showRating(1)
    }
    private val onRatingTwoClick = View.OnClickListener {
        showRating(2)
    }
    private val onRatingThreeClick = View.OnClickListener {
        showRating(3)
    }
    private val onRatingFourClick = View.OnClickListener {
        showRating(4)
    }
    private val onRatingFiveClick = View.OnClickListener {
        showRating(5)
    }
    private val onRateClick = View.OnClickListener {
        // Only 4 or 5 stars open the store page for this package. Both branches store "mrated" as
        // 5, so refreshRating hides the prompt next time; for example, a rating of 2 skips the
        // store but still stores 5.
        if (selectedRating >= 4) {
            binding.ratingStars.visibility = View.GONE
            binding.rateButton.visibility = View.GONE
            binding.ratingHint.visibility = View.GONE
            binding.ratingTitle.text = getString(R.string.thanks)
            (activity as MainActivity?)!!.setPendingResume(true)
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName)))
            (activity as MainActivity?)!!.saveFloatPreference(5f,"mrated")
        } else {
            binding.ratingStars.visibility = View.GONE
            binding.rateButton.visibility = View.GONE
            binding.ratingHint.visibility = View.GONE
            binding.ratingTitle.text = getString(R.string.thanks)
            (activity as MainActivity?)!!.saveFloatPreference(5f,"mrated")
        }
    }

    private fun refreshRating() {
        val preferenceValue = (activity as MainActivity).getFloatPreferenceOrDefault("mrated")
        val preferenceValue2 = (activity as MainActivity).getFloatPreferenceOrDefault("rated")

        // Hidden if "mrated" is 5 (as onRateClick stores it) or "rated" is 1; any other stored or
        // default value shows the stars.
        if (preferenceValue == 5f || preferenceValue2 ==1f) {
            binding.ratingLayout.visibility = View.GONE
        } else {
            binding.star1.setOnClickListener(onRatingOneClick)
            binding.star2.setOnClickListener(onRatingTwoClick)
            binding.star3.setOnClickListener(onRatingThreeClick)
            binding.star4.setOnClickListener(onRatingFourClick)
            binding.star5.setOnClickListener(onRatingFiveClick)
            ratingButtons = ArrayList()
            ratingButtons = arrayListOf(binding.star1, binding.star2, binding.star3, binding.star4, binding.star5)
            binding.ratingLayout.visibility = View.VISIBLE
        }
    }
    /**
     * Each card value builds two resource names; for example, a value of 7 gives drawable carta7
     * and string card7title. The drawn-card array needs at least three entries. getIdentifier
     * returns 0 when no drawable has that name.
     */
    fun showCardImages() {
        // snapshotDrawnCards() is read again for each image and title; it is the one shared array,
        // so an image and its title always show the same card.
        var cardImageId = resources.getIdentifier("carta" + CardPicker.snapshotDrawnCards()[0],
            "drawable", activity?.packageName)
        binding.cardImage1.setImageResource(cardImageId)
        binding.cardTitle1.text = (activity as MainActivity?)!!.getStringResourceByName(
            "card${
                CardPicker.snapshotDrawnCards()[0]
            }title")

        cardImageId = resources.getIdentifier("carta" + CardPicker.snapshotDrawnCards()[1],
            "drawable", activity?.packageName)
        binding.cardImage2.setImageResource(cardImageId)
        binding.cardTitle2.text = (activity as MainActivity?)!!.getStringResourceByName(
            "card${
                CardPicker.snapshotDrawnCards()[1]
            }title")

        cardImageId = resources.getIdentifier("carta" + CardPicker.snapshotDrawnCards()[2],
            "drawable", activity?.packageName)
        binding.cardImage3.setImageResource(cardImageId)
        binding.cardTitle3.text = (activity as MainActivity?)!!.getStringResourceByName(
            "card${
                CardPicker.snapshotDrawnCards()[2]
            }title")
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DiarioTarotBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Stops the typing coroutine so it no longer writes to the views after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        typingJob?.cancel()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Random 0 or 1, unless MainActivity.isPremium is set. In that case MainActivity.counter
        // is used and the flag is cleared, so the override applies to one view creation only.
        var counter = (0..1).random()
        val appCompatActivity = activity as? AppCompatActivity
        appCompatActivity?.supportActionBar?.title = MainActivity.selectedWallpaper!!.title
        binding.headerImage.setImageResource(MainActivity.selectedWallpaper!!.image)

        binding.titleText.text = MainActivity.selectedWallpaper!!.title
        binding.descText.text = MainActivity.selectedWallpaper!!.desc
        if(MainActivity.selectedWallpaper!!.message.length>0){
            binding.messageText.visibility = View.VISIBLE
            // Wraps the message in the ornamental quotation marks U+275D and U+275E.
            binding.messageText.text = "\u275D" + MainActivity.selectedWallpaper!!.message + "\u275E"
        }else{
            binding.messageText.visibility = View.GONE
        }
        if (MainActivity.isPremium) {
            MainActivity.isPremium= false
            counter = MainActivity.counter!!;
        }
        binding.afterTextSection.visibility = View.GONE
        binding.afterTextFooter.visibility = View.GONE
        (activity as MainActivity?)!!.addAnimToBtn(binding.newReadingButton)
        // The lambda captures counter as a var, so a click sends its value after the premium
        // branch above, along with the current drawn cards.
        val onOpenCardPickerClick = View.OnClickListener {
            val promptTitle = getString(R.string.card_picker_prompt_title)
            val promptText = getString(R.string.card_picker_prompt_text)
            (activity as MainActivity).shareWithNumbers(CardPicker.snapshotDrawnCards(),"tarotDiario",counter,promptTitle,promptText)
        }
        binding.newReadingButton.setOnClickListener(onOpenCardPickerClick)
        showCardImages()
        // Kept hidden here; refreshRating decides whether to show it once typing ends.
        binding.ratingLayout.visibility = View.GONE
        typeText(savedText,binding.result)
    }
}
