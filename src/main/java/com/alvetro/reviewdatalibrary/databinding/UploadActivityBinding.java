/*
 * Connects the upload screen's views to one observable upload flag and keeps them in step with it.
 * The constructor finds each view through the layout's tags and ids, then calls invalidateAll so a
 * first binding pass is scheduled. Changes are recorded as bits in mDirtyFlags: 0x1 means the
 * upload flag changed, and 0x2 means a full rebind. executeBindings takes those bits and enables
 * the inputs and buttons only while no upload is running. On a full rebind it also sets the title
 * on the included title bar binding.
 */
package com.alvetro.reviewdatalibrary.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class UploadActivityBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in all. The title bar layout is included inside slot 0, the root, and
        // its binding fills slot 7.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"myview_titlebar_activity"},
            new int[] {7},
            new int[] {com.alvetro.reviewdatalibrary.R.layout.myview_titlebar_activity});
        // The radio group has no binding tag, so it is found by its id and gets slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alvetro.reviewdatalibrary.R.id.radio_group, 8);
    }
    // views
    @NonNull
    public final android.widget.EditText editDocumentName;
    @Nullable
    private final com.alvetro.reviewdatalibrary.databinding.ActivityTitlebarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.RadioButton radioNote;
    @NonNull
    public final android.widget.RadioButton radioTest;
    @NonNull
    public final android.widget.Spinner spinnerSubjectList;
    // variables
    @Nullable
    private android.databinding.ObservableBoolean mIsUploading;

    /**
     * All bits are set until the constructor's invalidateAll call replaces them with 0x2.
     */
    private long mDirtyFlags = -1;
    public UploadActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed fields. The upload flag uses local field id 0.
        super(bindingComponent, root, 1);
        // Returns the nine slot objects, indexed as set up in the static block and the layout
        // tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.editDocumentName = (android.widget.EditText) bindings[5];
        // Clears the binding tag once the view has been found, so the view is not matched again.
        this.editDocumentName.setTag(null);
        this.mboundView0 = (com.alvetro.reviewdatalibrary.databinding.ActivityTitlebarBinding) bindings[7];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        // The radio group's tag is not cleared because it was found by id, not by tag.
        this.radioGroup = (android.widget.RadioGroup) bindings[8];
        this.radioNote = (android.widget.RadioButton) bindings[2];
        this.radioNote.setTag(null);
        this.radioTest = (android.widget.RadioButton) bindings[1];
        this.radioTest.setTag(null);
        this.spinnerSubjectList = (android.widget.Spinner) bindings[3];
        this.spinnerSubjectList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, but executeBindings tests the mask 0x3, so a full rebind also
                // recomputes the enabled state.
                mDirtyFlags = 0x2L;
        }
        // The included binding has its own dirty state, so it must be invalidated separately.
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
        // A change still waiting in the included title bar also counts as pending.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.isUploading is the only variable id this layout accepts. Any other id returns false so
        // the caller knows it was not set.
        if (com.alvetro.reviewdatalibrary.BR.isUploading == variableId) {
            setIsUploading((android.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsUploading(@Nullable android.databinding.ObservableBoolean IsUploading) {
        // Moves the change listener for local id 0 to the new observable. With null, nothing is
        // observed and the inputs are treated as not uploading.
        updateRegistration(0, IsUploading);
        this.mIsUploading = IsUploading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.alvetro.reviewdatalibrary.BR.isUploading);
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableBoolean getIsUploading() {
        return mIsUploading;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the id registered for the upload flag in setIsUploading.
                return onChangeIsUploading((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsUploading(android.databinding.ObservableBoolean IsUploading, int fieldId) {
        // ObservableBoolean.set reports its change with BR._all, so each set marks bit 0x1 and
        // causes a rebind.
        if (fieldId == com.alvetro.reviewdatalibrary.BR._all) {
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
            // The flags are read and cleared under the lock, so a change made during this pass
            // schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notUploading = false;
        android.databinding.ObservableBoolean isUploading = mIsUploading;
        boolean isUploadingGET = false;

        // For example, dirty 0x1 recomputes the enabled state but skips the title, while dirty 0x2
        // does both.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null upload flag reads as false, so every input stays enabled.
                if (isUploading != null) {
                    // read isUploading.get()
                    isUploadingGET = isUploading.get();
                }


                // read !isUploading.get()
                notUploading = !isUploadingGET;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // inputs are enabled only while no upload is running
            this.editDocumentName.setEnabled(notUploading);
            // The two buttons are disabled together with the form fields while an upload runs.
            this.mboundView4.setEnabled(notUploading);
            this.mboundView6.setEnabled(notUploading);
            this.radioNote.setEnabled(notUploading);
            this.radioTest.setEnabled(notUploading);
            this.spinnerSubjectList.setEnabled(notUploading);
        }
        // The title is only set on a full rebind, not when only the upload flag changed.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setTitle(getRoot().getResources().getString(com.alvetro.reviewdatalibrary.R.string.upload_title));
        }
        // Runs the title bar's own pending bindings after this layout's bindings.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static UploadActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UploadActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<UploadActivityBinding>inflate(inflater, com.alvetro.reviewdatalibrary.R.layout.activity_upload, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UploadActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UploadActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, then checked and wrapped by bind.
        return bind(inflater.inflate(com.alvetro.reviewdatalibrary.R.layout.activity_upload, null, false), bindingComponent);
    }
    @NonNull
    public static UploadActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UploadActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view throws a
        // RuntimeException.
        if (!"layout/activity_upload_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UploadActivityBinding(bindingComponent, view);
    }

}
