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
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import net.HttpRequest
import org.json.JSONArray
import org.json.JSONException
import ui.result.ResultScreenBinding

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
        var isPremium = false
        var isAdLoading = false
        /* Opción de IA elegida; null fuera de la lectura de IA */
        var selectedWallpaper: MenuFragment.AIItem? = null
        var isFailed: ((Int) -> Unit)? = null
        var downloadInfo: (() -> Unit)? = null
        var bookmarks = ArrayList<MenuFragment.ReadingOption>()
        var wallpaperList = ArrayList<MenuFragment.ReadingOption>()
        var recentItems = ArrayList<Any>()
        var cardBacks = arrayListOf(Card("", "", null, 0))
        var currentCardBack: Card? = null
        var pendingCardBack: Card? = null
        var onCardBackChanged: ((String) -> Unit)? = null
        var onCardBackSelected: ((Card) -> Unit)? = null
        /* Radio del desenfoque y escala de la captura que desenfocan los paneles */
        var lineSpacing = 12f
        var textSize = 0.25f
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResultScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        downloadCardBacks()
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

    /* Tras una compra o restauración se ofrece valorar la app, una sola vez */
    fun checkRatingPrompt() {
        isBuyPanShown = false
    }

    /* Lleva cada lectura del menú a su pantalla */
    fun showTypeDialog(action: String) {
        MenuFragment.sharedText = action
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
