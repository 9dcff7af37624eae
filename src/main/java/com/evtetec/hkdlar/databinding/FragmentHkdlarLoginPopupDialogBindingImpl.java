/*
 * Binds the views of the login pop-up dialog layout to the fields of its binding superclass and
 * keeps one dirty flag that drives rebinding. The static table gives each view id a slot, and the
 * constructor has mapBindings fill an array of eight slots from the inflated root. It then casts
 * each slot into the order the superclass constructor expects. No variables or observable fields
 * are bound, so executeBindings only clears the flag.
 */
package com.evtetec.hkdlar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetec.hkdlar.R;
import com.evtetec.wdpro.support.views.HyperionButton;

public class FragmentHkdlarLoginPopupDialogBindingImpl extends FragmentHkdlarLoginPopupDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root ConstraintLayout, so the seven views with ids take slots 1
        // to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hiddenSpacer, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.sign_in_or_sign_up_button, 4);
        sViewsWithIds.put(R.id.skip_button, 5);
        sViewsWithIds.put(R.id.cancel_button, 6);
        sViewsWithIds.put(R.id.boxImageView, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentHkdlarLoginPopupDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the seven views with ids plus the root; a smaller count would leave no
        // room for slot 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHkdlarLoginPopupDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which has no cases; the casts reorder
        // the slots, so slot 7 (boxImageView) is passed first and slot 2 (title) last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.evtetec.wdpro.support.views.HyperionButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            , (com.evtetec.wdpro.support.views.HyperionButton) bindings[4]
            , (com.evtetec.wdpro.support.views.HyperionButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root view's tag is cleared, and setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so one executeBindings pass runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true while any bit is set, for example from the constructor's
            // invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the method returns true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields there is nothing to match, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the same lock that invalidateAll uses; no view is updated
            // because no expression is bound.
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value is replaced with 0x1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
