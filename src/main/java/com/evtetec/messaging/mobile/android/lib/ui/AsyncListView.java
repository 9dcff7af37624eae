/*
 * A ListView that switches between a busy indicator and an empty-list message: loading() shows the
 * busy view and hides the empty text, and loaded() does the reverse. On attach, the empty view is
 * added to the parent and registered as the list's empty view, so the framework shows it while the
 * adapter has no rows.
 */
package com.evtetec.messaging.mobile.android.lib.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

public class AsyncListView extends ListView {

    private boolean isLoading;
    private View busyIndicator;
    private TextView emptyIndicator;
    private View emptyView;

    protected AsyncListView() {
        super(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        ((ViewGroup) getParent()).addView(emptyView);
        setEmptyView(emptyView);
    }

    protected void setEmptyText(String emptyListText) {
        emptyIndicator.setText(emptyListText);
    }

    protected void loading() {
        isLoading = true;
        busyIndicator.setVisibility(View.VISIBLE);
        emptyIndicator.setVisibility(View.GONE);
    }

    protected void loaded() {
        isLoading = false;
        busyIndicator.setVisibility(View.GONE);
        emptyIndicator.setVisibility(View.VISIBLE);
    }
}
