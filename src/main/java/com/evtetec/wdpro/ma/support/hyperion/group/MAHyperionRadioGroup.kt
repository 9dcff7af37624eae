/*
 * Builds a vertical group of radio icon buttons from a config and tracks which one is checked.
 * setRadioGroupConfig clears the group, makes each button, registers its accessibility data, and
 * adds it through addRadioIconButton, which gives it a generated id, registers it with manager and
 * makes a debounced click call check. check reads the previous checked id from manager, updates
 * manager, and then moveCheckedStateForViewGroup unchecks the old view and checks the new one.
 * Only setRadioGroupConfig assigns radioButtonAccessibilityHelper, so it must run before check
 * reaches any button.
 */
package com.evtetec.wdpro.ma.support.hyperion.group

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IdRes
import com.evtetec.wdpro.ma.accessibility.model.MAAccessibilityData
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.assets.view.MAAssetView
import com.evtetec.wdpro.ma.support.core.extensions.dp
import com.evtetec.wdpro.ma.support.hyperion.R
import com.evtetec.wdpro.ma.support.hyperion.accessibility.MAHyperionRadioGroupAccessibilityHelper
import com.evtetec.wdpro.ma.support.hyperion.accessibility.MAHyperionRadioGroupAccessibilityHelperImpl
import com.evtetec.wdpro.ma.support.hyperion.button.MAHyperionRadioIconButton
import com.evtetec.wdpro.ma.support.hyperion.group.selection_rules.MADefaultRadioButtonSelectionRules
import com.evtetec.wdpro.ma.view_commons.MATextStyleConfig
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpec
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionToPixelTransformer
import com.evtetec.wdpro.ma.view_commons.group_manager.MARadioGroupManagerImpl
import com.evtetec.wdpro.ma.view_commons.setOnDebouncedClickListener

