/*
 * Fills in EmailMobileTextFieldBinding from an inflated tree. A static table gives each of the
 * nine id'd views a slot in the array from mapBindings, and the constructor casts the slots in
 * superclass parameter order. The layout has no variables or observed fields, so binding amounts
 * to setting and clearing a single dirty bit.
 */
package com.evtetec.hkdlprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetec.hkdlprofile.R;

public class EmailMobileTextFieldBindingImpl extends EmailMobileTextFieldBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its array slot, starting at 1 because the root occupies 0. For example,
     * et_email_mobile sits in slot 6 and tv_error in slot 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.area_code_layout, 1);
        sViewsWithIds.put(R.id.tv_area_code_title, 2);
        sViewsWithIds.put(R.id.tv_area_code, 3);
        sViewsWithIds.put(R.id.img_remove, 4);
        sViewsWithIds.put(R.id.text_input_layout_email_mobile, 5);
        sViewsWithIds.put(R.id.et_email_mobile, 6);
        sViewsWithIds.put(R.id.state_indicator, 7);
        sViewsWithIds.put(R.id.layout_alert, 8);
        sViewsWithIds.put(R.id.tv_error, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit starts set; invalidateAll in the constructor narrows this to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public EmailMobileTextFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers the root plus the nine ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private EmailMobileTextFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. For example, etEmailMobile is the second
        // argument but comes from slot 6, and tvAreaCodeTitle comes from slot 2. A local field
        // count of 0 matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done, before setRootTag ties this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock used by invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables; any id is reported as set although nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views, so this only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
