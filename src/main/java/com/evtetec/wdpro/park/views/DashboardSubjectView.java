/*
 * A compound view that inflates its layout into itself, showing a header title and subtitle above
 * a clickable subject card. setTitleText fills or hides the header texts. The card's image and
 * texts are handed out as raw views for callers to fill, and the view keeps no state of its own
 * beyond these child references.
 */
package com.evtetec.wdpro.park.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.wdpro.park.R;

public class DashboardSubjectView extends FrameLayout {

    private final TextView mainTitle;
    private final TextView mainSubTitle;
    private final View subjectView;
    private final ImageView subjectImageView;
    private final TextView subjectTitle;
    private final TextView subjectSubTitle;

    public DashboardSubjectView(Context context) {
        // Every constructor chains to the three-argument form with null attrs and 0 style, so
        // inflation and lookups happen in one place.
        this(context, null);
    }

    public DashboardSubjectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardSubjectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as parent attaches the layout's children to this FrameLayout, so the
        // findViewById calls below search those children.
        View root = inflater.inflate(R.layout.dashboard_subject_view, this);

        mainTitle = (TextView) root.findViewById(R.id.textview_title);
        mainSubTitle = (TextView) root.findViewById(R.id.textview_subtitle);

        subjectView = root.findViewById(R.id.cardview_subject);
        subjectImageView = (ImageView) root.findViewById(R.id.imageview_subject);
        subjectTitle = (TextView) root.findViewById(R.id.textview_subject_title);
        subjectSubTitle = (TextView) root.findViewById(R.id.textview_subject_subtitle);
    }

    public void setSubjectClickListener(View.OnClickListener listener) {
        // The listener covers the whole card view, not its image or titles separately.
        subjectView.setOnClickListener(listener);
    }

    public void setSubTitleClickListener(View.OnClickListener listener) {
        mainSubTitle.setOnClickListener(listener);
    }

    /**
     * Callers set the image and texts on these returned views directly.
     */
    public ImageView getSubjectImageView() {
        return subjectImageView;
    }

    public TextView getSubjectTitleView() {
        return subjectTitle;
    }

    public TextView getSubjectSubTitleView() {
        return subjectSubTitle;
    }

    /**
     * A null title or subtitle is hidden with GONE, so it takes no space. An empty string keeps
     * its view visible but blank. The two are handled independently.
     */
    public void setTitleText(String titleText, String subTitle) {
        if (titleText != null) {
            mainTitle.setVisibility(View.VISIBLE);
            mainTitle.setText(titleText);
        } else {
            mainTitle.setVisibility(View.GONE);
        }

        if (subTitle != null) {
            mainSubTitle.setVisibility(View.VISIBLE);
            mainSubTitle.setText(subTitle);
        } else {
            mainSubTitle.setVisibility(View.GONE);
        }
    }
}
