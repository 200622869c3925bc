/*
 * Drives each reading from the menu grid through card picking to its result screen, then checks
 * texts, sharing and the rating prompt. open taps a grid position and waits to leave the menu.
 * draw flips the first cards, presses draw, waits to leave the picker and returns the drawn card
 * numbers, from which tests build expected resource names such as "card5title". sharedText reads
 * the text out of the chooser a share button starts. The "mrated" and "rated" float preferences
 * record that the user has rated, and later screens hide the prompt once either is stored.
 */
package tiradas.tiradadetarot.tarotgratis

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class ReadingsTest : AppTest() {

    /**
     * draw flips these views in this order, so draw(3) flips boca, nose and yellow.
     */
    private val cardViews = listOf(R.id.boca, R.id.nose, R.id.yellow, R.id.blue, R.id.green, R.id.pink, R.id.red)

    /* Opens the reading at this place of the menu's grid */
    private fun MainActivity.open(position: Int) {
        view<RecyclerView>(R.id.readings_recycler).row(position).findViewById<ImageView>(R.id.image).performClick()
        // Idles until navigation leaves the menu, failing after about 15 seconds.
        idleUntil("the reading") { destination() != R.id.navigation_menu }
    }

    /* Flips the first cards of the picker and asks for the reading */
    private fun MainActivity.draw(cards: Int): IntArray {
        cardViews.take(cards).forEach { view<View>(it).performClick() }
        view<View>(R.id.btndibujarcarta).performClick()
        idleUntil("the result") { destination() != R.id.cardPicker }
        // The yes-or-no test writes into the array this returns and expects the result screen to
        // read those values.
        return CardPicker.snapshotDrawnCards()
    }

    private fun MainActivity.text(id: Int) = view<TextView>(id).text.toString()

    /* Taps a view and lets the screen it leads to come up */
    private fun MainActivity.tap(id: Int) {
        view<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MainActivity.sharedText(): String {
        val chooser = shadowOf(this).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real share intent in EXTRA_INTENT, and the text is read from that
        // inner intent; the !! fail the test if either is missing.
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun aThreeCardSpreadShowsThreeDistinctCardsWithTheSpreadsTexts() {
        val activity = launch()
        activity.open(1)
        assertEquals(R.id.cardPicker, activity.destination())
        assertEquals("Quedan 3 cartas por elegir", activity.text(R.id.contadorcartas))
        activity.view<View>(R.id.boca).performClick()
        activity.view<View>(R.id.nose).performClick()
        // After two of three flips the counter switches to its singular wording.
        assertEquals("Queda 1 carta por elegir", activity.text(R.id.contadorcartas))
        val cards = activity.draw(3)
        assertEquals(R.id.result, activity.destination())
        assertEquals(3, cards.toSet().size)
        assertEquals("Tarot de Marsella", activity.supportActionBar!!.title)
        assertEquals(activity.getStringResourceByName("card${cards[0]}title"), activity.text(R.id.title1))
        // Expected texts are looked up by name from the drawn numbers: the first card's title,
        // then the third card's Marseille meaning.
        assertEquals(activity.getStringResourceByName("marsellacard${cards[2]}"), activity.text(R.id.text3))
        activity.view<View>(R.id.shareButton).performClick()
        assertTrue(activity.sharedText().contains(activity.getStringResourceByName("card${cards[1]}title")))
        activity.tap(R.id.backButton)
        assertEquals(R.id.navigation_menu, activity.destination())
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun theCardTextsAreSixteenDpOnADenseScreen() {
        val activity = launch()
        activity.open(1)
        activity.draw(3)
        assertEquals(32f, activity.view<TextView>(R.id.text1).textSize)
    }

    @Test
    fun eachSpreadReadsItsOwnTextsUnderItsOwnTitle() {
        // Grid position mapped to the string prefix of that reading's card texts and its toolbar
        // title.
        val spreads = mapOf(4 to ("saludcard" to "Tarot de la salud"), 5 to ("dinerocard" to "Tarot del dinero"),
            6 to ("destcard" to "Tarot del destino"), 7 to ("lovecard" to "Tarot del amor"))
        for ((position, expected) in spreads) {
            val activity = launch()
            activity.open(position)
            val cards = activity.draw(3)
            assertEquals(expected.second, activity.supportActionBar!!.title)
            assertEquals(activity.getStringResourceByName("${expected.first}${cards[0]}"), activity.text(R.id.text1))
            // Guards against both sides matching only because the resource and the view are empty.
            assertTrue(activity.text(R.id.text1).isNotEmpty())
        }
    }

    @Test
    fun theCardOfTheDayShowsOneCardWithItsMeanings() {
        val activity = launch()
        activity.open(2)
        assertEquals("Queda 1 carta por elegir", activity.text(R.id.contadorcartas))
        val card = activity.draw(1)[0]
        assertEquals(R.id.carta, activity.destination())
        assertEquals(activity.getStringResourceByName("card${card}title"), activity.text(R.id.cardTitleText))
        assertEquals(activity.getStringResourceByName("card$card"), activity.text(R.id.cardMeaningText))
        assertEquals(activity.getStringResourceByName("marsellacard$card"), activity.text(R.id.marsellaMeaningText))
        activity.view<View>(R.id.shareButton).performClick()
        assertTrue(activity.sharedText().contains(activity.text(R.id.cardTitleText)))
        activity.tap(R.id.backButton)
        assertEquals(R.id.navigation_menu, activity.destination())
    }

    @Test
    fun yesOrNoAnswersByTheMajorityOfPositiveCards() {
        val activity = launch()
        activity.open(3)
        val cards = activity.draw(3)
        assertEquals(R.id.sino, activity.destination())
        // The expected answer is positive when at least two of the three drawn cards are in this
        // list.
        val positives = cards.count { it in listOf(0, 1, 3, 4, 5, 6, 7, 10, 11, 17, 19, 20, 21) }
        assertEquals(activity.getString(if (positives >= 2) R.string.reads_positive else R.string.reads_negative), activity.text(R.id.sinoSuperecor))
        // Fixed draws: {0, 2, 13} has one listed card and reads negative, {0, 1, 13} has two and
        // reads positive; navigating to sino again makes the screen read the new numbers.
        for ((drawn, answer) in listOf(intArrayOf(0, 2, 13) to R.string.reads_negative, intArrayOf(0, 1, 13) to R.string.reads_positive)) {
            drawn.copyInto(CardPicker.snapshotDrawnCards())
            Navigation.findNavController(activity, R.id.nav_host).navigate(R.id.sino)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(activity.getString(answer), activity.text(R.id.sinoSuperecor))
        }
    }

    @Test
    fun fewerThanFourStarsOnlyThankAndThePromptStaysHidden() {
        val activity = launch()
        activity.open(1)
        activity.draw(3)
        activity.tap(R.id.star3)
        // createdFromResId tells which drawable each star's background was built from.
        val stars = listOf(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5).map { shadowOf(activity.view<View>(it).background).createdFromResId }
        assertEquals(List(3) { R.drawable.yellowstar } + List(2) { R.drawable.regular_star }, stars)
        activity.tap(R.id.rateButton)
        assertEquals("¡Gracias por tu valoración!", activity.text(R.id.messageText))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // A rating under four stars still stores "mrated" as 5f and starts no activity, so the
        // later card-meaning screen keeps the prompt hidden.
        assertEquals(5f, activity.getFloatPreferenceOrDefault("mrated"))
        activity.tap(R.id.backButton)
        activity.open(8)
        activity.view<RecyclerView>(R.id.content).row(0).findViewById<View>(R.id.image).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.view<View>(R.id.ratingLayout).visibility)
    }

    @Test
    fun fourOrMoreStarsOpenTheStoreListing() {
        val activity = launch()
        activity.open(9)
        activity.tap(R.id.continueButton)
        assertEquals(View.VISIBLE, activity.view<View>(R.id.ratingHolder).visibility)
        // Four stars on the birth-card screen, then mShareApp, opens the store listing and stores
        // "rated" as 1f.
        activity.tap(R.id.starfour)
        activity.tap(R.id.mShareApp)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=tiradas.tiradadetarot.tarotgratis", store.dataString)
        assertEquals(1f, activity.getFloatPreferenceOrDefault("rated"))
        Navigation.findNavController(activity, R.id.nav_host).navigate(R.id.navigation_menu)
        shadowOf(Looper.getMainLooper()).idle()
        activity.open(2)
        activity.draw(1)
        assertEquals(View.GONE, activity.view<View>(R.id.ratingLayout).visibility)
    }

    @Test
    fun withNoStoreAppFourOrMoreStarsStillThankAndKeepTheRating() {
        val activity = launch()
        // With checkActivities on, Robolectric throws when no activity handles an intent, as
        // happens with no store app.
        shadowOf(activity.application).checkActivities(true)
        activity.open(8)
        activity.view<RecyclerView>(R.id.content).row(0).findViewById<View>(R.id.image).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.tap(R.id.star4)
        activity.tap(R.id.rateButton)
        assertEquals(5f, activity.getFloatPreferenceOrDefault("mrated"))
        // Clearing "mrated" makes the prompt appear again on the next result, so five stars can be
        // tried.
        activity.saveFloatPreference(0f, "mrated")
        Navigation.findNavController(activity, R.id.nav_host).navigate(R.id.navigation_menu)
        shadowOf(Looper.getMainLooper()).idle()
        activity.open(1)
        activity.draw(3)
        activity.tap(R.id.star5)
        activity.tap(R.id.rateButton)
        assertEquals("¡Gracias por tu valoración!", activity.text(R.id.messageText))
        assertEquals(5f, activity.getFloatPreferenceOrDefault("mrated"))
        Navigation.findNavController(activity, R.id.nav_host).navigate(R.id.navigation_menu)
        shadowOf(Looper.getMainLooper()).idle()
        activity.open(9)
        activity.tap(R.id.continueButton)
        activity.tap(R.id.starfour)
        activity.tap(R.id.mShareApp)
        // Even with no store to open, the rating is kept as 1f.
        assertEquals(1f, activity.getFloatPreferenceOrDefault("rated"))
    }

    @Test
    fun allCardsLeadToTheMeaningOfTheTappedCard() {
        val activity = launch()
        activity.open(8)
        val grid = activity.view<RecyclerView>(R.id.content)
        // The grid holds all 22 cards.
        assertEquals(22, grid.adapter!!.itemCount)
        grid.row(5).findViewById<View>(R.id.image).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cardMeaning, activity.destination())
        assertEquals(activity.getStringResourceByName("card5title"), activity.text(R.id.cardTitleText))
        assertEquals(activity.getStringResourceByName("lovecard5"), activity.text(R.id.loveMeaningText))
        assertEquals(activity.getStringResourceByName("marsellacard5"), activity.text(R.id.marsellaMeaningText))
    }

    @Test
    fun theBirthCardReducesTheDigitsOfTheDateToOne() {
        val activity = launch()
        activity.open(9)
        // DatePicker months are zero-based, so this is 15 March 1985; its digits 1, 5, 3, 1, 9, 8,
        // 5 add up to 32, then 3 + 2 gives card 5.
        activity.view<DatePicker>(R.id.datePicker).updateDate(1985, 2, 15)
        assertEquals("1 + 5 + 3 + 1 + 9 + 8 + 5 = 32\n3 + 2 = 5", activity.text(R.id.equationText))
        activity.tap(R.id.continueButton)
        assertEquals(R.id.cartaNacimientoRes, activity.destination())
        assertEquals(activity.getStringResourceByName("card5title"), activity.text(R.id.cartaTitle))
        assertEquals(activity.getStringResourceByName("intro5"), activity.text(R.id.cartaDescripcion))
        assertEquals(activity.getStringResourceByName("virtud5"), activity.text(R.id.cartaDescripcionVirtudes))
        assertEquals(activity.getStringResourceByName("defect5"), activity.text(R.id.cartaDescripcionDefectos))
        // The share text must include the birth card's title.
        activity.view<View>(R.id.btnCompartir).performClick()
        assertTrue(activity.sharedText().contains(activity.text(R.id.cartaTitle)))
    }
}
