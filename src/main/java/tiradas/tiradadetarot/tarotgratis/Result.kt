/*
 * Shows a three-card reading for the topic in MenuFragment.sharedText, then offers sharing and a
 * one-time star rating prompt. onViewCreated first sets the action-bar title, the background and
 * two key prefixes. It then calls setupCards, which fills three card slots from
 * CardPicker.snapshotDrawnCards() by building resource names from those prefixes, so the prefixes
 * must be set before that call. The rating stars are wired only while neither "mrated" is 5.0f nor
 * "rated" is 1f. Rating through onRateClicked saves "mrated" as 5.0f, so the prompt is hidden on
 * later visits.
 */
package tiradas.tiradadetarot.tarotgratis

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import databinding.ResultFragmentBinding

class Result : Fragment() {

    private var binding: ResultFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws,
     * because binding is null there.
     */
    private val views get() = binding!!

    /**
     * Holds the last star count chosen, from 1 to 5; 0 means no choice yet.
     */
    private var selectedLevel: Int = 0

    private var cardKeyPrefix: String = ""

    private var tarotKeyPrefix: String = ""

    private var cardButtons: ArrayList<ImageButton>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = ResultFragmentBinding.inflate(inflater, container, false)

        return views.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any other topic value leaves the title, the background and both prefixes as they were
        // before this call.
        when (MenuFragment.sharedText) {

            "dinero" -> {

                (activity as? AppCompatActivity)?.supportActionBar?.setTitle(getString(R.string.antiquewall))

                cardKeyPrefix =  "dinerocard"

                views.cardBackground.background = context?.let { ContextCompat.getDrawable(it, R.drawable.antiquewall) }

                tarotKeyPrefix = "dinerotarot"


            }

            "love" -> {

                (activity as? AppCompatActivity)?.supportActionBar?.setTitle(getString(R.string.fog))

                cardKeyPrefix = "lovecard"

                views.cardBackground.background = context?.let { ContextCompat.getDrawable(it, R.drawable.fog) }

                tarotKeyPrefix = "lovetarot"

            }

            "salud" -> {

                (activity as? AppCompatActivity)?.supportActionBar?.setTitle(getString(R.string.draperyandpaper))

                cardKeyPrefix = "saludcard"

                views.cardBackground.background = context?.let { ContextCompat.getDrawable(it, R.drawable.draperyandpaper) }

                tarotKeyPrefix = "saludtarot"

            }

            "marsella" -> {

                (activity as? AppCompatActivity)?.supportActionBar?.setTitle(getString(R.string.liquidwood))

                // This case sets no background, so cardBackground keeps whatever the layout gives
                // it.
                cardKeyPrefix = "marsellacard"

                tarotKeyPrefix = "marsellatarot"

            }

            "destino" -> {

                (activity as? AppCompatActivity)?.supportActionBar?.setTitle(getString(R.string.oceanmemories))

                cardKeyPrefix = "destcard"

                views.cardBackground.background = context?.let { ContextCompat.getDrawable(it, R.drawable.oceanmemories) }

                tarotKeyPrefix = "destinotarot"
            }
        }

        // The premium flag is cleared each time this view is created.
        if (MainActivity.isPremium) MainActivity.isPremium = false

        AnimationUtils.loadAnimation(context, R.anim.fade_in)

        (activity as MainActivity).addAnimToBtn(views.shareButton)

        views.shareButton.setOnClickListener { onShareClicked(this, it) }

        setupCards()

