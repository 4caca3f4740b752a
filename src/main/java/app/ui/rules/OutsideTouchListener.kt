/*
 * Dismisses the rules dialog when a press lands on a fully transparent pixel of an ImageView's
 * bitmap, so see-through parts of the image act like the area outside the dialog. Touch
 * coordinates are scaled from view size to bitmap size before the pixel is read.
 */
package app.ui.rules

import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

class OutsideTouchListener(val dialog: RulesPopupDialog) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val imageView = v as ImageView
            val drawable = imageView.drawable
            if(drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap

                if (bitmap != null) {
                    // Convert touch coordinates to bitmap coordinates
                    var x = (event.x * bitmap.width / imageView.width).toInt()
                    var y = (event.y * bitmap.height / imageView.height).toInt()

                    // A touch at the very right or bottom edge can map to exactly width or height,
                    // and this check skips it.
                    if (x in 0 until bitmap.width && y in 0 until bitmap.height) {
                        val pixel = bitmap.getPixel(x, y)
                        // Takes the top byte of the ARGB color, which is its alpha.
                        val alpha = pixel shr 24 and 255

                        if(alpha == 0) {
                            dialog.dismiss()
                            return true
                        }
                    }
                }
            }
        }

        // Returning false leaves other touches to the view's normal handling.
        return false
    }
}
