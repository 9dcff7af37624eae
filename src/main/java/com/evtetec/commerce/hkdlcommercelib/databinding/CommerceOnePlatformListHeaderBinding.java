/*
 * Inflates the list header layout and resolves its nine required child views into public final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind. bind
 * checks the children one at a time and either builds the binding through the private constructor
 * or throws an exception that names the first missing view. The root LinearLayout fills both
 * rootView and headerLayout, so the two always refer to the same object.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.commerce.hkdlcommercelib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommerceOnePlatformListHeaderBinding implements ViewBinding {
    public final TextView desc;
    public final LinearLayout headerLayout;
    public final TextView heading;
    public final ImageView iconMobileOrder;
    public final ImageView iconWaitTime;
    public final LinearLayout pickupMethodContainer;
    public final TextView pickupMethodTxt;
    private final LinearLayout rootView;
    public final TextView showMore;
    public final TextView waitTime;
    public final LinearLayout waitTimeContainer;

    /**
     * Inflates without a parent, so the root gets no layout params from any container and is never
     * attached.
     */
    public static CommerceOnePlatformListHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommerceOnePlatformListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done by hand below. This way bind
        // sees the inflated root itself rather than the parent, which inflate would return when
        // attaching.
        View root = inflater.inflate(R.layout.commerce_one_platform_list_header, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, otherwise this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // m8.a_2
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private CommerceOnePlatformListHeaderBinding(LinearLayout rootView, TextView desc, LinearLayout headerLayout, TextView heading, ImageView iconMobileOrder, ImageView iconWaitTime, LinearLayout pickupMethodContainer, TextView pickupMethodTxt, TextView showMore, TextView waitTime, LinearLayout waitTimeContainer) {
        this.rootView = rootView;
        this.desc = desc;
        this.headerLayout = headerLayout;
        this.heading = heading;
        this.iconMobileOrder = iconMobileOrder;
        this.iconWaitTime = iconWaitTime;
        this.pickupMethodContainer = pickupMethodContainer;
        this.pickupMethodTxt = pickupMethodTxt;
        this.showMore = showMore;
        this.waitTime = waitTime;
        this.waitTimeContainer = waitTimeContainer;
    }

    /**
     * Looks up children in a fixed order: desc, heading, iconMobileOrder, iconWaitTime,
     * pickupMethodContainer, pickupMethodTxt, showMore, waitTime, waitTimeContainer. id2 ends up
     * holding the id of the first missing child, and only that one is reported even if later ones
     * are missing too.
     */
    public static CommerceOnePlatformListHeaderBinding bind(View rootView) {
        int id2 = R.id.desc;
        TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id2);
        if (desc != null) {
            // The cast happens only after desc is found, so a root that is not a LinearLayout
            // throws ClassCastException here rather than the missing-view exception.
            LinearLayout root = (LinearLayout) rootView;
            int id3 = R.id.heading;
            TextView heading = (TextView) ViewBindings.findChildViewById(rootView, id3);
            if (heading != null) {
                int id4 = R.id.iconMobileOrder;
                ImageView iconMobileOrder = (ImageView) ViewBindings.findChildViewById(rootView, id4);
                if (iconMobileOrder != null) {
                    int id5 = R.id.iconWaitTime;
                    ImageView iconWaitTime = (ImageView) ViewBindings.findChildViewById(rootView, id5);
                    if (iconWaitTime != null) {
                        int id6 = R.id.pickupMethodContainer;
                        LinearLayout pickupMethodContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id6);
                        if (pickupMethodContainer != null) {
                            int id7 = R.id.pickupMethodTxt;
                            TextView pickupMethodTxt = (TextView) ViewBindings.findChildViewById(rootView, id7);
                            if (pickupMethodTxt != null) {
                                int id8 = R.id.showMore;
                                TextView showMore = (TextView) ViewBindings.findChildViewById(rootView, id8);
                                if (showMore != null) {
                                    int id9 = R.id.waitTime;
                                    TextView waitTime = (TextView) ViewBindings.findChildViewById(rootView, id9);
                                    if (waitTime != null) {
                                        int id10 = R.id.waitTimeContainer;
                                        LinearLayout waitTimeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id10);
                                        if (waitTimeContainer != null) {
                                            // root is passed twice, filling both the rootView and
                                            // headerLayout parameters.
                                            return new CommerceOnePlatformListHeaderBinding(root, desc, root, heading, iconMobileOrder, iconWaitTime, pickupMethodContainer, pickupMethodTxt, showMore, waitTime, waitTimeContainer);
                                        }
                                        // Each else branch copies the failing lookup's id into
                                        // id2. For example, if iconWaitTime is absent, id2 becomes
                                        // R.id.iconWaitTime and the lookups after it are skipped.
                                        id2 = id10;
                                    } else {
                                        id2 = id9;
                                    }
                                } else {
                                    id2 = id8;
                                }
                            } else {
                                id2 = id7;
                            }
                        } else {
                            id2 = id6;
                        }
                    } else {
                        id2 = id5;
                    }
                } else {
                    id2 = id4;
                }
            } else {
                id2 = id3;
            }
        }
        // getResourceName returns a full name of the form package:id/entry, so the message names
        // the missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
