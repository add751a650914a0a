/*
 * Binds the app_bar_details layout to a DetailsViewModel and owns the included content_main
 * binding. It shows or hides the floating action button from the isAddNewEntryVisible field and
 * sends clicks on that button to onNewEntryClicked. Setters and field callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings consumes those bits, re-reads and re-registers
 * the observable, writes the button state, hands the view model to the include and then runs the
 * include's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner all reach the
 * include too, so parent and child stay in step.
 */
package de.miratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.miratix.R;

public class AppBarDetailsBindingImpl extends AppBarDetailsBinding implements de.miratix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots. The root at slot 0 holds the include tagged content_main,
        // which is placed as a ContentMainBinding at slot 2. The floating button sits at slot 1
        // and the id-only toolbar at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"content_main"}
            , new int[] {2}
            , new int[] {R.layout.content_main});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final de.miratix.databinding.ContentMainBinding mboundView01;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public AppBarDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppBarDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by the isAddNewEntryVisible registration handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (de.miratix.databinding.ContentMainBinding) bindings[2];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new de.miratix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in every mask in executeBindings, so it forces the full pass. The
                // include is invalidated separately because it keeps its own flags.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, since executeBindings runs it at the end.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (66 == variableId) {
            setViewmodel((de.miratix.ui.activities.details.DetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable de.miratix.ui.activities.details.DetailsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 reaches the 0x7 visibility block and the 0x6 block that passes the view model to
            // the include, but not the 0x4-only listener block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner so both bindings observe under one owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsAddNewEntryVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsAddNewEntryVisible(androidx.databinding.ObservableField<java.lang.Boolean> Viewmodel_isAddNewEntryVisible, int fieldId) {
        // Field id 0 is the whole-value change that ObservableField.set reports. It sets 0x1,
        // which reruns only the 0x7 visibility block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelIsAddNewEntryVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelIsAddNewEntryVisible = null;
        de.miratix.ui.activities.details.DetailsViewModel viewmodel = mViewmodel;
        java.lang.Boolean viewmodelIsAddNewEntryVisibleGet = null;
        boolean viewmodelIsAddNewEntryVisibleGetBoxedBoolean0 = false;

        // Any of bits 0 to 2 re-reads the field, and a missing view model, field or value unboxes
        // to false. Example: true makes mboundView1 VISIBLE, while false or null makes it GONE.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.isAddNewEntryVisible
                    viewmodelIsAddNewEntryVisible = viewmodel.isAddNewEntryVisible();
                }
                updateRegistration(0, viewmodelIsAddNewEntryVisible);


                if (viewmodelIsAddNewEntryVisible != null) {
                    // read viewmodel.isAddNewEntryVisible.get()
                    viewmodelIsAddNewEntryVisibleGet = viewmodelIsAddNewEntryVisible.get();
                }
                // read safeUnbox(viewmodel.isAddNewEntryVisible.get())
                viewmodelIsAddNewEntryVisibleGetBoxedBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsAddNewEntryVisibleGet);

            if((dirtyFlags & 0x7L) != 0) {
                if(viewmodelIsAddNewEntryVisibleGetBoxedBoolean0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            if((dirtyFlags & 0x7L) != 0) {
                // read safeUnbox(viewmodel.isAddNewEntryVisible.get()) ? View.VISIBLE : View.GONE
                viewmodelIsAddNewEntryVisibleViewVISIBLEViewGONE = ((viewmodelIsAddNewEntryVisibleGetBoxedBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Skipped on a plain field change (0x1), since the include's view model only changes
            // with 0x2 or 0x4.
            this.mboundView01.setViewmodel(viewmodel);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(viewmodelIsAddNewEntryVisibleViewVISIBLEViewGONE);
        }
        // Runs last so the include sees, in this same pass, the view model just handed to it.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        de.miratix.ui.activities.details.DetailsViewModel viewmodel = mViewmodel;



        // The local copy keeps the null check and the call on the same object; with no view model
        // the click is ignored.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.onNewEntryClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isAddNewEntryVisible
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewmodel.isAddNewEntryVisible.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewmodel.isAddNewEntryVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
