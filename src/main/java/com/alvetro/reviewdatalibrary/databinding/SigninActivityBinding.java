/*
 * Binds the sign-in layout to an observable signing-in flag and a title bar include. Both buttons
 * are enabled only while the flag is false, and the title bar gets the sign-in string on the full
 * pass. setIsSignining registers for changes, so flipping the flag later re-runs executeBindings
 * and updates the buttons. The two edit fields are only exposed for the caller to read, not bound.
 */
package com.alvetro.reviewdatalibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.alvetro.reviewdatalibrary.BR;
import com.alvetro.reviewdatalibrary.R;

public class SigninActivityBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 slots: the root at 0, the two buttons at 1 and 2, the title bar include at 3, and the
        // two edit fields at 4 and 5.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"myview_titlebar_activity"},
            new int[] {3},
            new int[] {com.alvetro.reviewdatalibrary.R.layout.myview_titlebar_activity});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alvetro.reviewdatalibrary.R.id.edit_signin_username, 4);
        sViewsWithIds.put(com.alvetro.reviewdatalibrary.R.id.edit_signin_password, 5);
    }
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.Button butSigin;
    @Nullable
    private final ActivityTitlebarBinding titlebarBinding;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.EditText editSigninPassword;
    @NonNull
    public final android.widget.EditText editSigninUsername;
    private android.databinding.ObservableBoolean mIsSignining;
    private long mDirtyFlags = -1L;

    public SigninActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-field slot, used by isSignining at local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnLogin = (android.widget.Button) bindings[2];
        this.btnLogin.setTag(null);
        this.butSigin = (android.widget.Button) bindings[1];
        this.butSigin.setTag(null);
        this.editSigninPassword = (android.widget.EditText) bindings[5];
        this.editSigninUsername = (android.widget.EditText) bindings[4];
        this.titlebarBinding = (ActivityTitlebarBinding) bindings[3];
        setContainedBinding(this.titlebarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-pass bit is set. The button test uses 0x3, which includes 0x2, so
                // a full pass also sets button state.
                mDirtyFlags = 0x2L;
        }
        // The title bar child is invalidated too, so its title is rebound.
        titlebarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if either it or the title bar child has pending work.
        if (titlebarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.isSignining is accepted. Any other id returns false.
        if (BR.isSignining == variableId) {
            setIsSignining((android.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSignining(@Nullable android.databinding.ObservableBoolean IsSignining) {
        // Registering at local id 0 routes later changes to this ObservableBoolean through
        // onFieldChange.
        updateRegistration(0, IsSignining);
        this.mIsSignining = IsSignining;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSignining);
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableBoolean getIsSignining() {
        return mIsSignining;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIsSignining((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsSignining(android.databinding.ObservableBoolean IsSignining, int fieldId) {
        // Only a whole-object change (BR._all) sets the flag bit and asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock keeps bits set during binding for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean isSignining = mIsSignining;
        boolean isSigninningGet0 = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null flag leaves the value false, which becomes true after negation, so both
                // buttons are enabled.
                if (isSignining != null) {
                    // read isSignining.get()
                    isSigninningGet0 = isSignining.get();
                }


                // read !isSignining.get()
                isSigninningGet0 = !isSigninningGet0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnLogin.setEnabled(isSigninningGet0);
            this.butSigin.setEnabled(isSigninningGet0);
        }
        // The title is a constant resource string, set only on the full pass.
        if ((dirtyFlags & 0x2L) != 0) {

                this.titlebarBinding.setTitle(getRoot().getResources().getString(R.string.signin));
        }
        // The child runs after its title was set, so the title applies in this pass.
        executeBindingsOn(titlebarBinding);
    }
    @NonNull
    public static SigninActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, as do the other overloads without a component
        // argument.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SigninActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SigninActivityBinding>inflate(inflater, com.alvetro.reviewdatalibrary.R.layout.activity_signin, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SigninActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SigninActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks the root tag through bind.
        return bind(inflater.inflate(com.alvetro.reviewdatalibrary.R.layout.activity_signin, null, false), bindingComponent);
    }
    @NonNull
    public static SigninActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SigninActivityBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise bind throws with the tag that was
        // found.
        if (!"layout/activity_signin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SigninActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): isSignining
        flag 1 (0x2L): null
    flag mapping end*/
}
