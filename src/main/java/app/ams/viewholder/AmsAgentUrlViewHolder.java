/*
 * Renders an agent message that carries a link as a preview card with a title, description, site
 * name and thumbnail, and falls back to plain message text when no usable preview exists. bind
 * first tries to read the preview from a JSON payload. If the message is not JSON, bind looks it
 * up in PreviewCache by its extracted URL and, if nothing is cached, fetches it through
 * PreviewLoader with a PreviewParseCallback. Results are cached, including ones judged too sparse,
 * so later binds of the same URL skip the fetch. recycle cancels the pending callback and returns
 * the views to their loading state, so a late result cannot overwrite a reused holder.
 */
package app.ams.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import config.FeatureFlags;

import documents.BaseScheduleAdapter;
import documents.ParsedPreview;
import documents.PreviewCache;
import documents.PreviewCallback;
import documents.PreviewLoader;

import app.errors.ErrorCode;

import links.UrlResolver;

import logging.SdkLogger;

import app.messaging.BoolRes;
import app.messaging.ColorRes;
import app.messaging.DimenRes;
import app.messaging.IdRes;
import app.messaging.MipmapRes;
import messaging.StringRes;

import app.selection.SelectionHandler;

import styling.TextStyler;

import org.json.JSONException;
import org.json.JSONObject;

public class AmsAgentUrlViewHolder extends FileStore {
    private TextView descriptionView;
    private TextView titleView;
    private LinearLayout previewContainer;
    private ProgressBar progressBar;
    /**
     * Package-private so AmsAgentPreviewImageCallback can change its visibility when the image
     * load ends.
     */
    ImageView thumbnailView;
    private TextView siteNameView;

    /**
     * Set by parseMessage, onResult or bindParsedPreview, then replaced inside loadThumbnail by
     * the URL resolved against originalUrl.
     */
    private String imageUrl;
    /**
     * The link opened by a tap on the card; recycle clears it, so a tap before the next bind or
     * result opens nothing.
     */
    private String originalUrl;
    private String originalMessage;
    /**
     * Overwritten in the constructor from the link_preview_enabled flag. When it is false, bind
     * hides the card and progress bar, and bindParsedPreview fills only the title.
     */
    private boolean showPreview = true;

    /**
     * Created eagerly so recycle has a callback to cancel even before any fetch; fetchPreview
     * replaces it with a fresh one for each load.
     */
    private PreviewCallback parseCallback = new PreviewParseCallback();

    private class PreviewParseCallback implements PreviewCallback {
        /**
         * The raw message, shown as plain text when the result cannot be used.
         */
        private String messageText;
        /**
         * Set by recycle so that a result arriving after the holder has been reused is dropped.
         */
        boolean cancelled = false;

