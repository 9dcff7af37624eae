/*
 * Binds one CollectableListItem to a list cell. The item's title, play-button text and percentage
 * go into text views, the achievement image shows only when the item is finished, and the
 * percentage text is grey when nothing is achieved and blue otherwise. Callers set the item
 * through setSection or setVariable, which mark a dirty bit and request a rebind. executeBindings
 * later reads and clears the dirty bits under the object's lock, and pushes values to the views
 * only when bit 1 or bit 2 is set. invalidateAll, called from the constructor, forces the first
 * full bind.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evtetec.commerce.hkdlcommercelib.BR;
import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.commerce.hkdlcommercelib.features.collectable.model.CollectableListItem;
import com.evtetec.wdpro.support.views.HyperionButton;

public class CommerceCollectableListCellBindingImpl extends CommerceCollectableListCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found only by id, and never written by executeBindings, go into binding slots 5 to
        // 7; slots 0 to 4 hold the root and the tagged views that get data.
        sViewsWithIds.put(R.id.sectionImageView, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.collectablesLayout, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public CommerceCollectableListCellBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds)
        );
    }

    private CommerceCollectableListCellBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 0 before the views means no observable local fields are watched, which is why
        // onFieldChange always returns false.
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[3],
                (LinearLayout) bindings[7],
                (TextView) bindings[4],
                (HyperionButton) bindings[2],
                (CardView) bindings[6],
                (ImageView) bindings[5],
                (TextView) bindings[1]
        );
        // Tags on the bound views are cleared once mapBindings has placed the views in their
        // slots.
        achievement.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        percentTextView.setTag(null);
        playButton.setTag(null);
        sectionName.setTag(null);
        setRootTag(root);
        // Sets the dirty flags to the invalidate-all bit, so the first executeBindings fills every
        // view even before any item is set.
        invalidateAll();
    }

    @Override
    public void setSection(@Nullable CollectableListItem Section) {
        this.mSection = Section;
        // The lock guards mDirtyFlags against executeBindings, which reads and clears it under the
        // same monitor.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.section);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen in one locked step, so a setSection that arrives during
        // binding sets a fresh bit for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CollectableListItem Section = this.mSection;
        String percentage = null;
        int achievementVisibility = 0;
        String title;
        String playButtonText;
        int percentColor;
        // Mask 3 is bit 1 (setSection) or bit 2 (invalidateAll); with neither bit set, no view is
        // touched.
        if ((dirtyFlags & 3L) != 0L) {
            boolean finished;
            int achieved;
            if (Section != null) {
                percentage = Section.getPercentage();
                finished = Section.isFinished();
                title = Section.getTitle();
                playButtonText = Section.getPlayButtonText();
                achieved = Section.getAchieved();
            } else {
                title = null;
                playButtonText = null;
                achieved = 0;
                finished = false;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= finished ? 32L : 16L;
            }
            // Example: finished true gives VISIBLE and finished false gives GONE, so an unfinished
            // item's achievement view takes no layout space.
            achievementVisibility = finished ? View.VISIBLE : View.GONE;

            // Nothing achieved yet: the percentage is shown in grey
            boolean noneAchieved = achieved == 0;
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= noneAchieved ? 8L : 4L;
            }
            // Example: achieved 0 picks grey400, while achieved 3 picks hyperion_blue_700.
            percentColor = ViewDataBinding.getColorFromResource(percentTextView,
                    noneAchieved ? R.color.grey400 : R.color.hyperion_blue_700);
        } else {
            title = null;
            playButtonText = null;
            percentColor = 0;
        }

        // All five view updates share one mask, so a rebind refreshes every bound view from the
        // current item together.
        if ((dirtyFlags & 3L) != 0L) {
            achievement.setVisibility(achievementVisibility);
            percentTextView.setTextColor(percentColor);
            TextViewBindingAdapter.setText(percentTextView, percentage);
            TextViewBindingAdapter.setText(playButton, playButtonText);
            TextViewBindingAdapter.setText(sectionName, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a bind is still pending.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the section variable is accepted; a value that is neither null nor a
        // CollectableListItem throws ClassCastException in the cast.
        if (BR.section == variableId) {
            this.setSection((CollectableListItem) variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
