/*
 * Renders one selectable option cell in this LinearLayout, inflated from
 * CommerceOptionPickerItemBinding: a container with a tick, a name, an optional image and an
 * optional action button. bind takes an OptionItemDisplayModel, sets the accessibility
 * descriptions, then passes each field to the smaller public bind methods, so a single part can
 * also be refreshed alone. The click handlers for the whole cell and for the button are set
 * through their own methods, and bind never touches them, so they stay in place across rebinding.
 */
package com.evtetec.commerce.hkdlcommercelib.view.optionpicker

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceOptionPickerItemBinding
import hj.p_2

class OptionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the item layout becomes a child of this view at
     * construction.
     */
    private val binding: CommerceOptionPickerItemBinding = CommerceOptionPickerItemBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setOnClickContainer(onClick: (() -> Unit)? = null) {
        // The listener sits on this view itself, so a tap not consumed by a child fires onClick;
        // passing null still installs a listener that does nothing, which makes the view
        // clickable.
        setOnClickListener { onClick?.invoke() }
    }

    fun setOnOptionButtonClick(onClick: (() -> Unit)? = null) {
        // Only the option button; its taps are handled apart from the container click.
        binding.optionButton.setOnClickListener { onClick?.invoke() }
    }

    fun bind(displayModel: OptionItemDisplayModel) {
        with(binding) {
            // make sure the texts below is registered in a11y service
            container.apply {
                setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
                contentDescription = displayModel.containerContentDescription
            }
            image.apply {
                setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
                contentDescription = displayModel.imageContentDescription
            }
            name.apply {
                setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
                contentDescription = displayModel.titleContentDescription
            }
            optionButton.apply {
                setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
                contentDescription = displayModel.subtitleContentDescription
            }
            // Visual state is applied after the descriptions; the button shows only when both of
            // the model's button flags are true.
            bindSelectState(displayModel.isOptionSelected)
            bindName(displayModel.optionName)
            bindOptionButton(
                optionButtonName = displayModel.optionButtonName,
                isShowOptionButton = displayModel.isShowOptionButton,
                isAvailableToShowOptionButton = displayModel.isAvailableToShowOptionButton
            )
            bindImage(displayModel.imageUrl)
        }
    }

    /**
     * @param url null will not even attempt to glide anything.
     */
    fun bindImage(url: String?) {
        with(binding.image) {
            visibility = if (url != null) VISIBLE else GONE
            if (url != null) {
                // Loads asynchronously with a white placeholder, then crops to fill and rounds the
                // corners with the radius read from p_2.pMid, applying the transforms in that
                // order.
                Glide.with(context)
                    .load(url)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            TODO("Not yet implemented")
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            TODO("Not yet implemented")
                        }
                    })
                    .placeholder(R.color.white)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(resources.getDimensionPixelSize(p_2.pMid))
                    )
                    .into(binding.image)
            }
        }
    }

    fun bindName(optionName: CharSequence) {
        binding.name.text = optionName
    }

    fun bindOptionButton(
        optionButtonName: CharSequence?,
        isShowOptionButton: Boolean,
        isAvailableToShowOptionButton: Boolean,
    ) {
        with(binding.optionButton) {
            // Example: isShowOptionButton true but isAvailableToShowOptionButton false gives GONE;
            // the text is still set, so it is ready if the button is shown on a later bind.
            visibility =
                if (isShowOptionButton && isAvailableToShowOptionButton) VISIBLE else GONE
            text = optionButtonName
        }
    }

    fun bindSelectState(selected: Boolean) {
        with(binding) {
            // Selection shows the tick and swaps the container background between the selected and
            // unselected drawables.
            tick.visibility = if (selected) VISIBLE else GONE
            val background = when {
                selected -> R.drawable.background_option_item_selected
                else -> R.drawable.background_option_item_unselect
            }
            // Any exception from setting the background is caught and ignored, leaving the
            // previous background in place.
            runCatching { container.setBackgroundResource(background) }
        }
    }
}
