/*
 * Shows a single styled message. The layout is inflated into this view when it is built, and
 * setupView fills its text view from a Config.
 */
package com.evtetec.wdpro.ma.support.list_ui.adapter.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.MATextStyleConfig
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.applyTextConfig
import com.evtetec.wdpro.ma.support.list_ui.databinding.MaSimpleMessageViewBinding

/**
 * Ma view that holds a textView for a simple message.
 */
class MASimpleMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * With attachToParent set to true, the layout's views become children of this view at
     * construction.
     */
    private var binding: MaSimpleMessageViewBinding = MaSimpleMessageViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Can be called again to rebind. Each call replaces text and style, but alignment from an
     * earlier call remains if the new config has none.
     */
    fun setupView(config: Config) {
        binding.maMessageTextView.applyTextConfig(config.messageConfig)
    }

    /**
     * Config class to provide data to the view.
     */
    data class Config(
        val messageConfig: MATextStyleConfig
    )
}
