/*
 * Binds one TextView to a nullable title string. setTitle stores the value, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2 for a full refresh. executeBindings clears
 * both bits under the lock and writes the title when either was set.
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
import android.widget.TextView;

import com.alvetro.reviewdatalibrary.BR;
import com.alvetro.reviewdatalibrary.R;

public class LittleTitleBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Bits: 0x1 title changed, 0x2 full refresh. The -1 start value is replaced by 0x2 when the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1;
  @NonNull
  private final TextView titleView;
  @Nullable
  private String mTitle;

  public LittleTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The layout binds a single view, which is also the root, so slot 0 is the TextView.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.titleView = (TextView) bindings[0];
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 is enough because the mask in executeBindings covers both bits, so a pending
      // title change is still written.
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
    // BR.title is the same id setTitle passes to notifyPropertyChanged. Any other id returns false.
    if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      // Set under the lock so it cannot be lost to a concurrent snapshot in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }
  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are declared, so there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags together means a setTitle call made during the pass leaves a
      // new bit and a new rebind request.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = null;

    title = mTitle;

    // 0x3 covers a title change and a full refresh, so the first pass after construction always
    // writes the title, even a null one.
    if ((dirtyFlags & 0x3L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
    }
  }
  @NonNull
  public static LittleTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LittleTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LittleTitleBinding>inflate(inflater, R.layout.myview_little_title, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static LittleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LittleTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.myview_little_title, null, false), bindingComponent);
  }
  @NonNull
  public static LittleTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LittleTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged for this layout is accepted; anything else throws.
    if (!"layout/myview_little_title_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LittleTitleBinding(bindingComponent, view);
  }
}
