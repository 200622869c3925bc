package tiradas.tiradadetarot.tarotgratis

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.jvm.internal.Ref
import net.HttpRequest
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import p2.BillingStandIn
import ui.result.ResultScreenBinding
import java.util.Locale

/**
 * The app's only activity: it hosts the navigation graph (menu first) and holds what the screens
 * share through its companion: the chosen AI option, the card backs, the downloaded lists and the
 * callbacks that the menu installs.
 */
class MainActivity : AppCompatActivity() {

    companion object {
        /* Pantalla visible ("menu", "meaning" o vacío) */
        var userName = ""
        var isBuyPanShown = false
        /* Premium en esta sesión hasta que una pantalla de resultado lo borra; counter es su variante para compartir */
        var isPremium = false
        var counter: Int? = 0
        var isAdLoading = false
        /* Opción de IA elegida; null fuera de la lectura de IA */
        var selectedWallpaper: MenuFragment.AIItem? = null
        var isFailed: ((Int) -> Unit)? = null
        var downloadInfo: (() -> Unit)? = null
        var bookmarks = ArrayList<MenuFragment.ReadingOption>()
        var wallpaperList = ArrayList<MenuFragment.ReadingOption>()
        var recentItems = ArrayList<Any>()
        var categories = ArrayList<MenuFragment.AppPromo>()
        var cardBacks = arrayListOf(Card("", "", null, 0))
        var currentCardBack: Card? = null
        var pendingCardBack: Card? = null
        var onCardBackChanged: ((String) -> Unit)? = null
        var onCardBackSelected: ((Card) -> Unit)? = null
        /* Radio del desenfoque y escala de la captura que desenfocan los paneles */
        var lineSpacing = 12f
        var textSize = 0.25f
        /* Ocasiones de anuncio en este proceso; se muestra uno de cada AD_FREQUENCY */
        var adCounter = 0
        const val AD_FREQUENCY = 3
        /* Lo que se vende: un mes, un año o para siempre sin anuncios */
        val PRODUCTS = listOf("premium_month", "premium_year", "premium_forever")
    }

    /* Reverso de carta: id vacío para el de serie; type 1 y 2 no necesitan desbloqueo */
    data class Card(var id: String?, var name: String?, var image: String?, var type: Int)

    data class Article(var title: String?, var fullUrl: String?, var link: String?)

    interface Callback {
        fun onComplete()
    }

    interface RewardListener {
        fun onRewarded()
    }

    lateinit var binding: ResultScreenBinding
    private var rewardedAd: RewardedAd? = null
    private var callback: Callback? = null
    private var rewardListener: RewardListener? = null
    private var interstitial: InterstitialAd? = null
    private var pendingResume = false
    /* Precio de cada producto (y del segundo precio de un producto bajo su id + "2") */
    val resultsMap = HashMap<String, Pair<String, Double>>()
    /* Un anuncio a pantalla completa está a la vista; al cerrarse se refresca el contenido */
    private val adShowing = Ref.BooleanRef()
    lateinit var billing: BillingStandIn

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResultScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        downloadCardBacks()
        refreshContent()
        loadInterstitial()
        refreshUi()
        billing = BillingStandIn(this, PRODUCTS, PurchaseListener(PRODUCTS, this, adShowing))
        billing.connect()
        binding.relativeLayout5.setOnClickListener { showPremium() }
        binding.button1.setOnClickListener { binding.relativeLayout1.visibility = View.GONE }
        listOf(binding.cardView1, binding.cardView2, binding.cardView3).forEachIndexed { i, card ->
            card.setOnClickListener { billing.purchase(this, PRODUCTS[i]) }
        }
        (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController.addOnDestinationChangedListener { _, _, arguments ->
            if (arguments?.getBoolean("premium") == true) showPremium()
        }
    }

    /* El panel premium con los precios que ha dado la tienda */
    fun showPremium() {
        listOf(binding.textView14, binding.textView15, binding.textView16).forEachIndexed { i, price ->
            price.text = listOfNotNull(resultsMap[PRODUCTS[i]], resultsMap[PRODUCTS[i] + "2"]).joinToString(" / ") { it.first }
        }
        binding.scrollView.visibility = View.VISIBLE
        binding.blurView1.visibility = View.VISIBLE
        binding.relativeLayout1.visibility = View.VISIBLE
    }

    /* Premium comprado y guardado como 1 bajo "isPremium" */
    private fun purchased() = getFloatPreferenceOrDefault("isPremium") == 1.0f

    /* Premium guardado: sin entrada a la compra ni anuncios */
    fun refreshUi() {
        isPremium = purchased()
        binding.relativeLayout5.visibility = if (isPremium) View.GONE else View.VISIBLE
    }

