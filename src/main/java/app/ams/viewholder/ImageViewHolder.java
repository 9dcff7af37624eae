/*
 * Shows a file or image message. bindPreview classifies the url by its extension, then does one of
 * three things: it shows a local media file, loads the server url as a file path, or falls back to
 * a generic icon. It reports the outcome to a PreviewController, whose callbacks switch the
 * preview image between hidden, error and loading states. updateFileType must run before
 * displayImage, because both use hasFileType and placeholderResId. restoreState reuses whatever
 * those two fields hold from the last bindPreview. recycle clears the image and both listeners, so
 * a reused row starts blank.
 */
package app.ams.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import conversation.ConversationItem;

import filepreview.PreviewLoader;

import files.FileType;

import linkpreview.ImageLoader;

import logging.AppLogger;

import app.conversation.ChatMessage;

import app.messaging.IdRes;
import app.messaging.MipmapRes;
import res.StringRes;

import utils.FileTypeUtils;

import java.io.File;

public class ImageViewHolder extends MessageViewHolder {

    public ImageView imageView;

    protected ImageView bodyView;
    /**
     * Chooses the role in the content description: AGENT_IMAGE reads as agent, and every other
     * type reads as consumer.
     */
    protected ChatMessage.MessageType sender;
    protected PreviewController previewController;
    /**
     * Icon shown in place of the image for previewable document types. It stays 0 until the first
     * previewable url, and a later non-previewable url leaves it unchanged.
     */
    private int placeholderResId;
    /**
     * True when the last url passed to updateFileType had a previewable extension. While true,
     * bindPreview and restoreState never use the server url.
     */
    private boolean hasFileType;

    public ImageViewHolder(View view, ChatMessage.MessageType sender) {
        super(view);

        this.sender = sender;
        imageView = (ImageView) view.findViewById(IdRes.IMAGE);
        bodyView = view.findViewById(IdRes.BODY);

        // The callbacks reach the controller through the previewController field, so they act on
        // this same object. Hidden uses INVISIBLE so the image keeps its space in the layout.
        // Error clears the preview and then shows a fixed error icon.
        previewController = new PreviewController(view, sender) {
            @Override
            protected void onPreviewHidden() {
                previewController.clearPreview();
                previewController.previewImage.setVisibility(View.INVISIBLE);
            }

            @Override
            protected void onPreviewError() {
                previewController.clearPreview();
                previewController.previewImage.setVisibility(View.VISIBLE);
                previewController.previewImage.setImageResource(MipmapRes.ICON_PREVIEW_ERROR);
            }

            @Override
            protected void onPreviewShown() {
                previewController.previewImage.setVisibility(View.VISIBLE);
                previewController.loadPreview();
            }
        };
    }

    private void updateFileType(String url) {
        FileType fileType;
        // The whole url is lowercased, so extension matching ignores case: "REPORT.PDF" and
        // "report.pdf" give the same type.
        fileType = FileType.getFileTypeFromExtension(url.toLowerCase());
        if (FileTypeUtils.isPreviewable(fileType)) {
            hasFileType = true;
        } else {
            hasFileType = false;
            // Returning early keeps the placeholderResId from an earlier call. displayImage still
            // takes the loader path, because hasFileType is now false.
            return;
        }

        switch (fileType) {
            case PDF:
                placeholderResId = MipmapRes.ICON_PDF;
                break;
            case DOCX:
                placeholderResId = MipmapRes.ICON_DOCX;
                break;
            case XLSX:
                placeholderResId = MipmapRes.ICON_XLSX;
                break;
            case PPTX:
                placeholderResId = MipmapRes.ICON_PPTX;
                break;
            // Previewable types other than the four listed all share the generic icon.
            default:
                placeholderResId = MipmapRes.ICON_GENERIC;
                break;
        }
    }

    private void displayImage(Uri uri) {
        Resources res = bodyView.getContext().getResources();
        Resources.Theme theme = bodyView.getContext().getTheme();
        // The vector placeholder is built with the view's theme so that theme attributes inside it
        // resolve. Only the loader branch below uses it.
        VectorDrawableCompat placeHolder = VectorDrawableCompat.create(res, MipmapRes.ICON_PLACEHOLDER, theme);

        // Non-previewable files, or a holder that has never seen a previewable url, are loaded as
        // a local File from the uri's path. Previewable documents such as a PDF show only their
        // type icon and are never loaded.
        if (!hasFileType || placeholderResId == 0) {
            // In case of generic Image mimetypes, use only the image loader
            ImageLoader.with(itemView.getContext())
                    .m(new File(uri.getPath()))
                    .f(MipmapRes.ICON_GENERIC)
                    .u(placeHolder)
                    .a()
                    .h()
                    .l(imageView);
        } else {
            // If we have specific file type resources, use them
            imageView.setImageResource(placeholderResId);
        }
    }

