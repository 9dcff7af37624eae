/*
 * Shows a titled row with a left status icon that expands or collapses a content area when the row
 * is tapped. The title and both icons come from XML attributes, falling back to right-arrow and
 * down-arrow drawables. The tap handler switches visibility and icon first, then flips isExpanded
 * and notifies the optional listener with the new state. Content is added with setContent and
 * appears inside the expandable container.
 */
package com.evtetec.wdpro.facilityui.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.wdpro.facilityui.R;

/**
 * Represents a left-icon expandable item on the UI
 */
public class LeftIconExpandableView extends FrameLayout {

    private ImageView statusIconView;
    private FrameLayout contentView;
    private OnExpandListener onExpandListener;
    private boolean isExpanded;
    private int closedDrawableId;
    private int expandedDrawableId;

    public LeftIconExpandableView(Context context) {
        this(context, null, 0);
    }

    public LeftIconExpandableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftIconExpandableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Each call adds another child to the container; earlier content is not removed.
     */
    public void setContent(View content){
        contentView.addView(content);
    }

    public void setOnExpandListener(OnExpandListener listener) {
        this.onExpandListener = listener;
    }


    private void init(AttributeSet attrs) {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_left_expandable, this, true);
        statusIconView = (ImageView) findViewById(R.id.expandable_view_icon);
        contentView = (FrameLayout) findViewById(R.id.expandable_view_content);
        final TextView titleTextView = (TextView) findViewById(R.id.expandable_view_text);

        findViewById(R.id.left_expandable_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old state is passed, so the view acts on the current state before the flag
                // flips. The listener therefore receives the state that is now shown.
                toggleExpandedView(isExpanded);
                isExpanded = !isExpanded;
                if(onExpandListener != null){
                    onExpandListener.onViewExpandStateChanged(isExpanded);
                }
            }
        });


        TypedArray themedAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.LeftIconExpandableView);
        String title = themedAttrs.getString(R.styleable.LeftIconExpandableView_expanded_title);
        titleTextView.setText(title);
        closedDrawableId = themedAttrs.getResourceId(R.styleable.LeftIconExpandableView_colapsedIcon, R.drawable.arrowright_icon);
        expandedDrawableId = themedAttrs.getResourceId(R.styleable.LeftIconExpandableView_expandedIcon, R.drawable.arrowdown_icon);
        themedAttrs.recycle();
        // The view starts with the collapsed icon, matching isExpanded being false.
        statusIconView.setImageResource(closedDrawableId);
    }

    /**
     * The parameter shadows the field and means "currently expanded". True hides the content at
     * once; false shows it and fades it in over 600 ms.
     */
    private void toggleExpandedView(boolean isExpanded) {
        if(isExpanded){
            contentView.setVisibility(GONE);
            statusIconView.setImageResource(closedDrawableId);
        }else{
            ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(contentView, "alpha", 0f, 1f);
            fadeAnim.setDuration(600);
            // Visibility is set before the fade starts so the alpha animation is visible from its
            // first frame.
            contentView.setVisibility(VISIBLE);
            fadeAnim.start();
            statusIconView.setImageResource(expandedDrawableId);
        }
    }


    /**
     * Interface to notify the client when expanded view is opened or closed.
     */
    public interface OnExpandListener{
        /**
         * Receives true when the content has just been shown and false when it has just been
         * hidden.
         */
        void onViewExpandStateChanged(boolean isExpanded);
    }
}
