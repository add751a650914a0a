/*
 * Pushes a HeaderListItem's tour name and sub header into two TextViews inside a LinearLayout.
 * setHeader, or a property change that the item reports through observable slot 0, ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings then copies and clears the bits under the
 * lock, and rereads and sets only the texts whose bits are set. Bit 0x1 stands for a new item, 0x2
 * and 0x4 for one text each, and 0x8 for a full invalidation.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a HeaderListItem to a row of two texts: the tour name above its sub header.
 */
public class ListItemHeaderBindingImpl extends ListItemHeaderBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ListItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of views to collect: the root and the two TextViews, at indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: slot 0 holds the item, registered in setHeader.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first pass, so both texts are set even before setHeader; with a null item both
        // are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks, 0xb and 0xd, so a full pass rewrites both texts.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the variable id that setHeader also passes to notifyPropertyChanged.
        if (19 == variableId) {
            setHeader((de.miratix.business.HeaderListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeader(@Nullable de.miratix.business.HeaderListItem Header) {
        // Moves slot 0 to the new item so that its later property changes reach onFieldChange; the
        // previous item stops reporting here, and null leaves the slot empty.
        updateRegistration(0, Header);
        this.mHeader = Header;
        synchronized(this) {
            // 0x1 lies in both masks, so a new item refreshes both texts on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot this binding registers, so every change the item reports
                // arrives here.
                return onChangeHeader((de.miratix.business.HeaderListItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(de.miratix.business.HeaderListItem Header, int fieldId) {
        // fieldId 0 is data binding's id for a change of all properties; it sets 0x1, the same bit
        // as a new item, so both texts are reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    // fieldId 63 sets 0x2, which only the tour name mask 0xb contains.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    // fieldId 22 sets 0x4, which only the sub header mask 0xd contains: dirtyFlags
                    // 0x4 gives 0x4 & 0xb = 0 and 0x4 & 0xd = 0x4, so only the second TextView
                    // changes.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other ids affect nothing shown here, and false means no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives during this pass
            // sets fresh bits and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerTourName = null;
        java.lang.String headerHeaderSub = null;
        // Read once into a local, so both getters work on the same item.
        de.miratix.business.HeaderListItem header = mHeader;

        // 0xf holds all four bits; if none is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xbL) != 0) {

                        if (header != null) {
                            // read header.tourName
                            headerTourName = header.getTourName();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (header != null) {
                            // read header.headerSub
                            headerHeaderSub = header.getHeaderSub();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // Uses the same mask as the read, so the null left by an absent item is written too
            // and clears the text.
            TextViewBindingAdapter.setText(this.mboundView1, headerTourName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, headerHeaderSub);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): header.tourName
        flag 2 (0x4L): header.headerSub
        flag 3 (0x8L): null
    flag mapping end*/
}
