/*
 * Crops a bitmap delivered by Glide into a circle. The result is drawn through a bitmap shader as
 * an anti-aliased oval on a new square ARGB_8888 bitmap, whose side is the smaller source
 * dimension, and is passed to the callback. If the load is cleared, the callback gets null
 * instead.
 */
package com.tornera.fantasy.background.services

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class CircleBitmapTarget(
    private val onLoaded: (Bitmap?) -> Unit
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource
        val diameter = minOf(bitmap.width, bitmap.height)
        val output = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val rect = Rect(0, 0, diameter, diameter)
        val rectF = RectF(rect)

        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val matrix = Matrix()
        // The scale always works out to 1 because the diameter equals the smaller dimension. For
        // example, a 200×300 source gives a diameter of 200 and scale 200/200 = 1, so the oval
        // shows the top-left 200×200 region of the source.
        val scale = diameter / minOf(bitmap.width.toFloat(), bitmap.height.toFloat())
        matrix.setScale(scale, scale)
        shader.setLocalMatrix(matrix)

        paint.shader = shader
        canvas.drawOval(rectF, paint)

        onLoaded(output)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        onLoaded(null)
    }

}
