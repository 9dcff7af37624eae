/*
 * Builds the binding for the text field layout, whose root is a LinearLayout. The public
 * constructor collects the root and six views found by id into a seven-slot array and casts each
 * slot to the matching superclass field. It then clears the root's tag, stores this binding on the
 * root and requests a first rebind. Nothing is bound to data, so each rebind only resets
 * mDirtyFlags to zero.
 */
package com.evtetec.hkdlprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetec.hkdlprofile.R;

public class HyperionTextFieldBindingImpl extends HyperionTextFieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id to its slot, with slot 0 kept for the root. For example, et_content is slot 2
     * and is passed first to super, while text_input_layout_content is slot 1 and is passed
     * fourth.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_input_layout_content, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.tv_hide_show, 3);
        sViewsWithIds.put(R.id.state_indicator, 4);
        sViewsWithIds.put(R.id.layout_alert, 5);
        sViewsWithIds.put(R.id.tv_error, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HyperionTextFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers the root plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HyperionTextFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // state_indicator is cast only to View, so it may be any view class in the layout. The
        // other slots must match their stated classes.
        super(bindingComponent, root, 0, (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag that mapBindings used to put the root in slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root for later lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any value other than zero means a rebind is pending. This replaces the all-ones
                // starting value.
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
        // Takes any id, keeps nothing and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields, so this never reports a change that needs a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind consists only of clearing the flag, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
