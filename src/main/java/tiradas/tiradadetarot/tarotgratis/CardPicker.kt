/*
 * Runs a tarot draw screen: onViewCreated reads either MainActivity.selectedWallpaper or
 * MenuFragment.sharedText to set the title, prompt text, background, particle image, number of
 * cards (count) and the navigation target. Tapping a face-down card view calls revealCard, which
 * calls drawCard to put a random, not-yet-stored card index into the shared companion array
 * drawnCards, advances i and flips the view. When i reaches count, the reveal effect runs. The
 * draw button clears the flags and either navigates to the chosen destination or, for a wallpaper
 * reading, waits for a rewarded ad through PollRunnable and PickerCallback before sendReading
 * turns the three stored cards into a text request to requestAiReading.
 */
package tiradas.tiradadetarot.tarotgratis

import app.tarot.adapters.CardAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.plattysoft.leonids.ParticleSystem
import com.wajahatkarim3.easyflipview.EasyFlipView
import databinding.ResultBinding
import java.util.Random

class CardPicker : Fragment() {
    /**
     * One flag per card view, set after that card's first tap so each view draws at most once per
     * round; resetState clears all seven.
     */
    private var flipped1: Boolean = false
    private var flipped2: Boolean = false
    private var flipped3: Boolean = false
    private var flipped4: Boolean = false
    private var flipped5: Boolean = false
    private var flipped6: Boolean = false
    private var flipped7: Boolean = false
    /**
     * How many cards this round allows: 1 or 3 in the shown branches, and 0 when no wallpaper is
     * set and sharedText matches no case, in which case taps draw nothing.
     */
    private var count: Int = 0
    /**
     * Screen-density values set by calculardensidad and used as particle scale bounds in
     * emitParticles and revealCard.
     */
    private var yoffset: Float = 0f
    private var xoffset: Float = 0f
    /**
     * Drawable used for the burst on each flip; star by default, some spreads swap it.
     */
    private var revealParticles: Int = 0
    private var _binding: ResultBinding? = null
    private val binding: ResultBinding get() = _binding!!
    private var particleSystem: ParticleSystem? = null
    /**
     * Cards drawn so far this round; it is both the next slot in drawnCards and the progress
     * checked against count.
     */
    private var i: Int = 0

    /**
     * The no-argument constructor binds to the looper of the thread that builds the fragment; it
     * carries only the delayed emitParticles call, so onStop can cancel it.
     */
    private val handler: Handler = Handler()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ResultBinding.inflate(inflater, container, false)

        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here until the next onCreateView the binding getter throws, because it unwraps a
        // null field.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        // Drops a still-pending emitParticles call so it cannot run after the fragment stops.
        handler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three start hidden; only the wallpaper branch shows them again.
        binding.pulpo.setVisibility(View.GONE)
        binding.btnajustes.setVisibility(View.GONE)
        binding.pregunta.setVisibility(View.GONE)

        // A non-empty card-back name requires its image to be non-null, or these calls throw.
        if (!MainActivity.currentCardBack?.name.isNullOrEmpty())
        {
            (getActivity() as MainActivity?)!!.loadImage(MainActivity.currentCardBack!!.image!!, binding.back1)
            (getActivity() as MainActivity?)!!.loadImage(MainActivity.currentCardBack!!.image!!, binding.back2)
            (getActivity() as MainActivity?)!!.loadImage(MainActivity.currentCardBack!!.image!!, binding.back3)
            (getActivity() as MainActivity?)!!.loadImage(MainActivity.currentCardBack!!.image!!, binding.back4)
            (getActivity() as MainActivity?)!!.loadImage(MainActivity.currentCardBack!!.image!!, binding.back5)
            (getActivity() as MainActivity?)!!.loadImage(MainActivity.currentCardBack!!.image!!, binding.back6)
            (getActivity() as MainActivity?)!!.loadImage(MainActivity.currentCardBack!!.image!!, binding.back7)
        }

