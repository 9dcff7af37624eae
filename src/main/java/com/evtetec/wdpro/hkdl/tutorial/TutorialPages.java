/*
 * Supplies tutorial page sequences: three pages for a fresh install, and only the closing page for
 * an upgrade. Each page inflates its own layout when asked. Only the closing page wires a button,
 * and that button reports dismissal to the listener passed in at inflation time.
 */
package com.evtetec.wdpro.hkdl.tutorial;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.hongkongdisneyland_goo.R;
import com.evtetec.wdpro.park.fragments.tutorial.TutorialPage;
import com.google.common.collect.Lists;

import java.util.ArrayList;

/**
 * Builds the tutorial pages.
 */
public class TutorialPages {

    /**
     * Returns the install pages.
     */
    public static ArrayList<TutorialPage> getInstallPages() {
        // The list order is the display order, and every call builds new page objects in a new
        // mutable list.
        final ArrayList<TutorialPage> pages = Lists.newArrayList(new FirstInstallPage(), new SecondInstallPage(), new LastInstallPage());
        return pages;
    }

    /**
     * Returns the upgrade pages.
     */
    public static ArrayList<TutorialPage> getUpgradeInstallPages() {
        final ArrayList<TutorialPage> pages = Lists.newArrayList(new LastInstallPage());
        return pages;
    }

    private static class FirstInstallPage implements TutorialPage {
        @Override
        public View inflatePage(LayoutInflater inflater, ViewGroup container, final PageActionListener pageActionListener) {
            // attachToRoot is false, so the caller must add the returned view to the container
            // itself. The listener is not used on this page.
            return inflater.inflate(R.layout.tutorial_first_page, container, false);
        }
    }

    private static class SecondInstallPage implements TutorialPage {
        @Override
        public View inflatePage(LayoutInflater inflater, ViewGroup container, final PageActionListener pageActionListener) {
            return inflater.inflate(R.layout.tutorial_second_page, container, false);
        }
    }

    private static class LastInstallPage implements TutorialPage {
        @Override
        public View inflatePage(LayoutInflater inflater, ViewGroup container, final PageActionListener pageActionListener) {
            View view = inflater.inflate(R.layout.tutorial_last_page, container, false);
            // The click handler captures the listener from this inflatePage call, so each
            // inflation binds its own listener, and a tap passes true to onDismissClicked.
            view.findViewById(R.id.tutorial_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pageActionListener.onDismissClicked(true);
                }
            });
            return view;
        }
    }
}
