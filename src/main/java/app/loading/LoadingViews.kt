/*
 * Drives the shared loading spinner from an Outcome: each state becomes visibility, color, margin
 * and size values, which are then posted to the content, spinner and overlay views. Fragments
 * reach it through the host activity's loading view.
 */
package app.loading

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.screens2.BaseNavigationActivity
import app.ui.binding.SpinnerBinding
import com.evtetec.hkdlcore.R
import com.evtetec.hkdlfulfillment.model.Outcome
import com.evtetec.wdpro.ma.support.core.extensions.getDimensionPixelSize
import unnamed.setMargins

fun SpinnerBinding.bindLoadingState(loadingState: Outcome) {
    val topMargin = root.context.getDimensionPixelSize(R.dimen.margin_xlarge)
    val fullScreenSpinnerSize = root.context.getDimensionPixelSize(R.dimen.margin_large_plus)
    val overlaySpinnerSize = root.context.getDimensionPixelSize(R.dimen.margin_small)
    val transparent = ContextCompat.getColor(root.context, R.color.transparent)
    val white80 = ColorStateList.valueOf(ContextCompat.getColor(root.context, R.color.white))

    val contentSize: Int?
    val showSpinner: Boolean
    val spinnerColor: ColorStateList?
    val containerColor: Int
    val spinnerMargin: Int?
    val screenBackground: Int
    // Each branch must assign all six vals, so a new Outcome case must fill every one. Hidden
    // hides everything; Overlay uses a transparent container, white tint and small size;
    // FullScreen uses a white container, default tint and larger size.
    when (loadingState) {
        Outcome.Hidden -> {
            showSpinner = false
            containerColor = Color.TRANSPARENT
            spinnerColor = null
            spinnerMargin = null
            screenBackground = Color.TRANSPARENT
            contentSize = null
        }
        Outcome.Overlay -> {
            showSpinner = true
            containerColor = Color.TRANSPARENT
            spinnerColor = white80
            spinnerMargin = topMargin
            screenBackground = transparent
            contentSize = overlaySpinnerSize
        }
        is Outcome.FullScreen -> {
            showSpinner = true
            containerColor = Color.WHITE
            spinnerColor = null
            spinnerMargin = topMargin
            screenBackground = transparent
            contentSize = fullScreenSpinnerSize
        }
    }

    // post runs each update later from the view's message queue, not within this call.
    content.post {
        content.visibility = if (showSpinner) View.VISIBLE else View.GONE
        content.setBackgroundColor(containerColor)
        // A null margin, as for Hidden, resets the top margin to 0.
        content.setMargins(0, spinnerMargin ?: 0, 0, 0)
    }

    spinner.post {
        spinner.visibility = if (showSpinner) View.VISIBLE else View.GONE
        // A null tint clears any tint set by an earlier Overlay state.
        spinner.backgroundTintList = spinnerColor
        spinner.layoutParams.apply {
            // Hidden has no size, so the previous width and height stay.
            contentSize?.let { size ->
                width = size
                height = size
            }
        }
    }

    overlay.post {
        overlay.visibility = if (showSpinner) View.VISIBLE else View.GONE
        overlay.setBackgroundColor(screenBackground)
    }
}

/**
 * Does nothing when the activity is not a BaseNavigationActivity or has no loading view.
 */
fun Fragment.bindLoadingStateToFragment(loadingState: Outcome) {
    (activity as? BaseNavigationActivity)?.getLoadingView()?.bindLoadingState(loadingState)
}