        // A preview is usable when at least half of its four fields are filled in.
        private boolean hasEnoughData(ParsedPreview parsedPreview) {
            // Each non-empty field adds one and each empty field subtracts one. Two filled and two
            // empty fields give 0 and pass; one filled field gives -2 and fails.
            int score = 0;

            if (parsedPreview.getSiteName().isEmpty()) score--;
            else score++;

            if (parsedPreview.getDescription().isEmpty()) score--;
            else score++;

            if (parsedPreview.getTitle().isEmpty()) score--;
            else score++;

            if (parsedPreview.getImageUrl().isEmpty()) score--;
            else score++;

            return score >= 0;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onResult(ParsedPreview result, boolean fallbackRequired) {
            // Drops results for a holder that has been recycled since its load started.
            if (cancelled) return;

            // A result is used only when the loader needed no fallback and found a URL; otherwise
            // the raw text is shown and nothing is cached.
            if (!fallbackRequired && !result.getUrl().equals("")) {
                if (hasEnoughData(result)) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }

                    titleView.setText(Html.fromHtml(result.getTitle()));
                    descriptionView.setText(Html.fromHtml(result.getDescription()));
                    descriptionView.setVisibility(descriptionView.getText().length() > 0 ? View.VISIBLE : View.GONE);
                    titleView.setVisibility(titleView.getText().length() > 0 ? View.VISIBLE : View.GONE);
                    siteNameView.setText(Html.fromHtml(result.getSiteName()));
                    siteNameView.setVisibility(siteNameView.getText().length() > 0 ? View.VISIBLE : View.GONE);
                    imageUrl = result.getImageUrl();
                    // Both fields take the parsed original URL; originalUrl is the one
                    // onPreviewClick opens.
                    originalUrl = originalMessage = result.getOriginalUrl();

                    if (imageUrl.isEmpty()) {
                        hideThumbnail();
                    } else {
                        loadThumbnail();
                    }
                    // Caching a good result lets a later bind of the same URL go to
                    // bindParsedPreview without another load.
                    PreviewCache.getInstance().put(result);
                } else {
                    SdkLogger.instance.error("AmsAgentURLViewHolder", ErrorCode.ERR_0000010F, "not null but insufficient to parse");
                    // The sparse result is cached as invalid, so later binds of the same URL go
                    // straight to showFallback instead of loading again.
                    result.setValid(false);
                    PreviewCache.getInstance().put(result);
                    showFallback(messageText);
                }
            } else {
                SdkLogger.instance.error("AmsAgentURLViewHolder", ErrorCode.ERR_0000010E, "Could not parse malformed JSON nor from history");
                showFallback(messageText);
            }
        }

