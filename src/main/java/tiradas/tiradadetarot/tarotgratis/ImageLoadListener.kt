/*
 * Glide reports each image load for one ImageView here. A ready drawable is put straight into that
 * view. Both callbacks return false, so Glide still goes on with its own handling of the target
 * and any failure.
 */
package tiradas.tiradadetarot.tarotgratis

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class ImageLoadListener(private val imageView: ImageView) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean = showDrawable(resource as Drawable, model, target, dataSource, isFirstResource)

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean = false

    fun showDrawable(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {

        // Only the drawable is used; the other arguments are passed through but ignored.
        imageView.setImageDrawable(resource)

        return false
    }

}
