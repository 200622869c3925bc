/*
 * Builds the main menu screen: a grid of fixed reading entries, a grid of other apps, a seasonal
 * banner, an AI options panel and a card-back picker. onViewCreated fills the readings list, then
 * stores lambdas in MainActivity fields (isFailed, downloadInfo, onCardBackChanged,
 * onCardBackSelected), so the most recently created menu view is the one those callbacks drive.
 * The apps grid first shows a bundled JSON list chosen by language, while a background request
 * fetches the list once per process and, on success, swaps it in and keeps the raw text in the
 * companion object. Both slide-in panels prepare their blur on a worker thread and make every view
 * change inside post on the main thread. The card-back picker keeps a current and a pending choice
 * on MainActivity; tapping apply on a locked back saves nothing and starts the rewarded-ad flow
 * instead.
 */
package tiradas.tiradadetarot.tarotgratis

import app.tarot.adapters.CardAdapter
import app.tarot.adapters.DeckAdapter
import app.tarot.adapters.MenuAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import kotlin.jvm.internal.Ref
import databinding.MenuBinding
import model.AppItem
import net.HttpRequest
import org.json.JSONArray
import java.util.Calendar
import java.util.Locale

/**
 * Hosted by MainActivity: every activity access casts with `activity as MainActivity`, which
 * throws if the host is another activity, or if the fragment is detached and activity is null.
 * Shared screen state lives in MainActivity's fields and in this class's companion object, not in
 * the fragment instance.
 */
class MenuFragment : Fragment() {

    /**
     * Non-null only from onCreateView until onDestroyView. It is set back to null there so the old
     * view hierarchy is not held by the fragment, which can outlive its view, for example on the
     * back stack.
     */
    private var binding: MenuBinding? = null
    /**
     * Short accessor for the binding. Reading it outside the onCreateView to onDestroyView window
     * throws NullPointerException from the !! assertion. Any callback, thread or posted block that
     * uses b therefore relies on running while this fragment's view still exists.
     */
    private val b get() = binding!!

    /**
     * Read once, when the fragment object is constructed, as a language code such as "es" or "pt".
     * loadApps matches it by prefix to pick a bundled list, and a locale change after construction
     * is not seen by this instance.
     */
    private val lang = Locale.getDefault().language
    /**
     * Holds whichever CardAdapter was built last. onViewCreated and downloadInfo build one for the
     * readings grid, then loadApps and a successful download overwrite the field with an apps-grid
     * adapter. Each RecyclerView keeps the adapter it was handed, so overwriting this field does
     * not change what either grid already shows.
     */
    private var appsAdapter: CardAdapter? = null
    /**
     * Backing list for the readings grid. It is a field, not a local, so the downloadInfo callback
     * can append to the same list object that was passed to the grid's adapter.
     */
    private val items: ArrayList<AppItem> = ArrayList()

    /**
     * Companion values exist once per process. They are shared by every instance of this fragment
     * and survive the view and the fragment being recreated, which is what lets the downloaded
     * apps list be reused by later menus.
     */
    companion object {
        var sharedText = ""

        /* Lista de apps descargada ("" sin descargar, "error" si falló) */
        private var cachedAppsJson = ""
    }

    /* Opción del panel de IA */
    data class AIItem(val title: String = "", val image: Int = -1, val desc: String = "", val prompt: String = "", var message: String = "")

    /**
     * Plain holder class, not a data class, so it has no generated equals, hashCode or copy. Every
     * property is nullable, mutable and defaults to "", so Kotlin also gives it a no-argument
     * constructor and it can be filled in after creation.
     */
    class MenuOption(var name: String? = "", var text: String? = "", var icon: String? = "", var value: String? = "")

    /**
     * Same shape as MenuOption: three nullable, mutable strings defaulting to "", constructible
     * with no arguments and filled in later.
     */
    class MenuText(var title: String? = "", var text: String? = "", var subtitle: String? = "")

    /* Fondo de pantalla o marcador: imageName es la imagen libre, description la de premium */
    class ReadingOption(var title: String? = "", var imageName: String? = "", var description: String? = "", var prompt: String? = "", var imageUrl: String? = "")

    /* Categoría de fondos: url es su nombre visible, tag lo que se busca en el prompt */
    class AppPromo(var url: String? = "", var tag: String? = "")

