/*
 * Ties the camera to the fragment's resume and pause: onResume asks for the camera provider, and
 * once it arrives bindCamera attaches a preview and a frame analyzer and starts the time-out,
 * while onPause and onDestroyView unbind the camera and stop the analysis thread. Frames are
 * decoded on that single background thread, but time-outs, found codes and errors all reach the
 * listener on the main thread through mainHandler. The volatile scanning flag is shared by both
 * threads: it is set when a scan starts and cleared by whichever of a found code, a time-out or a
 * stop comes first, so each scan reports at most one success or time-out.
 */
package com.evtetec.wdpro.scanner.zxing.client;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import featureflags.FeatureFlag;

/**
 * Shows the camera and decodes the codes in front of it. The arguments choose the code families
 * (the {@code preferences_decode_*} flags; PDF417 is on unless turned off) and the character set;
 * the listener hears the first code found, with a picture of it, or that nothing was found within
 * {@link #SCAN_TIMEOUT_MS}. After a code or a time-out, {@link #restartScan()} scans again.
 */
public class CaptureFragment extends Fragment {

    /**
     * Thirty seconds counted from each start or restart of a scan, not from the first bind.
     */
    static final long SCAN_TIMEOUT_MS = 30_000L;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single instance, so that removeCallbacks can cancel exactly the time-out that
     * startScanning posted.
     */
    private final Runnable timeOut = this::onTimeOut;
    private ExecutorService analysisExecutor;
    private PreviewView previewView;
    private ProcessCameraProvider cameraProvider;
    private ScanListener listener;
    private FeatureFlag featureToggle;
    /**
     * Written on the main thread and read by the analysis thread; volatile makes a stop or a found
     * code visible to the next frame.
     */
    private volatile boolean scanning;

