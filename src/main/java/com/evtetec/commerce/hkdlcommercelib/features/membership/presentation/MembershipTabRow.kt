/*
 * Draws a Material 3 tab row from a list of display models, with the selected index held by the
 * caller. The row reports taps only through onClickTab with the tapped index, so the caller must
 * pass the new selectedTabIndex back for the highlight to move. MembershipTabText draws each
 * label, and the indicator slot draws a bar under every tab rather than only under the selected
 * one.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.hkdlcore.extensions.setSemanticsDescription

/**
 * The indicator compares each position index with selectedTabIndex, so an index outside the list
 * matches no position and every bar uses the unselected colour.
 */
@Composable
fun MembershipTabRow(
    modifier: Modifier = Modifier,
    tabLabelList: List<TabLabelDisplayModel>,
    containerColorRes: Int = R.color.white,
    selectedColorRes: Int = R.color.hyperion_color_blue_700,
    unselectedColorRes: Int = R.color.hyperion_color_cool_grey_100,
    selectedTabIndex: Int,
    onClickTab: (index: Int) -> Unit
) {
    // Passing an empty divider drops the row's default divider, which leaves the 4dp bars as the
    // only line under the tabs.
    TabRow(
        modifier = modifier,
        selectedTabIndex = selectedTabIndex,
        containerColor = colorResource(id = containerColorRes),
        indicator = { tabPositions ->
            // Every tab gets an underline; the selected one is highlighted
            tabPositions.forEachIndexed { index, tabPosition ->
                val isSelected = index == selectedTabIndex
                // tabIndicatorOffset sizes and places each bar at its tab's position; for example,
                // with three tabs across 300dp, the bar for index 1 spans 100dp to 200dp.
                Box(
                    modifier = Modifier
                        .tabIndicatorOffset(tabPosition)
                        .height(4.dp)
                        .background(
                            if (isSelected) colorResource(id = selectedColorRes)
                            else colorResource(id = unselectedColorRes)
                        )
                )
            }
        },
        divider = {}
    ) {
        // Tabs are built in list order, so the index passed to onClickTab is the label's position
        // in tabLabelList. Each tab's automationKey goes to setSemanticsDescription, and the key
        // can be null.
        tabLabelList.forEachIndexed { index, tabLabel ->
            Tab(
                modifier = Modifier.setSemanticsDescription(
                    tabLabel.automationKey
                ),
                selected = selectedTabIndex == index,
                onClick = { onClickTab(index) },
                text = {
                    MembershipTabText(
                        text = tabLabel.name,
                        selected = selectedTabIndex == index
                    )
                },
                selectedContentColor = colorResource(
                    id = selectedColorRes
                )
            )
        }
    }

}
