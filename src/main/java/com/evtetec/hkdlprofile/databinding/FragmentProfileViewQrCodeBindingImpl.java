/*
 * Builds the binding for the QR-code layout. The public constructor gathers the root and six views
 * found by id into a seven-slot array, casts each slot to the superclass field that holds it, tags
 * the root with this binding and calls invalidateAll. Nothing is bound to data, so executeBindings
 * only resets the dirty flag that invalidateAll sets and hasPendingBindings reads.
 */
package com.evtetec.hkdlprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetec.hkdlprofile.R;

public class FragmentProfileViewQrCodeBindingImpl extends FragmentProfileViewQrCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a slot, with slot 0 kept for the root. The slot order is not the order
     * of the superclass constructor's arguments: btn_scan_qr_code is slot 6 but is passed first,
     * and tv_id_number is slot 3 but is passed last.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_qr_code, 1);
        sViewsWithIds.put(R.id.iv_qr_refresh, 2);
        sViewsWithIds.put(R.id.tv_id_number, 3);
        sViewsWithIds.put(R.id.tv_countdown_title, 4);
        sViewsWithIds.put(R.id.tv_countdown_time, 5);
        sViewsWithIds.put(R.id.btn_scan_qr_code, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProfileViewQrCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is the root plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentProfileViewQrCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class that the layout uses for that slot's id, otherwise
        // construction throws ClassCastException.
        super(bindingComponent, root, 0, (com.evtetec.wdpro.support.views.HyperionButton) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so it no longer holds the marker that placed it in slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single pending bit, replacing the all-ones starting value. Any value
                // other than zero means pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it and reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observed change can ask for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Rebinding clears the flag and does nothing else, because no view values depend on
            // data.
            mDirtyFlags = 0;
        }
    }
}
