package app.zalnotix

import android.content.Context
import android.view.View
import b4.q_2

class HorizontalSlideAnimation(private val context: Context) : ViewAnimator(context) {

    override fun animateIn(view: View, endListener: (() -> Unit)?) {
        val screenHeight = getScreenHeight()
        // The view enters from an offset of one screen height down to 0; animateOut runs the
        // reverse range.
        val animator = createSlideAnimator(q_2(), view, screenHeight, 0f, endListener)
        animator.q(1000L)
        animator.t()
    }

    override fun animateOut(view: View, endListener: (() -> Unit)?) {
        val screenHeight = getScreenHeight()
        val animator = createSlideAnimator(q_2(), view, 0f, screenHeight, endListener)
        animator.q(1000L)
        animator.t()
    }
}
