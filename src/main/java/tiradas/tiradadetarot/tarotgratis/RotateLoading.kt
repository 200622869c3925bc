/*
 * Draws a white, round-capped 270° arc that advances 10° per frame while started. start() shows
 * the view and invalidates it. Each onDraw draws the arc and posts the next redraw 16 ms later.
 * stop() hides the view and clears isStart, so the next onDraw returns without posting another
 * redraw.
 */
package tiradas.tiradadetarot.tarotgratis

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Loading spinner: a turning arc, shown only between start() and stop().
 */
class RotateLoading @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // 6 dp converted to pixels, e.g. 12 px at density 2.
        strokeWidth = 6f * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private var angle = 0f

    var isStart = false
        private set

    fun start() {
        isStart = true
        visibility = VISIBLE
        invalidate()
    }

    fun stop() {
        isStart = false
        visibility = GONE
    }

    override fun onDraw(canvas: Canvas) {
        if (!isStart) return
        val inset = paint.strokeWidth
        canvas.drawArc(inset, inset, width - inset, height - inset, angle, 270f, false, paint)
        angle = (angle + 10f) % 360f
        postInvalidateDelayed(16)
    }
}