        views.backButton.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.navigation_menu))
        // Drawn above any sibling views that overlap it, so it stays tappable.
        views.backButton.bringToFront()

        val mrated = (activity as MainActivity).getFloatPreferenceOrDefault("mrated")

        val rated = (activity as MainActivity).getFloatPreferenceOrDefault("rated")

        // The rating prompt is only shown while the app has not been rated yet
        if ((mrated == 5.0f).or(rated == 1f)) {
            views.ratingLayout.visibility = View.GONE
            return
        }

        views.apply {

            star1.setOnClickListener { onStar1Clicked(this@Result, it) }

            star2.setOnClickListener { onStar2Clicked(this@Result, it) }

            star3.setOnClickListener { onStar3Clicked(this@Result, it) }

            star4.setOnClickListener { onStar4Clicked(this@Result, it) }

            star5.setOnClickListener { onStar5Clicked(this@Result, it) }
        }

        // The stars are kept in order so that selectStars can index them from 0 to 4.
        cardButtons = ArrayList()

        cardButtons = arrayListOf(views.star1, views.star2, views.star3, views.star4, views.star5)

        views.ratingLayout.setVisibility(View.VISIBLE)

    }

    private fun onShareClicked(result: Result, view: View) {

        val shareTitle = result.getString(R.string.tirada)

        // The topic's tarot prefix is passed with the drawn cards, so the shared text matches the
        // reading shown.
        val sharePostfix = result.getString(R.string.tiradacomparticion)

        (result.activity as MainActivity).shareWithTitle(CardPicker.snapshotDrawnCards(), result.tarotKeyPrefix, shareTitle, sharePostfix, (result.activity as MainActivity).getStringResourceByName("sharetitle"))
    }

    private fun onStar1Clicked(result: Result, view: View) {
        result.selectStars(1)
    }

    private fun onStar2Clicked(result: Result, view: View) {
        result.selectStars(2)
    }

    private fun onStar3Clicked(result: Result, view: View) {
        result.selectStars(3)
    }

    private fun onStar4Clicked(result: Result, view: View) {
        result.selectStars(4)
    }

    private fun onStar5Clicked(result: Result, view: View) {
        result.selectStars(5)
    }

    private fun selectStars(i: Int) {

        // The rate button blinks to draw attention once a star level is picked.
        views.rateButton.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.blinking_anim))

        views.apply {

            star1.setBackgroundResource(R.drawable.regular_star)

            star2.setBackgroundResource(R.drawable.regular_star)

            star3.setBackgroundResource(R.drawable.regular_star)

            star4.setBackgroundResource(R.drawable.regular_star)

            star5.setBackgroundResource(R.drawable.regular_star)

        }

        // Counts down from i - 1 to 0. For example, i = 3 paints star3, star2 and star1 yellow
        // after every star was reset to regular_star above. cardButtons is filled whenever the
        // star listeners exist, because both are set in the same branch of onViewCreated.
        for (j in i - 1 downTo 0)
            cardButtons!![j].setBackgroundResource(R.drawable.yellowstar)

        selectedLevel = i

        views.rateButton.alpha = 1f

        // The rate listener is attached only here, so tapping rate does nothing until at least one
        // star is picked.
        views.rateButton.setOnClickListener { view: View -> onRateClicked(this, view) }
    }

    /**
     * Both branches hide the prompt controls and show the same thank-you text. Only four or five
     * stars also set a pending resume on the activity and open the store page.
     */
    private fun onRateClicked(result: Result, view: View) {

        // Ratings of four or five stars are sent on to the store page
        if (result.selectedLevel >= 4) {
            result.views.apply {
                firstLayout.visibility = View.GONE
                rateButton.visibility = View.GONE
                thirdLayout.visibility = View.GONE
                messageText.text = result.getString(R.string.graciasestanota)
            }

            (result.activity as MainActivity).setPendingResume(true)

            // With no app to handle the market: link there is no store page, but the rating is
            // still saved.
            try {
                result.startActivity(
                    Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=${result.requireContext().packageName}")))
            } catch (e: ActivityNotFoundException) { }

            (result.activity as MainActivity).saveFloatPreference(5.0f, "mrated")
        } else {
            result.views.apply {

                firstLayout.visibility = View.GONE

                rateButton.visibility = View.GONE

                thirdLayout.visibility = View.GONE

                messageText.text = result.getString(R.string.graciasestanota)
            }

            (result.activity as MainActivity).saveFloatPreference(5.0f, "mrated")
        }
    }

    /**
     * Needs at least three entries in CardPicker.snapshotDrawnCards(); fewer throw an index error. A
     * missing "carta<n>" drawable makes getIdentifier return 0.
     */
    fun setupCards() {

        // The name comes from the drawn card number. For example, card 7 gives the drawable
        // "carta7", the title "card7title" and, with prefix "lovecard", the text "lovecard7".
        val imageResId1 =
            resources.getIdentifier("carta${CardPicker.snapshotDrawnCards()[0]}", "drawable", activity?.packageName)

        views.cardImage1.setImageResource(imageResId1)

        val mContext = requireContext()

        // Text sizes are set in pixels. At density 2.0, 16f becomes 32 px.
        val textSize = dpToPx(16f, mContext)

        views.apply {
            text1.apply {
                this.setTypeface(Typeface.SERIF)
                this.setTextColor(Color.parseColor("#FFFFFF"))
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }

            text2.apply {
                this.setTypeface(Typeface.SERIF)
                this.setTextColor(Color.parseColor("#FFFFFF"))
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }

            text3.apply {
                this.setTypeface(Typeface.SERIF)
                this.setTextColor(Color.parseColor("#FFFFFF"))
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }

            // Titles use a fixed "card<n>title" name, so they are the same for every topic; only
            // the body text depends on cardKeyPrefix.
            title1.text =
                (activity as MainActivity).getStringResourceByName("card${CardPicker.snapshotDrawnCards()[0]}title")

            text1.setText(
                (activity as MainActivity).getStringResourceByName("$cardKeyPrefix${CardPicker.snapshotDrawnCards()[0]}"))
        }

        val imageResId2 =
            resources.getIdentifier("carta${CardPicker.snapshotDrawnCards()[1]}", "drawable", activity?.packageName)

        views.cardImage2.setImageResource(imageResId2)

        views.title2.text = (activity as MainActivity).getStringResourceByName("card${CardPicker.snapshotDrawnCards()[1]}title")

        views.text2.setText((activity as MainActivity).getStringResourceByName("$cardKeyPrefix${CardPicker.snapshotDrawnCards()[1]}"))

        val imageResId3 =
            resources.getIdentifier("carta${CardPicker.snapshotDrawnCards()[2]}", "drawable", activity?.packageName)

        views.cardImage3.setImageResource(imageResId3)

        views.title3.text = (activity as MainActivity).getStringResourceByName("card${CardPicker.snapshotDrawnCards()[2]}title")

        views.text3.setText((activity as MainActivity).getStringResourceByName("$cardKeyPrefix${CardPicker.snapshotDrawnCards()[2]}"))

    }

    /**
     * Multiplies dp by the screen density. For example, 16f at density 3.0 gives 48f px.
     */
    fun dpToPx(f: Float, mContext: Context): Float = f * mContext.resources.displayMetrics.density

}
