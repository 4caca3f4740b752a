package com.tornera.fantasy.main.dashboard.home.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.dashboard.banner.BannerAutoScrollTask

/**
 * Keeps the home banners fresh while its owner is resumed: every 30 seconds
 * [BannerAutoScrollTask] calls [factory] and posts itself again on [handler]. Pausing stops the
 * loop.
 */
class BannerApiManager(@JvmField val factory: Refresher) : DefaultLifecycleObserver {

    fun interface Refresher {
        fun refresh()
    }

    @JvmField
    val handler = Handler(Looper.getMainLooper())
    private val task = BannerAutoScrollTask(this)

    override fun onResume(owner: LifecycleOwner) {
        handler.removeCallbacks(task)
        handler.postDelayed(task, 30000L)
    }

    override fun onPause(owner: LifecycleOwner) {
        handler.removeCallbacks(task)
    }
}
