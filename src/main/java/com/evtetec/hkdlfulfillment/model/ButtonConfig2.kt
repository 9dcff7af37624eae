/*
 * Describes one button: its title, HyperionButton style, observable enabled state and click
 * handler, all reassignable.
 */
package com.evtetec.hkdlfulfillment.model

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evtetec.wdpro.support.views.HyperionButton

/**
 * equals also compares onClick and isEnabled, so matching title and type alone don't make two
 * configs equal.
 */
data class ButtonConfig2(
        var title: String,
        var type: HyperionButton.ButtonType,
        var isEnabled: LiveData<Boolean> = MutableLiveData(true),
        var onClick: (View?) -> Unit
) {
    // Debug output is labelled "ButtonConfig".
    override fun toString(): String =
            "ButtonConfig(title=$title, type=$type, isEnabled=$isEnabled, onClick=$onClick)"
}
