/*
 * Background thread that runs its own Looper and hosts a DecodeHandler for barcode decoding. The
 * constructor copies any base hints, then adds the allowed formats and optional character set from
 * the controller's argument bundle. run creates the handler on this thread and releases a latch,
 * and getHandler blocks on that latch, so start must be called before getHandler.
 */
package com.evtetec.wdpro.scanner.zxing.client;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evtetec.wdpro.scanner.zxing.client.interfaces.Controller;
import com.evtetec.wdpro.scanner.zxing.client.managers.DecodeFormatManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * This thread does all the heavy lifting of decoding the images.
 */
final class DecodeThread extends Thread {

  /**
   * Count of one, released once run has assigned the handler.
   */
  private final CountDownLatch handlerInitLatch;
  private final Map<DecodeHintType, Object> hints;
  private Handler handler;
  private final Controller captureFragment;

  DecodeThread(Controller captureFragment, Map<DecodeHintType, ?> baseHints) {
    this.captureFragment = captureFragment;
    handlerInitLatch = new CountDownLatch(1);
    // The argument bundle supplies the format flags below, so it must be non-null.
    Bundle prefs = captureFragment.getArguments();
    // The base hints are copied, so the puts below never change the caller's map.
    hints = new EnumMap<>(DecodeHintType.class);
    if (baseHints != null) {
      hints.putAll(baseHints);
    }

    Collection<BarcodeFormat> decodeFormats = EnumSet.noneOf(BarcodeFormat.class);
    if (prefs.getBoolean("preferences_decode_1D_product", false)) {
      decodeFormats.addAll(DecodeFormatManager.PRODUCT_FORMATS);
    }
    if (prefs.getBoolean("preferences_decode_1D_industrial", false)) {
      decodeFormats.addAll(DecodeFormatManager.INDUSTRIAL_FORMATS);
    }
    if (prefs.getBoolean("preferences_decode_QR", false)) {
      decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
    }
    if (prefs.getBoolean("preferences_decode_Data_Matrix", false)) {
      decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
    }
    if (prefs.getBoolean("preferences_decode_Aztec", false)) {
      decodeFormats.addAll(DecodeFormatManager.AZTEC_FORMATS);
    }
    // Only PDF417 defaults to on; with an empty bundle, the possible formats are only the PDF417
    // ones.
    if (prefs.getBoolean("preferences_decode_PDF417", true)) {
      decodeFormats.addAll(DecodeFormatManager.PDF417_FORMATS);
    }
    // Replaces any POSSIBLE_FORMATS entry from the base hints.
    hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

    String characterSet = prefs.getString("characterSet");
    if (characterSet != null) {
      hints.put(DecodeHintType.CHARACTER_SET, characterSet);
    }
    Log.i("DecodeThread", "Hints: " + hints);
  }

  Handler getHandler() {
    try {
      // Waits until run has created the handler; if the wait is interrupted, the handler is
      // returned as it is and may still be null.
      handlerInitLatch.await();
    } catch (InterruptedException ie) {
      // Interrupted while waiting; return the handler as it is.
    }
    return handler;
  }

  /**
   * Does not wait on the latch, so it returns null if run has not yet created the handler.
   */
  Handler getHandlerForQuiting() {
    return handler;
  }

  @Override
  public void run() {
    // The Handler binds to the current thread's Looper, so the Looper must be prepared before the
    // handler is built.
    Looper.prepare();
    handler = new DecodeHandler(captureFragment, hints);
    // Released only after the handler is assigned, so callers of getHandler see it set.
    handlerInitLatch.countDown();
    // Blocks here and processes decode messages until the Looper quits.
    Looper.loop();
  }

}
