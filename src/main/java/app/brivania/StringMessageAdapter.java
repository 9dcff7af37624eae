/*
 * Binds an HoursPlaceholderItem into a message row by resolving its two resource ids through
 * context into strings, then showing the resulting title and subtitle.
 */
package app.brivania;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.jaldavo.HoursPlaceholderItem;

import javax.inject.Inject;

public class StringMessageAdapter extends BrivaNiaMessageAdapter<HoursPlaceholderItem> {

    @Inject
    public StringMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, HoursPlaceholderItem item) {
        String title = context.getString(item.getNoBrivaNiaMessage());
        String subtitle = context.getString(item.getTryAgainMessage());

        holder.messageTitle.setText(title);
        // Checks the resolved text rather than the id, so a resource whose text is null or ""
        // hides the subtitle with GONE.
        if (!TextUtils.isEmpty(subtitle)) {
            holder.messageSubtitle.setText(subtitle);
            holder.messageSubtitle.setVisibility(View.VISIBLE);
        } else {
            holder.messageSubtitle.setVisibility(View.GONE);
        }
    }
}
