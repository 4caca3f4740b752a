/*
 * Thin wrappers that forward to ImageLoader. With the default placeholder 0, a blank url clears
 * the image instead of showing a placeholder.
 */
package app.image

import android.widget.ImageView
import androidx.annotation.DrawableRes

// The Kotlin forms of ImageLoader (`import app.image.load`, ...).

fun ImageView?.load(url: String?, @DrawableRes placeholderDrawable: Int = 0, skipCache: Boolean = false, roundCornersInDP: Int = 0) =
    ImageLoader.load(this, url, placeholderDrawable, skipCache, roundCornersInDP)

fun ImageView?.loadImage(url: String?, @DrawableRes placeholder: Int = 0, skipCache: Boolean = false, roundCornersInDP: Int = 0) =
    ImageLoader.load(this, url, placeholder, skipCache, roundCornersInDP)

/**
 * Java callers see this as loadImageInto.
 */
@JvmName("loadImageInto")
fun loadImage(view: ImageView?, url: String?, @DrawableRes placeholder: Int = 0) = ImageLoader.load(view, url, placeholder)

/**
 * Passes only the placeholder, so caching stays on and no corner rounding is applied.
 */
fun ImageView?.setUrl(url: String?, @DrawableRes placeholder: Int = 0) = ImageLoader.load(this, url, placeholder)

fun ImageView?.loadDrawable(@DrawableRes res: Int) = ImageLoader.loadDrawable(this, res)

/**
 * Same as loadDrawable, but with the view as an argument; a null view does nothing.
 */
fun setImageRes(view: ImageView?, @DrawableRes res: Int) = ImageLoader.loadDrawable(view, res)
