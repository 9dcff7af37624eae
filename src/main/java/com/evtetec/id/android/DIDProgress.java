/*
 * The last progress set is kept in a field, so a view created after setProgress, or re-created
 * after onDestroyView, starts at that value; setProgress touches the bar only while a view exists.
 */
package com.evtetec.id.android;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * The loader shown over the LightBox while a page loads: a progress bar in the middle of the
 * screen that follows the page's load progress (0 to 100).
 */
@DIDInternalElement
public class DIDProgress extends Fragment {
    private ProgressBar progressBar;
    private int progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        // Being clickable, the layout consumes touches, so they do not reach the views under the
        // loader.
        layout.setClickable(true);
        progressBar = new ProgressBar(inflater.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setProgress(progress);
        // Half the screen width, e.g. 540 px on a 1080 px wide display.
        int width = inflater.getContext().getResources().getDisplayMetrics().widthPixels / 2;
        layout.addView(progressBar, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so that setProgress stops updating a detached bar and the fragment does not hold
        // the destroyed view.
        progressBar = null;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }
}
