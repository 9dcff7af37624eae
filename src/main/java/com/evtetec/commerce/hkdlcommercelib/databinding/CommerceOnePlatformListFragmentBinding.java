/*
 * Holds typed references to the views of the list fragment layout: toolbar, header texts, notice
 * bar, horizontal section strip, list, empty state and basket controls. inflate creates the layout
 * from R.layout.commerce_one_platform_list_fragment and passes it to bind. bind resolves every
 * child by id, throws on the first missing one, and hands the found views to the private
 * constructor. The empty-state region is exposed as a nested CommerceEmptyViewBinding rather than
 * as a raw view, so its contents are reached through that binding.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.hkdlcore.views.components.HKDLToolbar;
import com.evtetec.hkdluilib.view.noticebar.NoticeBar;
import com.evtetec.wdpro.support.views.HyperionButton;

public final class CommerceOnePlatformListFragmentBinding implements ViewBinding {
    public final LinearLayout contentView;
    public final TextView desc;
    /**
     * This is the nested binding built in bind from the emptyView child, not the child view
     * itself.
     */
    public final CommerceEmptyViewBinding emptyView;
    public final FrameLayout frame;
    public final LinearLayout headerLayout;
    public final TextView heading;
    public final NoticeBar noticeBar;
    public final RecyclerView recyclerView;
    public final LinearLayout sectionScrollContentView;
    public final HorizontalScrollView sectionScrollView;
    public final TextView showMore;
    public final HKDLToolbar toolBar;
    /**
     * Root of the inflated layout, kept private and read through getRoot, which returns it typed
     * as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final HyperionButton viewBasketButton;
    public final ImageView viewBasketIcon;
    public final FrameLayout viewBasketIconContainer;
    public final TextView viewBasketIconRedDot;
    /**
     * Typed only as View because bind stores the found separator without any cast.
     */
    public final View viewBasketSeparator;
    public final LinearLayout viewContainer;

    /**
     * Inflates without a parent, so no parent-derived layout parameters are produced for the root
     * and nothing is attached.
     */
    public static CommerceOnePlatformListFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed with attach false so it only informs the root's layout parameters.
     * Attachment is done by addView when attachToParent is true, which then requires a non-null
     * viewGroup.
     */
    public static CommerceOnePlatformListFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.commerce_one_platform_list_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CommerceOnePlatformListFragmentBinding(ConstraintLayout rootView, LinearLayout contentView, TextView desc, CommerceEmptyViewBinding emptyView, FrameLayout frame, LinearLayout headerLayout, TextView heading, NoticeBar noticeBar, RecyclerView recyclerView, LinearLayout sectionScrollContentView, HorizontalScrollView sectionScrollView, TextView showMore, HKDLToolbar toolBar, HyperionButton viewBasketButton, ImageView viewBasketIcon, FrameLayout viewBasketIconContainer, TextView viewBasketIconRedDot, View viewBasketSeparator, LinearLayout viewContainer) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.desc = desc;
        this.emptyView = emptyView;
        this.frame = frame;
        this.headerLayout = headerLayout;
        this.heading = heading;
        this.noticeBar = noticeBar;
        this.recyclerView = recyclerView;
        this.sectionScrollContentView = sectionScrollContentView;
        this.sectionScrollView = sectionScrollView;
        this.showMore = showMore;
        this.toolBar = toolBar;
        this.viewBasketButton = viewBasketButton;
        this.viewBasketIcon = viewBasketIcon;
        this.viewBasketIconContainer = viewBasketIconContainer;
        this.viewBasketIconRedDot = viewBasketIconRedDot;
        this.viewBasketSeparator = viewBasketSeparator;
        this.viewContainer = viewContainer;
    }

    /**
     * Looks up each required child in a fixed order, setting id before each lookup so that on any
     * miss id holds the id of the absent view. Every lookup must be non-null for a binding to be
     * returned. A view of the wrong type under one of these ids fails with ClassCastException at
     * its cast, not with the missing-view message.
     */
    public static CommerceOnePlatformListFragmentBinding bind(View view) {
        View emptyViewRoot;
        View separatorView;
        View containerView;
        int id = R.id.contentView;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.desc;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            // The emptyView lookup sits in the same condition as the desc check, with id
            // reassigned inline. For example, if desc is found but emptyView is not, id already
            // equals R.id.emptyView when control falls through to the throw.
            if (textView != null && (emptyViewRoot = ViewBindings.findChildViewById(view, (id = R.id.emptyView))) != null) {
                // The empty-state child is handed to CommerceEmptyViewBinding.bind before the
                // later ids are checked, so that binding is built even if a later lookup then
                // comes back null.
                CommerceEmptyViewBinding bind = CommerceEmptyViewBinding.bind(emptyViewRoot);
                id = R.id.frame;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.headerLayout;
                    LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (headerLayout != null) {
                        id = R.id.heading;
                        TextView heading = (TextView) ViewBindings.findChildViewById(view, id);
                        if (heading != null) {
                            id = R.id.noticeBar;
                            NoticeBar noticeBar = (NoticeBar) ViewBindings.findChildViewById(view, id);
                            if (noticeBar != null) {
                                id = R.id.recyclerView;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (recyclerView != null) {
                                    id = R.id.sectionScrollContentView;
                                    LinearLayout sectionScrollContentView = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (sectionScrollContentView != null) {
                                        id = R.id.sectionScrollView;
                                        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, id);
                                        if (horizontalScrollView != null) {
                                            id = R.id.showMore;
                                            TextView showMore = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (showMore != null) {
                                                id = R.id.toolBar;
                                                HKDLToolbar toolbar = (HKDLToolbar) ViewBindings.findChildViewById(view, id);
                                                if (toolbar != null) {
                                                    id = R.id.viewBasketButton;
                                                    HyperionButton hyperionButton = (HyperionButton) ViewBindings.findChildViewById(view, id);
                                                    if (hyperionButton != null) {
                                                        id = R.id.viewBasketIcon;
                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                                        if (imageView != null) {
                                                            id = R.id.viewBasketIconContainer;
                                                            FrameLayout iconContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                            if (iconContainer != null) {
                                                                id = R.id.viewBasketIconRedDot;
                                                                TextView redDot = (TextView) ViewBindings.findChildViewById(view, id);
                                                                // The last three checks are chained with &&, so
                                                                // evaluation stops at the first null and leaves id
                                                                // on that view's id. The separator is kept as a
                                                                // plain View, and the container is cast to
                                                                // LinearLayout only when it is passed to the
                                                                // constructor.
                                                                if (redDot != null && (separatorView = ViewBindings.findChildViewById(view, (id = R.id.viewBasketSeparator))) != null && (containerView = ViewBindings.findChildViewById(view, (id = R.id.viewContainer))) != null) {
                                                                    // The root is cast to ConstraintLayout here, after
                                                                    // all lookups, so a root of another type passes
                                                                    // every check and only then throws
                                                                    // ClassCastException.
                                                                    return new CommerceOnePlatformListFragmentBinding((ConstraintLayout) view, linearLayout, textView, bind, frameLayout, headerLayout, heading, noticeBar, recyclerView, sectionScrollContentView, horizontalScrollView, showMore, toolbar, hyperionButton, imageView, iconContainer, redDot, separatorView, (LinearLayout) containerView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the recorded id into
        // its resource name for the message; a missing showMore, for instance, yields a message
        // naming the showMore resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
