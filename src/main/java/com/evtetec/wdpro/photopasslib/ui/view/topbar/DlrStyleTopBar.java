/*
 * A top bar with an optional up button, an optional back button and an optional title label, found
 * by id after inflation. Clicks are forwarded to a TopBarListener, which is told whether back or
 * up was pressed. A title set before inflation is stored and applied once the label is found.
 */
package com.evtetec.wdpro.photopasslib.ui.view.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.photopasslib.R;
import com.google.common.base.Preconditions;

public class DlrStyleTopBar extends LinearLayout implements View.OnClickListener, TopBar {

    private String title;

    private View btnUp;
    private View btnBack;

    private TopBarListener listener;

    private TextView txtTitle;

    public DlrStyleTopBar(Context context) {
        super(context);
    }

    public DlrStyleTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DlrStyleTopBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Throws IllegalStateException when the layout params ask for WRAP_CONTENT or MATCH_PARENT
        // height, so the bar needs an explicit height; a view with no layout params passes.
        Preconditions.checkState(getLayoutParams() == null || (getLayoutParams().height != LayoutParams.WRAP_CONTENT && getLayoutParams().height != LayoutParams.MATCH_PARENT),
                "DlrStyleTopBar height cannot be WRAP_CONTENT or MATCH_PARENT");

        btnUp = findViewById(R.id.pp_up);
        if (btnUp != null) {
            btnUp.setOnClickListener(this);
        }

        btnBack = findViewById(R.id.pp_back);
        if (btnBack != null) {
            btnBack.setOnClickListener(this);
        }

        txtTitle = (TextView) findViewById(R.id.txt_screen_name);
        if (txtTitle != null) {
            txtTitle.setText(title);
        }
    }

    public void setListener(TopBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if(listener != null) {
            // Each button is compared by identity, so a click from any other view is ignored, as
            // is any click while no listener is set.
            if (view == btnBack) {
                listener.onBackClicked(this);
            } else if (view == btnUp) {
                listener.onUpClicked(this);
            }
        }
    }

    /**
     * Before inflation txtTitle is still null, so the title is only stored here and applied in
     * onFinishInflate.
     */
    public void setTitle(String title) {
        this.title = title;
        if (txtTitle != null) {
            txtTitle.setText(title);
        }
    }
}
