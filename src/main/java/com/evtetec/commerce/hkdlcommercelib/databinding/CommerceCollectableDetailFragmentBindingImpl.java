/*
 * Concrete binding for the collectable detail fragment layout. It maps the inflated views into its
 * parent class's fields and copies the section item's title, description and percentage into three
 * text views. The constructor resolves every view once through mapBindings, then invalidateAll
 * sets a dirty bit and requests a rebind. setSection, called directly or through setVariable,
 * stores a new item and sets another bit. executeBindings reads and clears the bits under the
 * object's lock before touching the views, so changes made before it runs are applied together in
 * one pass.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetec.commerce.hkdlcommercelib.BR;
import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.commerce.hkdlcommercelib.features.collectable.model.CollectableListItem;

public class CommerceCollectableDetailFragmentBindingImpl extends CommerceCollectableDetailFragmentBinding {
  /**
   * The layout has no included layouts, so mapBindings receives null here.
   */
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps view IDs to slots in the bindings array. Slots 0 to 3 (the root, title, description and
   * percentage views) are not in this table.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageViewBackground, 4);
    sViewsWithIds.put(R.id.refresher, 5);
    sViewsWithIds.put(R.id.scrollViewMain, 6);
    sViewsWithIds.put(R.id.bottomSheetContainer, 7);
    sViewsWithIds.put(R.id.topSpace, 8);
    sViewsWithIds.put(R.id.layoutHeader, 9);
    sViewsWithIds.put(R.id.buttonPlay, 10);
    sViewsWithIds.put(R.id.cardViewBadge, 11);
    sViewsWithIds.put(R.id.layoutBadge, 12);
    sViewsWithIds.put(R.id.layoutBadgeHeader, 13);
    sViewsWithIds.put(R.id.textViewMemories, 14);
    sViewsWithIds.put(R.id.textViewCompletion, 15);
    sViewsWithIds.put(R.id.recyclerViewBadge, 16);
    sViewsWithIds.put(R.id.bottomSpace, 17);
    sViewsWithIds.put(R.id.imageViewBack, 18);
    sViewsWithIds.put(R.id.toolBar, 19);
    sViewsWithIds.put(R.id.layoutBottom, 20);
    sViewsWithIds.put(R.id.buttonBottom, 21);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public CommerceCollectableDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 22 is the length of the bindings array, slots 0 through 21, which matches the highest index
    // in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private CommerceCollectableDetailFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Passing 0 for _localFieldCount means no observable fields are tracked, which is why
    // onFieldChange returns false. Each cast depends on its slot holding that view type; for
    // example, slot 5 must be the SwipeRefreshLayout.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (android.view.View) bindings[17]
      , (com.evtetec.wdpro.support.views.HyperionButton) bindings[21]
      , (com.evtetec.wdpro.support.views.HyperionButton) bindings[10]
      , (androidx.cardview.widget.CardView) bindings[11]
      , (android.widget.ImageView) bindings[18]
      , (android.widget.ImageView) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
      , (android.widget.LinearLayout) bindings[13]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
      , (android.widget.LinearLayout) bindings[9]
      , (androidx.recyclerview.widget.RecyclerView) bindings[16]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
      , (androidx.core.widget.NestedScrollView) bindings[6]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (com.evtetec.hkdlcore.views.components.HKDLToolbar) bindings[19]
      , (android.view.View) bindings[8]
      );
    // Slot 0 is the root ConstraintLayout. It is kept privately because the parent class has no
    // field for it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags of the root and of the three text views in slots 1 to 3 are cleared once mapping
    // has located them.
    this.mboundView0.setTag(null);
    this.textViewDesc.setTag(null);
    this.textViewPercentage.setTag(null);
    this.textViewTitle.setTag(null);
    // Records this binding on the root view.
    setRootTag(root);
    // Sets the 0x2 flag so the first executeBindings writes all three text views even if
    // setSection is never called; each one then receives null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, which drops any pending section bit. 0x2 alone still falls
        // inside the 0x3 mask that executeBindings tests, so all three views are rewritten anyway.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the all-ones initial value before invalidateAll
        // runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any variable ID other than section. The value is cast to
    // CollectableListItem, so an object of another type throws ClassCastException.
    if (BR.section == variableId) {
      setSection((com.evtetec.commerce.hkdlcommercelib.features.collectable.model.CollectableListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSection(@Nullable CollectableListItem Section) {
    // The item is stored before the dirty bit is set, so a rebind that follows reads the new item.
    this.mSection = Section;
    synchronized(this) {
      // ORs in bit 0 (section) under the same lock that executeBindings uses to read and clear the
      // flags.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of the bindable section property about the change, then schedules
    // executeBindings.
    notifyPropertyChanged(BR.section);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes a snapshot and resets under the lock, so a flag set by another thread after this point
    // is kept for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String sectionPercentage = null;
    java.lang.String sectionTitle = null;
    java.lang.String sectionDescription = null;
    // Read once into a local, so all three strings come from the same item even if setSection runs
    // in the meantime.
    com.evtetec.commerce.hkdlcommercelib.features.collectable.model.CollectableListItem section = mSection;

    // 0x3 covers both the section bit and the invalidate bit. With either bit set the three
    // strings are read; a null item leaves all of them null.
    if ((dirtyFlags & 0x3L) != 0) {



                if (section != null) {
                    // read section.percentage
                    sectionPercentage = section.getPercentage();
                    // read section.title
                    sectionTitle = section.getTitle();
                    // read section.description
                    sectionDescription = section.getDescription();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            // Description and percentage go through TextViewAdapters.bindText, while the title is
            // set directly. For example, after setSection(null) and a rebind, the title shows
            // empty text.
            adapters.TextViewAdapters.bindText(this.textViewDesc, sectionDescription);
            adapters.TextViewAdapters.bindText(this.textViewPercentage, sectionPercentage);
            this.textViewTitle.setText(sectionTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): section
      flag 1 (0x2L): null
    flag mapping end*/
}
