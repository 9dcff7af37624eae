package com.evtetec.commerce.hkdlcommercelib.extensions

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceLoadingBinding
import com.evtetec.commerce.hkdlcommercelib.features.base.BaseNavHostActivity
import com.evtetec.commerce.hkdlcommercelib.view.loading.LoadingState
import com.evtetec.wdpro.ma.support.core.extensions.getDimensionPixelSize
import java.util.WeakHashMap

// One back-blocking callback per fragment, reused across loading states.
private val backBlockers = WeakHashMap<Fragment, OnBackPressedCallback>()

/**
 * Set loading visibility
 */
internal fun Fragment.setLoading(loadingState: LoadingState) {
    // Null when the host isn't a BaseNavHostActivity; then only the back-press blocking below
    // takes effect.
    val binding = (activity as? BaseNavHostActivity)?.getLoadingView()
    // Block any actions here e.g. back, forward...etc
    if (loadingState is LoadingState.FullScreenLoading) {
        // Tied to this fragment's lifecycle, so back presses are swallowed while this loading
        // shows and the fragment is started, and the callback is dropped when it is destroyed.
        backBlockers.getOrPut(this) {
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Do nothing here
                }
            }.also { requireActivity().onBackPressedDispatcher.addCallback(this, it) }
        }.isEnabled = true
    } else {
        backBlockers[this]?.isEnabled = false
    }

    binding?.set(loadingState)
}

/**
 * Set loading visibility
 */
fun CommerceLoadingBinding.set(loadingState: LoadingState) {
    with(root.context) {
        val actionBarHeight = getDimensionPixelSize(R.dimen.action_bar_height)
        val largeSize = getDimensionPixelSize(R.dimen.loading_size_large)
        val normalSize = getDimensionPixelSize(R.dimen.loading_size_normal)

        // Visible, background color, size, top offset
        var backgroundColor = ContextCompat.getColor(this, R.color.white_50_alpha)
        var tint: ColorStateList? = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
        var visible = true
        // 0 is fully transparent, so only the toolbar-enabled state paints the container white.
        var containerColor = 0
        // Null means no offset; the top margin is then reset to 0.
        var topOffset: Int? = null

        // A null size leaves the icon's current width and height unchanged.
        val size: Int? = when (loadingState) {
            is LoadingState.FullScreenLoading -> { // Set sizes only
                // A null tint keeps the icon's own background colour; only TransparentLoading
                // tints it white.
                tint = null
                largeSize
            }
            // Offset top, white container and large size
            is LoadingState.FullScreenLoadingEnableToolbar -> {
                topOffset = actionBarHeight
                containerColor = Color.WHITE
                tint = null
                largeSize
            }
            // Offset top and normal size
            LoadingState.TransparentLoading -> {
                topOffset = actionBarHeight
                normalSize
            }
            // Hide view at completed state, and when no loading is shown over a usable toolbar
            LoadingState.Completed, LoadingState.NoLoadingEnableToolbar -> {
                // 0 clears the semi-transparent background for the hidden state.
                backgroundColor = 0
                visible = false
                tint = null
                null
            }
        }

        // Visibility
        // Background color
        // Top offset
        loadingContainer.post {
            // Posted, so these changes run on the view's UI thread in call order, and the latest
            // state set wins.
            loadingContainer.isVisible = visible
            loadingContainer.setBackgroundColor(containerColor)
            loadingContainer.setMargins(0, topOffset ?: 0, 0, 0)
        }

        // Tint and size. Set bg tint instead of tint to set its color. Width, height setting to visible loading icon
        loading.post {
            loading.isVisible = visible
            loading.backgroundTintList = tint
            loading.layoutParams.apply {
                size?.let {
                    width = it
                    height = it
                }
            }
        }

        // Semi-transparent bg for loading
        loadingBackground.post {
            loadingBackground.isVisible = visible
            loadingBackground.setBackgroundColor(backgroundColor)
        }
    }

}
