package com.tornera.fantasy.main.dashboard.matchdetails.activity

import kotlinx.coroutines.delay
import app.ui.form.NavigationState
import org.greenrobot.eventbus.EventBus

// Waits two seconds, then posts the idle navigation state.
suspend fun DelayedToolbarEvent() {
    // Cancelling the calling coroutine during the delay skips the post.
    delay(2000)

    EventBus
        .getDefault()
        .post(NavigationState.IdleState.INSTANCE)
}
