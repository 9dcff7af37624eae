package app.ams.viewholder;

import android.view.View;

import com.squareup.picasso.Callback;

/**
 * A callback to set the image view visibility.
 */
class PreviewImageCallback implements Callback {
    /**
     * Holds a strong reference to the view holder for as long as the loader keeps this callback.
     */
    final UrlViewHolder urlViewHolder;

    PreviewImageCallback(UrlViewHolder urlViewHolder) {
        this.urlViewHolder = urlViewHolder;
    }

    @Override
    public void onSuccess() {
        // show the preview image
        urlViewHolder.previewImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Exception e) {
        // hide the preview image
        urlViewHolder.previewImage.setVisibility(View.GONE);
    }
}
