/*
 * Renders a message containing a link, either as text with a preview card (title, description,
 * site name and thumbnail) or as plain text. bindMessage first tries to read the message as JSON
 * carrying a ready-made preview. Text that is not such JSON is looked up in LinkPreviewCache; on a
 * miss it is fetched through LinkPreviewFetcher with a PreviewCallback, which fills the same views
 * when the result arrives. The JSON path, the cache path and the callback all share imageUrl,
 * originalUrl and originalMessage, and loadImage reads imageUrl and originalUrl only when its
 * posted task runs. recycle cancels the pending callback and returns every view to the loading
 * state, with the progress bar visible, before the holder is bound again.
 */
package app.ams.viewholder;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import config.FeatureFlags;

import app.errors.ErrorCode;

import linkpreview.ImageLoader;
import linkpreview.LinkPreview;
import linkpreview.LinkPreviewCache;
import linkpreview.LinkPreviewFetcher;
import linkpreview.LinkPreviewListener;

import logging.AppLogger;

import app.conversation.ChatMessage;

import app.messaging.BoolRes;
import app.messaging.ColorRes;
import app.messaging.DimenRes;
import app.messaging.IdRes;
import app.messaging.MipmapRes;
import res.StringRes;

import app.selection.SelectionHandler;

import styling.StyleApplier;

