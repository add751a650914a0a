/*
 * Keeps an overview row in step with its OverviewListItem, whose eight properties drive two texts,
 * three images, two visibility settings and a background color. setOverview and the item's
 * property notifications each set one bit in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits, reads only the properties that are marked, and writes just the views
 * those properties feed. Each property's mask is 0x200, the full-invalidation bit, combined with
 * 0x1, the new-item bit, and the property's own bit, and the same mask gates both the read and the
 * write.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ListItemOverviewBindingImpl extends ListItemOverviewBinding {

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
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;

    public ListItemOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 bound views, indices 0 to 6: the root layout, an inner layout, three image views and
        // two text views, cast below in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Forces the first pass to fill all seven views before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is in every per-property mask and in 0x3ff, so this one bit is enough to
                // redraw everything.
                mDirtyFlags = 0x200L;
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
        // Variable id 36 is the only one this binding takes; any other id leaves the item alone
        // and returns false.
        if (36 == variableId) {
            setOverview((de.miratix.business.OverviewListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOverview(@Nullable de.miratix.business.OverviewListItem Overview) {
        // Observes the new item through local slot 0, the single slot from the constructor's count
        // of 1, so its notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Overview);
        this.mOverview = Overview;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOverview((de.miratix.business.OverviewListItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOverview(de.miratix.business.OverviewListItem Overview, int fieldId) {
        // Each field id sets its own bit: 0 sets the same bit as a new item, then 8 color, 12
        // drawable, 25 isIconVisible, 54 stateDrawable, 18 hasVisibleIcons, 22 headerSub, 19
        // header and 32 navigationDrawable, as the masks in executeBindings show. Any other id
        // returns false and triggers no rebind.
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
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock lets a change that arrives during the
            // view writes set new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int overviewStateDrawable = 0;
        int overviewHasVisibleIcons = 0;
        int overviewColor = 0;
        java.lang.String overviewHeaderSub = null;
        java.lang.String overviewHeader = null;
        java.lang.Integer overviewDrawable = null;
        int androidxDatabindingViewDataBindingSafeUnboxOverviewDrawable = 0;
        de.miratix.business.OverviewListItem overview = mOverview;
        int overviewNavigationDrawable = 0;
        int overviewIsIconVisible = 0;

        // 0x3ff is the union of all ten bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x3ffL) != 0) {


                // Example: a stateDrawable notification (field 54) sets 0x10. 0x10 & 0x211 is
                // nonzero while every other mask misses that bit, so only mboundView3's image is
                // rewritten.
                if ((dirtyFlags & 0x211L) != 0) {

                        // read overview.stateDrawable
                        overviewStateDrawable = (overview != null) ? overview.getStateDrawable() : 0;
                }
                // The value goes straight to setVisibility, so it must be one of View's visibility
                // constants; with no item it is 0, which is View.VISIBLE.
                if ((dirtyFlags & 0x221L) != 0) {

                        // read overview.hasVisibleIcons
                        overviewHasVisibleIcons = (overview != null) ? overview.getHasVisibleIcons() : 0;
                }
                if ((dirtyFlags & 0x203L) != 0) {

                        // read overview.color
                        overviewColor = (overview != null) ? overview.getColor() : 0;
                }
                if ((dirtyFlags & 0x241L) != 0) {

                        // read overview.headerSub
                        overviewHeaderSub = (overview != null) ? overview.getHeaderSub() : null;
                }
                if ((dirtyFlags & 0x209L) != 0) {

                        // read overview.isIconVisible
                        overviewIsIconVisible = (overview != null) ? overview.getIsIconVisible() : 0;
                }
                // drawable is an Integer, and safeUnbox turns a null one into 0 before it reaches
                // setImageResource.
                if ((dirtyFlags & 0x205L) != 0) {

                        // read overview.drawable
                        overviewDrawable = (overview != null) ? overview.getDrawable() : null;

                        // read androidx.databinding.ViewDataBinding.safeUnbox(overview.drawable)
                        androidxDatabindingViewDataBindingSafeUnboxOverviewDrawable = androidx.databinding.ViewDataBinding.safeUnbox(overviewDrawable);
                }
                if ((dirtyFlags & 0x301L) != 0) {

                        // read overview.navigationDrawable
                        overviewNavigationDrawable = (overview != null) ? overview.getNavigationDrawable() : 0;
                }
                if ((dirtyFlags & 0x281L) != 0) {

                        // read overview.header
                        overviewHeader = (overview != null) ? overview.getHeader() : null;
                }
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // The two texts are written independently: header goes to mboundView5 and headerSub to
            // mboundView4.
            TextViewBindingAdapter.setText(this.mboundView5, overviewHeader);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, overviewHeaderSub);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            // isIconVisible controls only mboundView2, while hasVisibleIcons below controls
            // mboundView3 and mboundView6.
            this.mboundView2.setVisibility(overviewIsIconVisible);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            de.miratix.ui.utils.DataBindingAdapters.setImageResource(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxOverviewDrawable);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            de.miratix.ui.utils.DataBindingAdapters.setImageResource(this.mboundView6, overviewNavigationDrawable);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            de.miratix.ui.utils.DataBindingAdapters.setImageResource(this.mboundView3, overviewStateDrawable);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            // With no item the color is 0, which gives the inner layout a fully transparent
            // background.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(overviewColor));
        }
        if ((dirtyFlags & 0x221L) != 0) {

            // Both icon views take the same value, so they are always shown or hidden together.
            this.mboundView3.setVisibility(overviewHasVisibleIcons);
            this.mboundView6.setVisibility(overviewHasVisibleIcons);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