        revealParticles = R.drawable.star_particle
        // Navigation target of the draw button; 0 when the spread is unknown
        var destination: Int = R.id.sino
        if (MainActivity.selectedWallpaper != null) {
            // Starts an ad load early so one may be ready when the draw button is tapped; skipped
            // if an ad is already loaded or a load is running.
            if(!(getActivity() as MainActivity?)!!.hasRewardedAd() && !MainActivity.isAdLoading)
            {
                (getActivity() as MainActivity?)!!.loadRewardedAd()
            }
            // An empty message leaves the question view hidden.
            if (MainActivity.selectedWallpaper!!.message.length > 0)
            {
                binding.pregunta.setVisibility(View.VISIBLE)
                binding.pregunta.setText("\u275D" + MainActivity.selectedWallpaper!!.message + "\u275E")
            }

            // The settings button appears only if no ad load is running at this moment.
            if (!MainActivity.isAdLoading)
            {
                binding.btnajustes.setVisibility(View.VISIBLE)
            }
            (getActivity() as? AppCompatActivity)?.getSupportActionBar()?.setTitle(MainActivity.selectedWallpaper!!.title)
            binding.txttitulo.setText(MainActivity.selectedWallpaper!!.title)
            binding.txthechizo.setText(MainActivity.selectedWallpaper!!.desc)
            // Wallpaper readings always use three cards, matching the three slots sendReading
            // reads.
            count = 3
            revealParticles = R.drawable.star_particle
        } else
        {
            // Each spread sets the title from CardAdapter.getSelectedItem() and a prompt string,
            // picks count and destination, and some also change the background and particle image.
            when (MenuFragment.sharedText) {
                "marsella" -> {
                    (getActivity() as? AppCompatActivity)?.getSupportActionBar()?.setTitle(CardAdapter.getSelectedItem()!!.title)

                    binding.txttitulo.setText(CardAdapter.getSelectedItem()!!.title)
                    binding.txthechizo.setText(getString(R.string.txtQuestion7))
                    count = 3
                    destination = R.id.result
                }
                "diario" -> {
                    (getActivity() as? AppCompatActivity)?.getSupportActionBar()?.setTitle(CardAdapter.getSelectedItem()!!.title)
                    binding.txttitulo.setText(CardAdapter.getSelectedItem()!!.title)
                    binding.txthechizo.setText(getString(R.string.txtQuestion1))
                    count = 3
                    destination = R.id.diario
                }
                "salud" -> {
                    (getActivity() as? AppCompatActivity)?.getSupportActionBar()?.setTitle(CardAdapter.getSelectedItem()!!.title)
                    binding.txttitulo.setText(CardAdapter.getSelectedItem()!!.title)
                    binding.txthechizo.setText(getString(R.string.txtQuestion6))
                    count = 3

                    // If the context is null, the let block yields null and the background is
                    // cleared.
                    binding.spread.setBackground(getContext()?.let { ContextCompat.getDrawable(it, R.drawable.ic_backgroud4) })

                    revealParticles = R.drawable.ic_pile_of_treasure
                    destination = R.id.result
                }
                "destino" -> {
                    (getActivity() as? AppCompatActivity)?.getSupportActionBar()?.setTitle(CardAdapter.getSelectedItem()!!.title)
                    binding.txttitulo.setText(CardAdapter.getSelectedItem()!!.title)
                    binding.txthechizo.setText(getString(R.string.txtQuestion3))
                    count = 3
                    binding.spread.setBackground(getContext()?.let { ContextCompat.getDrawable(it, R.drawable.ic_backgroud2) })
                    revealParticles = R.drawable.ic_pile_of_treasure
                    destination = R.id.result
                }
                "dinero" -> {
                    (getActivity() as? AppCompatActivity)?.getSupportActionBar()?.setTitle(CardAdapter.getSelectedItem()!!.title)
                    binding.txttitulo.setText(CardAdapter.getSelectedItem()!!.title)
                    binding.txthechizo.setText(getString(R.string.txtQuestion2))
                    count = 3
                    binding.spread.setBackground(getContext()?.let { ContextCompat.getDrawable(it, R.drawable.ic_backgroud5) })
                    destination = R.id.result
                }
                "love" -> {
                    (getActivity() as? AppCompatActivity)?.getSupportActionBar()?.setTitle(CardAdapter.getSelectedItem()!!.title)
                    binding.txttitulo.setText(CardAdapter.getSelectedItem()!!.title)
                    binding.txthechizo.setText(getString(R.string.txtQuestion4))
                    count = 3
                    binding.spread.setBackground(getContext()?.let { ContextCompat.getDrawable(it, R.drawable.ic_backgroud3) })
                    revealParticles = R.drawable.ic_heart
                    destination = R.id.result
                }
                "carta" -> {
                    (getActivity() as? AppCompatActivity)?.getSupportActionBar()?.setTitle(CardAdapter.getSelectedItem()!!.title)
                    binding.txttitulo.setText(CardAdapter.getSelectedItem()!!.title)
                    binding.txthechizo.setText(getString(R.string.txtQuestion8))
                    count = 1
                    revealParticles = R.drawable.ic_pile_of_treasure
                    destination = R.id.carta
                }
                "sino" -> {
                    (getActivity() as? AppCompatActivity)?.getSupportActionBar()?.setTitle(CardAdapter.getSelectedItem()!!.title)
                    // This spread keeps the default destination R.id.sino.
                    binding.txttitulo.setText(CardAdapter.getSelectedItem()!!.title)
                    binding.txthechizo.setText(getString(R.string.txtQuestion5))
                    count = 3
                    revealParticles = R.drawable.ic_pile_of_treasure
                }
                else -> destination = 0
            }
        }


