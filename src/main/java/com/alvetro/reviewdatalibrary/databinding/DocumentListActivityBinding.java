/*
 * Binds the activity_document_list layout, whose root includes a title bar layout with its own
 * ActivityTitlebarBinding, and exposes the refresh layout and the RecyclerView as public fields
 * for callers to drive. The only variable, an ObservableField<String> title, is pushed into the
 * included binding during executeBindings. The child's own pending bindings then run in the same
 * pass. Dirty bits are 0x1 for the title and 0x2 for a full invalidation. Invalidation and
 * pending-binding checks also reach the child.
 */
package com.alvetro.reviewdatalibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvetro.reviewdatalibrary.BR;
import com.alvetro.reviewdatalibrary.R;

public class DocumentListActivityBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All four binding slots are sized here; the include at root index 0 puts the title bar
        // binding at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"myview_titlebar_activity"},
            new int[] {1},
            new int[] {com.alvetro.reviewdatalibrary.R.layout.myview_titlebar_activity});
        // These two views are found by id and stored at slots 2 and 3, not by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_document_list, 2);
        sViewsWithIds.put(R.id.recycle_document_list_activity_document_list, 3);
    }
    // views
    @Nullable
    private final com.alvetro.reviewdatalibrary.databinding.ActivityTitlebarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycleDocumentListActivityDocumentList;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshDocumentList;
    // variables
    @Nullable
    private ObservableField<String> mTitle;

    public DocumentListActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observer slot, slot 0, for the title.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.alvetro.reviewdatalibrary.databinding.ActivityTitlebarBinding) bindings[1];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        // Views found by id carry no binding tag, so, unlike the root, these are not cleared.
        this.recycleDocumentListActivityDocumentList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.refreshDocumentList = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its views are written again on the next pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This returns true when only the child has work waiting, so callers see pending work
        // anywhere in the layout.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.title is accepted; any other id returns false, and a value that is not an
        // ObservableField fails the cast.
        if (BR.title == variableId) {
            setTitle((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable ObservableField<String> title) {
        // Moves slot 0's observer to the new title object, so its set() calls reach onChangeTitle.
        updateRegistration(0, title);
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Nullable
    public ObservableField<String> getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        // Only a whole-value notification marks the title dirty, and ObservableField.set sends
        // one.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title1 = null;
        android.databinding.ObservableField<java.lang.String> title = mTitle;

        // Mask 0x3 matches a title change or a full invalidation. A null title object leaves
        // title1 null, which is passed on to the child.
        if ((dirtyFlags & 0x3L) != 0) {
                if (title != null) {
                    // read title.get()
                    title1 = title.get();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setTitle(title1);
        }
        // This runs the child's pending bindings inside this pass, so the title written just above
        // reaches the title bar view now rather than on a later pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static DocumentListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DocumentListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.activity_document_list into the given parent using the supplied
        // component.
        return android.databinding.DataBindingUtil.<DocumentListActivityBinding>inflate(inflater, com.alvetro.reviewdatalibrary.R.layout.activity_document_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DocumentListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DocumentListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.alvetro.reviewdatalibrary.R.layout.activity_document_list, null, false), bindingComponent);
    }
    @NonNull
    public static DocumentListActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DocumentListActivityBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root view not tagged for this layout with a RuntimeException that shows the
        // tag it found.
        if (!"layout/activity_document_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DocumentListActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
