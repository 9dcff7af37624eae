/*
 * Binds a one-line section header. Its text comes from a string resource id stored in the item and
 * run through the injected localizer, is drawn in a fixed alert color, and serves as its own
 * content description. The view type is not fixed: each HeaderItem returns the value given at
 * construction, so different headers can report different view types.
 */
package app.brivania;

import app.media.AccessibilityHelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.AdapterItem;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import app.glue.GlueTextLocalizer;

import app.dashboard.res.ColorResources;
import app.dashboard.res.LayoutIds;
import app.dashboard.res.ViewIds;

import javax.inject.Inject;

public class HeaderAdapter implements ViewHolderDelegate<HeaderAdapter.HeaderViewHolder, AdapterItem> {

    private final Context context;

    @Inject
    protected GlueTextLocalizer glueTextUtil;

    @Inject
    public HeaderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, AdapterItem item) {
        // Items must be HeaderItem, and glueTextUtil must be set before the first bind or the
        // localizer call fails.
        HeaderItem headerItem = (HeaderItem) item;

        String cbString = glueTextUtil.getText(context.getString(headerItem.getStatusResourceString()));
        holder.title.setText(cbString);
        holder.title.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), ColorResources.snowball_alert_orange));

        AccessibilityHelper.setContentDescription(holder.title, cbString);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;

        HeaderViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_park_hours_header, parent, false));
            title = (TextView) itemView.findViewById(ViewIds.park_hours_item_header);
        }

    }

    public static class HeaderItem implements AdapterItem {
        private final int statusResourceString;
        private final int headerType;

        public HeaderItem(int headerType, int statusResourceString) {
            this.headerType = headerType;
            this.statusResourceString = statusResourceString;
        }

        /**
         * Returns whatever headerType the caller passed first; the second constructor argument is
         * the string resource id.
         */
        @Override
        public int getViewType() {
            return headerType;
        }

        public int getStatusResourceString() {
            return statusResourceString;
        }
    }
}
