/*
 * Builds a frame layout holding a full-size web view, attaches that view to the coordinator when
 * the view is created, and detaches and destroys it when the view goes away. setCoordinator must
 * be called before onCreateView for the attach to happen, and before getInteractor, which reads
 * the coordinator without a null check.
 */
package com.welvilin.ee.ra.rahybrid.ui.hybrid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welvilin.ee.ra.rahybrid.coordinator.HybridCoordinator;
import com.welvilin.ee.ra.rahybrid.util.RAHybridLog;

/**
 * The screen part of a hybrid coordinator: it holds the web view that the coordinator loads its
 * entry points into. Where the device has no web view, the coordinator reports it as disabled.
 */
public class HybridFragment extends Fragment {

    private static final String TAG = "HybridFragment";

    private HybridCoordinator coordinator;
    private WebView webView;

    public void setCoordinator(HybridCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    public HybridInteractor getInteractor() {
        return new HybridInteractor(coordinator.getWebViewBridge());
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // The WebView constructor can throw a runtime exception; the fragment then shows an empty
        // frame and attaches null.
        try {
            webView = new WebView(inflater.getContext());
            root.addView(webView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (RuntimeException e) {
            RAHybridLog.e(TAG, "No web view on this device", e);
            webView = null;
        }
        if (coordinator != null) {
            coordinator.attach(webView);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        if (coordinator != null) {
            // Detached before destroy so the coordinator stops holding a web view that is about to
            // be destroyed.
            coordinator.attach(null);
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