    /**
     * Unlike displayImage, this builds no vector placeholder and ignores the file type. Both
     * callers reach it only when hasFileType is false.
     */
    private void displayImageNoPlaceholder(Uri uri) {
        AppLogger.instance.debug("AmsAgentFileViewHolder", bodyView.hashCode() + " setMessageImageNoPlaceholder: displaying imageUri: " + uri.getPath());
        ImageLoader.with(itemView.getContext())
                .m(new File(uri.getPath()))
                .f(MipmapRes.ICON_GENERIC)
                .r()
                .a()
                .h()
                .l(imageView);
    }

    /**
     * Update the content description of the Image
     * Image said about who sent the image, his role and the time when it was sent
     */
    @Override
    public void updateContentDescription() {
        Context context = getContext();
        if (context != null) {
            String prefix = context.getResources().getString(StringRes.FILE_PREFIX);
            String role;
            if (ChatMessage.MessageType.AGENT_IMAGE == sender) {
                role = context.getResources().getString(StringRes.AGENT_ROLE);
            } else {
                role = context.getResources().getString(StringRes.CONSUMER_ROLE);
            }
            // Example: prefix "File", sender "Agent1", role "agent", text "photo" and timestamp
            // "10:02" give "File, Agent1 agent: photo, 10:02". With no sender name the space
            // remains, as in "File,  agent: photo, 10:02".
            String message = prefix + ", " + (!TextUtils.isEmpty(senderName) ? senderName : "") +
                    " " + role + ": " + messageTextView.getText().toString() + ", " + timestamp;
            setDescription(message);
            // The image view itself is announced only by the sender's role.
            imageView.setContentDescription(role);
        }
    }

    /**
     * Hide the message TextView Content if the content is empty (a file doesn't have body)
     */
    @Override
    public void updateText(String metadata, boolean showDate) {
        super.updateText(metadata, showDate);
        // A file message may have no body, so empty metadata removes the text view from the layout
        // with GONE rather than leaving a blank bubble.
        if (TextUtils.isEmpty(metadata)) {
            messageTextView.setVisibility(View.GONE);
        } else {
            messageTextView.setVisibility(View.VISIBLE);
        }
    }

    public PreviewController getPreviewController() {
        return previewController;
    }

    public void setImageClickListener(View.OnClickListener clickListener) {
        if (imageView != null) {
            imageView.setOnClickListener(clickListener);
        }
    }

    public void setImageLongClickListener(View.OnLongClickListener longClickListener) {
        if (imageView != null) {
            imageView.setOnLongClickListener(longClickListener);
        }
    }

    public void bindPreview(String serverUrl, String mediaUri, PreviewLoader.PreviewOutcome outcome, String url) {
        // Runs first so that displayImage below sees the type of this url, not the previous one.
        updateFileType(url);
        if (!TextUtils.isEmpty(mediaUri)) {
            // A non-empty local media uri wins over the server url, and the given outcome is
            // reported unchanged.
            displayImage(Uri.parse(mediaUri));
            previewController.reportOutcome(outcome);
        } else if (!TextUtils.isEmpty(serverUrl) && !hasFileType) {
            displayImageNoPlaceholder(Uri.parse(serverUrl));
            previewController.reportFallbackOutcome(outcome);
        } else {
            // Reached when both uris are empty, or when only a server url exists for a previewable
            // type. An error is reported and the generic icon is shown.
            previewController.reportOutcome(PreviewLoader.PreviewOutcome.PREVIEW_ERROR);
            imageView.setImageResource(MipmapRes.ICON_GENERIC);
        }
    }

    @Override
    public void restoreState(Bundle bundle, ConversationItem chatMessage) {
        super.restoreState(bundle, chatMessage);

        // The controller is restored first because its imageUri and previewUrl pick the branch
        // below. When both are empty, the image view is left as it is.
        previewController.restoreState(bundle);
        if (!TextUtils.isEmpty(previewController.imageUri)) {
            displayImage(Uri.parse(previewController.imageUri));
        } else if (!TextUtils.isEmpty(previewController.previewUrl) && !hasFileType) {
            displayImageNoPlaceholder(Uri.parse(previewController.previewUrl));
        }

        // Rebuilt last so that it uses the text the superclass has just restored.
        updateContentDescription();
    }

    @Override
    public void recycle() {
        super.recycle();

        // Dropping the drawable and both listeners keeps a reused row from showing or acting on
        // the previous message's file.
        imageView.setImageDrawable(null);
        setImageClickListener(null);
        setImageLongClickListener(null);
    }
}
