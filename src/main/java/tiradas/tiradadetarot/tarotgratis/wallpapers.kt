/*
 * Shows a two-column grid of categories and, when onCategoryClick runs, a three-column grid of the
 * wallpapers whose prompt matches the chosen category. onViewCreated installs onCategoryClick, and
 * each run of it replaces onWallpaperClick with a lambda that captures that run's filtered list.
 * The carousel is therefore filled with the last chosen category's wallpapers and scrolled to the
 * tapped one.
 */
package tiradas.tiradadetarot.tarotgratis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tarot.adapters.CarouselAdapter
import app.tarot.adapters.CategoryAdapter
import app.tarot.adapters.WallpaperAdapter
import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview

/**
 * Wallpapers: the categories with their counts and previews, the wallpapers of the chosen
 * category and a carousel of them that opens on the tapped one.
 */
class wallpapers : Fragment() {

    companion object {
        /**
         * Companion fields are shared by every instance, so the most recently created view owns
         * them and they keep capturing that view's grid and carousel.
         */
        var onCategoryClick: ((MenuFragment.AppPromo) -> Unit)? = null
        var onWallpaperClick: ((MenuFragment.ReadingOption) -> Unit)? = null
        private val sabbats = listOf("samhain", "yule", "imbolc", "ostara", "beltane", "litha", "lammas", "mabon", "sabbats")

        /* The rule of CategoryAdapter's counts: "all", any sabbat for "sabbats", else the tag in the prompt */
        fun matches(category: MenuFragment.AppPromo, wallpaper: MenuFragment.ReadingOption): Boolean {
            // A null prompt throws here, and so does a null tag on any category other than "all"
            // and "sabbats". Matching is case-sensitive, so tag "yule" matches prompt "a yule log"
            // but not "Yule log".
            val prompt = wallpaper.prompt!!
            return when (category.tag) {
                "all" -> true
                "sabbats" -> sabbats.any { prompt.contains(it) }
                else -> prompt.contains(category.tag!!)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.wallpapers_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as MainActivity
        val categories = view.findViewById<RecyclerView>(R.id.categories)!!
        val grid = view.findViewById<RecyclerView>(R.id.wallpaper_grid)!!
        val carousel = view.findViewById<CarouselRecyclerview>(R.id.carousel)!!
        categories.layoutManager = GridLayoutManager(context, 2)
        categories.adapter = CategoryAdapter(requireContext(), activity, MainActivity.categories)
        grid.layoutManager = GridLayoutManager(context, 3)
        onCategoryClick = { category ->
            val chosen = MainActivity.wallpaperList.filterTo(ArrayList()) { matches(category, it) }
            grid.adapter = WallpaperAdapter(requireContext(), activity, chosen)
            onWallpaperClick = { wallpaper ->
                carousel.adapter = CarouselAdapter(requireContext(), activity, chosen, carousel)
                carousel.scrollToPosition(chosen.indexOf(wallpaper))
                carousel.visibility = View.VISIBLE
            }
        }
    }
}
