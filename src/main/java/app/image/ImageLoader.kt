package app.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import network.InitialsFallbackListener

/**
 * Glide image loading for the app's image views. An instance is the no-op [AnalyticsManager]
 * Koin hands out when Firebase analytics is off.
 */
class ImageLoader : AnalyticsManager {

    companion object {
        /**
         * Loads [url] into [view], showing [placeholder] while loading and when the load fails or
         * there is no url. [skipCache] re-reads the image each time (a picked file that keeps its
         * path); [roundCornersInDP] rounds the corners of the centre-cropped image.
         */
        @JvmStatic
        @JvmOverloads
        fun load(view: ImageView?, url: String?, @DrawableRes placeholder: Int = 0, skipCache: Boolean = false, roundCornersInDP: Int = 0) {
            if (view == null) return
            if (url.isNullOrBlank()) {
                if (placeholder != 0) view.setImageResource(placeholder) else view.setImageDrawable(null)
                return
            }
            var request = Glide.with(view).load(url)
            if (placeholder != 0) {
                request = request.placeholder(placeholder).error(placeholder)
            }
            if (skipCache) {
                request = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
            }
            if (roundCornersInDP > 0) {
                val px = (roundCornersInDP * view.resources.displayMetrics.density).toInt()
                request = request.transform(CenterCrop(), RoundedCorners(px))
            }
            request.into(view)
        }

        @JvmStatic
        @JvmOverloads
        fun loadImage(view: ImageView?, url: String?, @DrawableRes placeholder: Int = 0, skipCache: Boolean = false, roundCornersInDP: Int = 0) =
            load(view, url, placeholder, skipCache, roundCornersInDP)

        /** The Java form with the placeholder and rounded corners (the KYC upload screen's previews). */
        @JvmStatic
        fun loadImage(view: ImageView?, url: String?, @DrawableRes placeholder: Int, roundCornersInDP: Int) =
            load(view, url, placeholder, false, roundCornersInDP)

        @JvmStatic
        @JvmOverloads
        fun loadUrl(view: ImageView?, url: String?, @DrawableRes placeholder: Int = 0, skipCache: Boolean = false, roundCornersInDP: Int = 0) =
            load(view, url, placeholder, skipCache, roundCornersInDP)

        /** Shows a drawable resource. */
        @JvmStatic
        fun loadDrawable(view: ImageView?, @DrawableRes res: Int) {
            view?.setImageResource(res)
        }

        @JvmStatic
        fun load(view: ImageView?, @DrawableRes res: Int) = loadDrawable(view, res)

        @JvmStatic
        fun loadImage(view: ImageView?, @DrawableRes res: Int) = loadDrawable(view, res)

        @JvmStatic
        fun getDrawable(context: Context, @DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(context, res)

        /**
         * An avatar: the picture at [url], or, when there is none or it fails to load, the first
         * letter of [name] in [initialView] instead of the picture.
         */
        @JvmStatic
        fun loadWithInitial(view: ImageView?, url: String?, initialView: TextView, name: String?) {
            if (view == null) return
            view.visibility = View.VISIBLE
            initialView.visibility = View.GONE
            // A null or empty url fails the load too, so the listener shows the initial.
            Glide.with(view).load(url).listener(InitialsFallbackListener(initialView, name ?: "", view)).into(view)
        }

        @JvmStatic
        fun loadProfileImage(view: ImageView?, url: String?, initialView: TextView, name: String?) = loadWithInitial(view, url, initialView, name)

        @JvmStatic
        fun loadProfilePic(view: ImageView?, url: String?, initialView: TextView, name: String?) = loadWithInitial(view, url, initialView, name)

        @JvmStatic
        fun loadProfile(view: ImageView?, url: String?, initialView: TextView, name: String?) = loadWithInitial(view, url, initialView, name)

        @JvmStatic
        fun load(view: ImageView?, url: String?, initialView: TextView, name: String?) = loadWithInitial(view, url, initialView, name)
    }
}
