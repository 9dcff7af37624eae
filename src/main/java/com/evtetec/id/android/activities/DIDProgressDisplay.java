/*
 * Shows and hides one DIDProgress fragment over an activity's content view. The fragment is
 * created once in the constructor and reused. startProgress adds it under a fixed tag,
 * stopProgress removes it, and onProgress forwards values to it. Each operation first checks the
 * activity with DIDUtils.isContextAlive and does nothing if that check fails.
 * IllegalStateException from a fragment transaction is logged, not thrown.
 */
package com.evtetec.id.android.activities;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDProgress;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.processor.DIDInternalElement;

@DIDInternalElement
class DIDProgressDisplay {
    /**
     * Tag under which the fragment is added. startProgress looks it up to avoid adding twice, and
     * log entries use it too.
     */
    private static final String TAG_DID_PROGRESS = "DID_PROGRESS";
    private FragmentActivity activity;
    private DIDProgress progressView;

    protected DIDProgressDisplay(FragmentActivity activity) {
        this.activity = activity;
        this.progressView = new DIDProgress();
    }

    protected boolean isProgressShowing() {
        return this.progressView.isVisible();
    }

    protected void onProgress(int progress) throws Throwable {
        if (DIDUtils.isContextAlive(this.activity)) {
            this.progressView.setProgress(progress);
        }
    }

    protected void startProgress() {
        if (DIDUtils.isContextAlive(this.activity)) {
            FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            // The add is skipped when any fragment already holds this tag, so repeated
            // startProgress calls leave one fragment on screen. It is also skipped when the
            // manager is destroyed.
            if (!supportFragmentManager.isDestroyed() && supportFragmentManager.findFragmentByTag(TAG_DID_PROGRESS) == null) {
                try {
                    FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                    beginTransaction.add(android.R.id.content, this.progressView, TAG_DID_PROGRESS);
                    // commitAllowingStateLoss permits committing after the activity has saved its
                    // state, at the cost of this change not being restored.
                    beginTransaction.commitAllowingStateLoss();
                } catch (IllegalStateException ex) {
                    DIDLogger.logException(TAG_DID_PROGRESS, ex);
                }
            }
        }
    }

    protected void stopProgress() {
        if (DIDUtils.isContextAlive(this.activity)) {
            FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            if (!supportFragmentManager.isDestroyed()) {
                try {
                    FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                    // Removal goes by this instance rather than by tag, so another fragment
                    // holding the same tag is left in place.
                    beginTransaction.remove(this.progressView);
                    beginTransaction.commitAllowingStateLoss();
                } catch (IllegalStateException ex) {
                    DIDLogger.logException(TAG_DID_PROGRESS, ex);
                }
            }
        }
    }
}
