/*
 * Prepares and uploads one image, doing all the work inside the constructor. It reads the EXIF
 * orientation, then decodes a scaled thumbnail, optionally blurred, and a scaled full image. It
 * compresses both, writes them to disk, and builds and runs a send command with the two paths. The
 * thumbnail is also kept as Base64 and the compressed full image as bytes, both exposed through
 * overrides for the UploadTask base. Subclasses replace the load, process and send steps, which
 * the constructor calls in a fixed order.
 */
package app.messaging.media;

import android.graphics.Bitmap;

import androidx.exifinterface.media.ExifInterface;

import app.command.ImageSendCommand;
import app.documents.ImageUtils;
import app.errors.ErrorCode;
import app.logging.SdkLogger;

import attachments.UploadImageParams;

import com.evdedex.infra.h_2;

import exceptions.UploadException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import resources.IntegerKeys;

import app.sdk.SdkInstance;

import settings.Configuration;

import upload.UploadParams;
import upload.UploadTask;

/**
 * ImageUploadTask is a task for uploading image onto the server. Before the
 * upload a compression algorithm is executed.
 */
public class ImageUploadTask extends UploadTask {
    /**
     * Protected so that subclasses can cast it to their own params type.
     */
    protected UploadImageParams params;
    /**
     * Set by the thumbnail step and returned by getThumbnailBase64; it stays null until that step
     * runs.
     */
    protected String thumbnailBase64 = null;
    /**
     * Filled by compressFullImage, and null if compression produced no bytes.
     */
    private byte[] fullImageBytes = null;

