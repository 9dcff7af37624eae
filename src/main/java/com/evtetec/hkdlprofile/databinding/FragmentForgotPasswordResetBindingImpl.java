/*
 * Finds the views of fragment_forgot_password_reset once and hands them to
 * FragmentForgotPasswordResetBinding. The static table gives each view id a slot from 1 to 12.
 * mapBindings fills a thirteen-slot array whose slot 0 is the root, and the private constructor
 * casts each slot into the matching base field. The layout has no variables or observables, so the
 * only state is a dirty flag set by invalidateAll and cleared by executeBindings under the
 * instance lock.
 */
package com.evtetec.hkdlprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetec.hkdlprofile.R;

/**
 * Holds the views of fragment_forgot_password_reset; the layout declares no variables, so a binding pass only clears
 * the dirty flag.
 */
public class FragmentForgotPasswordResetBindingImpl extends FragmentForgotPasswordResetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run in screen order, each rule's icon just before its label (4 and 5 for count, 6
        // and 7 upper case, 8 and 9 lower case, 10 and 11 digit); the private constructor's
        // indexes must stay in step with this table.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.password_text_field, 3);
        sViewsWithIds.put(R.id.img_rule_count, 4);
        sViewsWithIds.put(R.id.tv_rule_count, 5);
        sViewsWithIds.put(R.id.img_rule_upper_case, 6);
        sViewsWithIds.put(R.id.tv_rule_upper_case, 7);
        sViewsWithIds.put(R.id.img_rule_lower_case, 8);
        sViewsWithIds.put(R.id.tv_rule_lower_case, 9);
        sViewsWithIds.put(R.id.img_rule_digit, 10);
        sViewsWithIds.put(R.id.tv_rule_digit, 11);
        sViewsWithIds.put(R.id.btn_continue, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentForgotPasswordResetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots hold the root plus the twelve ids, since the highest slot is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordResetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's alphabetical order, so they jump about:
        // btnContinue is 12, the icons are 4, 10, 8 and 6, and the password field is 3. The 0
        // means no observable fields.
        super(bindingComponent, root, 0, (com.evtetec.wdpro.support.views.HyperionButton) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.evtetec.hkdlcore.views.components.HyperionTextField) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the layout's root ConstraintLayout, kept only so its tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so a pass is pending straight after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; one bit records that a pass is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the lock keeps this check consistent with invalidateAll and
            // executeBindings on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notice ever causes a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has no expressions to evaluate, so clearing the flag is all it does.
            mDirtyFlags = 0;
        }
    }
}
