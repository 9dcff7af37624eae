/*
 * Toggles the thumbnail of an AmsAgentUrlViewHolder when its image load ends: the thumbnail is
 * shown once the image arrives and removed from layout when the load fails.
 */
package app.ams.viewholder;

import android.view.View;

import com.squareup.picasso.Callback;

class AmsAgentPreviewImageCallback implements Callback
{
    final AmsAgentUrlViewHolder holder;
    AmsAgentPreviewImageCallback(final AmsAgentUrlViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        holder.thumbnailView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Exception e) {
        holder.thumbnailView.setVisibility(View.GONE);
    }
}
