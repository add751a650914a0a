/*
 * Ties activity_details to the binding of its included app_bar_details. mapBindings fills a
 * two-slot array, holding the root FrameLayout at slot 0 and the included binding at slot 1.
 * Setting the model sets dirty bit 0x1 and requests a rebind. A later executeBindings snapshots
 * and clears the flags, pushes the model into the child if either bit is set, and then runs the
 * child's own pending bindings. invalidateAll and the pending check also reach the child, so the
 * two bindings refresh together.
 */
package de.miratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.miratix.R;

/**
 * Binds DetailsViewModel to activity_details. The layout holds only the included app_bar_details
 * at slot 1, which receives the model, the lifecycle owner, invalidation and the pending check,
 * and passes them on to its own content_main.
 */
public class ActivityDetailsBindingImpl extends ActivityDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // app_bar_details is included under the root (slot 0) and lands at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Index 0 is the root view that contains the include.
        sIncludes.setIncludes(0
            , new String[] {"app_bar_details"}
            , new int[] {1}
            , new int[] {R.layout.app_bar_details});
        // Without id lookups, the only views this binding holds are the ones it reaches through
        // its slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final de.miratix.databinding.AppBarDetailsBinding mboundView01;

    public ActivityDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array to the two slots read in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag is cleared once mapBindings has used it to find this view.
        this.mboundView0.setTag(null);
        this.mboundView01 = (de.miratix.databinding.AppBarDetailsBinding) bindings[1];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Sets the flags before the first pass, so the child receives the model even while it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all bit; executeBindings tests 0x3, so it forwards the model whether
                // this bit or the model bit 0x1 is set.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so all of its own views rebind in the same pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if either this binding or the included one still has dirty flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 is the id of viewmodel, the spelling app_bar_details and content_main use too.
        if (66 == variableId) {
            setViewmodel((de.miratix.ui.activities.details.DetailsViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable de.miratix.ui.activities.details.DetailsViewModel Viewmodel) {
        // The field is assigned before the flag is set, so executeBindings always reads the new
        // model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding uses the same lifecycle owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock: flags raised while bindings run are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.miratix.ui.activities.details.DetailsViewModel viewmodel = mViewmodel;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setViewmodel the flags are 0x1; 0x1 & 0x3 is nonzero, so the child
            // gets the model.
            this.mboundView01.setViewmodel(viewmodel);
        }
        // Runs the child's pending bindings now, in this pass, rather than leaving them for a
        // later one.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
