/*
 * Header view for a pull-to-refresh frame that shows one message line. Each constructor inflates
 * the same header layout, keeps its message TextView and then calls the subclass hook for custom
 * attributes. The frame drives the PtrUIHandler callbacks: prepare and begin write
 * subclass-supplied text into the message, complete is handed to the subclass, and reset and
 * position changes do nothing.
 */
package com.evtetec.wdpro.support.widget.pull_to_refresh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import app.di2.LayoutIds;

import app.di2.ViewIds;

public abstract class PullToRefreshHeaderView extends FrameLayout implements PtrUIHandler {

    protected TextView messageTextView;

    protected PullToRefreshHeaderView(Context context) {
        super(context);
        initView();
    }

    protected PullToRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    protected PullToRefreshHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the header is detached until addView makes it this frame's
        // child.
        View header = View.inflate(getContext(), LayoutIds.pull_to_refresh_disney_header, null);
        messageTextView = (TextView) header.findViewById(ViewIds.textview_ptr_message);
        addView(header);
        // Runs after messageTextView is set, but still inside the superclass constructor, so a
        // subclass's own field initializers have not run yet.
        initCustomAttributes();
    }

    protected abstract void initCustomAttributes();

    protected abstract String getRefreshBeginMessage();

    /**
     * Returns an int, which setText(int) treats as a string resource id.
     */
    protected abstract int getPrepareRefreshMessage();

    protected abstract void onRefreshComplete();

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        messageTextView.setText(getRefreshBeginMessage());
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        onRefreshComplete();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        messageTextView.setText(getPrepareRefreshMessage());
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {

    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {

    }
}
