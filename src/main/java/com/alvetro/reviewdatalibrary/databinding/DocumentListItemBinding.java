/*
 * Binds one Document to a list row with a LinearLayout root, an ImageView icon and a TextView
 * name. Setting the document, or a change notification from it, ORs bits into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and writes only the views
 * whose masks are hit. The icon comes from a chain of type comparisons (doc or docx, ppt or pptx,
 * xls or xlsx, pdf, else error), where extra local flag bits decide whether each next link runs.
 * The static bind factories check the root view's tag before constructing a binding.
 */
package com.alvetro.reviewdatalibrary.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvetro.reviewdatalibrary.BR;
import com.alvetro.reviewdatalibrary.R;

public class DocumentListItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both are null, so mapBindings is given no included layouts and no id map and collects the
     * three views only as bound views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private com.alvetro.reviewdatalibrary.bean.Document mDocumentListItem;
    /**
     * Bits: 0x1 means the document was replaced or all its fields changed, 0x2 means type changed,
     * 0x4 means name changed and 0x8 means full invalidate. It starts at -1 (every bit set), but
     * the constructor's invalidateAll overwrites it with 0x8 before any bind runs.
     */
    private long mDirtyFlags = -1;

    public DocumentListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, index 0, which setDocumentListItem uses through
        // updateRegistration for the document.
        super(bindingComponent, root, 1);
        // Indices 0, 1 and 2 are the root, the icon and the name. Each view's marker tag is
        // cleared after lookup, and setRootTag then links the root view to this binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty (0x8), so the first executeBindings fills both views even if no
        // document is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x8 already lies in both view masks 0xb
                // and 0xd, so other pending bits would add nothing.
                mDirtyFlags = 0x8L;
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

    /**
     * Only BR.documentListItem is accepted; any other id leaves the binding unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // A value of another class fails this cast with a ClassCastException instead of
            // returning false.
            if (BR.documentListItem == variableId) {
                setDocumentListItem((com.alvetro.reviewdatalibrary.bean.Document) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setDocumentListItem(@Nullable com.alvetro.reviewdatalibrary.bean.Document DocumentListItem) {
        // Points slot 0 at the new document so that its later change notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, DocumentListItem);
        this.mDocumentListItem = DocumentListItem;
        synchronized(this) {
            // 0x1 lies in both masks 0xb and 0xd, so a new document refreshes both the icon and
            // the name.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that the variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.documentListItem);
        super.requestRebind();
    }
    @Nullable
    public com.alvetro.reviewdatalibrary.bean.Document getDocumentListItem() {
        return mDocumentListItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id returns false and asks for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDocumentListItem((com.alvetro.reviewdatalibrary.bean.Document) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true asks for a rebind. Bit 0x2 is only in mask 0xb, so BR.type refreshes only
     * the icon. Bit 0x4 is only in mask 0xd, so BR.name refreshes only the name. An unknown field
     * id returns false and changes nothing.
     */
    private boolean onChangeDocumentListItem(com.alvetro.reviewdatalibrary.bean.Document DocumentListItem, int fieldId) {
        // A whole-object notification is treated like replacing the document (0x1), which
        // refreshes both views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.type) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String documentListItemName = null;
        int documentListItemType = 0;
        com.alvetro.reviewdatalibrary.bean.Document documentListItem = mDocumentListItem;
        boolean documentListItemTypeEqualsDocumentTypeDoc = false;
        boolean documentListItemTypeEqualsDocumentTypeDocx = false;
        boolean documentListItemTypeDocOrDocx = false;
        boolean documentListItemTypeEqualsDocumentTypePPT = false;
        boolean documentListItemTypeEqualsDocumentTypePPTX = false;
        boolean documentListItemTypePPTOrPPTX = false;
        boolean documentListItemTypeEqualsDocumentTypeXLS = false;
        boolean documentListItemTypeEqualsDocumentTypeXLSX = false;
        boolean documentListItemTypeXLSOrXLSX = false;
        android.graphics.drawable.Drawable documentListItemTypePdfOrErrorDrawable = null;
        android.graphics.drawable.Drawable documentListItemTypeXlsOrPdfDrawable = null;
        android.graphics.drawable.Drawable documentListItemTypePptOrXlsDrawable = null;
        android.graphics.drawable.Drawable documentListItemTypeIconDrawable = null;

        // each type check only runs when all the earlier checks were false
        if ((dirtyFlags & 0xfL) != 0) {
            // Type is read only when the icon mask 0xb is hit. With a null document, type stays 0
            // and still goes through every comparison, and the name stays null.
            if ((dirtyFlags & 0xbL) != 0) {
                if (documentListItem != null) {
                    // read documentListItem.type
                    documentListItemType = documentListItem.getType();
                }
                // read documentListItem.type == doc
                documentListItemTypeEqualsDocumentTypeDoc = documentListItemType == com.alvetro.reviewdatalibrary.bean.Document.TYPE_DOC;
                if ((dirtyFlags & 0xbL) != 0) {
                    if(documentListItemTypeEqualsDocumentTypeDoc) {
                            // Bits from 0x10 upward exist only in this local copy and steer the
                            // chain: 0x20000 means doc matched, and 0x10000 means the docx check
                            // must run.
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (documentListItem != null) {
                    // read documentListItem.name
                    documentListItemName = documentListItem.getName();
                }
            }
        }
        if ((dirtyFlags & 0x10000L) != 0) {
                if (documentListItem != null) {
                    // read documentListItem.type
                    documentListItemType = documentListItem.getType();
                }
                // read documentListItem.type == docx
                documentListItemTypeEqualsDocumentTypeDocx = documentListItemType == com.alvetro.reviewdatalibrary.bean.Document.TYPE_DOCX;
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // Example: a TYPE_PPTX item sets 0x10000, fails docx and gets 0x1000, then fails
                // ppt and gets 0x100. It matches pptx and gets 0x8000. Because 0x4000 is never
                // set, the xls and pdf blocks are skipped and their drawables stay null.
                documentListItemTypeDocOrDocx = documentListItemTypeEqualsDocumentTypeDoc ? true : documentListItemTypeEqualsDocumentTypeDocx;
            if ((dirtyFlags & 0xbL) != 0) {
                if(documentListItemTypeDocOrDocx) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                if (documentListItem != null) {
                    // read documentListItem.type
                    documentListItemType = documentListItem.getType();
                }
                // read documentListItem.type == ppt
                documentListItemTypeEqualsDocumentTypePPT = documentListItemType == com.alvetro.reviewdatalibrary.bean.Document.TYPE_PPT;
            if ((dirtyFlags & 0x1000L) != 0) {
                if(documentListItemTypeEqualsDocumentTypePPT) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                if (documentListItem != null) {
                    // read documentListItem.type
                    documentListItemType = documentListItem.getType();
                }
                // read documentListItem.type == pptx
                documentListItemTypeEqualsDocumentTypePPTX = documentListItemType == com.alvetro.reviewdatalibrary.bean.Document.TYPE_PPTX;
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                documentListItemTypePPTOrPPTX = documentListItemTypeEqualsDocumentTypePPT ? true : documentListItemTypeEqualsDocumentTypePPTX;
            if ((dirtyFlags & 0x1000L) != 0) {
                if(documentListItemTypePPTOrPPTX) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        if ((dirtyFlags & 0x4000L) != 0) {
                if (documentListItem != null) {
                    // read documentListItem.type
                    documentListItemType = documentListItem.getType();
                }
                // read documentListItem.type == xls
                documentListItemTypeEqualsDocumentTypeXLS = documentListItemType == com.alvetro.reviewdatalibrary.bean.Document.TYPE_XLS;
            if ((dirtyFlags & 0x4000L) != 0) {
                if(documentListItemTypeEqualsDocumentTypeXLS) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Reuses the documentListItemType already read in the xls block, since 0x10 can only be
        // set there.
        if ((dirtyFlags & 0x10L) != 0) {
                // read documentListItem.type == xlsx
                documentListItemTypeEqualsDocumentTypeXLSX = documentListItemType == com.alvetro.reviewdatalibrary.bean.Document.TYPE_XLSX;
        }
        if ((dirtyFlags & 0x4000L) != 0) {
                documentListItemTypeXLSOrXLSX = documentListItemTypeEqualsDocumentTypeXLS ? true : documentListItemTypeEqualsDocumentTypeXLSX;
            if ((dirtyFlags & 0x4000L) != 0) {
                if(documentListItemTypeXLSOrXLSX) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Also reuses the type read earlier, because 0x40 is only set after the xls block has read
        // it.
        if ((dirtyFlags & 0x40L) != 0) {
                // read documentListItem.type == pdf
                boolean documentListItemTypeEqualsDocumentTypePDF = documentListItemType == com.alvetro.reviewdatalibrary.bean.Document.TYPE_PDF;
            if ((dirtyFlags & 0x40L) != 0) {
                if(documentListItemTypeEqualsDocumentTypePDF) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read pdf ? @drawable/type_pdf : @drawable/type_error
                documentListItemTypePdfOrErrorDrawable = documentListItemTypeEqualsDocumentTypePDF ? getDrawableFromResource(mboundView1, R.drawable.type_pdf) : getDrawableFromResource(mboundView1, R.drawable.type_error);
        }
        // The drawables are folded from the end of the chain back to the start, and each one falls
        // back to the drawable computed just below it. A fallback whose block was skipped is null,
        // but it is never chosen, because that block is skipped only when this level matched.
        if ((dirtyFlags & 0x4000L) != 0) {
                // read (xls or xlsx) ? @drawable/type_xls : pdf or error icon
                documentListItemTypeXlsOrPdfDrawable = documentListItemTypeXLSOrXLSX ? getDrawableFromResource(mboundView1, R.drawable.type_xls) : documentListItemTypePdfOrErrorDrawable;
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                // read (ppt or pptx) ? @drawable/type_ppt : the xls, pdf or error icon
                documentListItemTypePptOrXlsDrawable = documentListItemTypePPTOrPPTX ? getDrawableFromResource(mboundView1, R.drawable.type_ppt) : documentListItemTypeXlsOrPdfDrawable;
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // read (doc or docx) ? @drawable/type_doc : the ppt, xls, pdf or error icon
                documentListItemTypeIconDrawable = documentListItemTypeDocOrDocx ? getDrawableFromResource(mboundView1, R.drawable.type_doc) : documentListItemTypePptOrXlsDrawable;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, documentListItemTypeIconDrawable);
        }
        // The name is written only when mask 0xd is hit. With a null document,
        // documentListItemName stays null, and that null is what is passed to the text view.
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, documentListItemName);
        }
    }
    /**
     * Uses the default component and lets DataBindingUtil inflate item_list_document under root,
     * attaching it only when attachToRoot is true.
     */
    public static @NonNull DocumentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull DocumentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DocumentListItemBinding>inflate(inflater, com.alvetro.reviewdatalibrary.R.layout.item_list_document, root, attachToRoot, bindingComponent);
    }
    public static @NonNull DocumentListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull DocumentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then goes through bind
        // and its tag check.
        return bind(inflater.inflate(com.alvetro.reviewdatalibrary.R.layout.item_list_document, null, false), bindingComponent);
    }
    public static @NonNull DocumentListItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull DocumentListItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag, and a view from any other layout fails
        // here with a RuntimeException that names the tag it found.
        if (!"layout/item_list_document_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DocumentListItemBinding(bindingComponent, view);
    }
}
