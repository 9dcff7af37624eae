/*
 * Builds the verification-code binding over an array of root views rather than a single root. It
 * collects nineteen views into slots: slots 16 to 18 come from the id table, and slots 0 to 15 are
 * filled by mapBindings without it. The constructor casts each slot to its superclass field,
 * clears the tags on views 0 to 15, stores this binding on every root and requests a first rebind.
 * No variables are bound, so a rebind only clears the dirty flag.
 */
package com.evtetec.hkdlprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetec.hkdlprofile.R;

public class LayoutVerifyCodeBindingImpl extends LayoutVerifyCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists only three ids: tv_error is slot 16, tv_cannot_receive_pin slot 17 and tv_resend slot
     * 18. The sixteen lower slots are found without this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_error, 16);
        sViewsWithIds.put(R.id.tv_cannot_receive_pin, 17);
        sViewsWithIds.put(R.id.tv_resend, 18);
    }
    /**
     * Slot 15 is a LinearLayout held only here. The superclass has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;

    public LayoutVerifyCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The size 19 is the sixteen slots filled without the table plus the three ids.
        // mapBindings searches every view in roots.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 19, sIncludes, sViewsWithIds));
    }
    private LayoutVerifyCodeBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the superclass root. The slot order differs from the argument order:
        // tvTitle is slot 0 and is passed last, tvDesc is slot 1, and the code cells are slots 2
        // to 7.
        super(bindingComponent, roots[0], 0, (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tags of every view in slots 0 to 15. The three text views found by id are not
        // touched here.
        this.etCode1.setTag(null);
        this.etCode2.setTag(null);
        this.etCode3.setTag(null);
        this.etCode4.setTag(null);
        this.etCode5.setTag(null);
        this.etCode6.setTag(null);
        this.layoutAlert.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.stateIndicator1.setTag(null);
        this.stateIndicator2.setTag(null);
        this.stateIndicator3.setTag(null);
        this.stateIndicator4.setTag(null);
        this.stateIndicator5.setTag(null);
        this.stateIndicator6.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on each view in roots, not only the first, so it can be found from
        // any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one pending bit in place of the all-ones starting value. Any value other
                // than zero counts as pending.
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
        // With zero local fields there is nothing observed, so this always returns false.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind. hasPendingBindings then returns false until
            // invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
}
