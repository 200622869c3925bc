package tiradas.tiradadetarot.tarotgratis

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import app.ui.attrs.BlurHelper
import kotlin.math.max

/**
 * Panel whose background is a blurred picture of the screen behind it.
 */
class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    /**
     * Draws the activity's window at the given scale, blurs it with the given radius and puts it
     * behind target. The drawing and blur may run off the main thread; the view change is posted.
     */
    fun setupBlur(activity: Activity, target: View, radius: Float, scale: Float) {
        val screen = activity.window.decorView
        val shot = Bitmap.createBitmap(max(1, (screen.width * scale).toInt()), max(1, (screen.height * scale).toInt()), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shot)
        canvas.scale(scale, scale)
        screen.draw(canvas)
        val blurred = BlurHelper.blur(activity, shot, radius)
        target.post { target.background = BitmapDrawable(resources, blurred) }
    }
}
