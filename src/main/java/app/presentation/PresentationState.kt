/*
 * Holds a presentable's visibility as Compose state, together with a transition flag that drives
 * show and hide animations. Each method sets both together.
 */
package app.presentation

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import ua.Presentable

class PresentationState {
    private val _visibility = mutableStateOf(Presentable.VisibilityState.DETACHED)
    val visibility: State<Presentable.VisibilityState> = _visibility

    /**
     * Only show targets true. detach and hide both target false and differ only in the visibility
     * they report, and the current state follows the target as the transition runs.
     */
    val isActive = MutableTransitionState(false)

    fun detach() {
        _visibility.value = Presentable.VisibilityState.DETACHED
        isActive.targetState = false
    }

    fun hide() {
        _visibility.value = Presentable.VisibilityState.HIDDEN
        isActive.targetState = false
    }

    fun show() {
        _visibility.value = Presentable.VisibilityState.VISIBLE
        isActive.targetState = true
    }
}