import urls.UrlResolver;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlViewHolder extends LinkBaseViewHolder {
    /**
     * Package-visible so that PreviewImageCallback can show it after a thumbnail loads or hide it
     * after a failure.
     */
    ImageView previewImage;
    /**
     * Flag to enable or disable the display of the url link
     */
    private boolean showPreview = true;
    /**
     * Every assignment in this class stores a PreviewCallback, and recycle relies on that when it
     * casts this field to cancel a pending fetch.
     */
    private LinkPreviewListener loadCallback = new PreviewCallback();
    /**
     * Thumbnail address. loadImage overwrites it with the result of UrlResolver.resolve, so after
     * a load it may differ from the preview's raw value.
     */
    private String imageUrl;
    /**
     * Link opened by onItemClick. It is null after recycle until a JSON message or a preview sets
     * it, and while null a click does nothing outside selection mode.
     */
    private String originalUrl;
    private String originalMessage;
    private ProgressBar progressBar;
    private TextView descriptionView, titleView, siteNameView;
    private LinearLayout previewLayout;

    public UrlViewHolder(View view, ChatMessage.MessageType type, SelectionHandler selectionHandler) {
        super(view, type);

        previewImage = (ImageView) view.findViewById(IdRes.IMAGE);
        progressBar = (ProgressBar) view.findViewById(IdRes.PROGRESS);
        descriptionView = (TextView) view.findViewById(IdRes.DESCRIPTION);
        titleView = (TextView) view.findViewById(IdRes.TITLE);
        siteNameView = (TextView) view.findViewById(IdRes.SITE_NAME);
        previewLayout = (LinearLayout) view.findViewById(IdRes.PREVIEW_LAYOUT);

        // we first show only the progress bar
        progressBar.setVisibility(View.VISIBLE);

        this.selectionHandler = selectionHandler;
        previewLayout.setOnClickListener(view1 -> onItemClick());
        previewLayout.setOnLongClickListener(view1 -> onItemLongClick());
        setContentClickListener(view1 -> onContentClick());

        // The feature flag overrides the field's default of true. bindPreview, bindJsonMessage,
        // applyLayoutParams, updateLayoutVisibility and hideLayoutIfNotSent all read the result.
        this.showPreview = FeatureFlags.isEnabled(BoolRes.LINK_PREVIEW_ENABLED);
    }

    private void resetLayoutParams() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) messageTextView.getLayoutParams();
        // Undoes applyLayoutParams for recycle by always using WRAP_CONTENT as the max width,
        // whatever showPreview is.
        layoutParams.matchConstraintMaxWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.matchConstraintPercentWidth = 0.75f;
        messageTextView.setLayoutParams(layoutParams);
        messageTextView.requestLayout();
    }

    private void applyLayoutParams() {
        // 0 stands for a match-constraint width
        int shopWidth = (showPreview) ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) messageTextView.getLayoutParams();
        layoutParams.matchConstraintMaxWidth = shopWidth;
        layoutParams.matchConstraintPercentWidth = 0.75f;
        messageTextView.setLayoutParams(layoutParams);
        messageTextView.requestLayout();
    }

    private void updateLayoutVisibility() {
        int previewLayoutVisibility = (showPreview) ? View.VISIBLE : View.GONE;
        previewLayout.setVisibility(previewLayoutVisibility);
    }

    private void hideImage() {
        previewImage.setVisibility(View.GONE);
        // The drawable is cleared as well as hidden, so an old thumbnail cannot reappear when the
        // view is shown again.
        previewImage.setImageDrawable(null);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Hide the preview layout and restore the plain background when previews are disabled
     */
    private void hideLayoutIfNotSent() {
        // Acts only when previews are disabled. The plain background replaces the bubble's current
        // one, and invalidate forces a redraw.
        if (!showPreview) {
            previewLayout.setVisibility(View.GONE);
            messageTextView.setBackgroundResource(MipmapRes.BACKGROUND_PLAIN);
            messageTextView.invalidate();
        }
    }

    /**
     * Show the message as a plain text
     * And show nothing (no image cannot be loaded ...)
     *
     * @param metadata Text to display.
     */
    private void showPlainLink(String metadata) {
        // Always binds with showDate set to true, whatever the caller passed. It then hides both
        // the progress bar and the card.
        super.bindMessage(metadata, true);
        progressBar.setVisibility(View.GONE);
        previewLayout.setVisibility(View.GONE);
        messageTextView.setBackgroundResource(MipmapRes.BACKGROUND_PLAIN);
        messageTextView.invalidate();
    }

    /**
     * use the cached preview to show it on the view
     */
    private void bindPreview(LinkPreview linkPreview) {
        // A cached preview with too little data binds nothing here, so the text bound earlier in
        // bindMessage stands alone.
        if (hasSufficientPreviewData(linkPreview)) {
            // The title is set even when previews are off, but only the branch below makes the
            // card that holds it visible.
            titleView.setText(Html.fromHtml(linkPreview.getTitle()));
            titleView.setVisibility((titleView.getText().length() > 0) ? View.VISIBLE : View.GONE);
            if (showPreview) {
                this.descriptionView.setText(Html.fromHtml(linkPreview.getDescription()));
                descriptionView.setVisibility((this.descriptionView.getText().length() > 0) ? View.VISIBLE : View.GONE);
                siteNameView.setText(Html.fromHtml(linkPreview.getSiteName()));
                siteNameView.setVisibility((siteNameView.getText().length() > 0) ? View.VISIBLE : View.GONE);
                previewLayout.setVisibility(View.VISIBLE);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // Try to load image
                originalUrl = linkPreview.getUrl();
                imageUrl = linkPreview.getImageUrl();
                // The preview's image url must be non-null here; an empty string is what counts as
                // no image.
                if (!imageUrl.isEmpty()) {
                    loadImage();
                } else {
                    hideImage();
                }
                applyLayoutParams();
                previewLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A fresh callback for each fetch lets recycle cancel just the pending one. The url kept on it
     * lets a rejected result fall back to showing this same text as a plain link.
     */
    private void loadPreviewAsync(String metadata) {
        // Start loading the link preview asynchronously
        LinkPreviewFetcher linkPreviewFetcher = new LinkPreviewFetcher();
        loadCallback = new UrlViewHolder.PreviewCallback();
        ((PreviewCallback) loadCallback).setUrl(metadata);
        // The result comes back through PreviewCallback.onPreviewLoaded.
        linkPreviewFetcher.fetch(loadCallback, metadata);
    }

    private void bindJsonMessage(String jsonMessage) throws JSONException {
        // Text that is not a JSON object, or that lacks message_with_url or any of its six string
        // keys, throws JSONException. bindMessage then treats it as a plain message. Every key is
        // read before any view changes, but if only site_name_url_to_parse is missing, imageUrl,
        // originalMessage and originalUrl have already been overwritten.
        JSONObject object = new JSONObject(jsonMessage);
        JSONObject messageWithUrl = object.getJSONObject("message_with_url");
        String title = messageWithUrl.getString("title");
        String messageText = messageWithUrl.getString("description");
        imageUrl = messageWithUrl.getString("image_url");
        originalMessage = messageWithUrl.getString("original_message");
        originalUrl = messageWithUrl.getString("original_url_to_parse");
        String siteName = messageWithUrl.getString("site_name_url_to_parse");

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        // Try to load image
        if (!imageUrl.isEmpty()) {
            loadImage();
        } else {
            hideImage();
        }

        descriptionView.setText(Html.fromHtml(messageText));
        descriptionView.setVisibility((descriptionView.getText().length() > 0) ? View.VISIBLE : View.GONE);

        titleView.setText(Html.fromHtml(title));
        titleView.setVisibility((titleView.getText().length() > 0) ? View.VISIBLE : View.GONE);

        siteNameView.setText(Html.fromHtml(siteName));
        siteNameView.setVisibility((siteNameView.getText().length() > 0) ? View.VISIBLE : View.GONE);
        if (showPreview) {
            previewLayout.setVisibility(View.VISIBLE);
        }
        applyLayoutParams();
        updateLayoutVisibility();
        // The text shown is the JSON's original_message, not the raw JSON the holder received.
        super.bindMessage(originalMessage, true);
    }

    /**
     * Load the image if the page has one
     */
    private void loadImage() {
        Handler mainHandler = new Handler();
        // new Handler() binds to the calling thread's Looper. Callers already check for emptiness,
        // so this branch only matters for a direct call.
        if(imageUrl.isEmpty()) {
            mainHandler.post(this::hideImage);
        } else {
            // Posting to previewImage delays the work until the view's queue runs it, so imageUrl
            // and originalUrl are read then, not at call time.
            previewImage.post(() -> {
                imageUrl = UrlResolver.resolve(originalUrl, imageUrl);
                // If the resolved value is empty, nothing is loaded and the image view keeps its
                // current state.
                if (!imageUrl.isEmpty()) {
                    ImageLoader.with(previewImage.getContext())
                            .n(imageUrl)
                            .f(MipmapRes.ICON_GENERIC)
                            .v(250, 250)
                            .s()
                            .a()
                            .m(previewImage, new PreviewImageCallback(this));
                }
            });
        }
    }

    /**
     * Check that we have the sufficient to display the html page
     */
    private boolean hasSufficientPreviewData(LinkPreview preview) {
        AppLogger.instance.debug("AmsConsumerURLViewHolder", "validateSufficientConditionsToDisplayPreview");
        // Each of the four fields adds 1 when non-empty and subtracts 1 when empty, so the check
        // passes when at least two are present. Example: site name and title alone give 1 - 1 + 1
        // - 1 = 0, which passes; title alone gives -2, which fails.
        int minimalCount = 0;
        if (!preview.getSiteName().isEmpty()) {
            minimalCount++;
        } else {
            minimalCount--;
        }
        if (!preview.getDescription().isEmpty()) {
            minimalCount++;
        } else {
            minimalCount--;
        }
        if (!preview.getTitle().isEmpty()) {
            minimalCount++;
        } else {
            minimalCount--;
        }
        if (!preview.getImageUrl().isEmpty()) {
            minimalCount++;
        } else {
            minimalCount--;
        }
        return minimalCount >= 0;
    }

    public void onItemClick() {
        // In selection mode the click goes to the selection handler with this holder's position,
        // and the link is not opened.
        if (selectionHandler.isSelectionMode()) {
            startActivity(selectionHandler.createClickListener(getPosition(), this, null));
        } else if (originalUrl != null) {
            selectionHandler.getActionListener().openUrl(originalUrl, false, getSource());
        }
    }

    /**
     * Update the content description of the link preview
     * Say who sent it, the site and the date of the message
     */
    @Override
    public void updateContentDescription() {
        Context context = getContext();
        if (context != null) {
            String prefix = context.getResources().getString(StringRes.LINK_PREVIEW_PREFIX);
            String site = context.getResources().getString(StringRes.LINK_SITE_LABEL);
            String previewText = getPreviewText();
            String action = context.getResources().getString(StringRes.LINK_ACTION_PREFIX) + " " + site;
            // Example: prefix "Link preview", sender "Agent1", site label "site", timestamp
            // "10:02" and preview text "News" give "Link preview: Agent1, site, 10:02, News". The
            // text view gets the same string without the prefix and preview text, and the content
            // view gets the action label followed by the site label.
            setDescription(prefix + ": " + getSenderName() + ", " + site + ", " + timestamp + ", " + previewText);
            messageTextView.setContentDescription(getSenderName() + ", " + site + ", " + timestamp);
            contentView.setContentDescription(action);
        }
    }

    @Override
    public void applyStyles() {
        StyleApplier.applyTextColor(descriptionView, ColorRes.DESCRIPTION_COLOR);
        StyleApplier.applyBackground(messageTextView, ColorRes.BUBBLE_COLOR);
        StyleApplier.applyTextColor(titleView, ColorRes.TITLE_COLOR);
        StyleApplier.applyPadding(previewLayout, ColorRes.PREVIEW_BACKGROUND, DimenRes.PREVIEW_PADDING);
        StyleApplier.applyTint(previewLayout, ColorRes.ACCENT_COLOR);
    }

    /**
     * Bind the message to a textview
     * Or if it's a url then make a preview
     *
     * @param metadata The message.
     */
    @Override
    public void bindMessage(String metadata, boolean showDate) {
        // Disabled previews hide the card up front. hideLayoutIfNotSent checks the same flag again
        // inside.
        if(!showPreview) {
            hideLayoutIfNotSent();
        }
        if (!TextUtils.isEmpty(metadata)) {
            try {
                // A successful JSON bind also sets the text from original_message, so none of the
                // fallbacks below run.
                bindJsonMessage(metadata);
            } catch (JSONException ex) {
                // Non-JSON text is shown as a message right away, and the preview is then added
                // from the cache or from a fetch.
                super.bindMessage(metadata, showDate);
                // The cache key comes from LinkPreviewFetcher.keyFor applied to the raw message
                // text.
                LinkPreview currentPreview = LinkPreviewCache.getInstance().get(LinkPreviewFetcher.keyFor(metadata));
                if (currentPreview != null) {
                    // An invalid cached entry shows the text as a plain link, and no new fetch
                    // starts.
                    if (currentPreview.isValid()) {
                        bindPreview(currentPreview);
                    } else {
                        showPlainLink(metadata);
                    }
                } else {
                    loadPreviewAsync(metadata);
                }
            } catch (Throwable e) {
                // Any other failure in the JSON path skips the cache and fetches directly.
                super.bindMessage(metadata, showDate);
                loadPreviewAsync(metadata);
            }

            messageTextView.setVisibility(View.VISIBLE);
        } else {
            // Empty metadata hides only the text view. The card keeps whatever state recycle or
            // the flag check above left it in.
            messageTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void recycle() {
        super.recycle();
        // Cancelling stops a fetch started for the previous message from writing into views now
        // bound to another one.
        if (loadCallback != null) {
            ((PreviewCallback) loadCallback).setCancelled(true);
        }
        originalUrl = null;
        resetLayoutParams();
        // The loading background stays until a bind replaces it, for example through showPlainLink
        // or hideLayoutIfNotSent.
        messageTextView.setBackgroundResource(MipmapRes.BACKGROUND_LOADING);
        previewImage.setImageDrawable(null);
        previewImage.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        previewLayout.setVisibility(View.VISIBLE);
        descriptionView.setText("");
        // The text was just cleared, so each of these ternaries always yields GONE.
        descriptionView.setVisibility((descriptionView.getText().length() > 0) ? View.VISIBLE : View.GONE);
        titleView.setText("");
        titleView.setVisibility((titleView.getText().length() > 0) ? View.VISIBLE : View.GONE);
        siteNameView.setText("");
        siteNameView.setVisibility((siteNameView.getText().length() > 0) ? View.VISIBLE : View.GONE);
    }

    /**
     * Callback for asynchronously loading of link preview.
     */
    private class PreviewCallback implements LinkPreviewListener {

        /**
         * Set only through setCancelled, which recycle calls. Once cancelled, the callback ignores
         * any later result.
         */
        boolean cancelled = false;

        /**
         * The raw message text passed to the fetch. It is used as the plain-link text when the
         * result is rejected.
         */
        private String url;

        @Override
        public void onPrepareLoad() {
        }

        @Override
        public void onPreviewLoaded(LinkPreview linkPreview, boolean isCached) {
            if (cancelled) {
                return;
            }
            // A result flagged as cached, or one with an empty request URL, is never shown as a
            // card. It only logs an error and shows the plain link.
            if (isCached || linkPreview.getRequestUrl().equals("")) {
                AppLogger.instance.error("AmsConsumerURLViewHolder", ErrorCode.ERR_00000110, "Could not parse malformed JSON nor from history");
                showPlainLink(url);
                return;
            }
            // The same two-of-four rule as bindPreview, applied to the fetched result.
            if (hasSufficientPreviewData(linkPreview)) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                imageUrl = linkPreview.getImageUrl();

                titleView.setText(Html.fromHtml(linkPreview.getTitle()));
                titleView.setVisibility((titleView.getText().length() > 0) ? View.VISIBLE : View.GONE);

                descriptionView.setText(Html.fromHtml(linkPreview.getDescription()));
                descriptionView.setVisibility((descriptionView.getText().length() > 0) ? View.VISIBLE : View.GONE);

                siteNameView.setText(Html.fromHtml(linkPreview.getSiteName()));
                siteNameView.setVisibility((siteNameView.getText().length() > 0) ? View.VISIBLE : View.GONE);

                // For a fetched preview, the preview's url becomes both the link that a click
                // opens and the stored message text.
                originalMessage = originalUrl = linkPreview.getUrl();
                if (imageUrl.isEmpty()) {
                    hideImage();
                } else {
                    loadImage();
                }
                // and now, we store it in cache
                LinkPreviewCache.getInstance().put(linkPreview);
                applyLayoutParams();
                updateLayoutVisibility();
            } else {
                AppLogger.instance.error("AmsConsumerURLViewHolder", ErrorCode.ERR_00000111, "not null but insufficient to parse");
                // An insufficient result is marked not cacheable but is still passed to the cache,
                // and the text then falls back to a plain link.
                linkPreview.setCacheable(false);
                LinkPreviewCache.getInstance().put(linkPreview);
                showPlainLink(url);
            }
        }

        @Override
        public void onLoadCleared() {
        }

        void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
