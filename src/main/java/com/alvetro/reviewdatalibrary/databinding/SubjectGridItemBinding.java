/*
 * Binds one grid cell to a Subject. setSubjectGridItem stores the item, sets dirty bit 0x1 and
 * asks for a rebind. executeBindings then takes the flags and, if bit 0x1 or the full-refresh bit
 * 0x2 is set, sends the subject's logo to the image view through ImageLoaderBindingAdapter and its
 * short name to the text view. Every static inflate and bind overload ends in the tag-checked
 * bind(View, DataBindingComponent), which builds the binding.
 */
package com.alvetro.reviewdatalibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvetro.reviewdatalibrary.BR;
import com.alvetro.reviewdatalibrary.R;
import com.alvetro.reviewdatalibrary.base.adapter.ImageLoaderBindingAdapter;
import com.alvetro.reviewdatalibrary.bean.Subject;

public class SubjectGridItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final LinearLayout itemLayout;
    @NonNull
    private final ImageView logoView;
    @NonNull
    private final TextView shortNameView;
    // variables
    @Nullable
    private Subject mSubjectGridItem;
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 0 passed up means no field is observed, so the Subject is read as a plain value.
     * mapBindings returns the three views in index order 0 to 2.
     */
    public SubjectGridItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.logoView = (ImageView) bindings[1];
        this.logoView.setTag(null);
        this.shortNameView = (TextView) bindings[2];
        this.shortNameView.setTag(null);
        setRootTag(root);
        // Calling invalidateAll last sets bit 0x2, so the first executeBindings fills both views
        // even if no subject is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags with 0x2 rather than OR-ing into them. That bit alone
                // passes the 0x3 tests in executeBindings.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
            // Only BR.subjectGridItem is accepted. Any other id returns false and changes nothing, and
            // a value that is not a Subject throws ClassCastException.
            if (BR.subjectGridItem == variableId) {
                setSubjectGridItem((Subject) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Null is accepted: the next pass then calls loadImage(logoView, null) and
     * setText(shortNameView, null). Only the flag change is done under the lock; the field is
     * written before it.
     */
    public void setSubjectGridItem(@Nullable Subject SubjectGridItem) {
        this.mSubjectGridItem = SubjectGridItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subjectGridItem);
        super.requestRebind();
    }
    @Nullable
    public Subject getSubjectGridItem() {
        return mSubjectGridItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that runs after this point sets
        // its bit again and requests another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subjectGridItemLogo = null;
        java.lang.String subjectGridItemShortName = null;
        com.alvetro.reviewdatalibrary.bean.Subject subjectGridItem = mSubjectGridItem;

        // Example: after setSubjectGridItem(s) the flags are 0x1, and 0x1 & 0x3 is not 0. getLogo
        // and getShortName are read once, and both views are updated together. With flags 0,
        // neither view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // read subjectGridItem.logo, subjectGridItem.shortName
            subjectGridItemLogo = (subjectGridItem != null) ? subjectGridItem.getLogo() : null;
            subjectGridItemShortName = (subjectGridItem != null) ? subjectGridItem.getShortName() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoaderBindingAdapter.loadImage(this.logoView, subjectGridItemLogo);
            TextViewBindingAdapter.setText(this.shortNameView, subjectGridItemShortName);
        }
    }

    @NonNull
    public static SubjectGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubjectGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SubjectGridItemBinding>inflate(inflater, R.layout.item_grid_subject, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SubjectGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubjectGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates with no parent and without attaching, then goes through the same tag check
        // as bind.
        return bind(inflater.inflate(R.layout.item_grid_subject, null, false), bindingComponent);
    }
    @NonNull
    public static SubjectGridItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubjectGridItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the item_grid_subject_0 layout tag. Any other tag, or no tag, throws
        // RuntimeException before a binding is built.
        if (!"layout/item_grid_subject_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubjectGridItemBinding(bindingComponent, view);
    }
    
    /* flag mapping
        flag 0 (0x1L): SubjectGridItem
        flag 1 (0x2L): null
    flag mapping end*/
}
