/*
 * Click handler for leaving the photo preview. When the photo has been saved, it restarts the AR
 * experience in the hosting ARCameraActivity and removes this fragment. Otherwise it shows a save
 * reminder dialog, handing it the bitmap, the analytics manager and the fragment.
 */
package com.evtetec.wdpro.hkdl_ar_lib.fragment;

import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.evtetec.wdpro.hkdl_ar_lib.activities.ARCameraActivity;
import com.evtetec.wdpro.hkdl_ar_lib.tools.ARImageManager;
import com.evtetec.wdpro.hkdl_ar_lib.tools.ARPopupDialog;

class ARPhotoPreviewFragment$1 implements View.OnClickListener {

    final ARPhotoPreviewFragment this$0;
    final Bitmap val$bmp;

    ARPhotoPreviewFragment$1(ARPhotoPreviewFragment fragment, Bitmap bitmap) {
        this.this$0 = fragment;
        this.val$bmp = bitmap;
    }

    @Override
    public void onClick(View view) {
        // Reads a static flag on ARImageManager, so the choice depends on save state shared across
        // the whole process rather than on this fragment alone.
        if (ARImageManager.isPhotoSaved) {
            ((ARCameraActivity) this.this$0.getActivity()).restartARExperience();
            // The fragment removes itself through its own fragment manager only after the restart
            // call; commit schedules the removal rather than running it at once.
            FragmentTransaction transaction = this.this$0.getFragmentManager().beginTransaction();
            transaction.remove(this.this$0);
            transaction.commit();
            return;
        }
        String str = ARPhotoPreviewFragment.TAG + " Photo is not saved";
        ARPopupDialog.displaySaveReminder((AppCompatActivity) this.this$0.getActivity(), this.val$bmp, this.this$0.mAnalyticsManager, this.this$0);
    }
}
