/*
 * Binds the fragment_test_note layout, made of a title bar, two little titles, two big titles and
 * a subject list, to four variables: a title-bar listener, a test-or-note flag, and share and
 * search listeners. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits, and pushes only the changed values
 * into the five included bindings. A full rebind, started by invalidateAll, also sets the fixed
 * titles and icons that never change afterwards.
 */
package com.alvetro.reviewdatalibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alvetro.reviewdatalibrary.BR;
import com.alvetro.reviewdatalibrary.R;
import com.alvetro.reviewdatalibrary.base.listener.OnBigTitleClickListener;
import com.alvetro.reviewdatalibrary.base.listener.OnTitlebarClickListener;

public class TestOrNoteFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Included title bar, held in binding slot 1; it receives the flag-chosen title and the
     * titlebar listener.
     */
    @Nullable
    private final FragmentTitlebarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private final LittleTitleBinding mboundView02;
    @Nullable
    private final LittleTitleBinding mboundView03;
    @Nullable
    private final BigTitleBinding mboundView04;
    @Nullable
    private final BigTitleBinding mboundView05;
    @NonNull
    public final RecyclerView subjectList;
    @Nullable
    private OnTitlebarClickListener mTitlebarListener;
    /**
     * Zero selects the test strings in executeBindings; any other value, for example 1 or -1,
     * selects the note strings.
     */
    @Nullable
    private int mFlagTestOrNote;
    @Nullable
    private OnBigTitleClickListener mShareListener;
    @Nullable
    private OnBigTitleClickListener mSearchListener;
    // Bits: 1 = titlebar listener, 2 = flag, 4 = share listener, 8 = search listener, 16 = full rebind
    private long mDirtyFlags = -1L;

    public TestOrNoteFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root LinearLayout, 1 to 5 are the included layouts listed in
        // sIncludes, and 6 is the RecyclerView found through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (FragmentTitlebarBinding)bindings[1];
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout)bindings[0];
        // The tag is cleared once the view has been mapped into bindings.
        this.mboundView01.setTag(null);
        this.mboundView02 = (LittleTitleBinding)bindings[2];
        this.setContainedBinding(this.mboundView02);
        this.mboundView03 = (LittleTitleBinding)bindings[3];
        this.setContainedBinding(this.mboundView03);
        this.mboundView04 = (BigTitleBinding)bindings[4];
        this.setContainedBinding(this.mboundView04);
        this.mboundView05 = (BigTitleBinding)bindings[5];
        this.setContainedBinding(this.mboundView05);
        this.subjectList = (RecyclerView)bindings[6];
        // Records this binding on the root view.
        this.setRootTag(root);
        // Marks a full rebind, so the first executeBindings fills every view.
        this.invalidateAll();
    }

    /**
     * Replaces the flags with 16 instead of OR-ing, since bit 16 alone triggers every block in
     * executeBindings. It then invalidates each included binding so they redraw too, and schedules
     * the rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16L;
        }

        this.mboundView0.invalidateAll();
        this.mboundView02.invalidateAll();
        this.mboundView03.invalidateAll();
        this.mboundView04.invalidateAll();
        this.mboundView05.invalidateAll();
        this.requestRebind();
    }

    /**
     * Checks this binding's own flags under the lock first, then asks each included binding, so a
     * change pending only inside an include still counts.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // True if any included binding still has work to do.
        if(!this.mboundView0.hasPendingBindings() && !this.mboundView02.hasPendingBindings() && !this.mboundView03.hasPendingBindings() && !this.mboundView04.hasPendingBindings() && !this.mboundView05.hasPendingBindings()) {
            return false;
        } else {
            return true;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, so the caller knows the variable was not handled.
        // BR.flagTestOrNote needs a non-null Integer, because null fails when unboxed.
        if(BR.titlebarListener == variableId) {
            this.setTitlebarListener((OnTitlebarClickListener)variable);
        } else if(BR.flagTestOrNote == variableId) {
            this.setFlagTestOrNote((int) variable);
        } else if(BR.shareListener == variableId) {
            this.setShareListener((OnBigTitleClickListener)variable);
        } else if(BR.searchListener == variableId) {
            this.setSearchListener((OnBigTitleClickListener)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * The field is written outside the lock; only the dirty bit is set inside it, so
     * executeBindings always sees the bit and then reads the field.
     */
    public void setTitlebarListener(@Nullable OnTitlebarClickListener TitlebarListener) {
        this.mTitlebarListener = TitlebarListener;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies observers of this property, then schedules the rebind that applies bit 1.
        this.notifyPropertyChanged(BR.titlebarListener);
        super.requestRebind();
    }

    @Nullable
    public OnTitlebarClickListener getTitlebarListener() {
        return this.mTitlebarListener;
    }

    /**
     * Sets bit 2, which executeBindings tests through mask 18 to pick new title strings.
     */
    public void setFlagTestOrNote(int FlagTestOrNote) {
        this.mFlagTestOrNote = FlagTestOrNote;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.flagTestOrNote);
        super.requestRebind();
    }

    public int getFlagTestOrNote() {
        return this.mFlagTestOrNote;
    }

    /**
     * Sets bit 4, read through mask 20 to pass the listener to the share big title.
     */
    public void setShareListener(@Nullable OnBigTitleClickListener ShareListener) {
        this.mShareListener = ShareListener;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.shareListener);
        super.requestRebind();
    }

    @Nullable
    public OnBigTitleClickListener getShareListener() {
        return this.mShareListener;
    }

    /**
     * Sets bit 8. For example, a new search listener leaves flags 8; mask 24 matches, so only the
     * search big title gets the listener, and mask 18 does not match, so no titles are reloaded.
     */
    public void setSearchListener(@Nullable OnBigTitleClickListener SearchListener) {
        this.mSearchListener = SearchListener;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.searchListener);
        super.requestRebind();
    }

    @Nullable
    public OnBigTitleClickListener getSearchListener() {
        return this.mSearchListener;
    }

    /**
     * No observable fields are tracked, so no field change ever marks this binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies pending changes; each block runs only when its mask matches the snapshot of dirty
     * bits.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags together under the lock, so a setter that runs during
        // binding sets a fresh bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OnTitlebarClickListener titlebarListener = this.mTitlebarListener;
        int flagTestOrNote = this.mFlagTestOrNote;
        String titleBigShare = null;
        String titleTestOrNote = null;
        OnBigTitleClickListener shareListener = this.mShareListener;
        String titleBigSearch = null;
        OnBigTitleClickListener searchListener = this.mSearchListener;
        // Mask 18 is bits 2 and 16: the strings are reloaded when the flag changes or on a full
        // rebind.
        if((18L & dirtyFlags) != 0L) {
            boolean flagTestOrNoteInteger0;
            flagTestOrNoteInteger0 = flagTestOrNote == 0;
            if((18L & dirtyFlags) != 0L) {
                if(flagTestOrNoteInteger0) {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                    dirtyFlags |= 512L;
                }
            }

            // With flag 0 the three strings come from share_title_test, test and
            // search_title_test; with flag 2, for example, they come from share_title_note, note
            // and search_title_note.
            if(flagTestOrNoteInteger0) {
                titleBigShare = this.getRoot().getResources().getString(R.string.share_title_test);
            } else {
                titleBigShare = this.getRoot().getResources().getString(R.string.share_title_note);
            }

            if(flagTestOrNoteInteger0) {
                titleTestOrNote = this.getRoot().getResources().getString(R.string.test);
            } else {
                titleTestOrNote = this.getRoot().getResources().getString(R.string.note);
            }

            if(flagTestOrNoteInteger0) {
                titleBigSearch = this.getRoot().getResources().getString(R.string.search_title_test);
            } else {
                titleBigSearch = this.getRoot().getResources().getString(R.string.search_title_note);
            }
        }

        // Without a match all three titles stay null here, but then they are not pushed either.
        if((18L & dirtyFlags) != 0L) {
            // The title bar shows the test or note title, slot 4 the search title and slot 5 the
            // share title.
            this.mboundView0.setTitle(titleTestOrNote);
            this.mboundView04.setTitle(titleBigSearch);
            this.mboundView05.setTitle(titleBigShare);
        }

        // Bit 16 alone: these texts and icons do not depend on any variable, so they are set only
        // on a full rebind.
        if((16L & dirtyFlags) != 0L) {
            this.mboundView02.setTitle(this.getRoot().getResources().getString(R.string.subject_class));
            this.mboundView03.setTitle(this.getRoot().getResources().getString(R.string.search_and_share));
            this.mboundView04.setIcon(getDrawableFromResource(this.getRoot(), R.drawable.icon_launcher));
            this.mboundView05.setIcon(getDrawableFromResource(this.getRoot(), R.drawable.icon_launcher));
        }

        // Mask 17 is bits 1 and 16, so the included title bar gets the titlebar listener when it
        // changes or on a full rebind.
        if((17L & dirtyFlags) != 0L) {
            this.mboundView0.setTitlebarListener(titlebarListener);
        }

        // Mask 24 is bits 8 and 16, the search listener or a full rebind.
        if((24L & dirtyFlags) != 0L) {
            this.mboundView04.setListener(searchListener);
        }

        // Mask 20 is bits 4 and 16, the share listener or a full rebind.
        if((20L & dirtyFlags) != 0L) {
            this.mboundView05.setListener(shareListener);
        }

        // Runs each included binding after its values were set above, so they show in the same
        // pass.
        executeBindingsOn(this.mboundView0);
        executeBindingsOn(this.mboundView02);
        executeBindingsOn(this.mboundView03);
        executeBindingsOn(this.mboundView04);
        executeBindingsOn(this.mboundView05);
    }

    @NonNull
    public static TestOrNoteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TestOrNoteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout into the optional parent; attachToRoot decides whether it is added
        // there.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_test_note, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TestOrNoteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TestOrNoteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_test_note, null, false), bindingComponent);
    }

    @NonNull
    public static TestOrNoteFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TestOrNoteFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout's tag; a view from another layout, or with no tag,
        // throws.
        if(!"layout/fragment_test_note_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new TestOrNoteFragmentBinding(bindingComponent, view);
        }
    }

    static {
        // Slot 0, the root, holds five includes at binding slots 1 to 5, each paired with its
        // layout resource; both little titles share one layout, as do both big titles.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"myview_titlebar_fragment", "myview_little_title", "myview_little_title", "myview_big_title", "myview_big_title"}, new int[]{1, 2, 3, 4, 5}, new int[]{R.layout.myview_titlebar_fragment, R.layout.myview_little_title, R.layout.myview_little_title, R.layout.myview_big_title, R.layout.myview_big_title});
        sViewsWithIds = new SparseIntArray();
        // The subject list has no binding expression; it is mapped only by id so that the
        // subjectList field can be filled.
        sViewsWithIds.put(R.id.subject_list, 6);
    }
}
