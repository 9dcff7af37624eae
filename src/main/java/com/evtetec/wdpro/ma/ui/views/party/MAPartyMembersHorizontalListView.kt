/*
 * Shows a party's guests as one horizontal scrolling row. setupView builds a fresh
 * MAPartyMemberAdapter from the given guests, attaches it to the binding's RecyclerView with a
 * horizontal LinearLayoutManager, and adds a spacing decoration on its first call only. Calling
 * setupView again replaces the adapter and keeps that decoration.
 */
package com.evtetec.wdpro.ma.ui.views.party

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.ma.support.assets.view.factory.MAAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.core.common.ViewMargins
import com.evtetec.wdpro.ma.ui.R
import com.evtetec.wdpro.ma.ui.databinding.MaPartyMembersHorizontalListViewBinding
import com.evtetec.wdpro.ma.view_commons.decorators.MARecyclerViewOffsetDecoration

class MAPartyMembersHorizontalListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Null until the first setupView call and then reused, so later calls never stack a second
     * decoration that would add the offsets to each item again.
     */
    private var rvOffsetDecoration: MARecyclerViewOffsetDecoration? = null
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout during construction.
     */
    private val binding: MaPartyMembersHorizontalListViewBinding =
        MaPartyMembersHorizontalListViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setupView(
        rendererFactory: MAAssetTypeRendererFactory,
        usesAdmissionTypeIcons: Boolean,
        guests: Set<MAPartyMemberAdapter.MAPartyGuestModel>
    ) {
        // The set is copied into a list in its iteration order, and guests that are equal as data
        // class values appear only once.
        val adapter = MAPartyMemberAdapter(
            guests.toList(),
            rendererFactory,
            usesAdmissionTypeIcons
        )

        with(binding.partyMembersListRecyclerView) {
            setHasFixedSize(true)
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Every item gets ma_your_party_member_margin in one margin slot, and the FrontOfList
            // override also gives the first item margin_normal.
            if (rvOffsetDecoration == null) {
                rvOffsetDecoration =
                    MARecyclerViewOffsetDecoration(
                        MARecyclerViewOffsetDecoration.MADefaultOffsetMeasuringStrategy(
                            context,
                            ViewMargins(
                                0,
                                0,
                                R.dimen.ma_your_party_member_margin,
                                0
                            ),
                            MARecyclerViewOffsetDecoration.MADefaultOffsetMeasuringStrategy.ListPositionMarginOverride
                                .FrontOfList(
                                    ViewMargins(
                                        R.dimen.margin_normal,
                                        0,
                                        R.dimen.ma_your_party_member_margin,
                                        0
                                    )
                                )
                        )
                    )
                addItemDecoration(rvOffsetDecoration!!)
            }
        }
        // Requests a full rebind from the adapter that was just attached.
        adapter.notifyDataSetChanged()
    }
}
