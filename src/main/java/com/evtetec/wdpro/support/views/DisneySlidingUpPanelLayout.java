package com.evtetec.wdpro.support.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * The sliding panel of the swipe-to-dismiss screens. With return-to-anchor enabled (while a
 * confirm panel shows under the screen), a drag that would collapse the panel, and so dismiss
 * the screen, settles it at the anchor point instead.
 */
public class DisneySlidingUpPanelLayout extends SlidingUpPanelLayout {

    private boolean returnToAnchorEnabled;

    public DisneySlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public DisneySlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addPanelSlideListener(new SimplePanelSlideListener() {
            @Override
            public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
                if (returnToAnchorEnabled && previousState == PanelState.DRAGGING && newState == PanelState.COLLAPSED) {
                    setPanelState(PanelState.ANCHORED);
                }
            }
        });
    }

    public void setReturnToAnchorEnabled(boolean returnToAnchorEnabled) {
        this.returnToAnchorEnabled = returnToAnchorEnabled;
    }
}
