/*
 * Robolectric tests of the AI reading flow on MainActivity. askAndDraw walks from the menu to the
 * card picker and returns the drawn cards. Each test then waits with idleUntil or a timed idle for
 * the reading screen, a failure toast or a panel state. They cover a question with its cards, an
 * empty question, an unreachable reading address, leaving the picker while no ad is filled, and
 * bold spans typed from double-star markers.
 */
package tiradas.tiradadetarot.tarotgratis

import android.graphics.Typeface
import android.os.Looper
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.rewarded.RewardedAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class AiReadingTest : AppTest() {

    /* From the menu: the AI reading, its free-question option, the question, three cards */
    private fun MainActivity.askAndDraw(question: String): IntArray {
        view<RecyclerView>(R.id.readings_recycler).row(0).findViewById<ImageView>(R.id.image).performClick()
        // Waits until the panel is shown and its list has an adapter, because the row clicked next
        // exists only after the adapter is set.
        idleUntil("the AI panel") { view<View>(R.id.ai_view).isShown && view<RecyclerView>(R.id.ai_recycler).adapter != null }
        view<RecyclerView>(R.id.ai_recycler).row(1).findViewById<View>(R.id.row).performClick()
        view<EditText>(R.id.message_input).setText(question)
        view<View>(R.id.send_button).performClick()
        idleUntil("the card picker") { destination() == R.id.cardPicker && findViewById<View>(R.id.boca) != null }
        listOf(R.id.boca, R.id.nose, R.id.yellow).forEach { view<View>(it).performClick() }
        view<View>(R.id.btndibujarcarta).performClick()
        return CardPicker.snapshotDrawnCards()
    }

    private fun MainActivity.text(id: Int) = view<TextView>(id).text.toString()

    @Test
    fun theQuestionAndTheCardsGoToTheReadingServerAndTheAnswerIsTypedOut() {
        val activity = launch()
        val cards = activity.askAndDraw("¿Cambiaré de trabajo?")
        idleUntil("the reading") { activity.destination() == R.id.diario && activity.view<View>(R.id.afterTextFooter).isShown }
        val reading = activity.text(R.id.result)
        assertTrue(reading.contains("Tu pregunta: ¿Cambiaré de trabajo?"))
        // Card numbers map to string names such as card5title for card 5, and each drawn card's
        // title must appear in the reading text.
        cards.forEach { assertTrue(reading.contains(activity.getStringResourceByName("card${it}title"))) }
        assertEquals("Pregunta libre", activity.text(R.id.titleText))
        // The question is shown inside ❝ ❞ marks.
        assertEquals("❝¿Cambiaré de trabajo?❞", activity.text(R.id.messageText))
        assertEquals(activity.getStringResourceByName("card${cards[2]}title"), activity.text(R.id.cardTitle3))
        assertFalse(activity.binding.relativeLayout4.isShown)
    }

    @Test
    fun anEmptyQuestionReadsTheCardsAlone() {
        val activity = launch()
        activity.askAndDraw("")
        idleUntil("the reading") { activity.destination() == R.id.diario && activity.view<View>(R.id.afterTextFooter).isShown }
        // With an empty question, the reading has no question line, and messageText is GONE rather
        // than INVISIBLE.
        assertFalse(activity.text(R.id.result).contains("Tu pregunta"))
        assertEquals(View.GONE, activity.view<View>(R.id.messageText).visibility)
    }

    @Test
    fun aFailedAnswerIsToldAndThePickerStays() {
        val activity = launch()
        // Set after launch but before askAndDraw, so any read of tarot.api made for this question
        // sees the loopback address.
        System.setProperty("tarot.api", "http://127.0.0.1:9")
        activity.askAndDraw("¿Y el amor?")
        idleUntil("the failure") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No se pudo obtener la lectura. Inténtalo de nuevo.", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.cardPicker, activity.destination())
        assertFalse(activity.binding.relativeLayout4.isShown)
    }

    @Test
    fun leavingThePickerWhileWaitingForTheAdTakesTheLoadingPanelDown() {
        val activity = launch()
        RewardedAd.fill = false
        activity.askAndDraw("¿Y el amor?")
        // Two seconds of idling leaves relativeLayout4 shown while fill is false. The back press
        // then leaves the picker, and twelve more seconds let delayed main-looper work run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.binding.relativeLayout4.isShown)
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        assertEquals(R.id.navigation_menu, activity.destination())
        assertFalse(activity.binding.relativeLayout4.isShown)
    }

    @Test
    fun textBetweenDoubleStarsIsTypedBoldOnePairAtATime() {
        val activity = launch()
        MainActivity.selectedWallpaper = MenuFragment.AIItem("Amor", R.drawable.loveicon, "", "love")
        DiarioTarotResult.savedText = "**uno** y **dos**"
        Navigation.findNavController(activity, R.id.nav_host).navigate(R.id.diario)
        // Safe call, because the footer may not exist until navigating to diario has created its
        // view.
        idleUntil("the typed text") { activity.findViewById<View>(R.id.afterTextFooter)?.isShown == true }
        val typed = activity.view<TextView>(R.id.result).text as Spanned
        val bold = typed.getSpans(0, typed.length, StyleSpan::class.java).filter { it.style == Typeface.BOLD }
            .map { typed.subSequence(typed.getSpanStart(it), typed.getSpanEnd(it)).toString() }
        // Each ** pair becomes one BOLD StyleSpan over the text between the markers, and the
        // markers are dropped. "**uno** y **dos**" yields spans over uno and dos, and the text
        // "uno y dos".
        assertEquals(listOf("uno", "dos"), bold)
        assertEquals("uno y dos", typed.toString().trim())
    }
}
