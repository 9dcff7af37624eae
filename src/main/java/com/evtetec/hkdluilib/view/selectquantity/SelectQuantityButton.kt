/*
 * A quantity stepper: it inflates a layout with minus and plus buttons around a number label, and
 * bind applies the sizes, accessibility text and click handlers from a display model. Each click
 * changes the count held in the view, passes the new value to the matching callback, then reruns
 * checkEnable. Until bind is called, the buttons have no click listeners.
 */
package com.evtetec.hkdluilib.view.selectquantity

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.di2.ColorIds
import app.di2.DimenIds
import com.evtetec.hkdluilib.R
import com.evtetec.hkdluilib.databinding.ViewSelectQuantityBinding

class SelectQuantityButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated children directly to this ConstraintLayout.
     */
    private val binding = ViewSelectQuantityBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Click handlers read this count, not the label, so change it only through setCurrentQuantity
     * to keep both in step.
     */
    private var currentQuantity = 0

    /**
     * A button is enabled, with its own colours (null tint), only while one more step stays in
     * range; at the limit it is disabled and tinted. Example: min 0, max 3, current 0 leaves minus
     * disabled and plus enabled.
     */
    private fun checkEnable(currentQuantity: Int, maxQuantity: Int, minQuantity: Int) {
        val disabledTint =
            ColorStateList.valueOf(ContextCompat.getColor(context, ColorIds.hyperion_blue_300))

        binding.minus.apply {
            imageTintList = if (currentQuantity > minQuantity) null else disabledTint
            isEnabled = currentQuantity > minQuantity
        }

        binding.plus.apply {
            imageTintList = if (currentQuantity < maxQuantity) null else disabledTint
            isEnabled = currentQuantity < maxQuantity
        }
    }

    private fun setCurrentQuantity(value: Int) {
        currentQuantity = value
        binding.quantity.text = value.toString()
    }

    fun bind(
        displayModel: SelectQuantityDisplayModel,
        onClickMinus: (Int) -> Unit,
        onClickPlus: (Int) -> Unit
    ) {
        // container init
        val containerWidth = try {
            // Any failure to resolve the given resource falls back to the small container width.
            resources.getDimensionPixelSize(displayModel.containerWidthRes)
        } catch (e: Throwable) {
            resources.getDimensionPixelSize(R.dimen.select_quantity_container_small)
        }
        binding.container.apply {
            // The cast requires the container's parent to be a ConstraintLayout.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                width = containerWidth
                height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            }
        }

        // button init
        val buttonSize = try {
            resources.getDimensionPixelSize(displayModel.buttonSizeRes)
        } catch (e: Throwable) {
            resources.getDimensionPixelSize(R.dimen.select_quantity_button_small)
        }

        // minus button
        binding.minus.apply {
            contentDescription = displayModel.minusButtonContentDescriptionValue
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                width = buttonSize
                height = buttonSize
            }
            setOnClickListener {
                // This repeats the range check, so a click that arrives at the limit changes
                // nothing.
                if (currentQuantity > displayModel.minQuantity) {
                    setCurrentQuantity(currentQuantity - 1)
                    // The callback gets the count after the step, so going from 2 passes 1.
                    onClickMinus(currentQuantity)
                    checkEnable(currentQuantity, displayModel.maxQuantity, displayModel.minQuantity)
                }
            }
        }

        // plus button
        binding.plus.apply {
            contentDescription = displayModel.plusButtonContentDescriptionValue
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                width = buttonSize
                height = buttonSize
            }
            setOnClickListener {
                if (currentQuantity < displayModel.maxQuantity) {
                    setCurrentQuantity(currentQuantity + 1)
                    onClickPlus(currentQuantity)
                    checkEnable(currentQuantity, displayModel.maxQuantity, displayModel.minQuantity)
                }
            }
        }

        // quantity
        binding.quantity.apply {
            contentDescription = displayModel.quantityContentDescriptionValue
            // getDimension already returns pixels, so the size is set in PX units to avoid scaling
            // it twice.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, try {
                resources.getDimension(displayModel.fontSizeRes)
            } catch (e: Throwable) {
                resources.getDimension(DimenIds.font_size_16)
            })
        }
        // defaultQuantity is not clamped, so a default of 5 with max 3 shows 5, disables plus and
        // leaves minus enabled.
        setCurrentQuantity(displayModel.defaultQuantity)
        binding.quantity.text = displayModel.defaultQuantity.toString()
        checkEnable(currentQuantity, displayModel.maxQuantity, displayModel.minQuantity)
    }

}
