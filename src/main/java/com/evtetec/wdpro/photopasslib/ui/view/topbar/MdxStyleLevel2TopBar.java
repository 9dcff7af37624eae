/*
 * A top bar with a back button and a title label that forwards back clicks to a TopBarListener. A
 * title set before inflation is stored and applied once the label is found.
 */
package com.evtetec.wdpro.photopasslib.ui.view.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.photopasslib.R;

public class MdxStyleLevel2TopBar extends LinearLayout implements View.OnClickListener, TopBar {

    private String title;

    private View btnBack;

    private TopBarListener listener;

    private TextView txtTitle;

    public MdxStyleLevel2TopBar(Context context) {
        super(context);
    }

    public MdxStyleLevel2TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MdxStyleLevel2TopBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Unlike the DLR-style bar, the layout must contain both pp_back and pp_title, because
        // neither lookup is null-checked.
        btnBack = findViewById(R.id.pp_back);
        btnBack.setOnClickListener(this);

        txtTitle = (TextView) findViewById(R.id.pp_title);
        txtTitle.setText(title);
    }

    public void setListener(TopBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if(v == btnBack && listener != null) {
            listener.onBackClicked(this);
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