    /* Último producto restaurado */
    fun setLastLink(productId: String) = savePreference("lastLink", productId)

    /* Descarga los fondos, los marcadores, los artículos recientes y las categorías de fondos */
    fun refreshContent() {
        adShowing.element = false
        Thread {
            val request = HttpRequest("https://api.example/wicca/getContent.php", "POST", arrayOf("appid", "lang"), arrayOf(packageName, Locale.getDefault().language))
            if (!request.isSuccessful() || !request.hasResponse()) return@Thread
            try {
                val content = JSONObject(request.response())
                val wallpapers = readingOptions(content.getJSONArray("wallpapers"))
                val marks = readingOptions(content.getJSONArray("bookmarks"))
                val articles = content.getJSONArray("articles")
                val recent = ArrayList<Any>()
                for (i in 0 until articles.length()) {
                    val article = articles.getJSONObject(i)
                    recent.add(Article(article.getString("title"), article.getString("fullUrl"), article.getString("link")))
                }
                val tags = content.getJSONArray("categories")
                val promos = ArrayList<MenuFragment.AppPromo>()
                for (i in 0 until tags.length()) promos.add(MenuFragment.AppPromo(tags.getJSONObject(i).getString("url"), tags.getJSONObject(i).getString("tag")))
                runOnUiThread {
                    val first = bookmarks.isEmpty()
                    wallpaperList = wallpapers
                    bookmarks = marks
                    recentItems = recent
                    categories = promos
                    // The menu adds its wallpaper and article cards once, when the first bookmarks arrive.
                    if (first && bookmarks.isNotEmpty()) downloadInfo?.invoke()
                }
            } catch (e: JSONException) {
            }
        }.start()
    }

    private fun readingOptions(list: JSONArray): ArrayList<MenuFragment.ReadingOption> {
        val options = ArrayList<MenuFragment.ReadingOption>()
        for (i in 0 until list.length()) {
            val o = list.getJSONObject(i)
            options.add(MenuFragment.ReadingOption(o.getString("title"), o.getString("imageName"), o.getString("description"), o.getString("prompt"), o.getString("imageUrl")))
        }
        return options
    }

    /* Pide la lectura de IA al servidor y la muestra en DiarioTarotResult; si no llega, lo dice y se queda */
    fun requestAiReading(prompt: String, type: String) {
        Thread {
            val request = HttpRequest("https://api.example/wicca/aiReading.php", "POST", arrayOf("prompt", "type", "lang"), arrayOf(prompt, type, Locale.getDefault().language))
            val answer = if (request.isSuccessful() && request.hasResponse()) request.response() else null
            runOnUiThread {
                showLoading(false)
                if (answer.isNullOrBlank()) {
                    showMessage(getString(R.string.ai_failed))
                } else {
                    DiarioTarotResult.savedText = answer
                    Navigation.findNavController(this, R.id.nav_host).navigate(R.id.diario)
                }
            }
        }.start()
    }

    /* Reversos del servidor tras el de serie; el guardado se vuelve a elegir cuando llegan */
    private fun downloadCardBacks() {
        Thread {
            val request = HttpRequest("https://api.example/wicca/getReverses.php", "POST", arrayOf("appid"), arrayOf(packageName))
            if (!request.isSuccessful() || !request.hasResponse()) return@Thread
            try {
                val list = JSONArray(request.response())
                val backs = arrayListOf(Card("", "", null, 0))
                for (i in 0 until list.length()) {
                    val back = list.getJSONObject(i)
                    backs.add(Card(back.getString("id"), back.getString("name"), back.getString("image"), back.optInt("type")))
                }
                runOnUiThread {
                    cardBacks = backs
                    onCardBackChanged?.invoke(readPreference("sel_rev") ?: "")
                }
            } catch (e: JSONException) {
            }
        }.start()
    }

    override fun onStart() {
        super.onStart()
        binding.animatedStarsView1.onStart()
        binding.animatedStarsView2.onStart()
    }

    override fun onStop() {
        binding.animatedStarsView1.onStop()
        binding.animatedStarsView2.onStop()
        super.onStop()
    }

    private val preferences get() = getSharedPreferences("tarot", Context.MODE_PRIVATE)

