/*
 * A legend entry view that inflates a layout holding a name label, a value label and an icon frame
 * into itself, then forwards text, visibility, text appearance and icon backgrounds to those
 * children. Setters taking a string resource id resolve it through the context and delegate to the
 * CharSequence versions. The icon's background is set with the call suited to the running API
 * level, and the selected state is passed on to the icon so a state-dependent background can
 * reflect it.
 */
package com.evtetec.wdpro.ticket_sales_ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evtetec.wdpro.ticket_sales_ui.R;

public class CalendarLegend extends FrameLayout {
    private TextView legendNameTextView;
    private TextView legendValueTextView;
    private FrameLayout legendIcon;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public CalendarLegend(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with attachToRoot true adds the layout's views as children of this frame, so
        // the returned view is this legend itself and the lookups below search its new children.
        View container = LayoutInflater.from(context).inflate(R.layout.ticket_sales_calendar_legend, this, true);
        legendNameTextView = (TextView) container.findViewById(R.id.legend_name_text_view);
        legendValueTextView = (TextView) container.findViewById(R.id.legend_value_text_view);
        legendIcon = (FrameLayout) container.findViewById(R.id.legend_icon);
    }

    public void setLegendValue(CharSequence value) {
        legendValueTextView.setText(value);
    }

    public void setLegendValue(int resId) {
        setLegendValue(getContext().getString(resId));
    }

    public void setLegendName(CharSequence value) {
        legendNameTextView.setText(value);
    }

    public void setLegendName(int resId) {
        setLegendName(getContext().getString(resId));
    }

    public void setLegendIcon(Drawable drawable) {
        // setBackground exists only from API 16 (Jelly Bean), so older devices need the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            legendIcon.setBackgroundDrawable(drawable);
        } else {
            legendIcon.setBackground(drawable);
        }
    }

    public void setLegendIcon(int resId) {
        legendIcon.setBackgroundResource(resId);
    }

    public void setLegendValueVisibility(int visibility) {
        legendValueTextView.setVisibility(visibility);
    }

    public void setLegendNameTextAppearance(int resId) {
        legendNameTextView.setTextAppearance(getContext(), resId);
    }

    public void setLegendValueTextAppearance(int resId) {
        legendValueTextView.setTextAppearance(getContext(), resId);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Only the icon receives the flag; the name and value text views keep their own selected
        // state.
        legendIcon.setSelected(selected);
    }
}
