// Stand-in for ViroCore (com.viro.core), an AR renderer that no registry serves and that needs a
// camera and ARCore: takes a screenshot of
// the view (what it shows), saved as a PNG file.
package com.viro.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ViroMediaRecorder {
    public enum Error {
        WRITE_TO_FILE, NO_PERMISSION, UNKNOWN
    }

    public interface ScreenshotFinishListener {
        void onSuccess(Bitmap bitmap, String filePath);

        void onError(Error error);
    }

    private final ViroView view;

    ViroMediaRecorder(ViroView view) {
        this.view = view;
    }

    public void takeScreenShotAsync(String fileName, boolean saveToCameraRoll, ScreenshotFinishListener listener) {
        view.post(() -> {
            if (view.getWidth() <= 0 || view.getHeight() <= 0) {
                listener.onError(Error.UNKNOWN);
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            File file = new File(view.getContext().getCacheDir(), fileName + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                listener.onError(Error.WRITE_TO_FILE);
                return;
            }
            listener.onSuccess(bitmap, file.getPath());
        });
    }
}