    public ImageUploadTask(UploadImageParams uploadParams,
                           Integer failedImageIndex) throws UploadException {
        super(failedImageIndex);
        // Checked before anything else, since every later step reads params.
        if (uploadParams == null) {
            throw new UploadException(
                    "Params is null");
        }
        this.params = uploadParams;
        SdkLogger.instance.debug("UploadImageTask" + Thread.currentThread(),"imageTypeExtension = " + params.getImageTypeExtension() +
                              ", imageContentType = " + params.getImageContentType());

        String previewImagePath = null;
        String fullImagePath;
        try {
            // Stays 0 only when the file is missing; any other IOException from ExifInterface
            // reaches the outer catch and fails the upload.
            int orientation = 0;
            try {
                String filename = params.getFilePath();
                ExifInterface exif = new ExifInterface(filename);
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                           ExifInterface.ORIENTATION_NORMAL);
            } catch (FileNotFoundException fnf) {
                SdkLogger.instance.warn("UploadImageTask", "UploadImageTask: cannot get orientation from exif. Using default (0)", fnf);
            }

            Bitmap previewBitmap = loadThumbnailBitmap(orientation, params.shouldRotate(),params.shouldBlur());
            Bitmap fullImageBitmap = loadOriginalBitmap(orientation, params.shouldRotate());

            // The thumbnail is processed first, so its UploadException stops the constructor
            // before the full image is compressed or saved.
            previewImagePath = processThumbnailImage(previewBitmap);
            fullImagePath = processFullImage(fullImageBitmap);

            SdkLogger.instance.debug("UploadImageTask",
                    "UploadImageTask: Image and thumbnail created. Continue to send image to server");
            // Reached only when both paths are non-null, because each process step throws
            // otherwise.
            sendToServer(previewImagePath, fullImagePath);

        } catch (IOException e) {

            // Decode or save failures are reported through onUploadFailed and then rethrown as
            // UploadException, so the constructor itself fails.
            SdkLogger.instance.error("UploadImageTask" + Thread.currentThread(),
                    ErrorCode.ERR_000000B0,
                    "error resizing or saving image", e);
            onUploadFailed(e);

            throw new UploadException("error resizing or saving image");
        }
    }

    /**
     * Returns null when compression yields no bytes or when the result exceeds the configured size
     * limit.
     */
    private String convertAndSaveFullImage(Bitmap fullImageBitmap,
                                           String fullImageFileName,
                                           boolean rotate, String extension) {
        // 5. Convert *full* image to byte array and adjust the quality to
        // adhere the server max img size config
        compressFullImage(fullImageBitmap, extension);
        if (fullImageBytes == null) {
            return null;
        }
        SdkLogger.instance.debug("UploadImageTask", "convertAndSaveFullImage: size of full image file (after compression): "
                + fullImageBytes.length);

        int maxKbytes = Configuration.getInteger(IntegerKeys.maxImageSizeKb);

        // The limit counts kilobytes of 1000 bytes: with maxImageSizeKb at 500 the cap is 500000
        // bytes, and a 500001-byte result is rejected.
        if (fullImageBytes.length > maxKbytes * 1000) {
            return null;
        }
        // 6. Write full image byte array to disk
        String fullImagePath = null;
        // With rotation, the new bytes replace the original file at fullImageFileName; otherwise
        // they go to the cache, keyed by event id at FULL size.
        if (rotate) {
            // write the image back to its original file
            fullImagePath = ImageUtils.saveToFile(
                    fullImageBytes,
                    new File(fullImageFileName));
        } else {
            fullImagePath = ImageUtils.saveToCache(h_2.instance
                            .getApplicationContext(),
                    fullImageBytes, params.getEventId(), ImageUtils.ImageSize.FULL,
                    extension); // otherwise save it in the cache
        }
        return fullImagePath;
    }

    private String saveThumbnail(Bitmap thumbnailBitmap, String extension) {
        // only png and jpeg supported
        if (!extension.equals("jpg") && !extension.equals("png")) {
            extension = "jpg";
        }
        // 2. Convert preview image to byte array


        byte[] thumbnailBytes =
                ImageUtils.compress(thumbnailBitmap, 100, extension);

        if (thumbnailBytes == null) {
            return null;
        }

        // The Base64 copy is stored before the cache write, so it stays set even if that save
        // fails.
        thumbnailBase64 = ImageUtils.toBase64(thumbnailBytes);
        SdkLogger.instance.debug("UploadImageTask" + Thread.currentThread(),"run: Thumbnail Base64: " + thumbnailBase64);
        // 3. Write preview byte array to disk
        return ImageUtils.saveToCache(h_2.instance
                        .getApplicationContext(),
                thumbnailBytes, params.getEventId(), ImageUtils.ImageSize.PREVIEW,
                extension);
    }

    /**
     * Quality comes from configuration, not from the size limit. The bytes go into the field
     * instead of being returned, so getFullImageBytes can expose them.
     */
    protected void compressFullImage(Bitmap fullImageBitmap, String imageTypeExtension) {
        int curQuality = Configuration.getInteger(IntegerKeys.fullImageQuality);
        SdkLogger.instance.debug("UploadImageTask", "convertAndSaveFullImage: compression rate for full image: " + curQuality);
        fullImageBytes =
                ImageUtils.compress(fullImageBitmap, curQuality, imageTypeExtension);
    }

    protected void sendToServer(String previewImagePath, String fullImagePath) {
        sendCommand = new ImageSendCommand(SdkInstance.getInstance().getConversationContext(), params.getTargetId(),
                                 params.getEventId(), params.getImageContentType(), previewImagePath,
                                 fullImagePath, params.getImageTypeExtension(),
                                 params.getCaption());
        runSendCommand();
    }

    /**
     * Decodes the image URI scaled to the configured full size, applying orientation and flip
     * during the decode.
     */
    protected Bitmap loadOriginalBitmap(int orientation, boolean flip) throws IOException {
        int fullSize = Configuration.getInteger(IntegerKeys.fullImageSize);
        Bitmap originalBitmap = ImageUtils.decodeScaled(h_2.instance.getApplicationContext(), params.getImageUri(), fullSize,
                orientation, flip);

        SdkLogger.instance.debug("UploadImageTask" + Thread.currentThread(), "originalBitmap size (w, h): " + originalBitmap.getWidth() + ", " + originalBitmap.getHeight());

        return originalBitmap;
    }

    protected Bitmap loadThumbnailBitmap(int orientation, boolean flip, boolean addBlur) throws IOException {
        final int thumbnailSize = Configuration.getInteger(IntegerKeys.thumbnailSize);
        final int blurRadius = Configuration.getInteger(IntegerKeys.blurRadius);

        Bitmap thumbnailBitmap = ImageUtils.decodeScaled(h_2.instance.getApplicationContext(), params.getImageUri(), thumbnailSize,
                orientation, flip);
        // A blur failure is only logged, and the unblurred thumbnail is used instead.
        if (addBlur) {
            try {
                thumbnailBitmap = ImageUtils.blur(blurRadius, thumbnailBitmap);
            } catch (Exception e) {
                SdkLogger.instance.warn("UploadImageTask", "Failed to add blur effect to an image. Radius: " + blurRadius + " Error: " + e);
            }
        }
        SdkLogger.instance.debug("UploadImageTask" + Thread.currentThread(), "thumbnailBitmap size: " + thumbnailBitmap.getWidth() + ", " + thumbnailBitmap.getHeight());
        return thumbnailBitmap;
    }

    protected String processFullImage(Bitmap processedImage) throws UploadException {
        // Passes the original file path so that a rotated image can be written back in place.
        String fullImagePath = convertAndSaveFullImage(processedImage, params.getFilePath(), params.shouldRotate(),
                params.getImageTypeExtension());
        if (fullImagePath == null) {
            // indicates that the file was too large even after compression
            // we cannot upload this file to the server
            SdkLogger.instance.debug("UploadImageTask", "UploadImageTask: file is too large after compression");
            throw new UploadException(
                    "File is too large after compression");
        }
        return fullImagePath;
    }

    protected String processThumbnailImage(Bitmap processedImage) throws UploadException {
        String previewImagePath = saveThumbnail(processedImage, params.getImageTypeExtension());
        // A null path aborts the upload with an error log and an exception.
        if (previewImagePath == null) {
            SdkLogger.instance.error("UploadImageTask" + Thread.currentThread(), ErrorCode.ERR_000000B1,
                    "run: Could not save image thumbnail to disk");
            throw new UploadException(
                    "Could not save thumbnailBitmap image to disk");
        }
        return previewImagePath;
    }

    @Override
    protected byte[] getFullImageBytes() {
        return fullImageBytes;
    }

    @Override
    public int getMaxRetries() {
        // The retry limit comes straight from the params.
        return params.getMaxRetries();
    }

    @Override
    public String getThumbnailBase64() {
        return thumbnailBase64;
    }

    @Override
    protected UploadParams getParams() {
        return params;
    }
}
