/*
 * Binds a ReportCategoryViewModel to a scrolling layout that holds two RecyclerViews and two
 * AppCompatEditText fields, with the text fields bound both ways. Category items feed
 * taskBoxRecyclerView and also decide whether it shows. Task items feed the other list. taskText
 * and userText are written into the two edit fields, which share the view model's touch listener.
 * Text typed by the user flows back through two InverseBindingListener instances into the same
 * ObservableFields. Each source of change owns one bit of mDirtyFlags, and executeBindings reads a
 * source only when its bit, the view-model bit or the full-refresh bit is set.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import de.miratix.ui.activities.mission.ReportCategoryViewModel;

public class FragmentReportCategoryBindingImpl extends FragmentReportCategoryBinding  {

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
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @Nullable
    private final androidx.appcompat.widget.AppCompatEditText mboundView3;
    @Nullable
    private final androidx.appcompat.widget.AppCompatEditText mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.taskText
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel
            de.miratix.ui.activities.mission.ReportCategoryViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.taskText
            androidx.databinding.ObservableField<java.lang.String> viewModelTaskText = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTaskText = viewModel.getTaskText();

                if (viewModelTaskText != null) {
                    // read viewModel.taskText.set(callbackArg_0)
                    viewModelTaskText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for the second field, writing the typed text into viewModel.userText.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userText
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel
            de.miratix.ui.activities.mission.ReportCategoryViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userText
            androidx.databinding.ObservableField<java.lang.String> viewModelUserText = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserText = viewModel.getUserText();

                if (viewModelUserText != null) {
                    // read viewModel.userText.set(callbackArg_0)
                    viewModelUserText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // state
    private long mDirtyFlags = -1L;

    public FragmentReportCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five indexed views: the root, the task list, taskBoxRecyclerView at index 2, and the two
        // edit fields at indexes 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentReportCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four watched fields use local ids 0 to 3 in this order: categoryItems, taskItems,
        // taskText, userText. bindings[2] becomes the base class's taskBoxRecyclerView.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.taskBoxRecyclerView.setTag(null);
        setRootTag(root);
        // Forces a full first pass, which fills both lists and texts and attaches the two text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 to 0x8 for the four fields in local-id order, 0x10 for a
                // replaced view model and 0x20 for a full refresh. 0x20 is in every mask
                // executeBindings tests, and it alone re-attaches the text watchers.
                mDirtyFlags = 0x20L;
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
        // Only variable id 65 is accepted; any other id returns false.
        if (65 == variableId) {
            setViewModel((ReportCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReportCategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in every mask that reads the view model, so a new view model refreshes
            // every view. The text watchers stay as they are, since their listeners read
            // mViewModel when they fire.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the ids given to updateRegistration in executeBindings; an unknown
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCategoryItems((androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>>) object, fieldId);
            case 1 :
                return onChangeViewModelTaskItems((androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>>) object, fieldId);
            case 2 :
                return onChangeViewModelTaskText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUserText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCategoryItems(androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>> ViewModelCategoryItems, int fieldId) {
        // Field id 0 is the whole-value notice ObservableField sends on set; other ids are
        // ignored, and false tells the caller no rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskItems(androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>> ViewModelTaskItems, int fieldId) {
        // A new task list sets 0x2, which later selects only the 0x32 block and the first list's
        // update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskText(androidx.databinding.ObservableField<java.lang.String> ViewModelTaskText, int fieldId) {
        // A new task text sets 0x4, so the next pass rewrites only mboundView3's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserText(androidx.databinding.ObservableField<java.lang.String> ViewModelUserText, int fieldId) {
        // A new user text sets 0x8; for example, with only this bit set the pass runs just the
        // 0x38 blocks and writes mboundView4 alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that lands mid-pass sets fresh
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>> viewModelCategoryItems = null;
        boolean viewModelCategoryItemsSizeJava0Mor0JavaLangIntegerGe = false;
        androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>> viewModelTaskItems = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTaskText = null;
        java.lang.String viewModelTaskTextGet = null;
        int viewModelCategoryItemsSizeJava0Mor0 = 0;
        java.util.List<de.miratix.business.IListItem> viewModelCategoryItemsGet = null;
        android.view.View.OnTouchListener viewModelOnTouchListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserText = null;
        java.lang.String viewModelUserTextGet = null;
        de.miratix.ui.activities.mission.ReportCategoryViewModel viewModel = mViewModel;

        // 0x3f covers all six state bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {

            // The touch listener has no watched field, so it is read again only for a new view
            // model or a full refresh.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onTouchListener
                    viewModelOnTouchListener = viewModel.getOnTouchListener();
                }
            }

            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.categoryItems
                    viewModelCategoryItems = viewModel.getCategoryItems();
                }
                // Points local listener 0 at the current categoryItems field, or drops it when the
                // view model or field is null.
                updateRegistration(0, viewModelCategoryItems);


                if (viewModelCategoryItems != null) {
                    // read viewModel.categoryItems.get()
                    viewModelCategoryItemsGet = viewModelCategoryItems.get();
                }


                // read viewModel.categoryItems.get().size()
                viewModelCategoryItemsSizeJava0Mor0 = ViewDataBinding.safeUnbox(viewModelCategoryItemsGet != null ? viewModelCategoryItemsGet.size() : null);


                // read viewModel.categoryItems.get().size() > 0
                viewModelCategoryItemsSizeJava0Mor0JavaLangIntegerGe = (viewModelCategoryItemsSizeJava0Mor0) > (0);
                // Worked example: 3 category items give size 3, so the flag is true and 0x80 goes
                // into the local copy. A null view model, null field, null list or empty list
                // gives 0 through safeUnbox, so the flag is false and 0x40 is set.
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelCategoryItemsSizeJava0Mor0JavaLangIntegerGe) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.taskItems
                    viewModelTaskItems = viewModel.getTaskItems();
                }
                // The list is read here, but setCustomData below receives the field object itself.
                updateRegistration(1, viewModelTaskItems);


                if (viewModelTaskItems != null) {
                    // read viewModel.taskItems.get()
                    viewModelTaskItems.get();
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.taskText
                    viewModelTaskText = viewModel.getTaskText();
                }
                // Registering under id 2 routes later taskText changes to
                // onChangeViewModelTaskText.
                updateRegistration(2, viewModelTaskText);


                if (viewModelTaskText != null) {
                    // read viewModel.taskText.get()
                    viewModelTaskTextGet = viewModelTaskText.get();
                }
            }

            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userText
                    viewModelUserText = viewModel.getUserText();
                }
                // Registering under id 3 routes later userText changes to
                // onChangeViewModelUserText.
                updateRegistration(3, viewModelUserText);


                if (viewModelUserText != null) {
                    // read viewModel.userText.get()
                    viewModelUserTextGet = viewModelUserText.get();
                }
            }
        }

        if ((dirtyFlags & 0x32L) != 0) {

            // The first list gets the task items with argument 1, while taskBoxRecyclerView
            // further down gets the category items with 0.
            de.miratix.ui.utils.DataBindingAdapters.setCustomData(this.mboundView1, viewModelTaskItems, getRoot().getContext(), 1, true, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTaskTextGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both edit fields receive the same listener; with no view model, null is passed to
            // each.
            de.miratix.ui.utils.DataBindingAdapters.onTouchInside(this.mboundView3, viewModelOnTouchListener);
            de.miratix.ui.utils.DataBindingAdapters.onTouchInside(this.mboundView4, viewModelOnTouchListener);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Watchers are attached only on a full refresh, normally once after construction.
            // Their listeners look up mViewModel each time they fire, so they keep following a
            // replaced view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelUserTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Hides the category list when it is empty: 0 items give GONE and 2 items give
            // VISIBLE.
            this.taskBoxRecyclerView.setVisibility(((viewModelCategoryItemsSizeJava0Mor0JavaLangIntegerGe) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            de.miratix.ui.utils.DataBindingAdapters.setCustomData(this.taskBoxRecyclerView, viewModelCategoryItems, getRoot().getContext(), 0, true, null);
        }
    }
}
