/*
 * Adapter that shows ProductItemSelection items as basket rows. The inflater lambda creates the
 * row binding. bindView wraps each item in BasketItemModel.Product and hands it, along with the
 * layout, the optional view model, the item's entityId as sortId and the position, to the shared
 * bind extension. The top separator is hidden only at position 0, so separators appear only
 * between rows.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.basket

import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceDpaBasketItemBinding
import com.evtetec.commerce.hkdlcommercelib.features.dpa.bind
import com.evtetec.commerce.hkdlcommercelib.models.enums.DPAItemLayout
import com.evtetec.commerce.hkdlcommercelib.models.ui.BasketItemModel
import com.evtetec.commerce.hkdlcommercelib.models.ui.ProductItemSelection
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.views.bases.HKDLBaseAdapter

/**
 * viewModel defaults to null and is passed to bind unchanged.
 */
open class DPABasketItemAdapter(layout: DPAItemLayout,
                                viewModel: DPABasketViewModel? = null) :
    HKDLBaseAdapter<ProductItemSelection>(
        inflater = { CommerceDpaBasketItemBinding.inflate(this) },
        bindView = { data, position ->
            val binder = binding as CommerceDpaBasketItemBinding
            binder.bind(model = BasketItemModel.Product(model = data),
                layout = layout,
                viewModel = viewModel,
                sortId = data.entityId,
                position = position)
            binder.vSeparatorTop.visibleGone(position != 0)
        }
    )
