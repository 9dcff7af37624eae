/*
 * Binds a facility item's description into a single text row. The holder inflates
 * finderitem_row_description and looks up its description TextView once. Binding renders the
 * description as HTML through HtmlTextHelper.
 */
package app.finder.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import app.dashboard.res.LayoutIds;
import app.dashboard.res.ViewIds;

import app.finder.detail2.DescriptionItem;

import app.media.HtmlTextHelper;

import javax.inject.Inject;

public class DescriptionAdapter implements ViewHolderDelegate<DescriptionAdapter.DescriptionViewHolder, DescriptionItem> {

    @Inject
    public DescriptionAdapter() {}

    public class DescriptionViewHolder extends RecyclerView.ViewHolder {

        TextView descriptionTextView;
        public DescriptionViewHolder(final ViewGroup parent) {
            // Inflating with attachToRoot false leaves adding the row to the parent to
            // RecyclerView.
            super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.finderitem_row_description, parent, false));
            descriptionTextView = (TextView) itemView.findViewById(ViewIds.finder_detail_description);
        }
    }

    @Override
    public void onBindViewHolder(final DescriptionViewHolder viewHolder, final DescriptionItem descriptionItem) {
        String itemDescription = descriptionItem.getFinderItem().getDescription();
        // A null description skips binding, so a reused holder keeps whatever text an earlier bind
        // left in it.
        if (itemDescription != null) {
            HtmlTextHelper.setHtmlText(viewHolder.descriptionTextView, itemDescription);
        }
    }

    @Override
    public DescriptionViewHolder onCreateViewHolder(final ViewGroup parent) {
        return new DescriptionViewHolder(parent);
    }
}
