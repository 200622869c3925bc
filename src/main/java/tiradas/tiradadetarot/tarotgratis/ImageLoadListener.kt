package tiradas.tiradadetarot.tarotgratis

import android.graphics.drawable.Drawable
import android.widget.ImageView
import f1.a_2
import h1.q_2
import x1.e_2
import y1.i_2

internal class ImageLoadListener(private val imageView: ImageView) : e_2 {

    /**
     * resource must be a Drawable; any other type throws ClassCastException here.
     */
    override fun a(
        resource: Any,
        model: Any,
        target: i_2?,
        dataSource: a_2,
        isFirstResource: Boolean
    ): Boolean = showDrawable(resource as Drawable, model, target, dataSource, isFirstResource)

    /**
     * On failure nothing is shown, and the view keeps its current image.
     */
    override fun b(
        e: q_2?,
        model: Any?,
        target: i_2,
        isFirstResource: Boolean
    ): Boolean = false

    fun showDrawable(
        resource: Drawable,
        model: Any,
        target: i_2?,
        dataSource: a_2,
        isFirstResource: Boolean
    ): Boolean {

        // The drawable is set here for every successful load, first or not.
        imageView.setImageDrawable(resource)

        return false
    }

}
