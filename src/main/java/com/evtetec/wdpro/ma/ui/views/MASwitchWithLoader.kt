/*
 * A ConstraintLayout that shows either a toggle switch or a loader in the same spot, chosen by a
 * small set of states. initialize stores the loader config, sizes the switch to the loader's
 * height and tints the switch. setSwitchState then flips the visibility and enabled flags of the
 * two inflated children, and isChecked reads the switch's current value. If LoaderShown is set
 * before initialize has stored a config, the loader stays invisible.
 */
package com.evtetec.wdpro.ma.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.evtetec.wdpro.ma.accessibility.MAViewAccessibilityExtensions
import com.evtetec.wdpro.ma.support.core.graphics.MAColorType
import com.evtetec.wdpro.ma.support.core.result.getData
import com.evtetec.wdpro.ma.support.ma_loader.MALoaderLayout
import com.evtetec.wdpro.ma.ui.databinding.MaSwitchWithLoaderBinding

class MASwitchWithLoader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MAViewAccessibilityExtensions {

    /**
     * Thumb and track colors for each state; a disabled switch uses one color whether it is
     * checked or not.
     */
    data class MASwitchColors(
        val enabledCheckedThumb: MAColorType,
        val enabledCheckedTrack: MAColorType,
        val enabledNotCheckedThumb: MAColorType,
        val enabledNotCheckedTrack: MAColorType,
        val disabledThumb: MAColorType,
        val disabledTrack: MAColorType
    )

    /**
     * Hidden and LoaderShown carry no checked value, so the switch keeps whatever value it last
     * had.
     */
    sealed class MASwitchState {
        data class Enabled(val isChecked: Boolean) : MASwitchState()
        data class Disabled(val isChecked: Boolean) : MASwitchState()
        object Hidden : MASwitchState()
        object LoaderShown : MASwitchState()
    }

    /**
     * attachToParent is true, so the inflated views become children of this layout.
     */
    private val binding = MaSwitchWithLoaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only by initialize; while it is null, LoaderShown hides both the switch and the loader.
     */
    private var loaderConfig: MALoaderLayout.Config? = null

    /**
     * A negative attribute means that state must be absent. ColorStateList uses the first row that
     * matches, so this order must stay in step with getColorArray; for example, a disabled,
     * checked switch matches the third row.
     */
    private val enabledAndCheckedStates: Array<IntArray> = arrayOf(
        intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),
        intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked),
        intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_checked),
        intArrayOf(-android.R.attr.state_enabled, -android.R.attr.state_checked)
    )

    // Colors follow the order of enabledAndCheckedStates; both disabled states share one color.
    private fun getColorArray(
        enabledColorChecked: Int, enabledColorNotChecked: Int, disabledColor: Int
    ): IntArray {
        return intArrayOf(
            enabledColorChecked, enabledColorNotChecked, disabledColor, disabledColor
        )
    }

    private fun getTintList(
        enabledCheckedColor: MAColorType,
        enabledNotCheckedColor: MAColorType,
        disabledColor: MAColorType
    ): ColorStateList? {
        // If any of the three colors yields no data, the whole result is null, so no partial tint
        // list is ever built.
        return enabledCheckedColor.toColorInt(context).getData()?.let { enabledColorChecked ->
            enabledNotCheckedColor.toColorInt(context)
                .getData()?.let { enabledColorNotChecked ->
                disabledColor.toColorInt(context).getData()?.let { disabledColor ->
                    ColorStateList(
                        enabledAndCheckedStates, getColorArray(
                            enabledColorChecked, enabledColorNotChecked, disabledColor
                        )
                    )
                }
            }
        }
    }

    private fun setSwitchColors(colors: MASwitchColors?) {
        colors?.let {
            // Thumb and track are resolved separately, so one can be tinted while the other is set
            // to null.
            binding.maToggleSwitch.thumbTintList = getTintList(
                enabledCheckedColor = colors.enabledCheckedThumb,
                enabledNotCheckedColor = colors.enabledNotCheckedThumb,
                disabledColor = colors.disabledThumb
            )

            binding.maToggleSwitch.trackTintList = getTintList(
                enabledCheckedColor = colors.enabledCheckedTrack,
                enabledNotCheckedColor = colors.enabledNotCheckedTrack,
                disabledColor = colors.disabledTrack
            )
        }
    }

    private fun setSwitchToLoaderHeight(config: MALoaderLayout.Config) {
        // The loader's configured height goes through the config's transformer and is then read in
        // pixels, so the switch and the loader take the same height.
        val loaderHeight = config.dimensionTransformer.transform(
            context, config.loaderType.loaderSize.height
        ).px

        binding.maToggleSwitch.height = loaderHeight

        // The container gets brand-new params made from the switch's current width and the loader
        // height.
        binding.maSwitchWithLoaderContainer.layoutParams = LayoutParams(
            binding.maToggleSwitch.width, loaderHeight
        )
    }

    /**
     * With no config the loader is made INVISIBLE, so it still holds its place in the layout.
     */
    private fun showLoader(config: MALoaderLayout.Config?) {
        config?.let {
            binding.maToggleLoader.setConfiguration(it)
            binding.maToggleLoader.visibility = View.VISIBLE
        } ?: kotlin.run {
            binding.maToggleLoader.visibility = View.INVISIBLE
        }
    }

    /**
     * A null colors argument leaves the current tints untouched. This call does not change the
     * switch's state; setSwitchState must be called for that.
     */
    fun initialize(colors: MASwitchColors?, config: MALoaderLayout.Config?) {
        setSwitchColors(colors)
        loaderConfig = config
        config?.let {
            setSwitchToLoaderHeight(it)
        } ?: kotlin.run {
            binding.maToggleLoader.visibility = View.INVISIBLE
        }
    }

    fun setSwitchState(switchState: MASwitchState) {
        when (switchState) {
            is MASwitchState.Enabled -> {
                binding.maToggleSwitch.isChecked = switchState.isChecked
                binding.maToggleSwitch.isEnabled = true
                // The switch is enabled but not clickable, so the checked value shown comes from
                // setSwitchState rather than from a tap on the switch.
                binding.maToggleSwitch.isClickable = false
                binding.maToggleSwitch.visibility = View.VISIBLE
                binding.maToggleLoader.visibility = View.INVISIBLE
            }

            is MASwitchState.Disabled -> {
                binding.maToggleSwitch.isChecked = switchState.isChecked
                binding.maToggleSwitch.isEnabled = false
                binding.maToggleSwitch.visibility = View.VISIBLE
                binding.maToggleLoader.visibility = View.INVISIBLE
            }

            is MASwitchState.Hidden -> {
                // isChecked is not changed here, so the last checked value remains readable while
                // the switch is hidden.
                binding.maToggleSwitch.isEnabled = false
                binding.maToggleSwitch.visibility = View.INVISIBLE
                binding.maToggleLoader.visibility = View.INVISIBLE
            }

            is MASwitchState.LoaderShown -> {
                binding.maToggleSwitch.isEnabled = false
                binding.maToggleSwitch.visibility = View.INVISIBLE
                showLoader(loaderConfig)
            }
        }
    }

    /**
     * Reads the switch even when it is hidden or the loader is showing.
     */
    fun isChecked(): Boolean{
        return binding.maToggleSwitch.isChecked
    }
}
