/*
 * Re-sends an image whose preview and full files are already on disk, reusing the parent
 * constructor's pipeline. The load steps read those files by path, without orientation, flip or
 * blur. The process steps only compress, refreshing the Base64 and byte fields, and return the
 * existing paths. The send step uses a queued-attachment command that carries the file row id and
 * the original message id.
 */
package app.messaging.media;

import android.graphics.Bitmap;

import app.command.SendQueuedAttachmentCommand;
import app.documents.ImageUtils;
import app.logging.SdkLogger;

import attachments.ReUploadImageParams;

import exceptions.UploadException;

import app.sdk.SdkInstance;

public class ReUploadImageTask extends ImageUploadTask {

    public ReUploadImageTask(final ReUploadImageParams uploadParams, Integer failedImageIndex)
            throws UploadException {
        super(uploadParams, failedImageIndex);

        // Assigned only after the superclass constructor has already built and run the send
        // command.
        this.messageId = uploadParams.getOriginalMessageId();
        SdkLogger.instance.debug("ReUploadImageTask" + Thread.currentThread(),"imageTypeExtension = " + uploadParams.getImageTypeExtension() + ", imageContentType = " + uploadParams.getImageContentType());
    }

    @Override
    protected void sendToServer(String previewImagePath, String fullImagePath) {
        sendCommand = new SendQueuedAttachmentCommand(SdkInstance.getInstance().getConversationContext(),
                                            params.getTargetId(), params.getEventId(), params.getImageContentType(),
                                            previewImagePath, fullImagePath,
                                            params.getImageTypeExtension(), ((ReUploadImageParams) params).getFileRowId(),
                                            params.getCaption(), ((ReUploadImageParams) params).getOriginalMessageId());
        runSendCommand();
    }

    @Override
    protected Bitmap loadOriginalBitmap(int orientation, boolean flip) {
        Bitmap originalBitmap = ImageUtils.loadBitmap(params.getFilePath());
        SdkLogger.instance.debug("ReUploadImageTask" + Thread.currentThread(),"originalBitmap size (w, h): " + originalBitmap.getWidth() + ", " + originalBitmap.getHeight());
        return originalBitmap;
    }

    @Override
    protected Bitmap loadThumbnailBitmap(int orientation, boolean flip, boolean addBlur) {

        // Reads the stored preview file; the orientation, flip and blur arguments are ignored.
        Bitmap thumbnailBitmap = ImageUtils.loadBitmap(((ReUploadImageParams) params)
                                                                           .getPreviewPath());
        return thumbnailBitmap;
    }

    @Override
    protected String processThumbnailImage(Bitmap thumbnailBitmap) {
        byte[] thumbnailBytes =
                ImageUtils.compress(thumbnailBitmap, 100, params.getImageTypeExtension());
        // Returns null instead of throwing, unlike the parent step, so the constructor goes on to
        // send with a null preview path.
        if (thumbnailBytes == null) {
            return null;
        }
        thumbnailBase64 = ImageUtils.toBase64(thumbnailBytes);
        SdkLogger.instance.debug("ReUploadImageTask" + Thread.currentThread(),"processThumbnailImage: Thumbnail Base64: " + thumbnailBase64);
        // The preview file is not rewritten; its existing path is the one sent.
        return ((ReUploadImageParams) params).getPreviewPath();

    }

    @Override
    protected String processFullImage(Bitmap processedImage) {
        // Only refreshes fullImageBytes; no size limit is applied, and the original file path is
        // returned unchanged.
        compressFullImage(processedImage, params.getImageTypeExtension());
        return params.getFilePath();
    }
}
