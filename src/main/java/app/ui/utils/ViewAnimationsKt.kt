package app.ui.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

/**
 * Animates the view alpha from [from] (0 by default) to [to] (1 by default)
 */
fun View.fadeIn(duration: Long = 300, from: Float = 0f, to: Float = 1f): ObjectAnimator {
    // Returned unstarted; the caller must call start(). Duration is in milliseconds.
    return ObjectAnimator.ofFloat(this, View.ALPHA, from, to).apply {
        setDuration(duration)
    }
}

/**
 * Animates the view alpha from [from] (1 by default) to [to] (0 by default)
 */
fun View.fadeOut(duration: Long = 300, from: Float = 1f, to: Float = 0f): ObjectAnimator {
    return ObjectAnimator.ofFloat(this, View.ALPHA, from, to).apply {
        setDuration(duration)
    }
}

/**
 * If the animator is running, cancels it.
 */
fun Animator?.cancelIfRunning() {
    // A null receiver or an idle animator is a no-op.
    if (this?.isRunning == true) {
        cancel()
    }
}

/**
 * Creates a scale sequence animator for this view.
 * The animation will follow the [scalePercentages] sequence.
 * First value of the pair list defines the scale value and second defines the duration of the transition to the defined value.
 */
fun View.scaleSequence(vararg scalePercentages: Pair<Float,Long>): AnimatorSet{
    // Each step starts from the current scale: (1.2f, 150L), (1f, 100L) grows to 120% over 150 ms,
    // then returns over 100 ms. No pairs give an empty set.
    val list = scalePercentages.map {
        ObjectAnimator.ofPropertyValuesHolder(this,
            PropertyValuesHolder.ofFloat("scaleX", it.first),
            PropertyValuesHolder.ofFloat("scaleY", it.first)).setDuration(it.second)
    }
    return AnimatorSet().apply {
        playSequentially(list)
    }
}