        // Computes the density values before any flip or reveal can read them.
        calculardensidad()
        if (count == 1)
        {
            // The string's "X" is replaced ignoring case, singular form for one card; with count 3
            // the txtQuestion9 text gets "3".
            binding.contadorcartas.setText(getString(R.string.txtQuestion10).replace("X", count.toString(), true))
        } else
        {
            binding.contadorcartas.setText(getString(R.string.txtQuestion9).replace("X", count.toString(), true))
        }
        val fadeinAnimation = AnimationUtils.loadAnimation(
            getContext(),
            R.anim.fadein
        )
        // Each card gets its own animation instance so each can have its own random duration, from
        // 250 to 1600 ms inclusive.
        fadeinAnimation.setDuration((250..1600).random()
            .toLong())
        val fadeinAnimation2 = AnimationUtils.loadAnimation(
            getContext(),
            R.anim.fadein
        )
        fadeinAnimation2.setDuration((250..1600).random()
            .toLong())
        val fadeinAnimation3 = AnimationUtils.loadAnimation(
            getContext(),
            R.anim.fadein
        )
        fadeinAnimation3.setDuration((250..1600).random()
            .toLong())
        val fadeinAnimation4 = AnimationUtils.loadAnimation(
            getContext(),
            R.anim.fadein
        )
        fadeinAnimation4.setDuration((250..1600).random()
            .toLong())
        val fadeinAnimation5 = AnimationUtils.loadAnimation(
            getContext(),
            R.anim.fadein
        )
        fadeinAnimation5.setDuration((250..1600).random()
            .toLong())
        val fadeinAnimation6 = AnimationUtils.loadAnimation(
            getContext(),
            R.anim.fadein
        )
        fadeinAnimation6.setDuration((250..1600).random()
            .toLong())
        val fadeinAnimation7 = AnimationUtils.loadAnimation(
            getContext(),
            R.anim.fadein
        )
        fadeinAnimation7.setDuration((250..1600).random()
            .toLong())
        // A random tilt from -20 to 20 degrees inclusive per card.
        binding.boca.setRotation((-20..20).random().toFloat())
        binding.boca.startAnimation(fadeinAnimation)
        binding.nose.setRotation((-20..20).random().toFloat())
        binding.nose.startAnimation(fadeinAnimation2)
        binding.yellow.setRotation((-20..20).random().toFloat())
        binding.yellow.startAnimation(fadeinAnimation3)
        binding.blue.setRotation((-20..20).random().toFloat())
        binding.blue.startAnimation(fadeinAnimation4)
        binding.green.setRotation((-20..20).random().toFloat())
        binding.green.startAnimation(fadeinAnimation5)
        binding.pink.setRotation((-20..20).random().toFloat())
        binding.pink.startAnimation(fadeinAnimation6)
        binding.red.setRotation((-20..20).random().toFloat())
        binding.red.startAnimation(fadeinAnimation7)

