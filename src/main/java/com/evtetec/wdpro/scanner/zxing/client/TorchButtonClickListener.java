/*
 * Click listener that sends every click to the capture fragment's updateTorch method, which turns
 * the torch on or off.
 */
package com.evtetec.wdpro.scanner.zxing.client;

import android.view.View;

class TorchButtonClickListener implements View.OnClickListener {

    final CaptureFragment captureFragment;

    TorchButtonClickListener(CaptureFragment captureFragment) {
        this.captureFragment = captureFragment;
    }

    @Override
    public void onClick(View v) {
        this.captureFragment.updateTorch();
    }
}