        void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        public void setMessage(String text) {
            this.messageText = text;
        }
    }

    public AmsAgentUrlViewHolder(View itemView, SelectionHandler selectionHandler) {
        super(itemView);
        thumbnailView = itemView.findViewById(IdRes.icon);
        progressBar = itemView.findViewById(IdRes.progress_bar);
        descriptionView = itemView.findViewById(IdRes.description);
        titleView = itemView.findViewById(IdRes.title);
        previewContainer = itemView.findViewById(IdRes.message_text_view);
        siteNameView = itemView.findViewById(IdRes.site_name_view);
        // The progress bar starts visible because the card counts as loading until a result or the
        // fallback hides it.
        progressBar.setVisibility(View.VISIBLE);
        this.selectionHandler = selectionHandler;

        // Taps on the card open the link or feed selection mode; taps elsewhere on the item go to
        // onItemClick.
        previewContainer.setOnClickListener(view -> onPreviewClick());
        previewContainer.setOnLongClickListener(view -> onItemLongClick());
        setItemClickListener(view -> onItemClick());

        this.showPreview = FeatureFlags.get(BoolRes.link_preview_enabled);
    }

    private void fetchPreview(final String message) {
        // Each load gets a new callback that carries the raw message, so onResult can fall back to
        // it.
        PreviewLoader loader = new PreviewLoader();
        parseCallback = new PreviewParseCallback();
        ((PreviewParseCallback)parseCallback).setMessage(message);
        loader.load(parseCallback, message);
    }

    private void parseMessage(String message) throws JSONException {
        // Expects an object under "message_with_url". Plain text or any missing key throws
        // JSONException, which bind handles by trying the cache or a fetch. All keys are read
        // before any view changes, so a throw leaves the views as they were.
        JSONObject jsonMessage = new JSONObject(message).getJSONObject("message_with_url");
        String title = jsonMessage.getString("title");
        String description = jsonMessage.getString("description");
        imageUrl = jsonMessage.getString("image_url");
        originalUrl = jsonMessage.getString("original_url_to_parse");
        originalMessage = jsonMessage.getString("original_message");
        String siteName = jsonMessage.getString("site_name_url_to_parse");

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (!imageUrl.isEmpty()) {
            loadThumbnail();
        } else {
            hideThumbnail();
        }

        descriptionView.setText(Html.fromHtml(description));
        descriptionView.setVisibility(descriptionView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        titleView.setText(Html.fromHtml(title));
        titleView.setVisibility(titleView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        siteNameView.setText(Html.fromHtml(siteName));
        siteNameView.setVisibility(siteNameView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        // The bubble shows the payload's original_message rather than the raw JSON.
        showOriginalMessage();
    }

    /**
     * Runs on the view's message queue. The resolved URL replaces imageUrl, and if it is empty
     * nothing loads and the view keeps its current visibility. The thumbnail becomes visible only
     * in AmsAgentPreviewImageCallback.onSuccess.
     */
    private void loadThumbnail() {
        // An empty URL hides the thumbnail and progress bar on the view's queue instead of loading
        // anything.
        if (imageUrl.isEmpty()) {
            thumbnailView.post(this::hideThumbnail);
            return;
        }

        thumbnailView.post(() -> {
            final String resolvedUrl = UrlResolver.resolve(originalUrl, imageUrl);
            imageUrl = resolvedUrl;
            if (!imageUrl.isEmpty()) {
                // The load result goes to AmsAgentPreviewImageCallback, which shows the thumbnail
                // on success and removes it on error.
                BaseScheduleAdapter.get(thumbnailView.getContext())
                        .load(imageUrl)
                        .v(250, 250)
                        .s()
                        .a()
                        .into(thumbnailView, new AmsAgentPreviewImageCallback(this));
            }
        });
    }

    private void showOriginalMessage() {
        super.bind(originalMessage, true);
    }

    private void hideThumbnail() {
        // Clearing the drawable keeps a reused holder from showing an earlier message's image.
        thumbnailView.setVisibility(View.GONE);
        thumbnailView.setImageDrawable(null);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void onPreviewClick() {
        // In selection mode a tap goes to the selection handler for this list position instead of
        // opening the link.
        if (selectionHandler.isSelectionMode()) {
            dispatchClick(selectionHandler.createClickListener(
                    getListPosition(), AmsAgentUrlViewHolder.this, null));
        } else {
            if (originalUrl != null) {
                selectionHandler.getActionListener().openUrl(originalUrl, false, getMessageId());
            }
        }
    }

    private void resetBackground() {
        // Acts only when previews are disabled. It swaps the text background for the light one
        // that showFallback also uses, replacing the preview background that recycle sets.
        if (showPreview == false) {
            progressBar.setVisibility(View.GONE);
            previewContainer.setVisibility(View.GONE);
            messageTextView.setBackground(ResourcesCompat.getDrawable(previewContainer.getResources(), MipmapRes.p_fp_light_background, null));
        }
    }

    private void showFallback(final String message) {
        // Shows the message as plain text and removes the card, using the same light background as
        // resetBackground.
        super.bind(message, true);
        progressBar.setVisibility(View.GONE);
        previewContainer.setVisibility(View.GONE);
        messageTextView.setBackground(ResourcesCompat.getDrawable(previewContainer.getResources(), MipmapRes.p_fp_light_background, null));
    }

    private void bindParsedPreview(final ParsedPreview preview) {
        // The title is filled even when previews are disabled; the other fields, the card and the
        // thumbnail are filled only when showPreview is true.
        titleView.setText(Html.fromHtml(preview.getTitle()));
        titleView.setVisibility(titleView.getText().length() > 0 ? View.VISIBLE : View.GONE);

        if (showPreview) {
            descriptionView.setText(Html.fromHtml(preview.getDescription()));
            descriptionView.setVisibility(descriptionView.getText().length() > 0 ? View.VISIBLE : View.GONE);
            siteNameView.setText(Html.fromHtml(preview.getSiteName()));
            siteNameView.setVisibility(siteNameView.getText().length() > 0 ? View.VISIBLE : View.GONE);

            previewContainer.setVisibility(View.VISIBLE);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

            // Both URLs must be set before loadThumbnail, which resolves the image URL against the
            // original URL.
            originalUrl = preview.getOriginalUrl();
            imageUrl = preview.getImageUrl();

            if (!imageUrl.isEmpty()) {
                loadThumbnail();
            } else {
                hideThumbnail();
            }
        }
    }

    @Override
    public void updateContentDescription() {
        Context context = getContext();

        if (context != null) {
            String messageDescription = context.getResources().getString(StringRes.message);
            String messageTypeDescription = getTypeLabel();
            String todayDescription = context.getResources().getString(StringRes.today);

            // With sender S, author A, the today label T, type label L and timestamp M, this gives
            // the message label followed by " S: A, T, L M". An empty sender still leaves ": " in
            // place.
            String chatMessageDescription = messageDescription + " " +
                    (TextUtils.isEmpty(senderName) ? "" : senderName) + ": " +
                    getAuthor() + ", " +
                    todayDescription + ", " +
                    messageTypeDescription + " " +
                    timestamp;

            setDescription(chatMessageDescription);
            // The text view's own description drops the message label and the sender.
            messageTextView.setContentDescription(getAuthor() + ", " + todayDescription + ", " + messageTypeDescription + " " + timestamp);

        }
    }

    @Override
    public void applyTextStyles() {
        TextStyler.setTextColor(descriptionView, ColorRes.agent_url_description_text);
        TextStyler.setTextColor(titleView, ColorRes.agent_url_title_text);
        TextStyler.setBackgroundWithRadius(previewContainer, ColorRes.agent_url_frame, DimenRes.agent_url_corner_radius);
        TextStyler.setBackgroundColor(previewContainer, ColorRes.agent_url_background);
    }

    @Override
    public void bind(String message, boolean selected) {
        // With previews disabled, the card is hidden before any content is bound.
        if (!showPreview) {
            resetBackground();
        }

        if (!TextUtils.isEmpty(message)) {
            // There are three paths. A JSON payload is shown directly; plain text tries the cache
            // and then a fetch; any other failure skips the cache and fetches.
            try {
                parseMessage(message);
            } catch (JSONException e) {
                // The plain text is bound first, so it shows while the cache lookup or the fetch
                // decides whether a card appears.
                super.bind(message, true);
                PreviewCache cache = PreviewCache.getInstance();
                // Cached entries are keyed by the URL extracted from the message; an invalid entry
                // means an earlier load found too little data.
                ParsedPreview preview = cache.get(PreviewLoader.extractUrl(message));
                if (preview != null) {
                    if (preview.isValid()) {
                        bindParsedPreview(preview);
                    } else {
                        showFallback(message);
                    }
                } else {
                    fetchPreview(message);
                }
            } catch (Throwable e) {
                super.bind(message, true);
                fetchPreview(message);
            }
            messageTextView.setVisibility(View.VISIBLE);
        } else {
            // An empty or null message hides the text view entirely.
            messageTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void recycle() {
        super.recycle();

        // Cancels the callback of the latest load so that its late result is ignored.
        if (parseCallback != null) {
            ((PreviewParseCallback)parseCallback).setCancelled(true);
        }
        originalUrl = null;

        // Returns the views to the loading state the constructor sets up: thumbnail hidden,
        // progress visible, card visible with the preview background, and the text view reset to
        // full width and wrapped height.
        thumbnailView.setImageDrawable(null);
        thumbnailView.setVisibility(View.GONE);

        progressBar.setVisibility(View.VISIBLE);
        messageTextView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        messageTextView.setBackground(ResourcesCompat.getDrawable(previewContainer.getResources(), MipmapRes.p_fp_preview, null));
        previewContainer.setVisibility(View.VISIBLE);

        // Recomputing visibility from the just-cleared text hides each of the three fields.
        titleView.setText("");
        titleView.setVisibility(titleView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        descriptionView.setText("");
        descriptionView.setVisibility(descriptionView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        siteNameView.setText("");
        siteNameView.setVisibility(siteNameView.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
