/*
 * Binds a TitleSubtitleItem, whose title and subtitle are string resource ids, into a message row
 * inherited from BrivaNiaMessageAdapter.
 */
package app.brivania;

import android.content.Context;
import android.view.View;

import app.dashboard.res.StringResources;
import app.jaldavo.TitleSubtitleItem;

import javax.inject.Inject;

public class ResIdMessageAdapter extends BrivaNiaMessageAdapter<TitleSubtitleItem> {

    @Inject
    public ResIdMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, TitleSubtitleItem item) {
        int title = item.getTitle();
        int subtitle = item.getSubtitle();
        holder.messageTitle.setText(title);
        // Compares resource ids, not text: only the id cb_empty_string hides the subtitle. GONE
        // removes the subtitle from layout, so the row shrinks to the title alone.
        if (subtitle != StringResources.cb_empty_string) {
            holder.messageSubtitle.setText(subtitle);
            holder.messageSubtitle.setVisibility(View.VISIBLE);
        } else {
            holder.messageSubtitle.setVisibility(View.GONE);
        }
    }
}
