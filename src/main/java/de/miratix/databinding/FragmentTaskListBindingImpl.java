/*
 * Binds a task list screen to a TaskListViewModel: a button shows the view model's header text and
 * forwards clicks to its onBackClicked, and a RecyclerView is filled through
 * DataBindingAdapters.setCustomData. setViewModel, invalidateAll, or a set() on the observed
 * headerText or taskItems field ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and refreshes only the views whose mask they
 * hit. The bits are 0x1 header text, 0x2 task items, 0x4 view model replaced and 0x8 full rebind.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTaskListBindingImpl extends FragmentTaskListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings gathers only the three tagged views, with no included
        // layouts and no extra id lookups.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    @Nullable
    private OnClickListenerImpl onBackClickListener;

    public FragmentTaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array: the root layout, the button and the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching localFieldId cases 0 and 1 in
        // onFieldChange; bindings[2] becomes the inherited taskListRecyclerView.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.taskListRecyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 matches every mask in executeBindings and
                // so covers any pending partial bits.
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
        // 65 is the variable id of viewModel; any other id returns false so the caller can tell
        // the variable is not part of this layout.
        if (65 == variableId) {
            setViewModel((de.miratix.ui.activities.mission.TaskListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.miratix.ui.activities.mission.TaskListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that viewModel changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTaskItems((androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderText(androidx.databinding.ObservableField<java.lang.String> ViewModelHeaderText, int fieldId) {
        // ObservableField reports set() with field id 0; any other id leaves the flags alone and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskItems(androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>> ViewModelTaskItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one lock means a change that arrives while the views update
            // sets a fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeaderTextGet = null;
        android.view.View.OnClickListener viewModelOnBackClickedAndroidViewViewOnClickListener = null;
        de.miratix.ui.activities.mission.TaskListViewModel viewModel = mViewModel;
        java.util.List<de.miratix.business.IListItem> viewModelTaskItemsGet = null;
        de.miratix.ui.adapters.ItemCallback viewModelItemCallback = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeaderText = null;
        androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>> viewModelTaskItems = null;

        // Example: only the header text changed, so the flags are 0x1. 0x1 & 0xd is non-zero and
        // the button text is refreshed, while 0x1 & 0xe and 0x1 & 0xc are zero, so the list and
        // the click listener stay as they are.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemCallback
                        viewModelItemCallback = viewModel.getItemCallback();
                        // read viewModel.taskItems
                        viewModelTaskItems = viewModel.getTaskItems();
                    }
                    // Points local field slot 1 at the current taskItems holder so its later set()
                    // calls reach onFieldChange; with no view model the slot is cleared.
                    updateRegistration(1, viewModelTaskItems);


                    if (viewModelTaskItems != null) {
                        // read viewModel.taskItems.get()
                        viewModelTaskItemsGet = viewModelTaskItems.get();
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.headerText
                        viewModelHeaderText = viewModel.getHeaderText();
                    }
                    updateRegistration(0, viewModelHeaderText);


                    if (viewModelHeaderText != null) {
                        // read viewModel.headerText.get()
                        viewModelHeaderTextGet = viewModelHeaderText.get();
                    }
                }
                // Reached only for a new view model or a full rebind; with a null view model the
                // listener variable stays null and the button's click handler is removed below.
                if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                // read viewModel::onBackClicked
                if (onBackClickListener == null) {
                    onBackClickListener = new OnClickListenerImpl();
                }
                viewModelOnBackClickedAndroidViewViewOnClickListener = onBackClickListener.setValue(viewModel);
            }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelHeaderTextGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setOnClickListener(viewModelOnBackClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            de.miratix.ui.utils.DataBindingAdapters.setCustomData(this.taskListRecyclerView, viewModelTaskItems, getRoot().getContext(), 1, true, viewModelItemCallback);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.miratix.ui.activities.mission.TaskListViewModel value;
        public OnClickListenerImpl setValue(de.miratix.ui.activities.mission.TaskListViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the button gets no listener rather than one
            // with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
