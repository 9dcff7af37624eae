/*
 * Loads remote images with Picasso and forwards debounced view clicks to an ActionHandler.
 */
package app.media

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.views.DebouncedClickListener
import com.squareup.picasso.Picasso

/**
 * A blank URL starts no request, so the ImageView keeps its current content.
 */
internal fun loadImage(imageUrl: String, imgvw: ImageView, @DrawableRes placeholder: Int? = null) {
    if (!imageUrl.isNullOrBlank()) {
        val request = Picasso.get().load(imageUrl)

        placeholder?.let { request.placeholder(it) }

        request.into(imgvw)
    }
}


internal fun bindClickAction(
    vw: View,
    cta: CTA,
    actionHandler: ActionHandler
) {
    // Replaces any earlier click listener, and cta's action and analytics are read at click time.
    vw.setOnClickListener(object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            actionHandler.handleAction(cta.action, cta.analytics)
        }
    })
}