    /**
     * Creates the binding for this view's lifetime. The root is returned, so the framework then
     * calls onViewCreated with it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        /**
         * Inflates with attachToRoot false because the fragment manager adds the returned root to
         * the container itself. Attaching it here too would give the view a parent twice, which
         * Android rejects with an IllegalStateException.
         */
        binding = MenuBinding.inflate(inflater, container, false)
        return b.root
    }

    /**
     * Releases the view references before super runs. Together with onResume, this means
     * MainActivity.userName holds "menu" from the first resume until the menu's view is destroyed,
     * including while the fragment is only paused.
     */
    override fun onDestroyView() {
        binding = null
        // Cleared here rather than in onPause, so the marker stays set while another screen is on
        // top and the menu view is kept.
        MainActivity.userName = ""
        super.onDestroyView()
    }

    /**
     * Runs on every resume, including returns from another screen while this view was kept alive,
     * so the marker is restored after other code may have changed it.
     */
    override fun onResume() {
        super.onResume()
        MainActivity.userName = "menu"
    }

    /**
     * Rebuilds the menu on every new view. The steps are: reset shared state, configure both
     * grids, set the seasonal banner, refill the readings list, register the isFailed and
     * downloadInfo callbacks on MainActivity, then load the apps grid and the card-back picker.
     * Registering the callbacks here replaces any registered by an earlier view of this fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The rating prompt is requested only while MainActivity.isBuyPanShown is true; with it
        // false, nothing is asked of the activity here.
        if (MainActivity.isBuyPanShown) (activity as MainActivity).checkRatingPrompt()
        // Each new menu view starts with no selection. The mode-2 send button below dereferences
        // selectedWallpaper with !!, so something must set it again before that button is tapped,
        // or the tap throws.
        MainActivity.selectedWallpaper = null

        // Both grids use three columns. setHasFixedSize tells RecyclerView that adapter changes do
        // not alter its own size, so it can skip a full re-layout of itself when items change.
        b.readingsRecycler.setHasFixedSize(true)
        b.readingsRecycler.layoutManager = GridLayoutManager(context, 3)

        // Same configuration as the readings grid; loadApps and the background download supply its
        // adapter.
        b.appsRecycler.setHasFixedSize(true)
        b.appsRecycler.layoutManager = GridLayoutManager(context, 3)

        // Hidden first, so a view built outside the season never shows the banner; only the date
        // check below turns it on.
        b.christmasLayout.isVisible = false
        b.christmasImage.isVisible = false
        /* Decoración de Navidad a partir del 8 de diciembre */
        val calendar = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so December is 11 and the +1 turns it into 12.
        // DAY_OF_MONTH > 7 admits days 8 to 31. On 7 December the banner stays hidden, on 8
        // December it shows, and from 1 January it is hidden again. The date comes from the
        // device's default time zone.
        if (calendar.get(Calendar.MONTH) + 1 == 12 && calendar.get(Calendar.DAY_OF_MONTH) > 7) {
            // The flash animation is loaded with the fragment's context and attached to the image.
            // It plays once the image is made visible on the next lines.
            val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.flash)
            b.christmasImage.startAnimation(animation)
            b.christmasLayout.isVisible = true
            b.christmasImage.isVisible = true
        }

        // items is a field that outlives this view, so it starts empty again; downloadInfo appends
        // its two entries to this same list.
        items.clear()
        // Ten fixed entries, added in display order. Each has a localized title from string
        // resources and fixed key strings. Because items was cleared first, the list holds exactly
        // these ten until downloadInfo appends two more.
        items.add(AppItem(getString(R.string.ai_ia), "ai", "", "ai", ""))
        items.add(AppItem(getString(R.string.ai_marsella), "marsella", "", "marsella", ""))
        items.add(AppItem(getString(R.string.ai_carta), "mistery","", "carta", ""))
        items.add(AppItem(getString(R.string.ai_sino), "sino","", "sino", ""))
        items.add(AppItem(getString(R.string.ai_saude), "salud","", "salud", ""))
        items.add(AppItem(getString(R.string.ai_dinero), "dinero","", "dinero", ""))
        items.add(AppItem(getString(R.string.ai_destino), "fate","", "destino", ""))
        items.add(AppItem(getString(R.string.ai_love), "loveicon","", "love", ""))
        items.add(AppItem(getString(R.string.ai_cards), "cards","", "cards", ""))
        items.add(AppItem(getString(R.string.ai_birth), "birth","", "birth", ""))

        // Options for the AI panel: three entries whose prompt keys are "daily", "text" and
        // "love", with message left at its default "". The list is local to this call and captured
        // by the isFailed lambda, so each view builds and keeps its own copy.
        val aiList = ArrayList<AIItem>()
        aiList.add(AIItem(getString(R.string.allprofile), R.drawable.total, getString(R.string.ip1), "daily"))
        aiList.add(AIItem(getString(R.string.ap), R.drawable.ai, getString(R.string.ip2), "text"))
        aiList.add(AIItem(getString(R.string.ai_love), R.drawable.loveicon, getString(R.string.ip3), "love"))
        // Stays hidden until isFailed is invoked with a mode other than 2. That path slides the
        // panel in after its blur is ready.
        b.aiView.isVisible = false

        // Registers the switch for the AI panel. Mode 2 shows the free-text input and hides the
        // option list; any other value hides the input and slides in the option list. Both paths
        // first scroll the content back to the top and clear the input, so a reopened panel starts
        // empty. Because the lambda touches views through b, it has to run on the main thread
        // while this view exists.
        MainActivity.isFailed = { mode ->
            b.aiContent.scrollTo(0, 0)
            b.messageInput.setText("")
            if (mode == 2) {
                // Mode 2 shows the label, the input and the send button. This branch leaves
                // aiView's own visibility as it was, so the panel shows only if it is already
                // visible.
                b.messageLabel.isVisible = true
                b.messageInput.isVisible = true
                b.sendButton.isVisible = true
                // setOnClickListener replaces any earlier listener, so repeated mode-2 calls do
                // not stack handlers. A tap copies the typed text into the selection's message,
                // animates the focused view and moves to the result screen.
                b.sendButton.setOnClickListener {
                    // Requires selectedWallpaper to be non-null at the moment of the tap.
                    // onViewCreated and the AI panel's close button both set it to null.
                    MainActivity.selectedWallpaper!!.message = b.messageInput.text.toString()
                    (activity as MainActivity).addAnimToFocused(requireContext())
                    // Finds the NavController through the view passed to onViewCreated. The action
                    // must be valid from the current destination, otherwise navigate throws
                    // IllegalArgumentException.
                    view.findNavController().navigate(R.id.action_Menu_to_Result)
                }

                // Header and option grid are hidden so only the text input is shown in this mode.
                b.aiHeader.isVisible = false
                b.aiRecycler.isVisible = false
            } else {
                // INVISIBLE keeps the panel laid out at its size but not drawn while the blur is
                // prepared on the worker thread. The post block later makes it visible with an
                // animation.
                b.aiView.visibility = View.INVISIBLE
                b.messageLabel.isVisible = false
                b.messageInput.isVisible = false
                b.sendButton.isVisible = false
                // The ad container is hidden only while MainActivity.isAdLoading is true;
                // otherwise its visibility is left unchanged.
                if (MainActivity.isAdLoading) b.adContainer.isVisible = false

                // Any mode other than 2 restores the header and option grid that mode 2 hid.
                b.aiHeader.isVisible = true
                b.aiRecycler.isVisible = true

                // setupBlur runs off the main thread, and every view change after it goes through
                // post, which runs on the main thread. The panel and activity are taken first, so
                // leaving the menu before the thread gets there does not make it throw.
                val panel = b.aiView
                val host = requireActivity()
                Thread {
                    // Called on the worker thread with the panel, the host activity and the
                    // activity's shared line spacing and text size values.
                    panel.setupBlur(host, panel, MainActivity.lineSpacing, MainActivity.textSize)
                    // post queues the block on the main thread's message queue, so it runs after
                    // setupBlur has returned.
                    panel.post {
                        // Shown with the left_fade animation only after the blur step has
                        // finished.
                        b.aiView.isVisible = true
                        b.aiView.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.left_fade))
                        // Closing hides the panel, drops the current selection and animates the
                        // focused view. The listener is set again on each opening, which replaces
                        // the previous one.
                        b.aiClose.setOnClickListener() {
                            b.aiView.isVisible = false
                            MainActivity.selectedWallpaper = null
                            (activity as MainActivity).addAnimToFocused(requireContext())
                        }
                        // A single column, so the three AI options stack vertically.
                        b.aiRecycler.setHasFixedSize(true)
                        b.aiRecycler.layoutManager = GridLayoutManager(context, 1)

                        // The adapter is built only while the fragment still has a context.
                        // Without one, sa stays null, the grid is given a null adapter and shows
                        // nothing, and the safe call below does nothing.
                        var sa: MenuAdapter? = null
                        context?.let {
                            sa = MenuAdapter(
                                it,
                                activity as MainActivity,
                                aiList
                            )
                        }
                        b.aiRecycler.adapter = sa
                        sa?.notifyDataSetChanged()
                    }
                }.start()
            }
        }

        // The readings adapter is given the items list itself, and it is built only when a context
        // is present.
        context?.let {
            appsAdapter = CardAdapter(
                it,
                activity as MainActivity,
                items
            )
        }
        // If no adapter was built on this line's run, appsAdapter still holds whatever adapter was
        // last stored in the field, because the field is not cleared between views.
        b.readingsRecycler.adapter = appsAdapter

        // Stored on MainActivity so it can be run again later. Each run appends two more entries
        // to items and gives the readings grid a new CardAdapter over the grown list. Starting
        // from the ten fixed entries, one run gives twelve and a second run on the same view gives
        // fourteen. Any exception, such as getString on a detached fragment or b after the view is
        // gone, is caught and leaves the grid showing its previous adapter.
        MainActivity.downloadInfo = {
            try {
                // Added at the end, so these two always follow the ten fixed entries in the grid.
                items.add(AppItem(getString(R.string.menu_craft), "wallpaper","", "", ""))
                items.add(AppItem(getString(R.string.menu_read), "article","", "", ""))
                context?.let {
                    appsAdapter = CardAdapter(
                        it,
                        activity as MainActivity,
                        items
                    )
                }
                // A new adapter is set rather than notifying the old one, so the grid re-reads the
                // list from the start.
                b.readingsRecycler.adapter = appsAdapter
            } catch (e: Exception) { }
        }
        // Runs at once only when MainActivity.bookmarks has entries. With no bookmarks, the
        // readings grid keeps its ten entries at this point.
        if (MainActivity.bookmarks.isNotEmpty()) MainActivity.downloadInfo?.invoke()

        // Apps grid first, then the card-back picker. Neither step reads what the other sets up.
        loadApps()
        setupReverseSelector()
    }

    /**
     * Fills the apps grid synchronously from cached or bundled JSON. On the first call in the
     * process it also starts the background download that may replace the grid later. Trace: on
     * the first menu, cachedAppsJson is "", so the thread starts and the when below falls through
     * to the bundled list for the language. After a good download the text is cached, so the next
     * menu view skips the thread and parses the cached text. Once "error" is stored, no new
     * download starts and the bundled list is used every time.
     */
    private fun loadApps() {
        // Its initial value is always replaced by the when expression before use.
        var localLst = ""
        // Only "" starts a download, so a cached "error" never triggers another one in this
        // process, while a request that never wrote the cache is retried on the next menu view.
        // The thread is not waited for: the when below runs immediately with whatever the cache
        // holds at that moment.
        if (cachedAppsJson == "") Thread { downloadGetAppsList() }.start()
        /* Sin lista descargada se usa la lista incluida según el idioma */
        localLst = when {
            // The downloaded text wins whenever it exists and is not the failure marker.
            cachedAppsJson != "" && cachedAppsJson != "error" -> cachedAppsJson
            // Branches are tried in order and compare by prefix, so a language code of "es" picks
            // this list. Each bundled list is a JSON array of objects with title, image, link and
            // appId keys and no imglink key.
            lang.startsWith("es") -> "[{\"title\":\"Tarot Original\",\"image\":\"original\",\"BitlyLink\":\"http://bit.ly/newtarotapp\",\"appId\":\"tiradas.tiradadetarot.tarotgratis\"},{\"title\":\"Galleta Fortuna 3D\",\"image\":\"galleta3d\",\"BitlyLink\":\"https://bit.ly/galletafortuna3d\",\"appId\":\"cookie.fortunecookie.Galletafortuna\"},{\"title\":\"Bola Cristal 3D\",\"image\":\"bola\",\"BitlyLink\":\"https://bit.ly/bolavidente\",\"appId\":\"bolacristal.bolamagica.Bolavidente\"},{\"title\":\"Tarot 3D\",\"image\":\"tarot3d\",\"BitlyLink\":\"http://bit.ly/tarot3d\",\"appId\":\"tiradatarot.tarotgratis.TarotReal\"},{\"title\":\"Tarot Los \u00c1ngeles\",\"image\":\"tarotangeles\",\"BitlyLink\":\"http://bit.ly/tarotangel\",\"appId\":\"tarotgratis.tiradadetarot.tarotangeles\"},{\"title\":\"Tarot Gitano\",\"image\":\"tarotgitano\",\"BitlyLink\":\"http://bit.ly/tarotgitano\",\"appId\":\"tarotgratis.tiradadetarot.tarotgitano\"},{\"title\":\"Wicca\",\"image\":\"wicca\",\"BitlyLink\":\"https://bit.ly/calendariowicca\",\"appId\":\"tiradas.tiradadetarot.tarotgratis\"},{\"title\":\"Tarot del Amor\",\"image\":\"loveicon\",\"BitlyLink\":\"http://bit.ly/tarodeltamor\",\"appId\":\"com.tiradasgratis.tarotdelamor\"},{\"title\":\"Galleta Fortuna\",\"image\":\"galleta\",\"BitlyLink\":\"http://bit.ly/galletafortuna\",\"appId\":\"com.fortuna.galletafortuna\"},{\"title\":\"Lectura de Manos\",\"image\":\"lecturamanos\",\"BitlyLink\":\"https://bit.ly/lecturamanopro\",\"appId\":\"leermano.quiromancia.lecturamanos\"},{\"title\":\"Tarot M\u00e1gico\",\"image\":\"magic\",\"BitlyLink\":\"https://bit.ly/tarotexperto\",\"appId\":\"tirada.tarot.tarotmarsella\"},{\"title\":\"Comunidad Wicca\",\"image\":\"community\",\"BitlyLink\":\"https://bit.ly/wiccacommunity\",\"appId\":\"forum.community.wicca\"},{\"title\":\"Numerolog\u00eda\",\"image\":\"numerologia\",\"BitlyLink\":\"https://bit.ly/numerologiapro\",\"appId\":\"proposito.angelical.numerologia\"},{\"title\":\"Hor\u00f3scopo Diario\",\"image\":\"horoscopo\",\"BitlyLink\":\"http://bit.ly/hor\u00f3scopogratis\",\"appId\":\"com.horoscopodiario.horoscopo\"},{\"title\":\"Calendario Lunar\",\"image\":\"lunar\",\"BitlyLink\":\"https://bit.ly/horoscopolunar\",\"appId\":\"horoscopolunar.fasesluna.calendariolunar\"},{\"title\":\"Quiromancia 3D\",\"image\":\"palmistry3d\",\"BitlyLink\":\"https://bit.ly/palmistry3d\",\"appId\":\"fortune.palmreading.palmistry\"},{\"title\":\"Tr\u00e9bol Suerte\",\"image\":\"trebol\",\"BitlyLink\":\"https://bit.ly/trebolfortuna\",\"appId\":\"luckyclover.treboladivino.trebolsuerte\"},{\"title\":\"Herradura Suerte\",\"image\":\"herradura\",\"BitlyLink\":\"https://bit.ly/herradurasuerte\",\"appId\":\"suerte.herradura.herradurasuerte\"},{\"title\":\"Tarot Espa\u00f1ol\",\"image\":\"espanol\",\"BitlyLink\":\"https://bit.ly/tarotspain\",\"appId\":\"tarotgratis.lecturacartasespanolas.tarotespanol\"},{\"title\":\"Tarot Egipcio\",\"image\":\"egipcionew\",\"BitlyLink\":\"https://bit.ly/tarotegipto\",\"appId\":\"tarotgratis.tiradaegipcio.tarotegipcio\"},{\"title\":\"Hechizos Magia Blanca\",\"image\":\"hechizos\",\"BitlyLink\":\"http://bit.ly/hechizosmagia\",\"appId\":\"conjuros.magiablanca.hechizosmagiablanca\"},{\"title\":\"Bola de Cristal\",\"image\":\"destino\",\"BitlyLink\":\"http://bit.ly/bolacristalAPP\",\"appId\":\"com.bolamagica.boladecristal\"},{\"title\":\"Calculadora del Amor\",\"image\":\"lovenew\",\"BitlyLink\":\"https://bit.ly/calcamor\",\"appId\":\"calculadora.testamor.calculadoraamor\"},{\"title\":\"Tarotista 3D\",\"image\":\"tarotista\",\"BitlyLink\":\"https://bit.ly/tarotista3d\",\"appId\":\"pitonisa.tarotgratis.tarotista\"},{\"title\":\"Adivinaci\u00f3n Huella\",\"image\":\"huellas\",\"BitlyLink\":\"https://bit.ly/huellaprediccion\",\"appId\":\"astrologia.adivinaciondedos.adivinacionhuella\"},{\"title\":\"P\u00e9ndulo Vidente\",\"image\":\"pendulo\",\"BitlyLink\":\"https://bit.ly/penduloclarividencia\",\"appId\":\"adivinacion.clarividencia.penduloadivinatorio\"},{\"title\":\"Vidente Adivino\",\"image\":\"zoltar\",\"BitlyLink\":\"https://bit.ly/videntezoltar\",\"appId\":\"vidente.psiquico.videntemagico\"},{\"title\":\"Espejo M\u00e1gico\",\"image\":\"espejo\",\"BitlyLink\":\"https://bit.ly/espejoclarividenciamagic\",\"appId\":\"espejoadivino.clarividencia.espejomagico\"},{\"title\":\"Vidente Gitana\",\"image\":\"pitonisa\",\"BitlyLink\":\"https://bit.ly/videntegitana\",\"appId\":\"pitonisa.adivino.videntegitana\"},{\"title\":\"Adivinaci\u00f3n R\u00fanica 3D\",\"image\":\"runas3d\",\"BitlyLink\":\"https://bit.ly/runasgratis\",\"appId\":\"runes.runasvikingas.runesdivination\"},{\"title\":\"Runas de las Brujas\",\"image\":\"witchrunes\",\"BitlyLink\":\"https://bit.ly/witchesrunes\",\"appId\":\"witchesrunes.wiccarunes.runesdivination\"},{\"title\":\"Tarot Brujas\",\"image\":\"brujas\",\"BitlyLink\":\"https://bit.ly/tarotbrujas\",\"appId\":\"tarotgratis.tiradabrujas.tarotbrujas\"},{\"title\":\"Tarot Negro\",\"image\":\"negro1\",\"BitlyLink\":\"https://bit.ly/tarotnegro\",\"appId\":\"tarotgratis.tiradanegro.tarotnegro\"},{\"title\":\"I Ching Adivinaci\u00f3n\",\"image\":\"iching\",\"BitlyLink\":\"https://bit.ly/ichingoracle\",\"appId\":\"divination.changes.iching\"},{\"title\":\"Tarot Diosas\",\"image\":\"diosas\",\"BitlyLink\":\"https://bit.ly/tarotdiosas\",\"appId\":\"tarotgratis.oraculodiosas.tarotdiosas\"},{\"title\":\"Adivinaci\u00f3n R\u00fanica\",\"image\":\"rune\",\"BitlyLink\":\"https://bit.ly/runedivination\",\"appId\":\"runedivination.odinrune.runasadivinatorias\"},{\"title\":\"Tarot Hadas\",\"image\":\"hadas\",\"BitlyLink\":\"https://bit.ly/tarothadas\",\"appId\":\"anillohadas.tarotanillohadas.tarothadas\"},{\"title\":\"Tarot Feng Shui\",\"image\":\"fengshui\",\"BitlyLink\":\"https://bit.ly/tarotfengshui\",\"appId\":\"tarotfeng.fengshui.tarotfengshui\"},{\"title\":\"Tarot Lenormand\",\"image\":\"lenormand\",\"BitlyLink\":\"https://bit.ly/tarotlenormand\",\"appId\":\"tarotgratis.tarotlenormand.tarotmadamlenormand\"},{\"title\":\"Tarot Trabajo\",\"image\":\"trabajo\",\"BitlyLink\":\"http://bit.ly/dinerotarot\",\"appId\":\"dinero.tarotgratis.tarotdinero\"},{\"title\":\"Tarot Rider Waite\",\"image\":\"raiderwaite\",\"BitlyLink\":\"https://bit.ly/2KWbDJo\",\"appId\":\"tarotgratis.tarotwaite.tarotriderwaite\"},{\"title\":\"Piedras y Atribuciones\",\"image\":\"gemas\",\"BitlyLink\":\"https://bit.ly/piedrasyatribuciones\",\"appId\":\"rocas.minerales.piedrasyatribuciones\"},{\"title\":\"Hechizos Magia Negra\",\"image\":\"magianegra\",\"BitlyLink\":\"https://bit.ly/ritualesymagianegra\",\"appId\":\"conjuros.magianegra.hechizosmagianegra\"},{\"title\":\"Plantas Medicinales\",\"image\":\"plantas\",\"BitlyLink\":\"https://bit.ly/plantasmedicinaless\",\"appId\":\"plantas.medicinanatural.plantasmedicinales\"},{\"title\":\"Ritmos Binaurales\",\"image\":\"binauralb\",\"BitlyLink\":\"https://bit.ly/binauralbeatspro\",\"appId\":\"studymusic.brainwave.binauralbeats\"},{\"title\":\"Sonidos Relajantes\",\"image\":\"relax\",\"BitlyLink\":\"https://bit.ly/bestrelaxing\",\"appId\":\"naturesounds.relaxrain.sleepsounds\"},{\"title\":\"Significado Sue\u00f1os\",\"image\":\"suenos\",\"BitlyLink\":\"http://bit.ly/suenosapp\",\"appId\":\"explicacionsuenos.sonarcon.significadosuenos\"},{\"title\":\"Significado Nombres\",\"image\":\"nombres\",\"BitlyLink\":\"http://bit.ly/AppNombres\",\"appId\":\"nombres.diccionarionombres.significadonombres\"},{\"title\":\"Calculadora Amor\",\"image\":\"calculadoramoricon\",\"BitlyLink\":\"http://bit.ly/2w6Owoz\",\"appId\":\"calculadora.amor.calculadoraamor\"}]"
            // The Portuguese, French, German, Italian and Polish lists have the same shape and
            // entry order; any language code not matched by these prefixes falls to the last list.
            lang.startsWith("pt") -> "[{\"title\":\"Tarot Original\",\"image\":\"original\",\"BitlyLink\":\"http://bit.ly/newtarotapp\",\"appId\":\"tiradas.tiradadetarot.tarotgratis\"},{\"title\":\"Biscoito Fortuna 3D\",\"image\":\"galleta3d\",\"BitlyLink\":\"https://bit.ly/galletafortuna3d\",\"appId\":\"cookie.fortunecookie.Galletafortuna\"},{\"title\":\"Bola de Cristal 3D\",\"image\":\"bola\",\"BitlyLink\":\"https://bit.ly/bolavidente\",\"appId\":\"bolacristal.bolamagica.Bolavidente\"},{\"title\":\"Tarot 3D\",\"image\":\"tarot3d\",\"BitlyLink\":\"http://bit.ly/tarot3d\",\"appId\":\"tiradatarot.tarotgratis.TarotReal\"},{\"title\":\"Tarot de Anjos\",\"image\":\"tarotangeles\",\"BitlyLink\":\"http://bit.ly/tarotangel\",\"appId\":\"tarotgratis.tiradadetarot.tarotangeles\"},{\"title\":\"Tarot cigano\",\"image\":\"tarotgitano\",\"BitlyLink\":\"http://bit.ly/tarotgitano\",\"appId\":\"tarotgratis.tiradadetarot.tarotgitano\"},{\"title\":\"Wicca\",\"image\":\"wicca\",\"BitlyLink\":\"https://bit.ly/calendariowicca\",\"appId\":\"tiradas.tiradadetarot.tarotgratis\"},{\"title\":\"Tarot do amor\",\"image\":\"loveicon\",\"BitlyLink\":\"http://bit.ly/tarodeltamor\",\"appId\":\"com.tiradasgratis.tarotdelamor\"},{\"title\":\"Biscoito da Fortuna\",\"image\":\"galleta\",\"BitlyLink\":\"http://bit.ly/galletafortuna\",\"appId\":\"com.fortuna.galletafortuna\"},{\"title\":\"Leitura \u00e0 m\u00e3o\",\"image\":\"lecturamanos\",\"BitlyLink\":\"https://bit.ly/lecturamanopro\",\"appId\":\"leermano.quiromancia.lecturamanos\"},{\"title\":\"Magic Tarot\",\"image\":\"magic\",\"BitlyLink\":\"https://bit.ly/tarotexperto\",\"appId\":\"tirada.tarot.tarotmarsella\"},{\"title\":\"Comunidade Wicca\",\"image\":\"community\",\"BitlyLink\":\"https://bit.ly/wiccacommunity\",\"appId\":\"forum.community.wicca\"},{\"title\":\"Numerologia\",\"image\":\"numerologia\",\"BitlyLink\":\"https://bit.ly/numerologiapro\",\"appId\":\"proposito.angelical.numerologia\"},{\"title\":\"Hor\u00f3scopo Di\u00e1rio\",\"image\":\"horoscopo\",\"BitlyLink\":\"http://bit.ly/hor\u00f3scopogratis\",\"appId\":\"com.horoscopodiario.horoscopo\"},{\"title\":\"Calend\u00e1rio Lunar\",\"image\":\"lunar\",\"BitlyLink\":\"https://bit.ly/horoscopolunar\",\"appId\":\"horoscopolunar.fasesluna.calendariolunar\"},{\"title\":\"Quiromancia 3D\",\"image\":\"palmistry3d\",\"BitlyLink\":\"https://bit.ly/palmistry3d\",\"appId\":\"fortune.palmreading.palmistry\"},{\"title\":\"Trevo da Sorte\",\"image\":\"trebol\",\"BitlyLink\":\"https://bit.ly/trebolfortuna\",\"appId\":\"luckyclover.treboladivino.trebolsuerte\"},{\"title\":\"Ferradura Sorte\",\"image\":\"herradura\",\"BitlyLink\":\"https://bit.ly/herradurasuerte\",\"appId\":\"suerte.herradura.herradurasuerte\"},{\"title\":\"Tarot espanhol\",\"image\":\"espanol\",\"BitlyLink\":\"https://bit.ly/tarotspain\",\"appId\":\"tarotgratis.lecturacartasespanolas.tarotespanol\"},{\"title\":\"Tarot eg\u00edpcio\",\"image\":\"egipcionew\",\"BitlyLink\":\"https://bit.ly/tarotegipto\",\"appId\":\"tarotgratis.tiradaegipcio.tarotegipcio\"},{\"title\":\"Magia Branca\",\"image\":\"hechizos\",\"BitlyLink\":\"http://bit.ly/hechizosmagia\",\"appId\":\"conjuros.magiablanca.hechizosmagiablanca\"},{\"title\":\"Bola de Cristal\",\"image\":\"destino\",\"BitlyLink\":\"http://bit.ly/bolacristalAPP\",\"appId\":\"com.bolamagica.boladecristal\"},{\"title\":\"Calculadora do amor\",\"image\":\"lovenew\",\"BitlyLink\":\"https://bit.ly/calcamor\",\"appId\":\"calculadora.testamor.calculadoraamor\"},{\"title\":\"Tarotista\",\"image\":\"tarotista\",\"BitlyLink\":\"https://bit.ly/tarotista3d\",\"appId\":\"pitonisa.tarotgratis.tarotista\"},{\"title\":\"Divina\u00e7\u00e3o de dedos\",\"image\":\"huellas\",\"BitlyLink\":\"https://bit.ly/huellaprediccion\",\"appId\":\"astrologia.adivinaciondedos.adivinacionhuella\"},{\"title\":\"P\u00eandulo Vid\u00eancia\",\"image\":\"pendulo\",\"BitlyLink\":\"https://bit.ly/penduloclarividencia\",\"appId\":\"adivinacion.clarividencia.penduloadivinatorio\"},{\"title\":\"Vidente\",\"image\":\"zoltar\",\"BitlyLink\":\"https://bit.ly/videntezoltar\",\"appId\":\"vidente.psiquico.videntemagico\"},{\"title\":\"Espelho M\u00e1gico\",\"image\":\"espejo\",\"BitlyLink\":\"https://bit.ly/espejoclarividenciamagic\",\"appId\":\"espejoadivino.clarividencia.espejomagico\"},{\"title\":\"Cigana Vidente\",\"image\":\"pitonisa\",\"BitlyLink\":\"https://bit.ly/videntegitana\",\"appId\":\"pitonisa.adivino.videntegitana\"},{\"title\":\"Adivinha\u00e7\u00e3o R\u00fanica 3D\",\"image\":\"runas3d\",\"BitlyLink\":\"https://bit.ly/runasgratis\",\"appId\":\"runes.runasvikingas.runesdivination\"},{\"title\":\"Runas de Bruxas\",\"image\":\"witchrunes\",\"BitlyLink\":\"https://bit.ly/witchesrunes\",\"appId\":\"witchesrunes.wiccarunes.runesdivination\"},{\"title\":\"Tarot Bruxas\",\"image\":\"brujas\",\"BitlyLink\":\"https://bit.ly/tarotbrujas\",\"appId\":\"tarotgratis.tiradabrujas.tarotbrujas\"},{\"title\":\"Tarot Preto\",\"image\":\"negro1\",\"BitlyLink\":\"https://bit.ly/tarotnegro\",\"appId\":\"tarotgratis.tiradanegro.tarotnegro\"},{\"title\":\"I Ching Adivinha\u00e7\u00e3o\",\"image\":\"iching\",\"BitlyLink\":\"https://bit.ly/ichingoracle\",\"appId\":\"divination.changes.iching\"},{\"title\":\"Tarot das Deusas\",\"image\":\"diosas\",\"BitlyLink\":\"https://bit.ly/tarotdiosas\",\"appId\":\"tarotgratis.oraculodiosas.tarotdiosas\"},{\"title\":\"Adivinha\u00e7\u00e3o Runes\",\"image\":\"rune\",\"BitlyLink\":\"https://bit.ly/runedivination\",\"appId\":\"runedivination.odinrune.runasadivinatorias\"},{\"title\":\"Tarot de fada\",\"image\":\"hadas\",\"BitlyLink\":\"https://bit.ly/tarothadas\",\"appId\":\"anillohadas.tarotanillohadas.tarothadas\"},{\"title\":\"Tar\u00f4 Feng Shui\",\"image\":\"fengshui\",\"BitlyLink\":\"https://bit.ly/tarotfengshui\",\"appId\":\"tarotfeng.fengshui.tarotfengshui\"},{\"title\":\"Tarot de Lenormand\",\"image\":\"lenormand\",\"BitlyLink\":\"https://bit.ly/tarotlenormand\",\"appId\":\"tarotgratis.tarotlenormand.tarotmadamlenormand\"},{\"title\":\"Tar\u00f4 de trabalho\",\"image\":\"trabajo\",\"BitlyLink\":\"http://bit.ly/dinerotarot\",\"appId\":\"dinero.tarotgratis.tarotdinero\"},{\"title\":\"Tarot Rider Waite\",\"image\":\"raiderwaite\",\"BitlyLink\":\"https://bit.ly/2KWbDJo\",\"appId\":\"tarotgratis.tarotwaite.tarotriderwaite\"},{\"title\":\"Pedras Preciosas\",\"image\":\"gemas\",\"BitlyLink\":\"https://bit.ly/piedrasyatribuciones\",\"appId\":\"rocas.minerales.piedrasyatribuciones\"},{\"title\":\"Feiti\u00e7os Magia Negra\",\"image\":\"magianegra\",\"BitlyLink\":\"https://bit.ly/ritualesymagianegra\",\"appId\":\"conjuros.magianegra.hechizosmagianegra\"},{\"title\":\"Plantas medicinais\",\"image\":\"plantas\",\"BitlyLink\":\"https://bit.ly/plantasmedicinaless\",\"appId\":\"plantas.medicinanatural.plantasmedicinales\"},{\"title\":\"Ondas Binaurais\",\"image\":\"binauralb\",\"BitlyLink\":\"https://bit.ly/binauralbeatspro\",\"appId\":\"studymusic.brainwave.binauralbeats\"},{\"title\":\"Sons Relaxantes\",\"image\":\"relax\",\"BitlyLink\":\"https://bit.ly/bestrelaxing\",\"appId\":\"naturesounds.relaxrain.sleepsounds\"},{\"title\":\"Significado Sonhos\",\"image\":\"suenos\",\"BitlyLink\":\"http://bit.ly/suenosapp\",\"appId\":\"explicacionsuenos.sonarcon.significadosuenos\"},{\"title\":\"Significado Nomes\",\"image\":\"nombres\",\"BitlyLink\":\"http://bit.ly/AppNombres\",\"appId\":\"nombres.diccionarionombres.significadonombres\"},{\"title\":\"Calculadora do amor\",\"image\":\"calculadoramoricon\",\"BitlyLink\":\"http://bit.ly/2w6Owoz\",\"appId\":\"calculadora.amor.calculadoraamor\"}]"
            lang.startsWith("fr") -> "[{\"title\":\"Tarot original\",\"image\":\"original\",\"BitlyLink\":\"http://bit.ly/newtarotapp\",\"appId\":\"tiradas.tiradadetarot.tarotgratis\"}, {\"title\":\"Biscuit chinois 3D\",\"image\":\"galleta3d\",\"BitlyLink\":\"https://bit.ly/galletafortuna3d\",\"appId\":\"cookie.fortunecookie.Galletafortuna\"}, {\"title\":\"Boule de cristal 3D\",\"image\":\"bola\",\"BitlyLink\":\"https://bit.ly/bolavidente\",\"appId\":\"bolacristal.bolamagica.Bolavidente\"}, {\"title\":\"Tarot 3D\",\"image\":\"tarot3d\",\"BitlyLink\":\"http://bit.ly/tarot3d\",\"appId\":\"tiradatarot.tarotgratis.TarotReal\"}, {\"title\":\"Tarot des Anges\",\"image\":\"tarotangeles\",\"BitlyLink\":\"http://bit.ly/tarotangel\",\"appId\":\"tarotgratis.tiradadetarot.tarotangeles\"}, {\"title\":\"Tarot tzigane\",\"image\":\"tarotgitano\",\"BitlyLink\":\"http://bit.ly/tarotgitano\",\"appId\":\"tarotgratis.tiradadetarot.tarotgitano\"}, {\"title\":\"Wicca\",\"image\":\"wicca\",\"BitlyLink\":\"https://bit.ly/calendariowicca\",\"appId\":\"tiradas.tiradadetarot.tarotgratis\"},{\"title\":\"Tarot de l'amour\",\"image\":\"loveicon\",\"BitlyLink\":\"http://bit.ly/tarodeltamor\",\"appId\":\"com.tiradasgratis.tarotdelamor\"}, {\"title\":\"Biscuit chinois\",\"image\":\"galleta\",\"BitlyLink\":\"http://bit.ly/galletafortuna\",\"appId\":\"com.fortuna.galletafortuna\"}, {\"title\":\"Lecture des paumes\",\"image\":\"lecturamanos\",\"BitlyLink\":\"https://bit.ly/lecturamanopro\",\"appId\":\"leermano.quiromancia.lecturamanos\"},{\"title\":\"Tarot Magique\",\"image\":\"magic\",\"BitlyLink\":\"https://bit.ly/tarotexperto\",\"appId\":\"tirada.tarot.tarotmarsella\"},{\"title\":\"Communaut\u00e9 Wicca\",\"image\":\"community\",\"BitlyLink\":\"https://bit.ly/wiccacommunity\",\"appId\":\"forum.community.wicca\"}, {\"title\":\"Num\u00e9rologie\",\"image\":\"numerologia\",\"BitlyLink\":\"https://bit.ly/numerologiapro\",\"appId\":\"proposito.angelical.numerologia\"}, {\"title\":\"Horoscope du jour\",\"image\":\"horoscopo\",\"BitlyLink\":\"http://bit.ly/hor\u00f3scopogratis\",\"appId\":\"com.horoscopodiario.horoscopo\"}, {\"title\":\"Calendrier lunaire\",\"image\":\"lunar\",\"BitlyLink\":\"https://bit.ly/horoscopolunar\",\"appId\":\"horoscopolunar.fasesluna.calendariolunar\"}, {\"title\":\"Chiromancie 3D\",\"image\":\"palmistry3d\",\"BitlyLink\":\"https://bit.ly/palmistry3d\",\"appId\":\"fortune.palmreading.palmistry\"},{\"title\":\"Tr\u00e8fle chanceux\",\"image\":\"trebol\",\"BitlyLink\":\"https://bit.ly/trebolfortuna\",\"appId\":\"luckyclover.treboladivino.trebolsuerte\"}, {\"title\":\"Fer \u00e0 cheval chanceux\",\"image\":\"herradura\",\"BitlyLink\":\"https://bit.ly/herradurasuerte\",\"appId\":\"suerte.herradura.herradurasuerte\"},  {\"title\":\"Tarot espagnol\",\"image\":\"espanol\",\"BitlyLink\":\"https://bit.ly/tarotspain\",\"appId\":\"tarotgratis.lecturacartasespanolas.tarotespanol\"}, {\"title\":\"Tarot \u00e9gyptien\",\"image\":\"egipcionew\",\"BitlyLink\":\"https://bit.ly/tarotegipto\",\"appId\":\"tarotgratis.tiradaegipcio.tarotegipcio\"}, {\"title\":\"Sorts Magie Blanche\",\"image\":\"hechizos\",\"BitlyLink\":\"http://bit.ly/hechizosmagia\",\"appId\":\"conjuros.magiablanca.hechizosmagiablanca\"}, {\"title\":\"Boule de cristal\",\"image\":\"destino\",\"BitlyLink\":\"http://bit.ly/bolacristalAPP\",\"appId\":\"com.bolamagica.boladecristal\"}, {\"title\":\"Calculatrice d'amour\",\"image\":\"lovenew\",\"BitlyLink\":\"https://bit.ly/calcamor\",\"appId\":\"calculadora.testamor.calculadoraamor\"}, {\"title\":\"Voyant 3D\",\"image\":\"tarotista\",\"BitlyLink\":\"https://bit.ly/tarotista3d\",\"appId\":\"pitonisa.tarotgratis.tarotista\"}, {\"title\":\"Divination des doigts\",\"image\":\"huellas\",\"BitlyLink\":\"https://bit.ly/huellaprediccion\",\"appId\":\"astrologia.adivinaciondedos.adivinacionhuella\"}, {\"title\":\"Pendule du voyant\",\"image\":\"pendulo\",\"BitlyLink\":\"https://bit.ly/penduloclarividencia\",\"appId\":\"adivinacion.clarividencia.penduloadivinatorio\"}, {\"title\":\"Zoltar\",\"image\":\"zoltar\",\"BitlyLink\":\"https://bit.ly/videntezoltar\",\"appId\":\"vidente.psiquico.videntemagico\"}, {\"title\":\"Miroir magique\",\"image\":\"espejo\",\"BitlyLink\":\"https://bit.ly/espejoclarividenciamagic\",\"appId\":\"espejoadivino.clarividencia.espejomagico\"}, {\"title\":\"Voyant gitan\",\"image\":\"pitonisa\",\"BitlyLink\":\"https://bit.ly/videntegitana\",\"appId\":\"pitonisa.adivino.videntegitana\"}, {\"title\":\"Divination runique 3D\",\"image\":\"runas3d\",\"BitlyLink\":\"https://bit.ly/runasgratis\",\"appId\":\"runes.runasvikingas.runesdivination\"},{\"title\":\"Runes de Sorci\u00e8res\",\"image\":\"witchrunes\",\"BitlyLink\":\"https://bit.ly/witchesrunes\",\"appId\":\"witchesrunes.wiccarunes.runesdivination\"},{\"title\":\"Sorci\u00e8res du Tarot\",\"image\":\"brujas\",\"BitlyLink\":\"https://bit.ly/tarotbrujas\",\"appId\":\"tarotgratis.tiradabrujas.tarotbrujas\"}, {\"title\":\"Tarot noir\",\"image\":\"negro1\",\"BitlyLink\":\"https://bit.ly/tarotnegro\",\"appId\":\"tarotgratis.tiradanegro.tarotnegro\"}, {\"title\":\"Divination I Ching\",\"image\":\"iching\",\"BitlyLink\":\"https://bit.ly/ichingoracle\",\"appId\":\"divination.changes.iching\"},{\"title\":\"D\u00e9esses du Tarot\",\"image\":\"diosas\",\"BitlyLink\":\"https://bit.ly/tarotdiosas\",\"appId\":\"tarotgratis.oraculodiosas.tarotdiosas\"}, {\"title\":\"Divination runique\",\"image\":\"rune\",\"BitlyLink\":\"https://bit.ly/runedivination\",\"appId\":\"runedivination.odinrune.runasadivinatorias\"}, {\"title\":\"Tarot des f\u00e9es\",\"image\":\"hadas\",\"BitlyLink\":\"https://bit.ly/tarothadas\",\"appId\":\"anillohadas.tarotanillohadas.tarothadas\"}, {\"title\":\"Tarot Feng Shui\",\"image\":\"fengshui\",\"BitlyLink\":\"https://bit.ly/tarotfengshui\",\"appId\":\"tarotfeng.fengshui.tarotfengshui\"}, {\"title\":\"Tarot Lenormand\",\"image\":\"lenormand\",\"BitlyLink\":\"https://bit.ly/tarotlenormand\",\"appId\":\"tarotgratis.tarotlenormand.tarotmadamlenormand\"}, {\"title\":\"Tarot du travail\",\"image\":\"trabajo\",\"BitlyLink\":\"http://bit.ly/dinerotarot\",\"appId\":\"dinero.tarotgratis.tarotdinero\"}, {\"title\":\"Tarot de Rider Waite\",\"image\":\"raiderwaite\",\"BitlyLink\":\"https://bit.ly/2KWbDJo\",\"appId\":\"tarotgratis.tarotwaite.tarotriderwaite\"}, {\"title\":\"Pierres et attributions\",\"image\":\"gemas\",\"BitlyLink\":\"https://bit.ly/piedrasyatribuciones\",\"appId\":\"rocas.minerales.piedrasyatribuciones\"}, {\"title\":\"Sorts de magie noire\",\"image\":\"magianegra\",\"BitlyLink\":\"https://bit.ly/ritualesymagianegra\",\"appId\":\"conjuros.magianegra.hechizosmagianegra\"}, {\"title\":\"Plantes m\u00e9dicinales\",\"image\":\"plantas\",\"BitlyLink\":\"https://bit.ly/plantasmedicinaless\",\"appId\":\"plantas.medicinanatural.plantasmedicinales\"}, {\"title\":\"Binaural Beats\",\"image\":\"binauralb\",\"BitlyLink\":\"https://bit.ly/binauralbeatspro\",\"appId\":\"studymusic.brainwave.binauralbeats\"},{\"title\":\"Sons relaxants\",\"image\":\"relax\",\"BitlyLink\":\"https://bit.ly/bestrelaxing\",\"appId\":\"naturesounds.relaxrain.sleepsounds\"},{\"title\":\"Signification des r\u00eaves\",\"image\":\"suenos\",\"BitlyLink\":\"http://bit.ly/suenosapp\",\"appId\":\"explicacionsuenos.sonarcon.significadosuenos\"}, {\"title\":\"Signification des noms\",\"image\":\"nombres\",\"BitlyLink\":\"http://bit.ly/AppNombres\",\"appId\":\"nombres.diccionarionombres.significadonombres\"}, {\"title\":\"Calculatrice d'amour\",\"image\":\"calculadoramoricon\",\"BitlyLink\":\"http://bit.ly/2w6Owoz\",\"appId\":\"calculadora.amor.calculadoraamor\"}]"
            lang.startsWith("de") -> "[{\"title\":\"Tarot\",\"image\":\"original\",\"BitlyLink\":\"http://bit.ly/newtarotapp\",\"appId\":\"tiradas.tiradadetarot.tarotgratis\"}, {\"title\":\"3D Gl\u00fcckskeks\",\"image\":\"galleta3d\",\"BitlyLink\":\"https://bit.ly/galletafortuna3d\",\"appId\":\"cookie.fortunecookie.Galletafortuna\"}, {\"title\":\"3D-Kristallkugel\",\"image\":\"bola\",\"BitlyLink\":\"https://bit.ly/bolavidente\",\"appId\":\"bolacristal.bolamagica.Bolavidente\"}, {\"title\":\"3D-Tarot\",\"image\":\"tarot3d\",\"BitlyLink\":\"http://bit.ly/tarot3d\",\"appId\":\"tiradatarot.tarotgratis.TarotReal\"}, {\"title\":\"Engel Tarot\",\"image\":\"tarotangeles\",\"BitlyLink\":\"http://bit.ly/tarotangel\",\"appId\":\"tarotgratis.tiradadetarot.tarotangeles\"}, {\"title\":\"Zigeuner-Tarot\",\"image\":\"tarotgitano\",\"BitlyLink\":\"http://bit.ly/tarotgitano\",\"appId\":\"tarotgratis.tiradadetarot.tarotgitano\"}, {\"title\":\"Wicca\",\"image\":\"wicca\",\"BitlyLink\":\"https://bit.ly/calendariowicca\",\"appId\":\"tiradas.tiradadetarot.tarotgratis\"},{\"title\":\"Liebes-Tarot\",\"image\":\"loveicon\",\"BitlyLink\":\"http://bit.ly/tarodeltamor\",\"appId\":\"com.tiradasgratis.tarotdelamor\"}, {\"title\":\"Gl\u00fcckskeks\",\"image\":\"galleta\",\"BitlyLink\":\"http://bit.ly/galletafortuna\",\"appId\":\"com.fortuna.galletafortuna\"}, {\"title\":\"Handlesen\",\"image\":\"lecturamanos\",\"BitlyLink\":\"https://bit.ly/lecturamanopro\",\"appId\":\"leermano.quiromancia.lecturamanos\"},{\"title\":\"Magisches Tarot\",\"image\":\"magic\",\"BitlyLink\":\"https://bit.ly/tarotexperto\",\"appId\":\"tirada.tarot.tarotmarsella\"},{\"title\":\"Wicca-Gemeinschaft\",\"image\":\"community\",\"BitlyLink\":\"https://bit.ly/wiccacommunity\",\"appId\":\"forum.community.wicca\"},{\"title\":\"Numerologie\",\"image\":\"numerologia\",\"BitlyLink\":\"https://bit.ly/numerologiapro\",\"appId\":\"proposito.angelical.numerologia\"}, {\"title\":\"Tageshoroskop\",\"image\":\"horoscopo\",\"BitlyLink\":\"http://bit.ly/hor\u00f3scopogratis\",\"appId\":\"com.horoscopodiario.horoscopo\"}, {\"title\":\"Mondkalender\",\"image\":\"lunar\",\"BitlyLink\":\"https://bit.ly/horoscopolunar\",\"appId\":\"horoscopolunar.fasesluna.calendariolunar\"}, {\"title\":\"3D-Handlesen\",\"image\":\"palmistry3d\",\"BitlyLink\":\"https://bit.ly/palmistry3d\",\"appId\":\"fortune.palmreading.palmistry\"},{\"title\":\"Gl\u00fccksklee\",\"image\":\"trebol\",\"BitlyLink\":\"https://bit.ly/trebolfortuna\",\"appId\":\"luckyclover.treboladivino.trebolsuerte\"}, {\"title\":\"Hufeisen\",\"image\":\"herradura\",\"BitlyLink\":\"https://bit.ly/herradurasuerte\",\"appId\":\"suerte.herradura.herradurasuerte\"},  {\"title\":\"Tarot Spanisch \",\"image\":\"espanol\",\"BitlyLink\":\"https://bit.ly/tarotspain\",\"appId\":\"tarotgratis.lecturacartasespanolas.tarotespanol\"}, {\"title\":\"\u00c4gyptisches Tarot\",\"image\":\"egipcionew\",\"BitlyLink\":\"https://bit.ly/tarotegipto\",\"appId\":\"tarotgratis.tiradaegipcio.tarotegipcio\"}, {\"title\":\"Wei\u00dfmagische Zauberspr\u00fcche\",\"image\":\"hechizos\",\"BitlyLink\":\"http://bit.ly/hechizosmagia\",\"appId\":\"conjuros.magiablanca.hechizosmagiablanca\"}, {\"title\":\"Kristallkugel\",\"image\":\"destino\",\"BitlyLink\":\"http://bit.ly/bolacristalAPP\",\"appId\":\"com.bolamagica.boladecristal\"}, {\"title\":\"Liebes-Rechner\",\"image\":\"lovenew\",\"BitlyLink\":\"https://bit.ly/calcamor\",\"appId\":\"calculadora.testamor.calculadoraamor\"}, {\"title\":\"Tarot-Leser\",\"image\":\"tarotista\",\"BitlyLink\":\"https://bit.ly/tarotista3d\",\"appId\":\"pitonisa.tarotgratis.tarotista\"}, {\"title\":\"Wahrsagerei Fingerabdruck\",\"image\":\"huellas\",\"BitlyLink\":\"https://bit.ly/huellaprediccion\",\"appId\":\"astrologia.adivinaciondedos.adivinacionhuella\"}, {\"title\":\"Seher Pendel\",\"image\":\"pendulo\",\"BitlyLink\":\"https://bit.ly/penduloclarividencia\",\"appId\":\"adivinacion.clarividencia.penduloadivinatorio\"}, {\"title\":\"Wahrsagerin\",\"image\":\"zoltar\",\"BitlyLink\":\"https://bit.ly/videntezoltar\",\"appId\":\"vidente.psiquico.videntemagico\"}, {\"title\":\"Magischer Spiegel\",\"image\":\"espejo\",\"BitlyLink\":\"https://bit.ly/espejoclarividenciamagic\",\"appId\":\"espejoadivino.clarividencia.espejomagico\"}, {\"title\":\"Zigeuner-Wahrsagerin\",\"image\":\"pitonisa\",\"BitlyLink\":\"https://bit.ly/videntegitana\",\"appId\":\"pitonisa.adivino.videntegitana\"}, {\"title\":\"3D Runen Weissagung\",\"image\":\"runas3d\",\"BitlyLink\":\"https://bit.ly/runasgratis\",\"appId\":\"runes.runasvikingas.runesdivination\"},{\"title\":\"Hexen Runen\",\"image\":\"witchrunes\",\"BitlyLink\":\"https://bit.ly/witchesrunes\",\"appId\":\"witchesrunes.wiccarunes.runesdivination\"},{\"title\":\"Hexen Tarot\",\"image\":\"brujas\",\"BitlyLink\":\"https://bit.ly/tarotbrujas\",\"appId\":\"tarotgratis.tiradabrujas.tarotbrujas\"}, {\"title\":\"Schwarzes Tarot\",\"image\":\"negro1\",\"BitlyLink\":\"https://bit.ly/tarotnegro\",\"appId\":\"tarotgratis.tiradanegro.tarotnegro\"},{\"title\":\"I Ching Weissagung\",\"image\":\"iching\",\"BitlyLink\":\"https://bit.ly/ichingoracle\",\"appId\":\"divination.changes.iching\"}, {\"title\":\"Tarot G\u00f6ttinnen\",\"image\":\"diosas\",\"BitlyLink\":\"https://bit.ly/tarotdiosas\",\"appId\":\"tarotgratis.oraculodiosas.tarotdiosas\"}, {\"title\":\"Runen Weissagung\",\"image\":\"rune\",\"BitlyLink\":\"https://bit.ly/runedivination\",\"appId\":\"runedivination.odinrune.runasadivinatorias\"}, {\"title\":\"Feen-Tarot\",\"image\":\"hadas\",\"BitlyLink\":\"https://bit.ly/tarothadas\",\"appId\":\"anillohadas.tarotanillohadas.tarothadas\"}, {\"title\":\"Feng-Shui-Tarot\",\"image\":\"fengshui\",\"BitlyLink\":\"https://bit.ly/tarotfengshui\",\"appId\":\"tarotfeng.fengshui.tarotfengshui\"}, {\"title\":\"Lenormand-Tarot\",\"image\":\"lenormand\",\"BitlyLink\":\"https://bit.ly/tarotlenormand\",\"appId\":\"tarotgratis.tarotlenormand.tarotmadamlenormand\"}, {\"title\":\"Karriere-Tarot\",\"image\":\"trabajo\",\"BitlyLink\":\"http://bit.ly/dinerotarot\",\"appId\":\"dinero.tarotgratis.tarotdinero\"}, {\"title\":\"Rider Waite-Tarot\",\"image\":\"raiderwaite\",\"BitlyLink\":\"https://bit.ly/2KWbDJo\",\"appId\":\"tarotgratis.tarotwaite.tarotriderwaite\"}, {\"title\":\"Edelsteine\",\"image\":\"gemas\",\"BitlyLink\":\"https://bit.ly/piedrasyatribuciones\",\"appId\":\"rocas.minerales.piedrasyatribuciones\"}, {\"title\":\"Schwarzmagische Zauberspr\u00fcche\",\"image\":\"magianegra\",\"BitlyLink\":\"https://bit.ly/ritualesymagianegra\",\"appId\":\"conjuros.magianegra.hechizosmagianegra\"}, {\"title\":\"Arzneipflanzen\",\"image\":\"plantas\",\"BitlyLink\":\"https://bit.ly/plantasmedicinaless\",\"appId\":\"plantas.medicinanatural.plantasmedicinales\"}, {\"title\":\"Binaurale Beats\",\"image\":\"binauralb\",\"BitlyLink\":\"https://bit.ly/binauralbeatspro\",\"appId\":\"studymusic.brainwave.binauralbeats\"},{\"title\":\"Entspannende Kl\u00e4nge\",\"image\":\"relax\",\"BitlyLink\":\"https://bit.ly/bestrelaxing\",\"appId\":\"naturesounds.relaxrain.sleepsounds\"},{\"title\":\"Bedeutung der Tr\u00e4ume\",\"image\":\"suenos\",\"BitlyLink\":\"http://bit.ly/suenosapp\",\"appId\":\"explicacionsuenos.sonarcon.significadosuenos\"}, {\"title\":\"Bedeutung der Namen\",\"image\":\"nombres\",\"BitlyLink\":\"http://bit.ly/AppNombres\",\"appId\":\"nombres.diccionarionombres.significadonombres\"}, {\"title\":\"Liebes-Rechner\",\"image\":\"calculadoramoricon\",\"BitlyLink\":\"http://bit.ly/2w6Owoz\",\"appId\":\"calculadora.amor.calculadoraamor\"}]"
            lang.startsWith("it") -> "[{\"title\":\"Tarocchi\",\"image\":\"original\",\"BitlyLink\":\"http://bit.ly/newtarotapp\",\"appId\":\"tiradas.tiradadetarot.tarotgratis\"}, {\"title\":\"biscotto della fortuna 3D\",\"image\":\"galleta3d\",\"BitlyLink\":\"https://bit.ly/galletafortuna3d\",\"appId\":\"cookie.fortunecookie.Galletafortuna\"}, {\"title\":\"sfera di cristallo 3D\",\"image\":\"bola\",\"BitlyLink\":\"https://bit.ly/bolavidente\",\"appId\":\"bolacristal.bolamagica.Bolavidente\"}, {\"title\":\"Tarocchi 3D\",\"image\":\"tarot3d\",\"BitlyLink\":\"http://bit.ly/tarot3d\",\"appId\":\"tiradatarot.tarotgratis.TarotReal\"}, {\"title\":\"Tarocchi degli angeli\",\"image\":\"tarotangeles\",\"BitlyLink\":\"http://bit.ly/tarotangel\",\"appId\":\"tarotgratis.tiradadetarot.tarotangeles\"}, {\"title\":\"Tarocchi zingari\",\"image\":\"tarotgitano\",\"BitlyLink\":\"http://bit.ly/tarotgitano\",\"appId\":\"tarotgratis.tiradadetarot.tarotgitano\"}, {\"title\":\"Wicca\",\"image\":\"wicca\",\"BitlyLink\":\"https://bit.ly/calendariowicca\",\"appId\":\"tiradas.tiradadetarot.tarotgratis\"},{\"title\":\"Tarocchi dell'amore\",\"image\":\"loveicon\",\"BitlyLink\":\"http://bit.ly/tarodeltamor\",\"appId\":\"com.tiradasgratis.tarotdelamor\"}, {\"title\":\"Biscotto della fortuna\",\"image\":\"galleta\",\"BitlyLink\":\"http://bit.ly/galletafortuna\",\"appId\":\"com.fortuna.galletafortuna\"}, {\"title\":\"Lettura della mano\",\"image\":\"lecturamanos\",\"BitlyLink\":\"https://bit.ly/lecturamanopro\",\"appId\":\"leermano.quiromancia.lecturamanos\"},{\"title\":\"Tarocchi magici\",\"image\":\"magic\",\"BitlyLink\":\"https://bit.ly/tarotexperto\",\"appId\":\"tirada.tarot.tarotmarsella\"},{\"title\":\"Comunit\u00e0 Wicca\",\"image\":\"community\",\"BitlyLink\":\"https://bit.ly/wiccacommunity\",\"appId\":\"forum.community.wicca\"}, {\"title\":\"Numerologia\",\"image\":\"numerologia\",\"BitlyLink\":\"https://bit.ly/numerologiapro\",\"appId\":\"proposito.angelical.numerologia\"}, {\"title\":\"Oroscopo quotidiano\",\"image\":\"horoscopo\",\"BitlyLink\":\"http://bit.ly/hor\u00f3scopogratis\",\"appId\":\"com.horoscopodiario.horoscopo\"}, {\"title\":\"Calendario lunare\",\"image\":\"lunar\",\"BitlyLink\":\"https://bit.ly/horoscopolunar\",\"appId\":\"horoscopolunar.fasesluna.calendariolunar\"}, {\"title\":\"Chiromanzia 3D\",\"image\":\"palmistry3d\",\"BitlyLink\":\"https://bit.ly/palmistry3d\",\"appId\":\"fortune.palmreading.palmistry\"},{\"title\":\"Trifoglio fortunato\",\"image\":\"trebol\",\"BitlyLink\":\"https://bit.ly/trebolfortuna\",\"appId\":\"luckyclover.treboladivino.trebolsuerte\"}, {\"title\":\"Ferro di cavallo\",\"image\":\"herradura\",\"BitlyLink\":\"https://bit.ly/herradurasuerte\",\"appId\":\"suerte.herradura.herradurasuerte\"},  {\"title\":\"Tarocchi spagnoli \",\"image\":\"espanol\",\"BitlyLink\":\"https://bit.ly/tarotspain\",\"appId\":\"tarotgratis.lecturacartasespanolas.tarotespanol\"}, {\"title\":\"Tarocchi egiziani\",\"image\":\"egipcionew\",\"BitlyLink\":\"https://bit.ly/tarotegipto\",\"appId\":\"tarotgratis.tiradaegipcio.tarotegipcio\"}, {\"title\":\"Incantesimi di magia bianca\",\"image\":\"hechizos\",\"BitlyLink\":\"http://bit.ly/hechizosmagia\",\"appId\":\"conjuros.magiablanca.hechizosmagiablanca\"}, {\"title\":\"Sfera di cristallo\",\"image\":\"destino\",\"BitlyLink\":\"http://bit.ly/bolacristalAPP\",\"appId\":\"com.bolamagica.boladecristal\"}, {\"title\":\"Calcolatrice dell'amore\",\"image\":\"lovenew\",\"BitlyLink\":\"https://bit.ly/calcamor\",\"appId\":\"calculadora.testamor.calculadoraamor\"}, {\"title\":\"Lettore di tarocchi\",\"image\":\"tarotista\",\"BitlyLink\":\"https://bit.ly/tarotista3d\",\"appId\":\"pitonisa.tarotgratis.tarotista\"}, {\"title\":\"Impronta divinatoria\",\"image\":\"huellas\",\"BitlyLink\":\"https://bit.ly/huellaprediccion\",\"appId\":\"astrologia.adivinaciondedos.adivinacionhuella\"}, {\"title\":\"Pendolo del veggente\",\"image\":\"pendulo\",\"BitlyLink\":\"https://bit.ly/penduloclarividencia\",\"appId\":\"adivinacion.clarividencia.penduloadivinatorio\"}, {\"title\":\"Cartomante\",\"image\":\"zoltar\",\"BitlyLink\":\"https://bit.ly/videntezoltar\",\"appId\":\"vidente.psiquico.videntemagico\"}, {\"title\":\"Specchio magico\",\"image\":\"espejo\",\"BitlyLink\":\"https://bit.ly/espejoclarividenciamagic\",\"appId\":\"espejoadivino.clarividencia.espejomagico\"}, {\"title\":\"Chiromante zingaro\",\"image\":\"pitonisa\",\"BitlyLink\":\"https://bit.ly/videntegitana\",\"appId\":\"pitonisa.adivino.videntegitana\"}, {\"title\":\"Divinazione runica 3D\",\"image\":\"runas3d\",\"BitlyLink\":\"https://bit.ly/runasgratis\",\"appId\":\"runes.runasvikingas.runesdivination\"},{\"title\":\"Rune delle streghe\",\"image\":\"witchrunes\",\"BitlyLink\":\"https://bit.ly/witchesrunes\",\"appId\":\"witchesrunes.wiccarunes.runesdivination\"},{\"title\":\"Tarocchi delle streghe\",\"image\":\"brujas\",\"BitlyLink\":\"https://bit.ly/tarotbrujas\",\"appId\":\"tarotgratis.tiradabrujas.tarotbrujas\"}, {\"title\":\"Tarocchi neri\",\"image\":\"negro1\",\"BitlyLink\":\"https://bit.ly/tarotnegro\",\"appId\":\"tarotgratis.tiradanegro.tarotnegro\"}, {\"title\":\"Divinazione I Ching\",\"image\":\"iching\",\"BitlyLink\":\"https://bit.ly/ichingoracle\",\"appId\":\"divination.changes.iching\"},{\"title\":\"Tarocchi Dee\",\"image\":\"diosas\",\"BitlyLink\":\"https://bit.ly/tarotdiosas\",\"appId\":\"tarotgratis.oraculodiosas.tarotdiosas\"}, {\"title\":\"Rune divinazione\",\"image\":\"rune\",\"BitlyLink\":\"https://bit.ly/runedivination\",\"appId\":\"runedivination.odinrune.runasadivinatorias\"}, {\"title\":\"Fata Tarocchi\",\"image\":\"hadas\",\"BitlyLink\":\"https://bit.ly/tarothadas\",\"appId\":\"anillohadas.tarotanillohadas.tarothadas\"}, {\"title\":\"Tarocchi Feng Shui\",\"image\":\"fengshui\",\"BitlyLink\":\"https://bit.ly/tarotfengshui\",\"appId\":\"tarotfeng.fengshui.tarotfengshui\"}, {\"title\":\"Tarocchi Lenormand\",\"image\":\"lenormand\",\"BitlyLink\":\"https://bit.ly/tarotlenormand\",\"appId\":\"tarotgratis.tarotlenormand.tarotmadamlenormand\"}, {\"title\":\"Tarocchi della carriera\",\"image\":\"trabajo\",\"BitlyLink\":\"http://bit.ly/dinerotarot\",\"appId\":\"dinero.tarotgratis.tarotdinero\"}, {\"title\":\"Tarocchi Rider Waite\",\"image\":\"raiderwaite\",\"BitlyLink\":\"https://bit.ly/2KWbDJo\",\"appId\":\"tarotgratis.tarotwaite.tarotriderwaite\"}, {\"title\":\"Pietre preziose\",\"image\":\"gemas\",\"BitlyLink\":\"https://bit.ly/piedrasyatribuciones\",\"appId\":\"rocas.minerales.piedrasyatribuciones\"}, {\"title\":\"Incantesimi di magia nera\",\"image\":\"magianegra\",\"BitlyLink\":\"https://bit.ly/ritualesymagianegra\",\"appId\":\"conjuros.magianegra.hechizosmagianegra\"}, {\"title\":\"Piante medicinali\",\"image\":\"plantas\",\"BitlyLink\":\"https://bit.ly/plantasmedicinaless\",\"appId\":\"plantas.medicinanatural.plantasmedicinales\"}, {\"title\":\"Battiti binaurali\",\"image\":\"binauralb\",\"BitlyLink\":\"https://bit.ly/binauralbeatspro\",\"appId\":\"studymusic.brainwave.binauralbeats\"},{\"title\":\"Suoni rilassanti\",\"image\":\"relax\",\"BitlyLink\":\"https://bit.ly/bestrelaxing\",\"appId\":\"naturesounds.relaxrain.sleepsounds\"},{\"title\":\"Significato dei sogni\",\"image\":\"suenos\",\"BitlyLink\":\"http://bit.ly/suenosapp\",\"appId\":\"explicacionsuenos.sonarcon.significadosuenos\"}, {\"title\":\"Significato dei nomi\",\"image\":\"nombres\",\"BitlyLink\":\"http://bit.ly/AppNombres\",\"appId\":\"nombres.diccionarionombres.significadonombres\"}, {\"title\":\"Calcolatrice dell'amore\",\"image\":\"calculadoramoricon\",\"BitlyLink\":\"http://bit.ly/2w6Owoz\",\"appId\":\"calculadora.amor.calculadoraamor\"}]"
            lang.startsWith("pl") -> "[{\"title\":\"Tarot\",\"image\":\"original\",\"BitlyLink\":\"http://bit.ly/newtarotapp\",\"appId\":\"tiradas.tiradadetarot.tarotgratis\"}, {\"title\":\"3D Fortune Cookie\",\"image\":\"galleta3d\",\"BitlyLink\":\"https://bit.ly/galletafortuna3d\",\"appId\":\"cookie.fortunecookie.Galletafortuna\"}, {\"title\":\"Kryszta\u0142owa kula 3D\",\"image\":\"bola\",\"BitlyLink\":\"https://bit.ly/bolavidente\",\"appId\":\"bolacristal.bolamagica.Bolavidente\"}, {\"title\":\"Tarot 3D\",\"image\":\"tarot3d\",\"BitlyLink\":\"http://bit.ly/tarot3d\",\"appId\":\"tiradatarot.tarotgratis.TarotReal\"}, {\"title\":\"Anio\u0142y Tarot\",\"image\":\"tarotangeles\",\"BitlyLink\":\"http://bit.ly/tarotangel\",\"appId\":\"tarotgratis.tiradadetarot.tarotangeles\"}, {\"title\":\"Cyga\u0144ski Tarot\",\"image\":\"tarotgitano\",\"BitlyLink\":\"http://bit.ly/tarotgitano\",\"appId\":\"tarotgratis.tiradadetarot.tarotgitano\"}, {\"title\":\"Wicca\",\"image\":\"wicca\",\"BitlyLink\":\"https://bit.ly/calendariowicca\",\"appId\":\"tiradas.tiradadetarot.tarotgratis\"},{\"title\":\"Tarot Mi\u0142o\u015bci\",\"image\":\"loveicon\",\"BitlyLink\":\"http://bit.ly/tarodeltamor\",\"appId\":\"com.tiradasgratis.tarotdelamor\"}, {\"title\":\"Ciasteczko z wr\u00f3\u017cb\u0105\",\"image\":\"galleta\",\"BitlyLink\":\"http://bit.ly/galletafortuna\",\"appId\":\"com.fortuna.galletafortuna\"}, {\"title\":\"Czytanie z r\u0119ki\",\"image\":\"lecturamanos\",\"BitlyLink\":\"https://bit.ly/lecturamanopro\",\"appId\":\"leermano.quiromancia.lecturamanos\"},{\"title\":\"Magiczny Tarot\",\"image\":\"magic\",\"BitlyLink\":\"https://bit.ly/tarotexperto\",\"appId\":\"tirada.tarot.tarotmarsella\"},{\"title\":\"Wsp\u00f3lnota Wicca\",\"image\":\"community\",\"BitlyLink\":\"https://bit.ly/wiccacommunity\",\"appId\":\"forum.community.wicca\"}, {\"title\":\"Numerologia\",\"image\":\"numerologia\",\"BitlyLink\":\"https://bit.ly/numerologiapro\",\"appId\":\"proposito.angelical.numerologia\"}, {\"title\":\"Horoskop dzienny\",\"image\":\"horoscopo\",\"BitlyLink\":\"http://bit.ly/hor\u00f3scopogratis\",\"appId\":\"com.horoscopodiario.horoscopo\"}, {\"title\":\"Kalendarz ksi\u0119\u017cycowy\",\"image\":\"lunar\",\"BitlyLink\":\"https://bit.ly/horoscopolunar\",\"appId\":\"horoscopolunar.fasesluna.calendariolunar\"}, {\"title\":\"Palmistyka 3D\",\"image\":\"palmistry3d\",\"BitlyLink\":\"https://bit.ly/palmistry3d\",\"appId\":\"fortune.palmreading.palmistry\"},{\"title\":\"Szcz\u0119\u015bliwa Koniczynka\",\"image\":\"trebol\",\"BitlyLink\":\"https://bit.ly/trebolfortuna\",\"appId\":\"luckyclover.treboladivino.trebolsuerte\"}, {\"title\":\"Szcz\u0119\u015bliwa podkowa\",\"image\":\"herradura\",\"BitlyLink\":\"https://bit.ly/herradurasuerte\",\"appId\":\"suerte.herradura.herradurasuerte\"},  {\"title\":\"Hiszpa\u0144ska talia tarota\",\"image\":\"espanol\",\"BitlyLink\":\"https://bit.ly/tarotspain\",\"appId\":\"tarotgratis.lecturacartasespanolas.tarotespanol\"}, {\"title\":\"Tarot egipski\",\"image\":\"egipcionew\",\"BitlyLink\":\"https://bit.ly/tarotegipto\",\"appId\":\"tarotgratis.tiradaegipcio.tarotegipcio\"}, {\"title\":\"Zakl\u0119cia Bia\u0142ej Magii\",\"image\":\"hechizos\",\"BitlyLink\":\"http://bit.ly/hechizosmagia\",\"appId\":\"conjuros.magiablanca.hechizosmagiablanca\"}, {\"title\":\"Kryszta\u0142owa Kula\",\"image\":\"destino\",\"BitlyLink\":\"http://bit.ly/bolacristalAPP\",\"appId\":\"com.bolamagica.boladecristal\"}, {\"title\":\"Kalkulator mi\u0142o\u015bci\",\"image\":\"lovenew\",\"BitlyLink\":\"https://bit.ly/calcamor\",\"appId\":\"calculadora.testamor.calculadoraamor\"}, {\"title\":\"Czytnik tarota\",\"image\":\"tarotista\",\"BitlyLink\":\"https://bit.ly/tarotista3d\",\"appId\":\"pitonisa.tarotgratis.tarotista\"}, {\"title\":\"Wr\u00f3\u017cenie odcisk palca\",\"image\":\"huellas\",\"BitlyLink\":\"https://bit.ly/huellaprediccion\",\"appId\":\"astrologia.adivinaciondedos.adivinacionhuella\"}, {\"title\":\"Wahad\u0142o jasnowidza\",\"image\":\"pendulo\",\"BitlyLink\":\"https://bit.ly/penduloclarividencia\",\"appId\":\"adivinacion.clarividencia.penduloadivinatorio\"}, {\"title\":\"Wr\u00f3\u017cbita\",\"image\":\"zoltar\",\"BitlyLink\":\"https://bit.ly/videntezoltar\",\"appId\":\"vidente.psiquico.videntemagico\"}, {\"title\":\"Magiczne lustro\",\"image\":\"espejo\",\"BitlyLink\":\"https://bit.ly/espejoclarividenciamagic\",\"appId\":\"espejoadivino.clarividencia.espejomagico\"}, {\"title\":\"Cyga\u0144ski wr\u00f3\u017cbita\",\"image\":\"pitonisa\",\"BitlyLink\":\"https://bit.ly/videntegitana\",\"appId\":\"pitonisa.adivino.videntegitana\"}, {\"title\":\"Wr\u00f3\u017cenie z run 3D\",\"image\":\"runas3d\",\"BitlyLink\":\"https://bit.ly/runasgratis\",\"appId\":\"runes.runasvikingas.runesdivination\"},{\"title\":\"Runy czarownic\",\"image\":\"witchrunes\",\"BitlyLink\":\"https://bit.ly/witchesrunes\",\"appId\":\"witchesrunes.wiccarunes.runesdivination\"},{\"title\":\"Czarownice Tarot\",\"image\":\"brujas\",\"BitlyLink\":\"https://bit.ly/tarotbrujas\",\"appId\":\"tarotgratis.tiradabrujas.tarotbrujas\"}, {\"title\":\"Czarny Tarot\",\"image\":\"negro1\",\"BitlyLink\":\"https://bit.ly/tarotnegro\",\"appId\":\"tarotgratis.tiradanegro.tarotnegro\"}, {\"title\":\"Wr\u00f3\u017cenie z I Ching\",\"image\":\"iching\",\"BitlyLink\":\"https://bit.ly/ichingoracle\",\"appId\":\"divination.changes.iching\"},{\"title\":\"Tarot Boginie\",\"image\":\"diosas\",\"BitlyLink\":\"https://bit.ly/tarotdiosas\",\"appId\":\"tarotgratis.oraculodiosas.tarotdiosas\"}, {\"title\":\"Runy Wr\u00f3\u017cenie\",\"image\":\"rune\",\"BitlyLink\":\"https://bit.ly/runedivination\",\"appId\":\"runedivination.odinrune.runasadivinatorias\"}, {\"title\":\"Wr\u00f3\u017cka Tarot\",\"image\":\"hadas\",\"BitlyLink\":\"https://bit.ly/tarothadas\",\"appId\":\"anillohadas.tarotanillohadas.tarothadas\"}, {\"title\":\"Tarot Feng Shui\",\"image\":\"fengshui\",\"BitlyLink\":\"https://bit.ly/tarotfengshui\",\"appId\":\"tarotfeng.fengshui.tarotfengshui\"}, {\"title\":\"Tarot Lenormand\",\"image\":\"lenormand\",\"BitlyLink\":\"https://bit.ly/tarotlenormand\",\"appId\":\"tarotgratis.tarotlenormand.tarotmadamlenormand\"}, {\"title\":\"Tarot kariery\",\"image\":\"trabajo\",\"BitlyLink\":\"http://bit.ly/dinerotarot\",\"appId\":\"dinero.tarotgratis.tarotdinero\"}, {\"title\":\"Rider Waite Tarot\",\"image\":\"raiderwaite\",\"BitlyLink\":\"https://bit.ly/2KWbDJo\",\"appId\":\"tarotgratis.tarotwaite.tarotriderwaite\"}, {\"title\":\"Kamienie szlachetne\",\"image\":\"gemas\",\"BitlyLink\":\"https://bit.ly/piedrasyatribuciones\",\"appId\":\"rocas.minerales.piedrasyatribuciones\"}, {\"title\":\"Zakl\u0119cia Czarnej Magii\",\"image\":\"magianegra\",\"BitlyLink\":\"https://bit.ly/ritualesymagianegra\",\"appId\":\"conjuros.magianegra.hechizosmagianegra\"}, {\"title\":\"Ro\u015bliny lecznicze\",\"image\":\"plantas\",\"BitlyLink\":\"https://bit.ly/plantasmedicinaless\",\"appId\":\"plantas.medicinanatural.plantasmedicinales\"}, {\"title\":\"Binaural Beats\",\"image\":\"binauralb\",\"BitlyLink\":\"https://bit.ly/binauralbeatspro\",\"appId\":\"studymusic.brainwave.binauralbeats\"},{\"title\":\"D\u017awi\u0119ki relaksuj\u0105ce\",\"image\":\"relax\",\"BitlyLink\":\"https://bit.ly/bestrelaxing\",\"appId\":\"naturesounds.relaxrain.sleepsounds\"},{\"title\":\"Znaczenie sn\u00f3w\",\"image\":\"suenos\",\"BitlyLink\":\"http://bit.ly/suenosapp\",\"appId\":\"explicacionsuenos.sonarcon.significadosuenos\"}, {\"title\":\"Znaczenie imion\",\"image\":\"nombres\",\"BitlyLink\":\"http://bit.ly/AppNombres\",\"appId\":\"nombres.diccionarionombres.significadonombres\"}, {\"title\":\"Kalkulator mi\u0142o\u015bci\",\"image\":\"calculadoramoricon\",\"BitlyLink\":\"http://bit.ly/2w6Owoz\",\"appId\":\"calculadora.amor.calculadoraamor\"}]"
            else -> "[{\"title\":\"Original Tarot\",\"image\":\"original\",\"BitlyLink\":\"http://bit.ly/newtarotapp\",\"appId\":\"tiradas.tiradadetarot.tarotgratis\"},{\"title\":\"3D Fortune Cookie\",\"image\":\"galleta3d\",\"BitlyLink\":\"https://bit.ly/galletafortuna3d\",\"appId\":\"cookie.fortunecookie.Galletafortuna\"},{\"title\":\"3D Crystal Ball\",\"image\":\"bola\",\"BitlyLink\":\"https://bit.ly/bolavidente\",\"appId\":\"bolacristal.bolamagica.Bolavidente\"},{\"title\":\"3D Tarot\",\"image\":\"tarot3d\",\"BitlyLink\":\"http://bit.ly/tarot3d\",\"appId\":\"tiradatarot.tarotgratis.TarotReal\"},{\"title\":\"Tarot of Angels\",\"image\":\"tarotangeles\",\"BitlyLink\":\"http://bit.ly/tarotangel\",\"appId\":\"tarotgratis.tiradadetarot.tarotangeles\"},{\"title\":\"Gypsy Tarot\",\"image\":\"tarotgitano\",\"BitlyLink\":\"http://bit.ly/tarotgitano\",\"appId\":\"tarotgratis.tiradadetarot.tarotgitano\"},{\"title\":\"Wicca\",\"image\":\"wicca\",\"BitlyLink\":\"https://bit.ly/calendariowicca\",\"appId\":\"tiradas.tiradadetarot.tarotgratis\"},{\"title\":\"Love Tarot\",\"image\":\"loveicon\",\"BitlyLink\":\"http://bit.ly/tarodeltamor\",\"appId\":\"com.tiradasgratis.tarotdelamor\"},{\"title\":\"Fortune Cookie\",\"image\":\"galleta\",\"BitlyLink\":\"http://bit.ly/galletafortuna\",\"appId\":\"com.fortuna.galletafortuna\"},{\"title\":\"Hand Reading\",\"image\":\"lecturamanos\",\"BitlyLink\":\"https://bit.ly/lecturamanopro\",\"appId\":\"leermano.quiromancia.lecturamanos\"},{\"title\":\"Magic Tarot\",\"image\":\"magic\",\"BitlyLink\":\"https://bit.ly/tarotexperto\",\"appId\":\"tirada.tarot.tarotmarsella\"},{\"title\":\"Wicca Community\",\"image\":\"community\",\"BitlyLink\":\"https://bit.ly/wiccacommunity\",\"appId\":\"forum.community.wicca\"},{\"title\":\"Numerology\",\"image\":\"numerologia\",\"BitlyLink\":\"https://bit.ly/numerologiapro\",\"appId\":\"proposito.angelical.numerologia\"},{\"title\":\"Daily Horoscope\",\"image\":\"horoscopo\",\"BitlyLink\":\"http://bit.ly/hor\u00f3scopogratis\",\"appId\":\"com.horoscopodiario.horoscopo\"},{\"title\":\"Moon Calendar\",\"image\":\"lunar\",\"BitlyLink\":\"https://bit.ly/horoscopolunar\",\"appId\":\"horoscopolunar.fasesluna.calendariolunar\"},{\"title\":\"3D Palmistry\",\"image\":\"palmistry3d\",\"BitlyLink\":\"https://bit.ly/palmistry3d\",\"appId\":\"fortune.palmreading.palmistry\"},{\"title\":\"Lucky Clover\",\"image\":\"trebol\",\"BitlyLink\":\"https://bit.ly/trebolfortuna\",\"appId\":\"luckyclover.treboladivino.trebolsuerte\"},{\"title\":\"Lucky Horseshoe\",\"image\":\"herradura\",\"BitlyLink\":\"https://bit.ly/herradurasuerte\",\"appId\":\"suerte.herradura.herradurasuerte\"},{\"title\":\"Spanish Tarot\",\"image\":\"espanol\",\"BitlyLink\":\"https://bit.ly/tarotspain\",\"appId\":\"tarotgratis.lecturacartasespanolas.tarotespanol\"},{\"title\":\"Egyptian Tarot\",\"image\":\"egipcionew\",\"BitlyLink\":\"https://bit.ly/tarotegipto\",\"appId\":\"tarotgratis.tiradaegipcio.tarotegipcio\"},{\"title\":\"White Magic Spells\",\"image\":\"hechizos\",\"BitlyLink\":\"http://bit.ly/hechizosmagia\",\"appId\":\"conjuros.magiablanca.hechizosmagiablanca\"},{\"title\":\"Crystal Ball\",\"image\":\"destino\",\"BitlyLink\":\"http://bit.ly/bolacristalAPP\",\"appId\":\"com.bolamagica.boladecristal\"},{\"title\":\"Love Calculator\",\"image\":\"lovenew\",\"BitlyLink\":\"https://bit.ly/calcamor\",\"appId\":\"calculadora.testamor.calculadoraamor\"},{\"title\":\"Tarot reader\",\"image\":\"tarotista\",\"BitlyLink\":\"https://bit.ly/tarotista3d\",\"appId\":\"pitonisa.tarotgratis.tarotista\"},{\"title\":\"Divination Fingerprint\",\"image\":\"huellas\",\"BitlyLink\":\"https://bit.ly/huellaprediccion\",\"appId\":\"astrologia.adivinaciondedos.adivinacionhuella\"},{\"title\":\"Seer Pendulum\",\"image\":\"pendulo\",\"BitlyLink\":\"https://bit.ly/penduloclarividencia\",\"appId\":\"adivinacion.clarividencia.penduloadivinatorio\"},{\"title\":\"Fortune Teller\",\"image\":\"zoltar\",\"BitlyLink\":\"https://bit.ly/videntezoltar\",\"appId\":\"vidente.psiquico.videntemagico\"},{\"title\":\"Magic Mirror\",\"image\":\"espejo\",\"BitlyLink\":\"https://bit.ly/espejoclarividenciamagic\",\"appId\":\"espejoadivino.clarividencia.espejomagico\"},{\"title\":\"Gypsy Fortune Teller\",\"image\":\"pitonisa\",\"BitlyLink\":\"https://bit.ly/videntegitana\",\"appId\":\"pitonisa.adivino.videntegitana\"},{\"title\":\"3D Runic Divination\",\"image\":\"runas3d\",\"BitlyLink\":\"https://bit.ly/runasgratis\",\"appId\":\"runes.runasvikingas.runesdivination\"},{\"title\":\"Witches Runes\",\"image\":\"witchrunes\",\"BitlyLink\":\"https://bit.ly/witchesrunes\",\"appId\":\"witchesrunes.wiccarunes.runesdivination\"},{\"title\":\"Witches Tarot\",\"image\":\"brujas\",\"BitlyLink\":\"https://bit.ly/tarotbrujas\",\"appId\":\"tarotgratis.tiradabrujas.tarotbrujas\"},{\"title\":\"Black Tarot\",\"image\":\"negro1\",\"BitlyLink\":\"https://bit.ly/tarotnegro\",\"appId\":\"tarotgratis.tiradanegro.tarotnegro\"},{\"title\":\"I Ching Divination\",\"image\":\"iching\",\"BitlyLink\":\"https://bit.ly/ichingoracle\",\"appId\":\"divination.changes.iching\"},{\"title\":\"Tarot Goddesses\",\"image\":\"diosas\",\"BitlyLink\":\"https://bit.ly/tarotdiosas\",\"appId\":\"tarotgratis.oraculodiosas.tarotdiosas\"},{\"title\":\"Runes Divination\",\"image\":\"rune\",\"BitlyLink\":\"https://bit.ly/runedivination\",\"appId\":\"runedivination.odinrune.runasadivinatorias\"},{\"title\":\"Fairy Tarot\",\"image\":\"hadas\",\"BitlyLink\":\"https://bit.ly/tarothadas\",\"appId\":\"anillohadas.tarotanillohadas.tarothadas\"},{\"title\":\"Feng Shui Tarot\",\"image\":\"fengshui\",\"BitlyLink\":\"https://bit.ly/tarotfengshui\",\"appId\":\"tarotfeng.fengshui.tarotfengshui\"},{\"title\":\"Lenormand Tarot\",\"image\":\"lenormand\",\"BitlyLink\":\"https://bit.ly/tarotlenormand\",\"appId\":\"tarotgratis.tarotlenormand.tarotmadamlenormand\"},{\"title\":\"Career Tarot\",\"image\":\"trabajo\",\"BitlyLink\":\"http://bit.ly/dinerotarot\",\"appId\":\"dinero.tarotgratis.tarotdinero\"},{\"title\":\"Rider Waite Tarot\",\"image\":\"raiderwaite\",\"BitlyLink\":\"https://bit.ly/2KWbDJo\",\"appId\":\"tarotgratis.tarotwaite.tarotriderwaite\"},{\"title\":\"Crystal Gemstones\",\"image\":\"gemas\",\"BitlyLink\":\"https://bit.ly/piedrasyatribuciones\",\"appId\":\"rocas.minerales.piedrasyatribuciones\"},{\"title\":\"Black Magic Spells\",\"image\":\"magianegra\",\"BitlyLink\":\"https://bit.ly/ritualesymagianegra\",\"appId\":\"conjuros.magianegra.hechizosmagianegra\"},{\"title\":\"Medicinal Plants\",\"image\":\"plantas\",\"BitlyLink\":\"https://bit.ly/plantasmedicinaless\",\"appId\":\"plantas.medicinanatural.plantasmedicinales\"},{\"title\":\"Binaural Beats\",\"image\":\"binauralb\",\"BitlyLink\":\"https://bit.ly/binauralbeatspro\",\"appId\":\"studymusic.brainwave.binauralbeats\"},{\"title\":\"Relaxing Sounds\",\"image\":\"relax\",\"BitlyLink\":\"https://bit.ly/bestrelaxing\",\"appId\":\"naturesounds.relaxrain.sleepsounds\"},{\"title\":\"Meaning of dreams\",\"image\":\"suenos\",\"BitlyLink\":\"http://bit.ly/suenosapp\",\"appId\":\"explicacionsuenos.sonarcon.significadosuenos\"},{\"title\":\"Meaning of Names\",\"image\":\"nombres\",\"BitlyLink\":\"http://bit.ly/AppNombres\",\"appId\":\"nombres.diccionarionombres.significadonombres\"},{\"title\":\"Love Calculator\",\"image\":\"calculadoramoricon\",\"BitlyLink\":\"http://bit.ly/2w6Owoz\",\"appId\":\"calculadora.amor.calculadoraamor\"}]"
        }

        // Parsed with org.json's JSONArray, despite the variable name. A malformed string would
        // throw JSONException here, and nothing in this method catches it. Cached text is stored
        // only after the same parse has succeeded in downloadGetAppsList.
        val gson = JSONArray(localLst)
        val appList = ArrayList<AppItem>()
        // One AppItem per array element, in array order. title, image, link and appId are
        // required: getString throws JSONException if any of them is missing.
        for (i in 0 until gson.length()) {
            // Created empty and filled field by field below.
            val app = AppItem(null, null, null, null, null)
            val name = gson.getJSONObject(i).getString("title")
            val image = gson.getJSONObject(i).getString("image")
            val link = gson.getJSONObject(i).getString("BitlyLink")
            val appId = gson.getJSONObject(i).getString("appId")
            var imgLink = ""
            // imglink is optional. A missing key makes getString throw, the empty catch absorbs
            // it, and imgLink stays "". The bundled lists never carry this key, so every item
            // built from them gets "".
            try { imgLink = gson.getJSONObject(i).getString("imglink") } catch (e: Exception) { }

            app.title = name
            app.image = image
            app.bitlyLink = link
            app.appId = appId
            app.imgLink = imgLink
            // Entries whose appId equals this package's own name are skipped, so the grid never
            // lists this app. In each bundled list that removes two entries, because two of them
            // carry that id.
            if (app.appId != "tiradas.tiradadetarot.tarotgratis") appList.add(app)
        }

        // A new CardAdapter over the filtered list is stored in appsAdapter and handed to the apps
        // grid. No adapter is built if the fragment has no context.
        context?.let {
            appsAdapter = CardAdapter(
                it,
                activity as MainActivity,
                appList
            )
        }
        b.appsRecycler.adapter = appsAdapter
        appsAdapter?.notifyDataSetChanged()
    }

    /* Descarga la lista de apps del servidor y la guarda para las siguientes veces */
    private fun downloadGetAppsList() {
        // Runs on the worker thread started by loadApps. The key and value arrays pair by index:
        // "lang" goes with the device language code and "appid" with this package's name, sent
        // with the POST method.
        val keyArr = arrayOf("lang", "appid")
        val valArr = arrayOf(Locale.getDefault().language, "tiradas.tiradadetarot.tarotgratis")
        val oppoDownload = HttpRequest("https://api.example/wicca/getApps.php", "POST", keyArr, valArr)
        // Parsing and view updates happen only when the request reports success and has a
        // response, and only while the fragment still has an activity. Otherwise nothing is
        // cached, cachedAppsJson stays "" and the next menu view tries again.
        if (oppoDownload.isSuccessful() && oppoDownload.hasResponse()) activity?.runOnUiThread {
            // The response is nullable. The !! below throws NullPointerException if it is null,
            // and the catch turns that into the "error" marker.
            val resp = oppoDownload.response()
            try {
                // Uses the same per-element mapping as loadApps: missing required keys throw,
                // imglink defaults to "", and entries carrying this package's own appId are
                // skipped.
                val jsonA = JSONArray(resp!!)
                val appList = ArrayList<AppItem>()
                for (i in 0 until jsonA.length()) {
                    val appN = AppItem(null, null, null, null, null)
                    val name = jsonA.getJSONObject(i).getString("title")
                    val image = jsonA.getJSONObject(i).getString("image")
                    val link = jsonA.getJSONObject(i).getString("BitlyLink")
                    val appId = jsonA.getJSONObject(i).getString("appId")
                    var imgLink = ""
                    try { imgLink = jsonA.getJSONObject(i).getString("imglink") } catch (e: Exception) { }
                    appN.title = name
                    appN.image = image
                    appN.bitlyLink = link
                    appN.appId = appId
                    appN.imgLink = imgLink
                    if (appN.appId != "tiradas.tiradadetarot.tarotgratis") appList.add(appN)
                }
                // Replaces the adapter that loadApps set from the bundled list, so the open grid
                // switches to the downloaded list in place.
                context?.let {
                    appsAdapter = CardAdapter(
                        it,
                        activity as MainActivity,
                        appList
                    )
                }
                b.appsRecycler.adapter = appsAdapter
                appsAdapter?.notifyDataSetChanged()
                // Cached only after every element has parsed and the grid has been updated. A
                // stored response is therefore text that loadApps can parse again without failing.
                cachedAppsJson = resp
            } catch (e: Exception) {
                // Any exception in the block, whether from parsing or from touching the views,
                // stores "error". From then on loadApps uses the bundled list and does not
                // download again while the process lives.
                cachedAppsJson = "error"
            }
        }
    }

    /* Selector del reverso de las cartas */
    private fun setupReverseSelector() {
        // Hidden until onCardBackChanged succeeds once, so the picker can only be opened after
        // currentCardBack has been set.
        b.reverseButton.isVisible = false
        // Applies a card back by id. It looks the back up in MainActivity.cardBacks, makes it both
        // current and pending, and shows its name and image in the two preview slots. If the id is
        // not in the list, find returns null, the !! throws and the catch skips every update, the
        // button included.
        MainActivity.onCardBackChanged = { id ->
            try {
                val cardBack = MainActivity.cardBacks.find { it.id == id }!!
                // current and pending are set together, so the picker's pending choice matches
                // what was just applied.
                MainActivity.currentCardBack = cardBack
                MainActivity.pendingCardBack = cardBack
                // The back with the empty id shows a fixed name and image from resources instead
                // of loading an image of its own.
                if (cardBack.id == "") {
                    b.reverseName.text = getString(2131886220)
                    b.mrev1.setImageResource(2131230989)
                    b.mrev2.setImageResource(2131230989)
                } else {
                    // Any other back shows its own name and loads its image into both previews
                    // through the activity. If image is null, the !! throws and the catch stops
                    // before the button is shown, although current and pending already hold the
                    // new back.
                    b.reverseName.text = cardBack.name
                    (activity as MainActivity).loadImage(cardBack.image!!, b.mrev1)
                    (activity as MainActivity).loadImage(cardBack.image!!, b.mrev2)
                }
                // Reached only when every step above succeeded.
                b.reverseButton.isVisible = true
            } catch (e: Exception) { }
        }
        try {
            // Restores the saved choice when the view is built. With no "sel_rev" preference, the
            // id of the back whose id is "" is used instead. If no such back exists, the !!
            // throws, the catch skips the call, and the picker stays hidden.
            var selectedId = (activity as MainActivity).readPreference("sel_rev")
            /* Sin selección guardada se usa el reverso por defecto (id vacío) */
            if (selectedId == null) selectedId = MainActivity.cardBacks.find { it.id == "" }!!.id
            // Goes through the same callback the apply button uses, so startup and later changes
            // update the previews the same way. Example: the preference holds an id that cardBacks
            // no longer contains; the callback's own catch absorbs the failed lookup, and the
            // button stays hidden.
            MainActivity.onCardBackChanged?.invoke(selectedId!!)
        } catch (e: Exception) { }
        // The picker panel starts hidden on every new view.
        b.reverseView.isVisible = false
        b.reverseButton.setOnClickListener {
            // Opening the picker starts loading a rewarded ad if none is ready, so one may be
            // available by the time a locked back is applied.
            if (!(activity as MainActivity).hasRewardedAd()) (activity as MainActivity).loadRewardedAd()
            // Laid out but not drawn while the blur is prepared off the main thread, the same
            // pattern the AI panel uses.
            b.reverseView.visibility = View.INVISIBLE
            val panel = b.reverseView
            val host = requireActivity()
            Thread {
                // Runs on the worker thread; the panel and the activity were taken before the
                // thread started.
                panel.setupBlur(host, panel, MainActivity.lineSpacing, MainActivity.textSize)
                panel.post {
                    // Pending is reset to current on every opening, so a back tapped during an
                    // earlier opening but never applied is forgotten.
                    MainActivity.pendingCardBack = MainActivity.currentCardBack
                    b.reverseView.isVisible = true
                    b.reverseView.visibility = View.VISIBLE
                    b.reverseView.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.left_fade))
                    // Closing neither applies nor saves. Pending keeps the last tapped back until
                    // the next opening resets it.
                    b.reverseClose.setOnClickListener { b.reverseView.isVisible = false }

                    // currentCardBack is non-null here, because the button that opens this panel
                    // is shown only after onCardBackChanged has set it. The !! on find still
                    // throws if cardBacks no longer contains that id.
                    val current = MainActivity.cardBacks.find { it.id == MainActivity.currentCardBack!!.id }!!
                    // The apply button starts in the state for the back that is already applied.
                    updateApplyButton(current.id!!)

                    // A new DeckAdapter over MainActivity.cardBacks is built each time the panel
                    // opens. It stays null if the fragment has no context.
                    var deckAdapter: DeckAdapter? = null
                    b.reverseRecycler.setHasFixedSize(true)
                    b.reverseRecycler.layoutManager = GridLayoutManager(context, 3)
                    context?.let {
                        deckAdapter = DeckAdapter(
                            it,
                            activity as MainActivity,
                            MainActivity.cardBacks
                        )
                    }
                    b.reverseRecycler.adapter = deckAdapter
                    deckAdapter?.notifyDataSetChanged()

                    // Stored on MainActivity and run for each tapped back. The back becomes
                    // pending, the whole grid is redrawn and the apply button is set for it.
                    // deckAdapter!! throws if the adapter was not built.
                    MainActivity.onCardBackSelected = { cardBack ->
                        MainActivity.pendingCardBack = cardBack
                        deckAdapter!!.notifyDataSetChanged()
                        updateApplyButton(cardBack.id!!)
                    }

                    // Applies the pending back, or starts the unlock flow when that back is
                    // locked. A back is free to apply when the "reverse"+id preference is
                    // non-empty, its type is 1 or 2, an ad is loading, or its id is "". Example: a
                    // back of type 0 with a non-empty id, no stored preference and no ad loading
                    // is locked, so nothing is saved and an ad is shown or awaited.
                    b.reverseApply.setOnClickListener {
                        // pendingCardBack is non-null here, because it was set to current when the
                        // panel opened.
                        val selected = MainActivity.cardBacks.find { it.id == MainActivity.pendingCardBack!!.id }
                        // The lock state is read fresh from preferences on every tap, so an unlock
                        // stored since the last tap is seen.
                        val unlocked = (activity as MainActivity).readPreference("reverse" + selected!!.id)
                        /* Reverso bloqueado: hay que ver un anuncio para desbloquearlo */
                        if (unlocked.isNullOrEmpty() && selected.type != 1 && selected.type != 2 && !MainActivity.isAdLoading && selected.id != "") {
                            val mainActivity = activity as MainActivity
                            // Registers an UnlockListener with this fragment and two holders, one
                            // for the selected back and one for the deck adapter.
                            // kotlin.jvm.internal.Ref.ObjectRef is a mutable box whose element
                            // field carries each value.
                            mainActivity.setCallback(UnlockListener(this@MenuFragment, Ref.ObjectRef<MainActivity.Card?>().apply { element = selected }, Ref.ObjectRef<DeckAdapter?>().apply { element = deckAdapter }))
                            // On reward, the grid is redrawn and the apply button is recomputed
                            // from preferences for the selected back, so the button reflects
                            // whatever unlock state is stored by then.
                            mainActivity.setRewardListener(object : MainActivity.RewardListener {
                                override fun onRewarded() {
                                    deckAdapter?.notifyDataSetChanged()
                                    updateApplyButton(selected.id!!)
                                }
                            })
                            // An ad that is already loaded is shown at once; otherwise
                            // showAdLoading starts a load and waits for it. Both paths return
                            // without saving, so the applied back stays as it was until apply is
                            // tapped again with the back unlocked.
                            if (mainActivity.hasRewardedAd()) {
                                mainActivity.showRewardedAd()
                                return@setOnClickListener
                            }
                            showAdLoading()
                            return@setOnClickListener
                        }
                        (activity as MainActivity).savePreference("sel_rev", MainActivity.pendingCardBack!!.id!!)
                        MainActivity.onCardBackChanged?.invoke(MainActivity.pendingCardBack!!.id!!)
                        // The panel closes only after a successful apply; the locked path above
                        // leaves it open.
                        b.reverseView.isVisible = false
                    }
                }
            }.start()
        }
    }

    /**
     * Sets the apply button to one of two looks, using fixed drawable and string resource ids. Its
     * condition is the exact negation of the lock test in the apply listener, so the two must
     * change together or the button would show one state while a tap does the other. Example: a
     * back of type 2 always gets the first look, and apply takes it at once.
     */
    fun updateApplyButton(id: String) {
        // The id must be present in cardBacks: otherwise the !! throws, and nothing in this method
        // catches it.
        val cardBack = MainActivity.cardBacks.find { it.id == id }!!
        val unlocked = (activity as MainActivity).readPreference("reverse" + cardBack.id)
        // First look: the back is unlocked by preference, free by type, an ad is loading, or it is
        // the empty-id back.
        if (!unlocked.isNullOrEmpty() || cardBack.type == 1 || cardBack.type == 2 || MainActivity.isAdLoading || cardBack.id == "") {
            b.reverseApplyIcon.setImageResource(2131231018)
            b.reverseApplyText.text = getString(2131886533)
            b.reverseApply.setBackgroundResource(2131230980)
            return
        }
        // Second look, reached only when the back is locked.
        b.reverseApplyIcon.setImageResource(2131230936)
        b.reverseApplyText.text = getString(2131886221)
        b.reverseApply.setBackgroundResource(2131230981)
    }

    /* Muestra la carga mientras el anuncio no está listo y lo abre en cuanto lo esté */
    private fun showAdLoading() {
        // Starts a new load, then CountdownTask checks on the main looper once a second and shows
        // the ad as soon as it is loaded, or gives up with a message after ten seconds.
        val mainActivity = activity as MainActivity
        // Starts a load on the activity, then shows the loading overlay with a fixed string
        // resource as its message.
        mainActivity.loadRewardedAd()
        (activity as MainActivity).showLoading(true, getString(2131886321))
        // Bound to the main looper, so the posted task runs on the main thread wherever this
        // method is called from.
        val handler = Handler(Looper.getMainLooper())
        // Ref.IntRef is a mutable int box whose element starts at 0. The task receives it together
        // with the activity, this fragment and the handler.
        handler.post(CountdownTask(mainActivity, Ref.IntRef(), this, handler))
    }
}
