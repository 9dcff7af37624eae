/*
 * Click handler that saves the preview bitmap through ARImageManager, passing the hosting
 * activity, the fixed flags FALSE then TRUE, and the analytics manager.
 */
package com.evtetec.wdpro.hkdl_ar_lib.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.evtetec.wdpro.hkdl_ar_lib.tools.ARImageManager;

class ARPhotoPreviewFragment$2 implements View.OnClickListener {

    final ARPhotoPreviewFragment this$0;
    final Bitmap val$bmp;

    ARPhotoPreviewFragment$2(ARPhotoPreviewFragment fragment, Bitmap bitmap) {
        this.this$0 = fragment;
        this.val$bmp = bitmap;
    }

    @Override
    public void onClick(View view) {
        ARImageManager.savePhoto(this.this$0.getActivity(), this.val$bmp, Boolean.FALSE, Boolean.TRUE, this.this$0.mAnalyticsManager);
    }
}
