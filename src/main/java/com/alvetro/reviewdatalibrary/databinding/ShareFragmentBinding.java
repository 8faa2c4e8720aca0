/*
 * Binds the share screen layout, which holds a title bar include, two big-title includes and a
 * little-title include as child bindings, plus a refresh layout wrapping a RecyclerView that are
 * exposed but not bound here. Two listener variables are pushed down into the title bar and the
 * first big title. On the full pass, fixed strings and the launcher icon are set on the children.
 * Each pass consumes its own dirty bits and then runs the children's bindings, so values set on
 * them are applied in the same pass. invalidateAll and hasPendingBindings extend to every child.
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

public class ShareFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 slots: the root at 0, the four includes at 1 to 4, and the two id-only views at 5 and
        // 6.
        sIncludes = new IncludedLayouts(7);
        // All four includes sit under slot 0. The name, index and layout arrays are parallel, and
        // the big-title layout is included twice, at indexes 2 and 3.
        sIncludes.setIncludes(0, 
            new String[] {"myview_titlebar_fragment", "myview_big_title", "myview_big_title", "myview_little_title"},
            new int[] {1, 2, 3, 4},
            new int[] {com.alvetro.reviewdatalibrary.R.layout.myview_titlebar_fragment,
                com.alvetro.reviewdatalibrary.R.layout.myview_big_title,
                com.alvetro.reviewdatalibrary.R.layout.myview_big_title,
                com.alvetro.reviewdatalibrary.R.layout.myview_little_title});
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no expressions, so they are only looked up, never bound.
        sViewsWithIds.put(com.alvetro.reviewdatalibrary.R.id.refresh_actions, 5);
        sViewsWithIds.put(com.alvetro.reviewdatalibrary.R.id.recycle_upload_list, 6);
    }
    @Nullable
    private final FragmentTitlebarBinding titlebarBinding;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final BigTitleBinding shareTitleBinding;
    @Nullable
    private final BigTitleBinding shareExplainBinding;
    @Nullable
    private final LittleTitleBinding uploadTitleBinding;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycleUploadList;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshActions;
    private com.alvetro.reviewdatalibrary.base.listener.OnTitlebarClickListener mTitlebarListener;
    private com.alvetro.reviewdatalibrary.base.listener.OnBigTitleClickListener mShareListener;
    private long mDirtyFlags = -1L;

    public ShareFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields: both variables are plain listeners, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.titlebarBinding = (FragmentTitlebarBinding) bindings[1];
        // Each include is registered as a contained child binding of this one.
        setContainedBinding(this.titlebarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareTitleBinding = (BigTitleBinding) bindings[2];
        setContainedBinding(this.shareTitleBinding);
        this.shareExplainBinding = (BigTitleBinding) bindings[3];
        setContainedBinding(this.shareExplainBinding);
        this.uploadTitleBinding = (LittleTitleBinding) bindings[4];
        setContainedBinding(this.uploadTitleBinding);
        this.recycleUploadList = (android.support.v7.widget.RecyclerView) bindings[6];
        this.refreshActions = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-pass bit is set. Both listener tests (0x5 and 0x6) include 0x4, so
                // a full pass also pushes both listeners.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, so a full rebind reaches every included block.
        titlebarBinding.invalidateAll();
        shareTitleBinding.invalidateAll();
        shareExplainBinding.invalidateAll();
        uploadTitleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if it, or any one child, still has pending work.
        if (titlebarBinding.hasPendingBindings()) {
            return true;
        }
        if (shareTitleBinding.hasPendingBindings()) {
            return true;
        }
        if (shareExplainBinding.hasPendingBindings()) {
            return true;
        }
        if (uploadTitleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.titlebarListener selects the title bar listener and BR.shareListener the share
        // listener. Other ids return false.
        if (BR.titlebarListener == variableId) {
            setTitlebarListener((com.alvetro.reviewdatalibrary.base.listener.OnTitlebarClickListener) variable);
        }
        else if (BR.shareListener == variableId) {
            setShareListener((com.alvetro.reviewdatalibrary.base.listener.OnBigTitleClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitlebarListener(@Nullable com.alvetro.reviewdatalibrary.base.listener.OnTitlebarClickListener TitlebarListener) {
        this.mTitlebarListener = TitlebarListener;
        synchronized(this) {
            // Bit 0x1 is the title bar listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titlebarListener);
        super.requestRebind();
    }
    @Nullable
    public com.alvetro.reviewdatalibrary.base.listener.OnTitlebarClickListener getTitlebarListener() {
        return mTitlebarListener;
    }
    public void setShareListener(@Nullable com.alvetro.reviewdatalibrary.base.listener.OnBigTitleClickListener ShareListener) {
        this.mShareListener = ShareListener;
        synchronized(this) {
            // Bit 0x2 is the share listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.shareListener);
        super.requestRebind();
    }
    @Nullable
    public com.alvetro.reviewdatalibrary.base.listener.OnBigTitleClickListener getShareListener() {
        return mShareListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable here is observable, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then clearing under the lock keeps any bits set during binding for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.alvetro.reviewdatalibrary.base.listener.OnTitlebarClickListener titlebarListener = mTitlebarListener;
        com.alvetro.reviewdatalibrary.base.listener.OnBigTitleClickListener shareListener = mShareListener;

        // Constant content is bound only on the full pass. Text comes from string resources
        // through the root's Resources, and icons come from the drawable resource.
        if ((dirtyFlags & 0x4L) != 0) {

                this.titlebarBinding.setTitle(getRoot().getResources().getString(R.string.share));
                this.shareTitleBinding.setIcon(getDrawableFromResource(getRoot(), R.drawable.icon_launcher));
                this.shareTitleBinding.setTitle(getRoot().getResources().getString(R.string.share_title));
                // Only the explain block gets explanation text; the share title block gets a title
                // and icon only.
                this.shareExplainBinding.setExplaination(getRoot().getResources().getString(R.string.share_explaination));
                this.shareExplainBinding.setIcon(getDrawableFromResource(getRoot(), R.drawable.icon_launcher));
                this.shareExplainBinding.setTitle(getRoot().getResources().getString(R.string.share_title_1));
                this.uploadTitleBinding.setTitle(getRoot().getResources().getString(R.string.action_upload));
        }
        // 0x5 is title bar listener or full pass. Example: setTitlebarListener alone sets 0x1, so
        // only this push runs and the resource strings are not read again.
        if ((dirtyFlags & 0x5L) != 0) {

                this.titlebarBinding.setTitlebarListener(titlebarListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Only the first big-title block receives the share listener; the explain block
                // never gets one.
                this.shareTitleBinding.setListener(shareListener);
        }
        // Children run after this binding has set their variables, so those values are applied in
        // this same pass.
        executeBindingsOn(titlebarBinding);
        executeBindingsOn(shareTitleBinding);
        executeBindingsOn(shareExplainBinding);
        executeBindingsOn(uploadTitleBinding);
    }
    @NonNull
    public static ShareFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShareFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ShareFragmentBinding>inflate(inflater, com.alvetro.reviewdatalibrary.R.layout.fragment_share, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShareFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShareFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.alvetro.reviewdatalibrary.R.layout.fragment_share, null, false), bindingComponent);
    }
    @NonNull
    public static ShareFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShareFragmentBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise bind throws with the tag that was
        // found.
        if (!"layout/fragment_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titlebarListener
        flag 1 (0x2L): shareListener
        flag 2 (0x4L): null
    flag mapping end*/
}
