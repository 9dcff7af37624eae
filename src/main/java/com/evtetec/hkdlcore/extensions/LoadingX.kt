/*
 * Turns a LoadingState into settings for the three views of a core loading layout: visibility, top
 * margin, colors, tint and spinner size. Fragment.setLoading finds the loading binding through a
 * BaseNavHostActivity host. It then switches a per-fragment back-press blocker and calls set. set
 * resolves every value in one when over the state, then posts the updates onto each view's queue.
 */
package com.evtetec.hkdlcore.extensions

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.evtetec.hkdlcore.R
import com.evtetec.hkdlcore.databinding.CoreLoadingBinding
import com.evtetec.hkdlcore.views.bases.BaseNavHostActivity
import com.evtetec.hkdlcore.views.loading.LoadingState
import com.evtetec.wdpro.ma.support.core.extensions.getDimensionPixelSize
import androidx.core.content.ContextCompat
import java.util.WeakHashMap

/**
 * Weak keys let the map entry for a fragment be dropped once nothing else references that
 * fragment.
 */
private val fullScreenBackCallbacks = WeakHashMap<Fragment, OnBackPressedCallback>()

fun CoreLoadingBinding.set(loadingState: LoadingState) {
    val context = root.context
    val toolbarHeight = context.getDimensionPixelSize(R.dimen.action_bar_height)
    val largeLoadingSize = context.getDimensionPixelSize(R.dimen.loading_size_large)
    val normalLoadingSize = context.getDimensionPixelSize(R.dimen.loading_size_normal)

    var visible = true
    var loadingBgColor = ContextCompat.getColor(context, R.color.white_50_alpha)

    var topMargin: Int? = null
    var backgroundColor = Color.TRANSPARENT
    var tintList: ColorStateList? =
        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))

    var size: Int? = null

    // Defaults are visible, a half-alpha white backdrop, a white tint and an unchanged size. Each
    // branch overrides only what differs. For example, TransparentLoading keeps the white tint and
    // uses the normal size below the toolbar.
    when (loadingState) {
        is LoadingState.FullScreenLoading -> {
            size = largeLoadingSize
            tintList = null
        }

        is LoadingState.FullScreenLoadingEnableToolbar -> {
            topMargin = toolbarHeight
            backgroundColor = Color.WHITE

            size = largeLoadingSize
            tintList = null
        }

        LoadingState.TransparentLoading -> {
            topMargin = toolbarHeight

            size = normalLoadingSize
        }

        LoadingState.Completed -> {
            visible = false

            loadingBgColor = Color.TRANSPARENT
            tintList = null
        }
    }
    // Read-only copies fix the exact values that the posted lambdas will apply.
    val finalVisible = if (visible) View.VISIBLE else View.GONE
    val finalBgColor = backgroundColor
    val finalTopMargin = topMargin
    val finalTintList = tintList
    val finalSize = size
    val finalLoadingBgColor = loadingBgColor

    loadingContainer.post {
        loadingContainer.visibility = finalVisible
        loadingContainer.setBackgroundColor(finalBgColor)
        // A null margin becomes 0, so the full-screen states without a toolbar start at the very
        // top.
        loadingContainer.setMargins(0, finalTopMargin ?: 0, 0, 0)
    }
    loading.post {
        loading.visibility = finalVisible
        loading.backgroundTintList = finalTintList

        val layoutParams = loading.layoutParams
        // A null size, as in Completed, leaves the spinner's current width and height untouched.
        finalSize?.run {
            layoutParams.width = finalSize
            layoutParams.height = finalSize
        }
    }
    loadingBackground.post {
        loadingBackground.visibility = finalVisible
        loadingBackground.setBackgroundColor(finalLoadingBgColor)
    }
}

fun Fragment.setLoading(loadingState: LoadingState) {
    val baseActivity = activity as? BaseNavHostActivity
    // If the host is not a BaseNavHostActivity, back handling still changes but no view is
    // updated.
    val loadingView = baseActivity?.getLoadingView()

    // Only FullScreenLoading blocks back. One callback per fragment stays registered for its
    // lifecycle, and any other state disables it.
    if (loadingState is LoadingState.FullScreenLoading) {
        // requireActivity throws if the fragment is not attached when the callback is first
        // created.
        val callback = fullScreenBackCallbacks.getOrPut(this) {
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // do not go back, let loading show all the time
                }
            }.also { requireActivity().onBackPressedDispatcher.addCallback(this, it) }
        }
        callback.isEnabled = true
    } else {
        fullScreenBackCallbacks[this]?.isEnabled = false
    }

    loadingView?.set(loadingState)
}
