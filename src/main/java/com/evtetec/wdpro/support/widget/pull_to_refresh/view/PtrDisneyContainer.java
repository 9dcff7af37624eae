/*
 * Pull-to-refresh frame that builds a classic default header itself during construction, so
 * layouts need not declare one. The last-update-time setters pass their values on to that header.
 */
package com.evtetec.wdpro.support.widget.pull_to_refresh.view;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class PtrDisneyContainer extends PtrFrameLayout {

    private PtrClassicDefaultHeader ptrClassicHeader;

    public PtrDisneyContainer(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    private void initHeader() {
        ptrClassicHeader = new PtrClassicDefaultHeader(getContext());
        setHeaderView(ptrClassicHeader);
        // Registering the header as a UI handler as well lets it react to pull progress and
        // refresh state, rather than only being displayed.
        addPtrUIHandler(ptrClassicHeader);
    }

    /** Turns pulling to refresh on or off: a disabled container passes touches to its content. */
    public void setEnablePtr(boolean enable) {
        setEnabled(enable);
    }

    public PtrClassicDefaultHeader getHeader() {
        return ptrClassicHeader;
    }

    public void setLastUpdateTimeKey(String lastUpdateTimeKey) {
        if (ptrClassicHeader != null) {
            ptrClassicHeader.setLastUpdateTimeKey(lastUpdateTimeKey);
        }
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        if (ptrClassicHeader != null) {
            ptrClassicHeader.setLastUpdateTimeRelateObject(object);
        }
    }

}
