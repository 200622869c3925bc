/*
 * Blurs a bitmap by copying its pixels into an int array and averaging each channel along every
 * row, then along every column, with a running window. The result is wrapped in a new ARGB_8888
 * bitmap, and the source bitmap is only read.
 */
package app.ui.attrs

import android.content.Context
import android.graphics.Bitmap
import kotlin.math.ceil
import kotlin.math.max

/**
 * Box blur (one horizontal and one vertical pass) of a bitmap; radius is in pixels, at least 1.
 */
object BlurHelper {

    fun blur(context: Context?, source: Bitmap, radius: Float): Bitmap {
        // The radius is rounded up and held at 1 or more: 2.3 gives 3, so each average spans 7
        // pixels, and 0 still gives 1.
        val r = max(1, ceil(radius).toInt())
        val width = source.width
        val height = source.height
        val pixels = IntArray(width * height)
        source.getPixels(pixels, 0, width, 0, 0, width, height)
        val pass = IntArray(pixels.size)
        boxPass(pixels, pass, width, height, 1, width, r)
        // Columns are treated as lines here, with a step of width inside a line and 1 between
        // lines, and the result goes back into pixels.
        boxPass(pass, pixels, height, width, width, 1, r)
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /* Media de cada canal sobre 2r+1 píxeles de una línea; los bordes se repiten */
    private fun boxPass(from: IntArray, to: IntArray, length: Int, lines: Int, step: Int, lineStep: Int, r: Int) {
        val window = 2 * r + 1
        for (line in 0 until lines) {
            val start = line * lineStep
            val sums = IntArray(4)
            for (k in -r..r) add(sums, from[start + k.coerceIn(0, length - 1) * step], 1)
            for (i in 0 until length) {
                // Integer division truncates each channel average. Alpha is read with ushr in add,
                // so pixels whose alpha sets the sign bit still sum as 0 to 255.
                to[start + i * step] = (sums[0] / window shl 24) or (sums[1] / window shl 16) or (sums[2] / window shl 8) or (sums[3] / window)
                // Slides the window by dropping the pixel that leaves on the left and adding the
                // one that enters on the right, clamped at the ends. With r 1 and a row of 0, 30,
                // 60, the outputs are 10, 30 and 50.
                add(sums, from[start + (i - r).coerceIn(0, length - 1) * step], -1)
                add(sums, from[start + (i + r + 1).coerceIn(0, length - 1) * step], 1)
            }
        }
    }

    private fun add(sums: IntArray, color: Int, sign: Int) {
        sums[0] += sign * (color ushr 24)
        sums[1] += sign * (color shr 16 and 0xff)
        sums[2] += sign * (color shr 8 and 0xff)
        sums[3] += sign * (color and 0xff)
    }
}
