/*
 * Fragment that lists MainActivity.recentItems in a vertical RecyclerView through ArticlesAdapter.
 * It also shows a blurred copy of the first item's image as the background. Glide loads that
 * image, and the listener blurs it and sets it on binding.bg with a slide-up animation. The
 * request is kept in `background` so onDestroyView can clear it together with the binding.
 */
package tiradas.tiradadetarot.tarotgratis

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.tarot.adapters.ArticlesAdapter
import app.ui.attrs.BlurHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import ui.result.ArticlesBinding

class articles : Fragment() {
    private var _binding: ArticlesBinding? = null
    private val binding: ArticlesBinding
        get() = _binding!!
    /* The blurred background's request, cancelled with the view */
    private var background: FutureTarget<Drawable>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ArticlesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Cancels the background load started in onViewCreated, so it does not outlive the view.
        Glide.with(this).clear(background)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recentMainTitle.text = getString(R.string.recent)
        binding.recentHistoryHeaderHolder.visibility=View.GONE
        // recentItems must have an element at index 0 of type MainActivity.Article. Otherwise the
        // index or the cast throws.
        background = Glide.with(requireView())
            .load((MainActivity.recentItems[0] as MainActivity.Article).fullUrl)
            .apply(RequestOptions().override(150,300))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves the failure to Glide's normal handling. The
                    // background then stays as it was.
                    return false
                }
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Converts the decoded drawable to a bitmap, because BlurHelper.blur works on
                    // bitmaps.
                    val blurredBitmap = BlurHelper.blur(activity, resource.toBitmap(), 1f)
                    binding.bg.setImageDrawable(BitmapDrawable(resources, blurredBitmap))

                    binding.bg.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up))
                    // False lets the future also complete with the original drawable.
                    return false
                }
            })
            .submit()

        binding.recentArticlesRv.setHasFixedSize(true)
        binding.recentArticlesRv.layoutManager =
            LinearLayoutManager(context)
        // With no context the adapter is null; the safe call below then skips the refresh.
        val adapter: ArticlesAdapter? = context?.let {
            ArticlesAdapter(
                it,
                activity as MainActivity,
                MainActivity.recentItems
            )
        }
        binding.recentArticlesRv.adapter  = adapter
        adapter?.notifyDataSetChanged()
    }

}
