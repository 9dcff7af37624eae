/*
 * Adjusts the inherited expandable view's layout when it is built from XML. The constructor hides
 * the default icon, pins the arrow to the start edge and puts the title to its right. It then
 * reads this view's custom attributes and hands the collected values, plus the inflated content
 * layout, to the inherited setValues.
 */
package com.evtetec.wdpro.photopasslib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.photopasslib.R;
import com.evtetec.wdpro.support.widget.ExpandableView;

public class PhotoPassExpandableView extends ExpandableView {

    public PhotoPassExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The icon is only hidden, so its parent layout stays in place and is reused below.
        View icon = findViewById(R.id.expandable_view_icon);
        icon.setVisibility(View.GONE);

        // This cast requires the icon's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        final RelativeLayout iconParent = (RelativeLayout) icon.getParent();
        iconParent.setGravity(Gravity.START);

        final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
        RelativeLayout.LayoutParams iconParamsA = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        // A subject of 0 clears the right alignment, and 1 turns on left alignment.
        iconParamsA.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        iconParamsA.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
        iconParamsA.addRule(RelativeLayout.CENTER_VERTICAL);

        View arrow = findViewById(R.id.expandable_view_arrow);
        arrow.setLayoutParams(iconParamsA);

        View title = findViewById(R.id.expandable_view_title);
        RelativeLayout.LayoutParams iconParamsB = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        // RIGHT_OF resolves only against a sibling, so the arrow must keep this id inside the same
        // RelativeLayout.
        iconParamsB.addRule(RelativeLayout.RIGHT_OF, R.id.expandable_view_arrow);
        title.setLayoutParams(iconParamsB);

        // These defaults stay in effect for any attribute the XML leaves out.
        int collapseRes = 0;
        int expandRes = 0;
        int viewId = 0;
        int color = 0;
        int paddingTitle = 0;
        String titleText = "";

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PhotoPassExpandableView);

        // getIndexCount and getIndex visit only the attributes actually set in XML.
        for (int i = 0; i < attributes.getIndexCount(); ++i) {

            int attr = attributes.getIndex(i);

            if (attr == R.styleable.PhotoPassExpandableView_collapseDrawable) {
                collapseRes = attributes.getResourceId(attr, 0);
            } else if (attr == R.styleable.PhotoPassExpandableView_expandDrawable) {
                expandRes = attributes.getResourceId(attr, 0);
            } else if (attr == R.styleable.PhotoPassExpandableView_viewTitle) {
                titleText = attributes.getString(attr);
            } else if (attr == R.styleable.PhotoPassExpandableView_paddingTitle) {
                // getDimension returns pixels as a float; the cast truncates, so 12.7 becomes 12.
                paddingTitle = (int) attributes.getDimension(attr, 0);
            } else if (attr == R.styleable.PhotoPassExpandableView_titleColor) {
                color = attributes.getColor(attr, 0);
            } else if (attr == R.styleable.PhotoPassExpandableView_expandableView) {
                viewId = attributes.getResourceId(attr, 0);
            } else {
                DLog.w("Unexpected attribute in XML");
            }
        }

        // Once recycled, the TypedArray must not be read again.
        attributes.recycle();

        title.setPadding(paddingTitle, 0, 0, 0);
        // The layout is inflated with no parent and used as the expandable content.
        View expandView = View.inflate(context, viewId, null);
        setValues(0, titleText, collapseRes, expandRes, color, expandView);
    }
}
