/*
 * Binds fragment_forgot_password_verify and keeps its included code-entry binding in step with it.
 * Each call to invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings is passed
 * on to mainView after this binding's own one-bit dirty flag has been handled. Because of this,
 * callers need to work only with the outer binding. The layout declares no variables, so a pass
 * does nothing beyond running the included binding's own pass.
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
 * Holds fragment_forgot_password_verify: slot 0 is the root, slot 1 the included
 * layout_verify_code (a merge layout, bound from its root views); nothing else is bound.
 */
public class FragmentForgotPasswordVerifyBindingImpl extends FragmentForgotPasswordVerifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 2 matches the two binding slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Index 0 is the view that holds the include, the root; the included binding is placed in
        // slot 1 under the layout name given.
        sIncludes.setIncludes(0,
            new String[] {"layout_verify_code"},
            new int[] {1},
            new int[] {R.layout.layout_verify_code});
        // No view is bound by id; the include is the only mapped part.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentForgotPasswordVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared here, where the other screens of this flow pass 0.
        super(bindingComponent, root, 1, (LayoutVerifyCodeBinding) bindings[1]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one, so its rebinds run through this binding.
        setContainedBinding(this.mainView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating reaches into the included layout too, so both rebind on the next pass.
        mainView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen is pending if either this flag or the included binding has work.
        return mainView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so anything it observes follows this screen's
        // lifecycle.
        mainView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending pass right after this one's flag is cleared.
        executeBindingsOn(mainView);
    }
}
