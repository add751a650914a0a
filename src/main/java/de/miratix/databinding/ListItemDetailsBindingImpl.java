/*
 * Binds one observed DetailsListItem to seven views found by position. Each change the item
 * reports sets the dirty bit of just that property. executeBindings then re-reads only the getters
 * whose bits are set and updates only the matching views. A new item and invalidateAll set broader
 * bits that every mask contains, so all six properties are refreshed. Example: a color change
 * refreshes only the strip background.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Binds a DetailsListItem to a row of a colored strip, a state icon, three texts and a navigation
 * icon, like the overview row.
 */
public class ListItemDetailsBindingImpl extends ListItemDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no ids: every view is reached through its slot.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;

    public ListItemDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, one per view field assigned below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the item, registered at index 0 by setDetails.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the all bit; each read and view mask below contains 0x80, so every
                // property is re-read and every view set.
                mDirtyFlags = 0x80L;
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
        if (11 == variableId) {
            setDetails((de.miratix.business.DetailsListItem) variable);
        }
        else {
            // Unknown ids return false so the caller knows the variable is not in this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetails(@Nullable de.miratix.business.DetailsListItem Details) {
        // Registers the new item as local field 0, so its change notifications reach
        // onFieldChange. The previous item's registration is replaced.
        updateRegistration(0, Details);
        this.mDetails = Details;
        synchronized(this) {
            // 0x1 appears in all six masks, so a new item, or null, refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, so any other index is ignored.
                return onChangeDetails((de.miratix.business.DetailsListItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetails(de.miratix.business.DetailsListItem Details, int fieldId) {
        // fieldId 0 is the notification for all properties at once; it sets the same bit as a new
        // item.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Each remaining fieldId sets the bit of one property, as listed in the flag mapping. For
        // example, 8 sets 0x2, which only mask 0x83 catches, so only the color is re-read and only
        // the background reset.
        if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Unrecognised property ids return false and schedule no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock: changes raised during this pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the item is null, so the texts become null and 0 goes to the
        // color and image adapters.
        int detailsColor = 0;
        int detailsStateDrawable = 0;
        int detailsNavigationDrawable = 0;
        java.lang.String detailsHeader = null;
        java.lang.String detailsHeaderSub = null;
        java.lang.String detailsHeaderSubDetails = null;
        de.miratix.business.DetailsListItem details = mDetails;

        // 0xff is the union of all eight bits.
        if ((dirtyFlags & 0xffL) != 0) {


                // Mask 0x83 is the color bit 0x2, plus 0x1 for a new item and 0x80 for all; the
                // other masks follow the same pattern.
                if ((dirtyFlags & 0x83L) != 0) {

                        // read details.color
                        detailsColor = (details != null) ? details.getColor() : 0;
                }
                if ((dirtyFlags & 0x85L) != 0) {

                        // read details.stateDrawable
                        detailsStateDrawable = (details != null) ? details.getStateDrawable() : 0;
                }
                if ((dirtyFlags & 0x89L) != 0) {

                        // read details.navigationDrawable
                        detailsNavigationDrawable = (details != null) ? details.getNavigationDrawable() : 0;
                }
                if ((dirtyFlags & 0x91L) != 0) {

                        // read details.header
                        detailsHeader = (details != null) ? details.getHeader() : null;
                }
                if ((dirtyFlags & 0xa1L) != 0) {

                        // read details.headerSub
                        detailsHeaderSub = (details != null) ? details.getHeaderSub() : null;
                }
                if ((dirtyFlags & 0xc1L) != 0) {

                        // read details.headerSubDetails
                        detailsHeaderSubDetails = (details != null) ? details.getHeaderSubDetails() : null;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x83L) != 0) {

            // Converters wraps the color int in a drawable, which is then set as the background of
            // the inner layout.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(detailsColor));
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // The state icon's resource id goes through the project's own adapter.
            de.miratix.ui.utils.DataBindingAdapters.setImageResource(this.mboundView2, detailsStateDrawable);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // mboundView3 shows headerSub and mboundView4 shows header; the views do not follow
            // the property order, so keep this pairing when editing.
            TextViewBindingAdapter.setText(this.mboundView3, detailsHeaderSub);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, detailsHeader);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, detailsHeaderSubDetails);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // The navigation icon uses the same adapter as the state icon, driven by the 0x89
            // mask.
            de.miratix.ui.utils.DataBindingAdapters.setImageResource(this.mboundView6, detailsNavigationDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): details
        flag 1 (0x2L): details.color
        flag 2 (0x4L): details.stateDrawable
        flag 3 (0x8L): details.navigationDrawable
        flag 4 (0x10L): details.header
        flag 5 (0x20L): details.headerSub
        flag 6 (0x40L): details.headerSubDetails
        flag 7 (0x80L): null
    flag mapping end*/
}