    public static CaptureFragment newInstance() {
        CaptureFragment fragment = new CaptureFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public void setListener(@Nullable ScanListener listener) {
        this.listener = listener;
    }

    /** The switch of the scan screen's optional behaviour; kept with the fragment. */
    public void setFeatureToggle(FeatureFlag featureToggle) {
        this.featureToggle = featureToggle;
    }

    /** Scans again after a code was found or the scan timed out. */
    public void restartScan() {
        startScanning();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        previewView = new PreviewView(inflater.getContext());
        return previewView;
    }

    @Override
    public void onResume() {
        super.onResume();
        startCamera();
    }

    @Override
    public void onPause() {
        stopCamera();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        stopCamera();
        previewView = null;
        super.onDestroyView();
    }

    private void startCamera() {
        // A non-null cameraProvider means a bind already happened, so the call returns without
        // binding again.
        if (previewView == null || getContext() == null || cameraProvider != null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // No permission request is made here; the listener hears a SecurityException and the
            // camera stays off.
            notifyError(new SecurityException("The camera permission is not granted"));
            return;
        }
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(requireContext());
        // The callback runs on the main executor, so bindCamera touches views and the lifecycle on
        // the main thread; a failed provider future is reported as an error.
        future.addListener(() -> {
            try {
                bindCamera(future.get());
            } catch (Exception e) {
                notifyError(e);
            }
        }, ContextCompat.getMainExecutor(requireContext()));
    }

    private void bindCamera(ProcessCameraProvider provider) {
        // The fragment may have been paused while the provider was coming.
        if (previewView == null || !isResumed()) {
            return;
        }
        cameraProvider = provider;
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        ImageAnalysis analysis = new ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();
        // A new single-thread executor for each bind, so frames are analyzed one at a time;
        // KEEP_ONLY_LATEST drops frames that arrive during a decode, except the newest.
        analysisExecutor = Executors.newSingleThreadExecutor();
        MultiFormatReader reader = new MultiFormatReader();
        // The reader is built for each bind and used only on the analysis thread, so its hints
        // reflect the arguments at bind time.
        reader.setHints(decodeHints(getArguments()));
        analysis.setAnalyzer(analysisExecutor, image -> analyze(reader, image));
        // Earlier use cases are cleared first; binding to the view's lifecycle also stops the
        // camera when the view is destroyed.
        provider.unbindAll();
        provider.bindToLifecycle(getViewLifecycleOwner(), CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
        startScanning();
    }

    private void stopCamera() {
        // Cleared first, so that queued frames and an already posted found code do nothing once
        // the camera stops.
        scanning = false;
        mainHandler.removeCallbacks(timeOut);
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
            cameraProvider = null;
        }
        if (analysisExecutor != null) {
            // shutdown lets the frame in progress finish but accepts no new work; the next bind
            // creates a fresh executor.
            analysisExecutor.shutdown();
            analysisExecutor = null;
        }
    }

    private void startScanning() {
        scanning = true;
        // Dropping any pending time-out first keeps an earlier one from firing early after a
        // restart, so only one is ever pending.
        mainHandler.removeCallbacks(timeOut);
        mainHandler.postDelayed(timeOut, SCAN_TIMEOUT_MS);
    }

    private void onTimeOut() {
        if (scanning) {
            scanning = false;
            if (listener != null) {
                listener.onScanTimeOut();
            }
        }
    }

    private void analyze(MultiFormatReader reader, ImageProxy image) {
        try {
            // Frames that arrive while not scanning are only closed, which lets the camera deliver
            // the next one.
            if (scanning) {
                PlanarYUVLuminanceSource source = luminance(image);
                Result result = decode(reader, source);
                if (result == null) {
                    // Codes that stand across the frame: the frame turned a quarter.
                    source = rotate(source, image.getWidth(), image.getHeight());
                    // For a 640x480 frame, this retry decodes a 480x640 image.
                    result = decode(reader, source);
                }
                if (result != null) {
                    // The thumbnail comes from whichever source decoded, so it shows the rotated
                    // image when only the second try succeeded.
                    found(result, thumbnail(source));
                }
            }
        } finally {
            // Closing in finally releases the frame even when decoding throws; an unclosed frame
            // would stop further frames from reaching the analyzer.
            image.close();
        }
    }

    private void found(Result result, Bitmap barcode) {
        // Several frames may decode before the flag clears; this check on the main thread lets
        // only the first one reach the listener and cancels the pending time-out.
        mainHandler.post(() -> {
            if (scanning) {
                scanning = false;
                mainHandler.removeCallbacks(timeOut);
                if (listener != null) {
                    listener.onScanSuccess(new ScanResult(result.getText()), barcode);
                }
            }
        });
    }

    private void notifyError(Throwable throwable) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onScanError(throwable);
            }
        });
    }

    @Nullable
    private static Result decode(MultiFormatReader reader, PlanarYUVLuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            // The reader is reset after every attempt, successful or not, before it sees the next
            // image.
            reader.reset();
        }
    }

    /** The brightness plane of the frame, row padding left out. */
    private static PlanarYUVLuminanceSource luminance(ImageProxy image) {
        int width = image.getWidth();
        int height = image.getHeight();
        ImageProxy.PlaneProxy plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        // For width 640, height 480 and row stride 704, each row copies 640 bytes starting at
        // row*704, which drops 64 padding bytes per row and fills a 307200-byte array.
        byte[] data = new byte[width * height];
        for (int row = 0; row < height; row++) {
            buffer.position(row * rowStride);
            buffer.get(data, row * width, width);
        }
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
    }

    private static PlanarYUVLuminanceSource rotate(PlanarYUVLuminanceSource source, int width, int height) {
        byte[] data = source.getMatrix();
        byte[] rotated = new byte[data.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixel (x, y) moves to row x, column height-1-y of an image that is height pixels
                // wide, a clockwise quarter turn: for width 4 and height 2, (0,0) lands at index 1
                // and (3,1) at index 6.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        return new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false);
    }

    private static Bitmap thumbnail(PlanarYUVLuminanceSource source) {
        // renderThumbnail gives a smaller greyscale copy of the source as packed ARGB pixels.
        int[] pixels = source.renderThumbnail();
        return Bitmap.createBitmap(pixels, source.getThumbnailWidth(), source.getThumbnailHeight(),
                Bitmap.Config.ARGB_8888);
    }

    /** The code families that the arguments turn on, and their character set. */
    static Map<DecodeHintType, Object> decodeHints(@Nullable Bundle arguments) {
        // A null bundle reads as empty, so only PDF417 is turned on.
        Bundle prefs = arguments != null ? arguments : Bundle.EMPTY;
        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        if (prefs.getBoolean("preferences_decode_1D_product", false)) {
            formats.addAll(EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13,
                    BarcodeFormat.EAN_8, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED));
        }
        if (prefs.getBoolean("preferences_decode_1D_industrial", false)) {
            formats.addAll(EnumSet.of(BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
                    BarcodeFormat.ITF, BarcodeFormat.CODABAR));
        }
        if (prefs.getBoolean("preferences_decode_QR", false)) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        if (prefs.getBoolean("preferences_decode_Data_Matrix", false)) {
            formats.add(BarcodeFormat.DATA_MATRIX);
        }
        if (prefs.getBoolean("preferences_decode_Aztec", false)) {
            formats.add(BarcodeFormat.AZTEC);
        }
        // PDF417 is on by default, so it is left out only when the argument is explicitly false.
        if (prefs.getBoolean("preferences_decode_PDF417", true)) {
            formats.add(BarcodeFormat.PDF_417);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        String characterSet = prefs.getString("characterSet");
        // Without a characterSet argument the hint is left out, and ZXing falls back to its own
        // default.
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        return hints;
    }
}
