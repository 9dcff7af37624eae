/*
 * Renders one RecyclerView row with a title, an optional message and a switch that can swap to a
 * loader. Each holder initializes its switch once with the injected colors and loader config. Each
 * bind applies the container and text configs, shows or hides the message, attaches a click
 * handler only for the Enabled state, and then applies the model's switch state. A click locks the
 * row and shows the loader until a later bind with an Enabled state makes the row clickable again.
 */
package com.evtetec.wdpro.ma.support.list_ui.adapter.delegates

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.accessibility.MAViewAccessibilityExtensions
import com.evtetec.wdpro.ma.support.list_ui.R
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.ma.support.list_ui.databinding.MaSwitchWithLoaderAdapterBinding
import com.evtetec.wdpro.ma.support.ma_loader.MALoaderLayout
import com.evtetec.wdpro.ma.ui.views.MASwitchWithLoader
import com.evtetec.wdpro.ma.view_commons.MATextStyleConfig
import com.evtetec.wdpro.ma.view_commons.applyTextConfig
import com.evtetec.wdpro.ma.view_commons.setOnDebouncedClickListener
import com.evtetec.wdpro.ma.view_commons.configs.MAContainerConfig
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpec
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionToPixelTransformer
import com.evtetec.wdpro.ma.view_commons.extensions.MAViewGroupExtensions
import javax.inject.Inject

/**
 * MA Switch with loader delegate adapter to use inside a RecyclerView
 */
class MASwitchWithLoaderDelegateAdapter @Inject constructor(
    private val loaderConfig: MALoaderLayout.Config,
    private val switchColors: MASwitchWithLoader.MASwitchColors
) : ViewHolderDelegate<MASwitchWithLoaderDelegateAdapter.ViewHolder, MASwitchWithLoaderDelegateAdapter.Model>,
    MAViewGroupExtensions, MAViewAccessibilityExtensions {

    /**
     * Pixel fallback used when there is no added spacing, so both the extra line spacing and the
     * top padding become 0.
     */
    private val NO_ADDED_LINE_SPACING = 0

    companion object {
        /**
         * Resource id reused as the row's view type, returned by every Model.
         */
        val VIEW_TYPE: Int = R.id.ma_toggle_switch_view_type
    }

    /**
     * Model configuration
     *
     * @param onClick lambda to be called when the view is clicked
     * @param switchState state of the switch
     * @param containerConfig configuration applied to the delegate adapter container
     * @param textConfig title text configuration
     * @param messageConfig second line message configuration
     * @param loaderAccessibilityText accessibility announcement when the view is clicked
     */
    @Suppress("LongParameterList")
    data class Model(
        val onClick: () -> Unit,
        val switchState: MASwitchWithLoader.MASwitchState,
        val containerConfig: MAContainerConfig,
        val textConfig: MATextStyleConfig,
        val messageConfig: MASwitchMessageConfig? = null,
        val loaderAccessibilityText: String? = null
    ) : MADiffUtilAdapterItem {
        /**
         * Data class equality includes the onClick lambda, so two models whose lambdas are not
         * equal count as changed content even with identical configs.
         */
        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean = this == other

        override fun getViewType(): Int = VIEW_TYPE

        /**
         * Identity ignores switchState and onClick, so a state change keeps the same row and is
         * handled as a content update rather than a remove and insert.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean =
            (other is Model) && textConfig == other.textConfig && messageConfig == other.messageConfig
    }

    /**
     * Message configuration
     * @param textStyleConfig Style of the message text
     * @param addedLineSpacing Additional line spacing for the text
     */
    data class MASwitchMessageConfig(
        val textStyleConfig: MATextStyleConfig,
        val addedLineSpacing: MADimensionSpec? = null
    )

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        /**
         * The view is not attached here because RecyclerView adds item views itself.
         */
        val binding = MaSwitchWithLoaderAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Model) {
        holder.bind(item)
    }

    /**
     * View holder
     *
     * @property container delegate container
     * @property titleTextView text box to show the title
     * @property messageTextView text box to show the message
     * @property switchWithLoaderView MA component that handles state between switch and loader
     */
    @Suppress("UnnecessaryInnerClass")
    inner class ViewHolder(binding: MaSwitchWithLoaderAdapterBinding) : RecyclerView.ViewHolder(binding.root) {
        private val container: ConstraintLayout = binding.maToggleContainer
        private val titleTextView: TextView = binding.maToggleTitle
        private val messageTextView: TextView = binding.maToggleMessage
        val switchWithLoaderView: MASwitchWithLoader = binding.maToggleSwitchWithLoader

        init {
            // Runs once per holder, not per bind, so every row from this delegate shares the same
            // colors and loader config.
            switchWithLoaderView.initialize(switchColors, loaderConfig)
        }

        fun bind(item: Model) {
            container.applyContainerConfig(item.containerConfig)
            titleTextView.applyTextConfig(item.textConfig)
            item.messageConfig?.let { config ->
                messageTextView.applyTextConfig(config.textStyleConfig)
                messageTextView.visibility = View.VISIBLE
                // Both a missing spacing and a null transform result fall back to 0. Example: a
                // spacing that resolves to 8 px gives 8 px of extra line spacing and 8 px of top
                // padding.
                val additionalPadding = config.addedLineSpacing?.let { spacing ->
                    MADimensionToPixelTransformer().transform(messageTextView.context, spacing)?.px
                } ?: NO_ADDED_LINE_SPACING
                // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so the extra
                // spacing equals the pixel count, and the 1.0 multiplier keeps the normal line
                // height.
                messageTextView.setLineSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_PX,
                        additionalPadding.toFloat(),
                        messageTextView.resources.displayMetrics
                    ),
                    1.0f
                )
                // setPadding also sets left, right and bottom to 0 on every bind.
                messageTextView.setPadding(0, additionalPadding, 0, 0)
            } ?: run {
                // Holders are recycled, so the message must be hidden explicitly when the new item
                // has no message config.
                messageTextView.visibility = View.GONE
            }

            if (item.switchState is MASwitchWithLoader.MASwitchState.Enabled) {
                itemView.isClickable = true
                itemView.setOnDebouncedClickListener {
                    // Turning off clickability before calling onClick blocks repeat taps until a
                    // rebind with an Enabled state turns it back on.
                    itemView.isClickable = false
                    // Shows the loader at once, before the caller has supplied a new model.
                    switchWithLoaderView.setSwitchState(MASwitchWithLoader.MASwitchState.LoaderShown)
                    item.onClick()
                    item.loaderAccessibilityText?.let { text ->
                        itemView.announceForAccessibilityIfScreenReaderOn(text)
                    }
                }
            } else {
                // Removing the listener stops a recycled holder from keeping an earlier Enabled
                // item's onClick.
                itemView.setOnClickListener(null)
                itemView.isClickable = false
            }

            // Applied last so the model's state replaces any loader left by an earlier click on
            // this holder.
            switchWithLoaderView.setSwitchState(item.switchState)
        }
    }
}