        // Listeners are attached only after count, revealParticles and destination are settled,
        // since the handlers read them.
        setupFlipListeners()
        setupDrawButton(binding, this, destination)
    }

    /**
     * Registered with MainActivity by the draw button; when MainActivity invokes onComplete, the
     * reading built from drawnCards is sent.
     */
    private class PickerCallback(private val picker: CardPicker) : MainActivity.Callback {
        override fun onComplete() {
            sendReadingNow(picker)
        }
    }

    // Waits for a rewarded ad to be ready, giving up after ten attempts
    private class PollRunnable(
        private val picker: CardPicker,
        private val handler: Handler,
        private val intervalMs: Long
    ) : Runnable {
        /**
         * Retries made so far; host is captured at construction because requireActivity throws
         * once the fragment is detached, and run still needs an activity to hide the loading
         * panel.
         */
        private var attempts: Int = 0
        private val host = picker.requireActivity() as MainActivity

        /**
         * The first run happens at once with attempts 0, and each later run is intervalMs (1000 ms
         * as posted) after the previous one.
         */
        override fun run() {
            // A picker closed while polling only takes its loading panel down, ending the loop.
            val activity = picker.getActivity() as MainActivity?
            if (activity == null) { host.showLoading(false); return }
            // Ad ready: it is shown and the panel hidden; returning without reposting ends the
            // loop.
            if (activity.hasRewardedAd()) {
                activity.showRewardedAd()
                activity.showLoading(false)
                handler.removeCallbacks(this)
                return
            }
            // Attempts reach 10 on the eleventh run, about ten seconds after the tap; a new load
            // is requested so a later tap may find an ad, and the user is told.
            if (attempts >= 10) {
                activity.loadRewardedAd()
                activity.showLoading(false)
                activity.showMessage(picker.getString(R.string.adnotshow))
                handler.removeCallbacks(this)
                return
            }
            attempts++
            handler.postDelayed(this, intervalMs)
        }
    }

    /**
     * Binds the draw button; destination is captured once here, so it reflects the spread chosen
     * in onViewCreated.
     */
    private fun setupDrawButton(
            binding: ResultBinding,
            picker: CardPicker,
            destination: Int
        ) {
            binding.btndibujarcarta.setOnClickListener { view: View ->
                picker.resetState()

                if (MainActivity.selectedWallpaper == null)
                {

                    // This navigates to the destination chosen in onViewCreated. It is 0 when the
                    // spread is unknown.
                    Navigation.findNavController(picker.requireView()).navigate(destination)
                    (picker.getActivity() as MainActivity?)!!.showAdWithFrequency()
                } else
                {
                    // With no load running, it shows the panel, registers the callback, ensures a
                    // load and polls; while a load is running it sends the reading at once with no
                    // ad.
                    if (!MainActivity.isAdLoading)
                    {
                        (picker.getActivity() as MainActivity?)!!.showLoading(true, picker.getString(R.string.adshow))

                        (picker.getActivity() as MainActivity?)!!.setCallback(PickerCallback(picker))

                        if (!(picker.getActivity() as MainActivity?)!!.hasRewardedAd() && !MainActivity.isAdLoading)
                        {
                            (picker.getActivity() as MainActivity?)!!.loadRewardedAd()
                        }
                        // A separate main-looper handler, not the field one, so onStop's
                        // removeCallbacksAndMessages does not cancel the poll.
                        val handler:Handler = Handler(Looper.getMainLooper())
                        handler.post(PollRunnable(picker, handler, 1000L))
                    } else
                    {
                        sendReading(picker)
                    }
                }
            }
        }

    /**
     * Each handler passes the flag's current value, then sets it; the first tap sees false and
     * draws, and a second tap on the same view sees true and does nothing.
     */
    private fun setupFlipListeners() {
        val picker = this
        binding.boca.setOnClickListener(View.OnClickListener { view: View ->
            picker.revealCard(picker.binding.boca, picker.flipped1, picker.binding.front1)
            picker.flipped1 = true
        })
        binding.nose.setOnClickListener(View.OnClickListener { view: View ->
            picker.revealCard(picker.binding.nose, picker.flipped2, picker.binding.front2)
            picker.flipped2 = true
        })
        binding.yellow.setOnClickListener(View.OnClickListener { view: View ->
            picker.revealCard(picker.binding.yellow, picker.flipped3, picker.binding.front3)
            picker.flipped3 = true
        })
        binding.blue.setOnClickListener(View.OnClickListener { view: View ->
            picker.revealCard(picker.binding.blue, picker.flipped4, picker.binding.front4)
            picker.flipped4 = true
        })
        binding.green.setOnClickListener(View.OnClickListener { view: View ->
            picker.revealCard(picker.binding.green, picker.flipped5, picker.binding.front5)
            picker.flipped5 = true
        })
        binding.pink.setOnClickListener(View.OnClickListener { view: View ->
            picker.revealCard(picker.binding.pink, picker.flipped6, picker.binding.front6)
            picker.flipped6 = true
        })
        binding.red.setOnClickListener(View.OnClickListener { view: View ->
            picker.revealCard(picker.binding.red, picker.flipped7, picker.binding.front7)
            picker.flipped7 = true
        })
    }

    /**
     * Starts the end-of-round effect: pop_in on pulpo after a 1000 ms delay, the vueltasinfin
     * animation on the draw button, and a particle system built now but emitted later.
     */
    private fun showRevealEffect() {
        val fadeinAnimation = AnimationUtils.loadAnimation(
            getContext(),
            R.anim.pop_in
        )

        val fadeinvueltasinAnimation = AnimationUtils.loadAnimation(
            getContext(),
            R.anim.vueltasinfin
        )
        fadeinAnimation.setDuration(1000)
        val startOffset = 1000
        fadeinAnimation.setStartOffset(startOffset.toLong())
        val animation = fadeinvueltasinAnimation
        binding.pulpo.startAnimation(fadeinAnimation)
        binding.pulpo.setVisibility(View.VISIBLE)
        binding.btndibujarcarta.startAnimation(animation)
        // Holds up to 2000 star particles with a 2000 ms lifetime, drawn inside the view with id
        // carta4.
        particleSystem = ParticleSystem(
            getActivity() as MainActivity,
            2000,
            R.drawable.star_particle,
            2000L,
            R.id.carta4
        )
        // Emission waits 200 ms and goes through the field handler so onStop can cancel it.
        handler.postDelayed({ emitParticles() }, REVEAL_DELAY.toLong())
    }

    private fun emitParticles() {
        // Any exception during setup or emission is caught and dropped, so the screen carries on
        // without particles.
        try {
            particleSystem?.setSpeedRange(0.008f, 0.13f)
            particleSystem?.setRotationSpeed(144f)
            particleSystem?.setFadeOut(1000L)
            // Scale runs from yoffset to xoffset; on an extra-high density screen that is 0.06 to
            // 1.2.
            particleSystem?.setScaleRange(yoffset, xoffset)
            // Emits continuously from the draw button at 15 particles per second.
            particleSystem?.emit(binding.btndibujarcarta, 15)
        } catch (_: Exception) {
        }
    }

    /**
     * flipped is the caller's value from before the tap; the counter text shows how many cards
     * remain after this one.
     */
    private fun revealCard(card: EasyFlipView?, flipped: Boolean, face: ImageView) {
        val zoom = AnimationUtils.loadAnimation(getContext(), R.anim.zoom)

        // Remaining after this draw is count - i - 1: with count 3, the first tap gives 2 (plural
        // text), the second 1 (singular), and the third 0, which zooms and hides the counter.
        if (!flipped && this.i < this.count) {
            if (this.count - this.i - 1 == 1) {
                binding.contadorcartas.setText(
                    getString(R.string.txtQuestion10).replace(
                        "X",
                        (this.count - this.i - 1).toString(),
                        true
                    )
                )
            } else if (this.count - this.i - 1 == 0) {
                binding.contadorcartas.startAnimation(zoom)
                binding.contadorcartas.setVisibility(View.GONE)
            } else {
                binding.contadorcartas.setText(
                    getString(R.string.txtQuestion9).replace(
                        "X",
                        (this.count - this.i - 1).toString(),
                        true
                    )
                )
            }

            // The face image is set before the flip so it shows as the view turns.
            drawCard(face)
            card?.flipTheView()
            // The money spread fires two bursts from the card: 20 stars pulled at 270 degrees,
            // then 5 bill images pulled at -270 degrees with reverse spin.
            if ((MenuFragment.sharedText == "dinero")) {
                val cp =
                    ParticleSystem(activity, 20, R.drawable.star_particle, 3000L)
                        .setSpeedRange(0.10f, 0.30f)
                        .setAcceleration(0.00005f, 270)
                        .setRotationSpeed(144f)
                        .setFadeOut(3000L)
                        .setScaleRange(xoffset + 0.30f, yoffset + 0.30f)
                cp.oneShot(card, 20)
                val cp2 =
                    ParticleSystem(activity, 20, R.drawable.bill1, 3000L)
                        .setSpeedRange(0.10f, 0.30f)
                        .setAcceleration(0.00005f, -270)
                        .setRotationSpeed(-144f)
                        .setFadeOut(3000L)
                        .setScaleRange(xoffset + 0.30f, yoffset + 0.30f)
                cp2.oneShot(card, 5)
            } else {
                // Other spreads fire a single burst of 20 using revealParticles.
                val cp =
                    ParticleSystem(activity, 40, revealParticles, 3000L)
                        .setSpeedRange(0.10f, 0.30f)
                        .setAcceleration(0.00005f, 270)
                        .setRotationSpeed(144f)
                        .setFadeOut(3000L)
                        .setScaleRange(xoffset + 0.30f, yoffset + 0.30f)
                cp.oneShot(card, 20)
            }
        }
    }

    fun drawCard(front: ImageView) {
        var j: Int
        var verifyrandom: Boolean
        // Pick a card that is not already among the drawn ones
        do {
            // Card indexes run 0 to 21 inclusive.
            j = randomInRange(0, 21)
            verifyrandom = false

            // The new index is compared with all three slots, whatever round stored them, and
            // picking repeats while any slot matches.
            for (k in 0..2) {
                if (drawnCards!![k] == j) {
                    verifyrandom = true
                }
            }
        } while (verifyrandom)

        // i is below count here because revealCard checks i < count, and count is at most 3, so
        // the slot fits the array.
        drawnCards!![i] = j
        val imageName = "carta" + drawnCards!![i]
        // The drawable is looked up by name, e.g. index 7 gives "carta7"; getIdentifier returns 0
        // when no such drawable exists.
        val resId = resources.getIdentifier(imageName, "drawable", getActivity()?.getPackageName())
        front.setImageResource(resId)
        i++
        if (i == count) {
            val fadeinAnimation = AnimationUtils.loadAnimation(
                getContext(),
                R.anim.pop_in
            )

            val fadeinvueltasinAnimation = AnimationUtils.loadAnimation(
                getContext(),
                R.anim.vueltasinfin
            )
            fadeinAnimation.setDuration(1000)
            val startOffset = 1000
            fadeinAnimation.setStartOffset(startOffset.toLong())
            val animation = fadeinvueltasinAnimation
            binding.pulpo.startAnimation(fadeinAnimation)
            binding.pulpo.setVisibility(View.VISIBLE)
            binding.btndibujarcarta.startAnimation(animation)
            showRevealEffect()
        }
    }

    /**
     * Both ends are inclusive: min 0 and max 21 give nextInt(22), so 0 to 21; each call makes a
     * new Random.
     */
    fun randomInRange(min: Int, max: Int): Int {
        return Random().nextInt(max - min + 1) + min
    }

    /**
     * Only the flags and i are cleared; drawnCards keeps its values until new draws overwrite them
     * slot by slot.
     */
    fun resetState() {
        this.flipped1 = false
        this.flipped2 = false
        this.flipped3 = false
        this.flipped4 = false
        this.flipped5 = false
        this.flipped6 = false
        this.flipped7 = false
        this.i = 0
    }

    fun calculardensidad() {
        // The match is on exact densityDpi values; anything else, such as 480 or 420, takes the
        // else branch with 0.08 and 1.2.
        val density = resources!!.displayMetrics.densityDpi
        when (density) {
            DisplayMetrics.DENSITY_LOW -> {
                yoffset = 0.002f
                xoffset = 0.05f
            }

            DisplayMetrics.DENSITY_MEDIUM -> {
                yoffset = 0.04f
                xoffset = 0.8f
            }

            DisplayMetrics.DENSITY_HIGH -> {
                yoffset = 0.04f
                xoffset = 0.1f
            }

            DisplayMetrics.DENSITY_XHIGH -> {
                yoffset = 0.06f
                xoffset = 1.2f
            }

            else -> {
                yoffset = 0.08f
                xoffset = 1.2f
            }
        }
    }

    companion object {
        /**
         * Lives in the companion object, so one array is shared by every instance and outlives the
         * view; slots 0 to 2 hold the latest drawn card indexes.
         */
        private var drawnCards = IntArray(3)
        private val REVEAL_DELAY: Int = 200

        /**
         * Returns the array itself rather than a copy, so later draws show through in what the
         * caller holds.
         */
        fun snapshotDrawnCards(): IntArray {
            return drawnCards
        }

        /**
         * Builds a Spanish request from the three card titles, looked up by name, e.g. drawnCards
         * [4, 17, 9] reads "card4title", "card17title" and "card9title", and sends it with the
         * wallpaper's prompt.
         */
        private fun sendReading(picker: CardPicker) {
            (picker.getActivity() as MainActivity?)!!
                .showLoading(true, picker.getString(R.string.adunlock))
            val carta1 = (picker.getActivity() as MainActivity?)!!.getStringResourceByName("card" + drawnCards[0] + "title")
            val carta2 = (picker.getActivity() as MainActivity?)!!.getStringResourceByName("card" + drawnCards[1] + "title")
            val carta3 = (picker.getActivity() as MainActivity?)!!.getStringResourceByName("card" + drawnCards[2] + "title")
            var pregunta = ""
            if (MainActivity.selectedWallpaper!!.message.length > 0)
            {
                pregunta = "Pregunta del usuario: " + MainActivity.selectedWallpaper!!.message
            }
            // The card list goes first and the user's question, if any, after it.
            pregunta = "Las cartas que han salido son: " + carta1 + ", " + carta2 + ", " + carta3 + ". " + pregunta
            (picker.getActivity() as MainActivity?)!!.requestAiReading(pregunta, MainActivity.selectedWallpaper!!.prompt)
        }

        /**
         * Public wrapper that PickerCallback uses to reach the private sendReading.
         */
        fun sendReadingNow(picker: CardPicker) {
            sendReading(picker)
        }
    }
}
