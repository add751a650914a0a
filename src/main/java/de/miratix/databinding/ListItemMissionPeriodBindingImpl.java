/*
 * Keeps the mission period row's views in step with its MissionPeriodItem and redraws only what
 * changed. setPeriodItem and the item's property notifications, which arrive through
 * onFieldChange, set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits under the lock, reads the color and title, and writes the row background, the
 * text color and the text. Bit 0x1 marks a new or wholly changed item, 0x2 and 0x4 mark changes
 * that gate the color and the title, and 0x8 marks a full invalidation.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import de.miratix.R;

public class ListItemMissionPeriodBindingImpl extends ListItemMissionPeriodBinding {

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
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ListItemMissionPeriodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers the two bound views that mapBindings puts in the array: the root
        // layout at index 0 and the text view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemMissionPeriodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation, so the first pass fills both views even before any item
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 is in every mask that executeBindings tests
                // (0xf, 0xb and 0xd), so this single bit redraws everything.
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
        // 42 is the only variable id this binding accepts; any other id leaves the item unchanged
        // and returns false.
        if (42 == variableId) {
            setPeriodItem((de.miratix.ui.fragments.MissionPeriodItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPeriodItem(@Nullable de.miratix.ui.fragments.MissionPeriodItem PeriodItem) {
        // Observes the item in local slot 0, the single slot declared by the constructor's count
        // of 1, so its later property notifications reach onFieldChange.
        updateRegistration(0, PeriodItem);
        this.mPeriodItem = PeriodItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePeriodItem((de.miratix.ui.fragments.MissionPeriodItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangePeriodItem(de.miratix.ui.fragments.MissionPeriodItem PeriodItem, int fieldId) {
        // Field id 0 sets the same bit as replacing the item. Ids 8 and 62 set the bits that gate
        // the color and the title, and any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset under the lock, so a change that arrives while the
            // views are written sets fresh bits and causes another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer periodItemColor = null;
        boolean periodItemColorIsDefault = false;
        int periodItemTextColor = 0;
        java.lang.String periodItemTitle = null;
        de.miratix.ui.fragments.MissionPeriodItem periodItem = mPeriodItem;

        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0xbL) != 0) {

                        // read periodItem.color
                        periodItemColor = (periodItem != null) ? periodItem.getColor() : null;
                        // a color of -1 means the item has no color of its own
                        periodItemColorIsDefault = ViewDataBinding.safeUnbox(periodItemColor) == -1;

                        if((dirtyFlags & 0xbL) != 0) {
                            if(periodItemColorIsDefault) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }

                        // Example: a color of -1 gives dark text on a background of int -1, which
                        // is opaque white 0xFFFFFFFF. A null item gives a null color, which is
                        // unboxed to 0, so the row gets white text on a fully transparent
                        // background.
                        periodItemTextColor = getColorFromResource(mboundView1, periodItemColorIsDefault
                            ? R.color.colorDefaultTextDark : R.color.colorWhite);
                }
                if ((dirtyFlags & 0xdL) != 0) {



                        // read periodItem.title
                        periodItemTitle = (periodItem != null) ? periodItem.getTitle() : null;
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(periodItemColor)));
            this.mboundView1.setTextColor(periodItemTextColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, periodItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
