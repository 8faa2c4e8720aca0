/*
 * Binds the feedback screen's layout to one observable flag: while the flag is false or unset, the
 * two text fields and the button are enabled, and while it is true they are disabled. Setters and
 * observable callbacks only record bits in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits, pushes values onto the views, and then runs the pending bindings of
 * the included title bar. A full invalidation also sets the title bar's text from a string
 * resource. Instances come from the inflate and bind factories, which require the root view to
 * carry this layout's tag.
 */
package com.alvetro.reviewdatalibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alvetro.reviewdatalibrary.BR;
import com.alvetro.reviewdatalibrary.R;

public class FeedbackActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText editContactFeedback;
    @NonNull
    public final EditText editMessageFeedback;
    @Nullable
    private final ActivityTitlebarBinding titlebarBinding;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final Button feedbackButton;
    /**
     * May be null; executeBindings then treats the flag as false, so the views stay enabled.
     */
    @Nullable
    private ObservableBoolean mIsFeedbacking;
    /**
     * Bit 1 marks isFeedbacking as changed and bit 2 marks a full invalidation; every read and
     * write happens under the instance lock.
     */
    private long mDirtyFlags;

    public void setIsFeedbacking(@Nullable ObservableBoolean isFeedbacking) {
        // Registers for change events on the new observable as local field 0, the id that
        // onFieldChange routes to onChangeIsFeedbacking.
        this.updateRegistration(0, isFeedbacking);
        this.mIsFeedbacking = isFeedbacking;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.isFeedbacking);
        super.requestRebind();
    }

    @Nullable
    public ObservableBoolean getIsFeedbacking() {
        return this.mIsFeedbacking;
    }

    public FeedbackActivityBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed local fields, here one for isFeedbacking.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Fills five slots: 0 the root layout, 1 and 2 the edit texts, 3 the button, and 4 the
        // included title bar binding declared in sIncludes.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.editContactFeedback = (EditText)bindings[1];
        this.editContactFeedback.setTag(null);
        this.editMessageFeedback = (EditText)bindings[2];
        this.editMessageFeedback.setTag(null);
        this.titlebarBinding = (ActivityTitlebarBinding)bindings[4];
        this.setContainedBinding(this.titlebarBinding);
        this.layoutRoot = (LinearLayout)bindings[0];
        this.layoutRoot.setTag(null);
        this.feedbackButton = (Button)bindings[3];
        this.feedbackButton.setTag(null);
        this.setRootTag(root);
        // Makes the first executeBindings apply both the enabled state and the title.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 2 alone is enough for a full pass, because every check in
            // executeBindings masks with 3 or 2.
            this.mDirtyFlags = 2L;
        }

        // The included title bar is invalidated too, or its own views would keep their old values.
        this.titlebarBinding.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, since executeBindings flushes it
        // as well.
        if (this.titlebarBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.isFeedbacking:
                this.setIsFeedbacking((ObservableBoolean)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeIsFeedbacking((ObservableBoolean)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIsFeedbacking(ObservableBoolean IsFeedbacking, int fieldId) {
        // Only a whole-object change (BR._all) marks the flag dirty. Returning true tells the base
        // class a rebind is needed, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshots and clears the flags under the lock, so a change that arrives during the view
        // updates sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ObservableBoolean isFeedbacking = this.mIsFeedbacking;
        boolean isFeedbackingGet = false;
        boolean isFeedbackingValue = false;
        // Example: after setIsFeedbacking with a true observable, dirtyFlags is 1. Then 1 & 3 is
        // nonzero, isFeedbackingValue is true and isFeedbackingGet becomes false, so all three
        // inputs are disabled. 1 & 2 is zero, so the title is not reset.
        if ((dirtyFlags & 3L) != 0L) {
            if (isFeedbacking != null) {
                isFeedbackingValue = isFeedbacking.get();
            }

            if (!isFeedbackingValue) {
                isFeedbackingGet = true;
            } else {
                isFeedbackingGet = false;
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.editContactFeedback.setEnabled(isFeedbackingGet);
            this.editMessageFeedback.setEnabled(isFeedbackingGet);
            this.feedbackButton.setEnabled(isFeedbackingGet);
        }

        // Only a full invalidation writes the title, so it is set on the first pass and after
        // invalidateAll, not when just the flag changes.
        if ((dirtyFlags & 2L) != 0L) {
            this.titlebarBinding.setTitle(this.getRoot().getResources().getString(R.string.feedback));
        }

        // Runs the title bar's own pending bindings, including the title just set, in the same
        // pass.
        executeBindingsOn(this.titlebarBinding);
    }

    @NonNull
    public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind validates the tag and builds the binding.
        return bind(inflater.inflate(R.layout.activity_feedback, null, false), bindingComponent);
    }

    @NonNull
    public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FeedbackActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged as this layout's root, including an untagged one, raises a
        // RuntimeException.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FeedbackActivityBinding(bindingComponent, view);
        }
    }

    static {
        // Slot 0, the root, includes myview_titlebar_activity, whose binding lands in slot 4. No
        // views are bound by id alone, so sViewsWithIds is null.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"myview_titlebar_activity"}, new int[]{4}, new int[]{R.layout.myview_titlebar_activity});
        sViewsWithIds = null;
    }
}
