/*
 * Shows a screen where the user names three guests. It fills the list with three hint labels built
 * from a localized template and hands the shared map LiveData to the adapter, which stores each
 * typed value under its row index. The primary button's enabled state is derived from that same
 * map, so it turns on as soon as any stored value is non-empty. The secondary button goes back,
 * and observeViewModel prints every map change.
 */
package com.evtetec.commerce.hkdlcommercelib.features.mypurchase.guest

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceGuestNamingBinding
import com.evtetec.commerce.hkdlcommercelib.models.ui.ButtonConfig
import com.evtetec.commerce.hkdlcommercelib.models.ui.bind
import com.evtetec.hkdlcore.extensions.MarginDecoration
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.replaceItemDecorations
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.wdpro.support.views.HyperionButton

class GuestNamingFragment: HKDLBaseFragment<CommerceGuestNamingBinding>() {

    /**
     * Starts as an empty map rather than null, because the adapter's apply call writes nothing
     * when the value is null; keys are row positions 0 to 2.
     */
    private val inputs by lazy { MutableLiveData<MutableMap<Int, String>>(mutableMapOf()) }
    private val adapter: GuestNamingAdapter by lazy { GuestNamingAdapter(inputs) }

    override fun createViewBinding(layoutInflater: LayoutInflater): CommerceGuestNamingBinding {
        return CommerceGuestNamingBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun CommerceGuestNamingBinding.onViewCreated() {
        toolBar.setNavbarType(
            NavbarType.Close(localize("my_purchases_detail_name_your_friends"))
        )
        tvLabel.text =
            localize("my_purchases_name_your_friend_description1") + "\n" + "\n" +
                    localize("my_purchases_name_your_friend_description2")
        rvInput.adapter = adapter
        rvInput.replaceItemDecorations(
            MarginDecoration(
                0, 0, 0,
                resources.getDimensionPixelSize(R.dimen.margin_normal)
            )
        )
        // Builds hints for i = 0, 1 and 2, so {{#}} gets the zero-based index and the first row's
        // hint contains 0.
        adapter.submit(arrayListOf<String>().apply {
            for (i in 0..2) {
                add(
                    localize("my_purchases_detail_name_your_friend__Guest").replace("{{#}}", i.toString())
                )
            }
        })
        binding.bottomButtons.bind(
            listOf(
                ButtonConfig(
                    title = localize("my_purchases_name_your_friend_update"),
                    type = HyperionButton.ButtonType.PRIMARY,
                    isEnabled = inputs.map { it.values.any { it.isNotEmpty() } }
                )
                ,
                ButtonConfig(
                    title = localize("my_purchases_name_your_friend_cancel"),
                    type = HyperionButton.ButtonType.SECONDARY,
                    onClick = {
                        requireActivity().onBackPressed()
                    }
                )
            ),
            1
        )
    }

    override fun getAnalyticsPageName(): String {
        return ""
    }

    override fun observeViewModel() {
        super.observeViewModel()
        inputs.observe(this, Observer {
            println(it)
        })
    }
}