    fun savePreference(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun readPreference(key: String): String? = preferences.getString(key, null)

    /* Un valor sin guardar se lee como -1 */
    fun getFloatPreferenceOrDefault(key: String): Float = preferences.getFloat(key, -1.0f)

    fun saveFloatPreference(value: Float, key: String) = preferences.edit().putFloat(key, value).apply()

    fun showMessage(text: String) = Toast.makeText(this, text, Toast.LENGTH_LONG).show()

    /* Capa de carga a pantalla completa con su texto */
    fun showLoading(show: Boolean, text: String = "") {
        binding.textView4.text = text
        binding.relativeLayout4.visibility = if (show) View.VISIBLE else View.GONE
        if (show) binding.rotateLoading1.start() else binding.rotateLoading1.stop()
    }

    fun loadImage(url: String, view: ImageView) {
        Glide.with(this).load(url).listener(ImageLoadListener(view)).into(view)
    }

    fun addAnimToFocused(context: Context) {
        currentFocus?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_pop))
    }

    /* El menú lo llama una vez tras una compra o restauración */
    fun checkRatingPrompt() {
        isBuyPanShown = false
    }

    /* Lleva cada lectura del menú a su pantalla */
    fun showTypeDialog(action: String) {
        MenuFragment.sharedText = action
        val target = when (action) {
            "cards" -> R.id.cartas
            "birth" -> R.id.cartaNacimiento
            else -> R.id.cardPicker
        }
        Navigation.findNavController(this, R.id.nav_host).navigate(target)
    }

    /* Texto de un recurso por su nombre; vacío si no existe */
    fun getStringResourceByName(name: String): String {
        val id = resources.getIdentifier(name, "string", packageName)
        return if (id == 0) "" else getString(id)
    }

    fun addAnimToBtn(view: View) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blinking_anim))
    }

    /* Al volver de la tienda no se muestra el siguiente anuncio */
    fun setPendingResume(pending: Boolean) {
        pendingResume = pending
    }

    /* Comparte la tirada: el título, los nombres de las cartas y la app */
    fun shareWithTitle(cards: IntArray, type: String, title: String, postfix: String, appName: String) {
        share(title, "$title: ${cards.joinToString(", ") { getStringResourceByName("card${it}title") }}. $postfix", type, appName)
    }

    fun shareWithTitleAndNumber(card: Int, type: String, title: String, text: String, appName: String) {
        shareWithTitle(intArrayOf(card), type, title, text, appName)
    }

    /* Comparte la lectura de IA: sus cartas y la invitación a hacer otra */
    fun shareWithNumbers(cards: IntArray, type: String, counter: Int, title: String, text: String) {
        shareWithTitle(cards, "$type$counter", title, text, getStringResourceByName("sharetitle"))
    }

    /* Comparte la carta de nacimiento guardada */
    fun shareText() {
        val card = getStringResourceByName("card${CartaNacimiento.savedResult}title")
        share(getString(R.string.birth_share), "${getString(R.string.birth_share)}: $card", "cartaNacimiento", getStringResourceByName("sharetitle"))
    }

    private fun share(subject: String, text: String, type: String, appName: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, "$text\n$appName https://play.google.com/store/apps/details?id=$packageName&referrer=$type")
        startActivity(Intent.createChooser(send, subject))
    }

    fun setPreloadedInterstitial(ad: InterstitialAd?) {
        interstitial = ad
    }

    private fun loadInterstitial() {
        if (purchased()) return
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit), AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                ad.fullScreenContentCallback = FullscreenAdCallback(this@MainActivity)
                interstitial = ad
            }
        })
    }

    /* Un anuncio a pantalla completa de cada AD_FREQUENCY ocasiones; nunca para premium */
    fun showAdWithFrequency() {
        if (pendingResume) {
            pendingResume = false
            return
        }
        if (purchased() || ++adCounter % AD_FREQUENCY != 0) return
        val ad = interstitial ?: return loadInterstitial()
        adShowing.element = true
        ad.show(this)
        loadInterstitial()
    }

    fun openOtherApp(appId: String, link: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).putExtra("appId", appId))
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setRewardListener(listener: RewardListener) {
        rewardListener = listener
    }

    fun hasRewardedAd(): Boolean = rewardedAd != null

    fun loadRewardedAd() {
        if (isAdLoading) return
        isAdLoading = true
        RewardedAd.load(this, getString(R.string.rewarded_ad_unit), AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                isAdLoading = false
                rewardedAd = ad
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                isAdLoading = false
            }
        })
    }

    /* El premio llega a quien esté esperando el anuncio: la lectura de IA o el reverso bloqueado */
    fun showRewardedAd() {
        val ad = rewardedAd ?: return
        rewardedAd = null
        val rewarded = callback
        val listener = rewardListener
        callback = null
        rewardListener = null
        ad.show(this) {
            rewarded?.onComplete()
            listener?.onRewarded()
        }
    }
}
