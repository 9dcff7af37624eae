/*
 * A full-screen scanner that returns a ticket code to its caller through the activity result.
 * onCreate looks up the views, fills in localized text and records a page view. When
 * onCameraPermissionGranted runs, the back camera's preview and QR analysis are bound to this
 * activity's lifecycle. The first decoded code, or a tap on Enter Manually, finishes with
 * RESULT_OK and an "isEnteredManually" extra; only a scanned code also carries "qrcode". The close
 * button returns RESULT_CANCELED. All three paths first tell ReservationHybridWebViewActivity not
 * to reload its web content on start.
 */
package com.evtetec.hkdlreservation.camera;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.evtetec.hkdlreservation.R;
import com.evtetec.hkdlreservation.activities.ReservationHybridWebViewActivity;
import com.evtetec.hkdlreservation.analytics.AnalyticsConstants;
import com.evtetec.hkdlreservation.camera.listener.QRCodeFoundListener;
import com.evtetec.hkdlreservation.camera.view.QRCodeScanOverlay;
import com.evtetec.hkdlreservation.common.HKDLBaseViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.common.util.concurrent.ListenableFuture;

import androidx.camera.lifecycle.ProcessCameraProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class ReservationQRCodeScanActivity extends BaseCameraActivity {
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    private PreviewView previewView;
    private QRCodeScanOverlay scannerOverlay;
    private TextView qrScanHintText;
    private AppBarLayout appBarLayout;
    /**
     * This field is static and therefore shared by every instance. onDestroy clears it only when
     * it still points at this instance's view.
     */
    static Toolbar toolbar;
    private TextView enterManualButton;
    private Context context;
    private HKDLBaseViewModel viewModel;
    private TextView toolBarTitle;
    private ImageView closeBtn;
    private FrameLayout myBottomNavigationBarFrame;

    /**
     * bind camera preview
     * @param cameraProvider ProcessCameraProvider
     */
    private void bindCameraPreview(ProcessCameraProvider cameraProvider) {
        previewView.setImplementationMode(PreviewView.ImplementationMode.PERFORMANCE);
        var preview = new Preview.Builder()
                .build();
        var cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        var imageAnalysis = new ImageAnalysis.Builder().build();
        // The analyzer runs on the main executor, so its callbacks can call setResult and finish
        // directly.
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this), new QRCodeImageAnalyzer(new QRCodeFoundListener() {
            @Override
            public void onQRCodeFound(String _qrCode) {
                // The analyzer is cleared before finishing, so frames already queued cannot report
                // a second code after the result is set.
                imageAnalysis.clearAnalyzer();
                var intent = new Intent();
                intent.putExtra("qrcode", _qrCode);
                intent.putExtra("isEnteredManually", false);
                setResult(RESULT_OK, intent);
                ReservationHybridWebViewActivity.setShouldReloadWebOnStart(Boolean.FALSE);
                finish();
            }

            @Override
            public void qrCodeNotFound() {
            }
        }));

        cameraProvider.bindToLifecycle(this, cameraSelector, imageAnalysis, preview);
    }

    /**
     * Builds a plain launch intent with no extras; the outcome comes back only through the
     * activity result.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ReservationQRCodeScanActivity.class);
    }


    private void setAutomatedTestingTags() {
        // The content description is used as a fixed lookup tag for automated UI tests.
        enterManualButton.setContentDescription("res_btnManual");
    }


    private void setToolbar() {
        AppBarLayout toolbarContainer = findViewById(R.id.header_container);
        toolbar = findViewById(R.id.qrscan_toolbar);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        // The background is both set to a transparent colour and given zero alpha, so the camera
        // preview shows behind the toolbar.
        toolbar.getBackground().setAlpha(0);
        toolbarContainer.setVisibility(View.VISIBLE);
        toolBarTitle.setText(viewModel.localize("popup_of_ticket_code_scanner.title"));
    }

    private void setupCloseBtn() {
        closeBtn.setOnClickListener(view -> {
                    // This guard ignores a tap that arrives after the activity has been destroyed,
                    // so the result is not set and no back navigation happens.
                    if (!this.isDestroyed()) {
                        setResult(RESULT_CANCELED);
                        ReservationHybridWebViewActivity.setShouldReloadWebOnStart(Boolean.FALSE);
                        onBackPressed();
                    }
                }
        );
    }

    private void setupEnterManualBtn() {
        enterManualButton.setText(viewModel.localize("popup_of_ticket_code_scanner.enter_manually_button.label"));
        // Records an analytics action tagged with the ticket page name, then finishes without a
        // "qrcode" extra; the caller must check "isEnteredManually".
        enterManualButton.setOnClickListener(view -> {
            Map<String,String> action = new HashMap<>();
            action.put(AnalyticsConstants.tag.PAGE_NAME,AnalyticsConstants.page.TICKET);
            viewModel.trackAction(AnalyticsConstants.category.QRCODE,AnalyticsConstants.action.ENTER_MANUALLY,action);
            var intent = new Intent();
            intent.putExtra("isEnteredManually", true);
            setResult(RESULT_OK, intent);
            ReservationHybridWebViewActivity.setShouldReloadWebOnStart(Boolean.FALSE);
            finish();
        });
    }

    private void setupHintLabel() {
        var displayMetrics = getResources().getDisplayMetrics();
        var width = displayMetrics.widthPixels;
        var height = displayMetrics.heightPixels;
        qrScanHintText.setText(viewModel.localize("popup_of_ticket_code_scanner.description"));
        // The paddings are scaled from an 812-pixel reference height, and integer division
        // truncates the results. Example: for a height of 1624, topPad is 1150 and bottomPad is
        // −582.
        int topPad = (height * 575) / 812;
        int bottomPad = - (height * 291)/ 812;
        qrScanHintText.setPadding(0, topPad, 0, bottomPad);
        qrScanHintText.setTextSize(12f);
        qrScanHintText.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public void onCameraPermissionGranted() {
        // If the future has not been assigned yet, the call does nothing and no camera is bound.
        if (cameraProviderFuture == null) {
            return;
        }
        // The listener runs on the main thread once the future completes, so get() returns at once
        // instead of blocking.
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                bindCameraPreview(cameraProvider);
            } catch (ExecutionException | InterruptedException e) {
                // A failure only shows a toast. The screen stays open, with no preview and no
                // scanning.
                Toast.makeText(this, "Error starting camera " + e.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }

        }, ContextCompat.getMainExecutor(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The future is requested before super.onCreate, so it already exists if the base class's
        // onCreate leads to onCameraPermissionGranted.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        super.onCreate(savedInstanceState);
        // for animation
        overridePendingTransition(R.anim.slide_in_from_right, android.R.anim.fade_out);
        context = this;
        // The view model must exist before the setup helpers below, because they call localize and
        // trackAction on it.
        viewModel = new ViewModelProvider(this).get(HKDLBaseViewModel.class);
        setContentView(R.layout.reservation_qrcode_scan_activity);
        previewView = findViewById(R.id.activity_main_previewView);
        qrScanHintText = findViewById(R.id.QRScanHintText);
        appBarLayout = findViewById(R.id.header_container);
        enterManualButton = findViewById(R.id.EnterManualButton);
        toolBarTitle = findViewById(R.id.qrcode_toolbar_title);
        closeBtn = findViewById(R.id.qrcode_toolbar_close);


        // These helpers rely on the views looked up above, so they must run after those
        // findViewById calls.
        setupHintLabel();
        setupEnterManualBtn();
        setToolbar();
        setupCloseBtn();
        myBottomNavigationBarFrame = findViewById(R.id.tabContainer);
        myBottomNavigationBarFrame.setVisibility(View.GONE);
        var stateListAnimator = new StateListAnimator();
        // A state set with no entries matches every state, so the app bar keeps an elevation of
        // 0.1 in every state.
        stateListAnimator.addState(new int[]{}, ObjectAnimator.ofFloat(this.appBarLayout, "elevation", 0.1f));
        appBarLayout.setStateListAnimator(stateListAnimator);
        viewModel.trackPage(AnalyticsConstants.page.TICKET);
        setAutomatedTestingTags();
    }

    @Override
    protected void onDestroy() {
        // The static toolbar is cleared only if it still belongs to this instance, so a newer
        // instance's reference is not wiped.
        if (toolbar == findViewById(R.id.qrscan_toolbar)) {
            toolbar = null;
        }
        super.onDestroy();
    }

    /**
     * This override only delegates to the superclass and adds no behaviour.
     */
    @Override
    public View onCreateView(String name, Context context,
                             AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }
}