class MAHyperionRadioGroup @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds the registered view ids and the checked id, where -1 means nothing is checked.
     */
    private val manager = MARadioGroupManagerImpl()
    /**
     * Assigned from the config in setRadioGroupConfig and used each time a button's checked state
     * changes.
     */
    private lateinit var radioButtonAccessibilityHelper: MAHyperionRadioGroupAccessibilityHelper
    private var onCheckedChangeListener: MAOnCheckedChangeListener? = null

    interface MAOnCheckedChangeListener {
        fun onCheckChanged(radioIconData: MAHyperionRadioIconButton.RadioIconData)
    }

    data class MAHyperionRadioIconButtonConfig(
        val id: String,
        val displayedTextStyleConfig: MATextStyleConfig,
        val messageTextStyleConfig: MATextStyleConfig?,
        val asset: MAAssetType,
        val assetConfig: MAAssetView.MAAssetViewConfig,
        val assetSize: MADimensionSpec,
        val isChecked: Boolean,
        val padding: Padding = Padding(0, 0, 0, 16.dp)
    ) {

        data class Padding(
                val start: Int,
                val top: Int,
                val end: Int,
                val bottom: Int
        )
    }

    data class MAHyperionRadioGroupConfig(
        val buttonConfigList: List<MAHyperionRadioIconButtonConfig>,
        val defaultSelectionRules: MADefaultRadioButtonSelectionRules = MADefaultRadioButtonSelectionRules.SelectNone,
        val accessibilityHelper: MAHyperionRadioGroupAccessibilityHelper = MAHyperionRadioGroupAccessibilityHelperImpl(),
        val marginLayoutParams: ViewGroup.MarginLayoutParams? = null
    )

    /**
     * Sets up the button in order: initialize it with its config id, turn assetSize into pixels
     * using the button's context, then set the icon, text styles, padding and checked state. The
     * checked state set here is visual only, and manager learns of it in addRadioIconButton.
     */
    private fun createHyperionRadioIconButton(
            id: String,
            displayedTextStyleConfig: MATextStyleConfig,
            messageTextStyleConfig: MATextStyleConfig?,
            asset: MAAssetType,
            config: MAAssetView.MAAssetViewConfig,
            assetSize: MADimensionSpec,
            isChecked: Boolean,
            padding: MAHyperionRadioIconButtonConfig.Padding
    ): MAHyperionRadioIconButton {
        val iconButton = MAHyperionRadioIconButton(context)
        iconButton.initialize(MAHyperionRadioIconButton.RadioIconData(id), config)
        val px = MADimensionToPixelTransformer().transform(iconButton.context, assetSize).px
        iconButton.setIcon(asset, px)
        iconButton.setTextStyle(displayedTextStyleConfig)
        iconButton.setMessageTextStyle(messageTextStyleConfig)
        iconButton.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom)
        iconButton.setRadioBtnChecked(isChecked)

        return iconButton
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.ma_layout_hyperion_radio_group, this)
        orientation = VERTICAL
    }

    private fun addRadioIconButton(radioIconButton: MAHyperionRadioIconButton) {
        // Each button gets a generated view id so findViewById can locate it, while the config's
        // string id travels in RadioIconData.
        radioIconButton.id = View.generateViewId()
        manager.add(radioIconButton.id)

        // This runs before addView, so findViewById cannot yet find the new button. The previous
        // checked view is unchecked, but the new one gets no listener call or announcement, and it
        // stays checked only from the state createHyperionRadioIconButton already set.
        if (radioIconButton.isRadioBtnChecked()) {
            check(radioIconButton.id)
        }

        radioIconButton.setOnDebouncedClickListener {
            check(radioIconButton.id)
        }

        addView(radioIconButton)
    }

    private fun moveCheckedStateForViewGroup(
        @IdRes previousCheckedId: Int,
        @IdRes newCheckedId: Int
    ) {
        // When the previous id is -1, findViewById returns null and only the new view is updated.
        setCheckedStateForView(previousCheckedId, false)
        setCheckedStateForView(newCheckedId, true)
    }

    private fun setCheckedStateForView(viewId: Int, checked: Boolean) {
        val checkedView = findViewById<View>(viewId)
        if (checkedView != null && checkedView is MAHyperionRadioIconButton) {
            checkedView.setRadioBtnChecked(checked)
            radioButtonAccessibilityHelper.setContentDescription(checkedView)

            // Only the newly checked view notifies the listener and is announced. Checking the
            // already checked id makes previous and new equal, so the view is unchecked, checked
            // again, and the listener fires again.
            if (checked) {
                checkedView.radioIconData?.let { onCheckedChangeListener?.onCheckChanged(it) }
                radioButtonAccessibilityHelper.announceAccessibilityMessage(checkedView)
            }
        }
    }

    fun check(@IdRes viewId: Int) {
        val previousCheckedId = manager.checkedId
        manager.setChecked(viewId)
        moveCheckedStateForViewGroup(previousCheckedId, manager.checkedId)
    }

    fun setOnCheckedChangeListener(listener: MAOnCheckedChangeListener) {
        onCheckedChangeListener = listener
    }

    /**
     * Returns null when manager's checked id is the -1 sentinel, or when no view has that id.
     */
    fun getCheckedRadioIconButton(): MAHyperionRadioIconButton? {
        return if (manager.checkedId != -1) {
            findViewById(manager.checkedId)
        } else {
            null
        }
    }

    /**
     * customPositionalText is copied unchanged into every button's accessibility data.
     */
    fun setRadioGroupConfig(
        config: MAHyperionRadioGroupConfig,
        customPositionalText: Boolean = false
    ) {
        removeAllViews()
        radioButtonAccessibilityHelper = config.accessibilityHelper

        val addedButtons = mutableListOf<MAHyperionRadioIconButton>()

        config.marginLayoutParams?.let { marginLayoutParams ->
            layoutParams = marginLayoutParams
        }

        config.buttonConfigList.forEach { buttonConfig ->
            val radioButton = createHyperionRadioIconButton(
                buttonConfig.id,
                buttonConfig.displayedTextStyleConfig,
                buttonConfig.messageTextStyleConfig,
                buttonConfig.asset,
                buttonConfig.assetConfig,
                buttonConfig.assetSize,
                buttonConfig.isChecked,
                buttonConfig.padding
            )

            // Position is the 1-based index from indexOf, so the third of five entries gets
            // position 3 of 5. Because indexOf returns the first equal element, two identical
            // configs would both get position 1.
            val radioData = MAAccessibilityData(
                buttonConfig.displayedTextStyleConfig.textWithAccessibility.accessibilityText,
                buttonConfig.isChecked,
                config.buttonConfigList.indexOf(buttonConfig).plus(1),
                config.buttonConfigList.size,
                customPositionalText
            )
            // Accessibility data is keyed by the config's string id, not by the generated view id.
            config.accessibilityHelper.addToMap(buttonConfig.id, radioData)
            config.accessibilityHelper.setContentDescription(radioButton)

            addedButtons.add(radioButton)
            addRadioIconButton(radioButton)
        }

        // Default rules are applied after every button has been added, so check can find the views
        // and the listener fires.
        when (config.defaultSelectionRules) {
            MADefaultRadioButtonSelectionRules.SelectNone -> {}
            MADefaultRadioButtonSelectionRules.SelectFirstAvailable -> { // Select the first radio button
                if (config.buttonConfigList.isNotEmpty()) {
                    val firstSelected: MAHyperionRadioIconButton? = addedButtons.firstOrNull()
                    // addedButtons has one entry per config entry, so when the list is not empty,
                    // firstOrNull returns a button.
                    check(firstSelected!!.id)
                }
            }
            is MADefaultRadioButtonSelectionRules.SelectRadioButton -> { // Select the given value as a radio button
                // A button that is not among those just built is appended to the end of the group
                // first. It gets no accessibility map entry from this call.
                val radioButton = config.defaultSelectionRules.radioButton
                when {
                    addedButtons.contains(radioButton) -> {
                        check(radioButton.id)
                    }
                    else -> {
                        addRadioIconButton(radioButton)
                        check(radioButton.id)
                    }
                }
            }
        }
    }
}
