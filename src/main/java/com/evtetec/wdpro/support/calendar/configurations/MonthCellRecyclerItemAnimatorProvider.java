/*
 * Supplies a RecyclerView item animator for month cells through one method.
 */
package com.evtetec.wdpro.support.calendar.configurations;

import androidx.recyclerview.widget.RecyclerView;

public interface MonthCellRecyclerItemAnimatorProvider {
    RecyclerView.ItemAnimator getMonthCellRecyclerItemAnimator();
}
