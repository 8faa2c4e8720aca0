/*
 * Binding for the activity_document_view layout. It exposes the linear_reader container as
 * linearReader and binds no variables. The constructor maps the view tree into a two-slot array,
 * clears the root's layout tag, links the root to this binding and schedules a first pass. The
 * dirty flag is guarded by synchronizing on the binding. All the static inflate and bind overloads
 * reach the constructor, and those without a component use DataBindingUtil's default.
 */
package com.alvetro.reviewdatalibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvetro.reviewdatalibrary.R;

/**
 * Binds the activity_document_view layout: the container the document reader is added to.
 */
public class DocumentViewActivityBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings gets null for them.
        sIncludes = null;
        // Views without expressions are located by id, after the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_reader, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout linearReader;
    // variables

    public DocumentViewActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of zero means no observable objects are watched.
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slot 1 the linear_reader view found through sViewsWithIds, so 2
        // is the slot count.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so a second bind on this same view throws;
        // setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        this.linearReader = (android.widget.LinearLayout) bindings[1];
        setRootTag(root);
        // Sets the single flag and requests a rebind, so hasPendingBindings stays true until the
        // first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, as the mapping at the end shows.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; the pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static DocumentViewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DocumentViewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, attaching to root only when
        // attachToRoot is true.
        return DataBindingUtil.<DocumentViewActivityBinding>inflate(inflater, R.layout.activity_document_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DocumentViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DocumentViewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not applied, then passes
        // through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_document_view, null, false), bindingComponent);
    }
    @NonNull
    public static DocumentViewActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DocumentViewActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must be the string layout/activity_document_view_0; any other view, or
        // one whose tag was already cleared by binding, throws.
        if (!"layout/activity_document_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DocumentViewActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
