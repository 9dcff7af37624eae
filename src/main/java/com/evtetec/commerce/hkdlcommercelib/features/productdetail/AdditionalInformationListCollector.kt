/*
 * Rebuilds the fragment's additional-information list each time a list of display models is
 * emitted. Every entry becomes a heavy-font title TextView followed by a medium-font content
 * TextView. The collector holds only the fragment and reaches its binding through it, so it must
 * be collected while that binding exists. A null emission is ignored, while a non-null one
 * replaces every row. AdditionalInformationTitleCollector shows and hides this same list view when
 * its title row is tapped.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.wdpro.ma.support.core.extensions.getDimensionPixelSize
import kotlinx.coroutines.flow.FlowCollector

internal class AdditionalInformationListCollector(private val fragment: ProductDetailFragment) :
    FlowCollector<List<AdditionalInformationDisplayModel>?> {
    override suspend fun emit(value: List<AdditionalInformationDisplayModel>?) {
        with(fragment) {
            // A null list returns before any view is touched, so the earlier rows and
            // accessibility settings stay in place. An empty list, by contrast, clears every row.
            if (value == null) return
            binding.additionalInformationContentList.apply {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                contentDescription =
                    AutomationID.GENERAL_CON_ADDITIONAL_INFO.value
                // Clearing first stops repeated emissions from stacking rows. Each emit rebuilds
                // from scratch, so a list of 3 items always leaves exactly 6 children.
                removeAllViews()
                value.forEachIndexed { index, item ->
                    val title = TextView(binding.additionalInformationContentList.context).apply {
                        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        contentDescription = item.titleContentDescription
                        text = item.title
                        // getDimension already returns pixels, so the size is applied in
                        // COMPLEX_UNIT_PX to avoid scaling it a second time.
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimension(R.dimen.font_size_16)
                        )
                        typeface =
                            ResourcesCompat.getFont(context, R.font.twdc_font_heavy)
                        setTextColor(context.getColor(R.color.hyperion_color_slate_900))
                    }
                    binding.additionalInformationContentList.addView(title)

                    val content = TextView(binding.additionalInformationContentList.context).apply {
                        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        contentDescription = item.contentContentDescription
                        text = item.content
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimension(R.dimen.font_size_16)
                        )
                        typeface =
                            ResourcesCompat.getFont(context, R.font.twdc_font_medium)
                        setTextColor(context.getColor(R.color.hyperion_color_slate_900))
                        // Only entries before the last get a bottom gap. With 3 items, entries 0
                        // and 1 get padding below their content and entry 2 ends flush.
                        if (index != value.lastIndex) {
                            val layoutParams =
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            setPadding(
                                0,
                                0,
                                0,
                                context.getDimensionPixelSize(R.dimen.ma_16dp)
                            )
                            this.layoutParams = layoutParams
                        }
                    }
                    binding.additionalInformationContentList.addView(content)
                }
            }
        }
    }
}
