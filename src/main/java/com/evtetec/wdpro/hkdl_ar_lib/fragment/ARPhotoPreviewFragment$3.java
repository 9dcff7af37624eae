/*
 * Click handler that shares the AR photo. It asks the hosting ARCameraActivity for the photo path,
 * logs the share with the static detected image and rendered model names, then passes the path to
 * ARImageManager.sharePhoto.
 */
package com.evtetec.wdpro.hkdl_ar_lib.fragment;

import android.view.View;

import com.evtetec.wdpro.hkdl_ar_lib.activities.ARCameraActivity;
import com.evtetec.wdpro.hkdl_ar_lib.tools.ARImageManager;

class ARPhotoPreviewFragment$3 implements View.OnClickListener {

    final ARPhotoPreviewFragment this$0;

    ARPhotoPreviewFragment$3(ARPhotoPreviewFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onClick(View view) {
        String arPhotoPath = ((ARCameraActivity) this.this$0.getActivity()).getARPhotoPath(true);
        // Logging happens before sharing, so the share is recorded even if sharePhoto itself
        // fails.
        this.this$0.mAnalyticsManager.logActionSharePhoto(ARCameraActivity.detectedImageName, ARCameraActivity.renderedModelName);
        ARImageManager.sharePhoto(this.this$0.getActivity(), arPhotoPath);
    }
}
