/*
 * Wraps a layout whose root is itself a NoticeBar2 and exposes that view as both rootView and
 * noticeBar. There are no children to look up, so bind only null-checks and casts the root.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.commerce.hkdlcommercelib.view.NoticeBar2;

import androidx.viewbinding.ViewBinding;

public final class CommerceOnePlatformListNoticeBarBinding implements ViewBinding {
    public final NoticeBar2 noticeBar;
    private final NoticeBar2 rootView;

    public static CommerceOnePlatformListNoticeBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommerceOnePlatformListNoticeBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below so that bind receives the inflated NoticeBar2 and not
        // the parent.
        View root = inflater.inflate(R.layout.commerce_one_platform_list_notice_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // m8.a_2
    public NoticeBar2 getRoot() {
        return this.rootView;
    }

    private CommerceOnePlatformListNoticeBarBinding(NoticeBar2 rootView, NoticeBar2 noticeBar) {
        this.rootView = rootView;
        this.noticeBar = noticeBar;
    }

    public static CommerceOnePlatformListNoticeBarBinding bind(View rootView) {
        // A null root throws NullPointerException with the message "rootView". A non-null root
        // that is not a NoticeBar2 fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        NoticeBar2 noticeBar = (NoticeBar2) rootView;
        return new CommerceOnePlatformListNoticeBarBinding(noticeBar, noticeBar);
    }
}
