/*
 * Binds a HandoverListViewModel to a coordinator layout that holds a spinner, two date text views,
 * a swipe-refresh layout with a list, and a floating action button. Changes in the view model's
 * observable fields and its failure LiveData reach onFieldChange, which sets one bit per source in
 * mDirtyFlags under the object lock. executeBindings takes and clears those bits, re-reads only
 * the affected view model members, moves its observer registrations to them and pushes the values
 * into the views. User input flows back the other way: numbered click and refresh callbacks end in
 * _internalCallbackOnClick or _internalCallbackOnRefresh, which call the current view model, and a
 * changed spinner selection is written into selectedPosition by an inverse listener.
 */
package de.miratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.miratix.BR;
import de.miratix.business.ItemState;
import de.miratix.extensions.TourModelExtensionsKt;
import de.miratix.generated.callback.OnClickListener;
import de.miratix.generated.callback.OnRefreshListener;
import de.miratix.ui.activities.handover.HandoverListViewModel;

public class FragmentHandoverListBindingImpl extends FragmentHandoverListBinding implements de.miratix.generated.callback.OnClickListener.Listener, de.miratix.generated.callback.OnRefreshListener.Listener {

    /**
     * Null because the layout has no included layouts, so mapBindings finds views only by their
     * binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by id alone, so every bound view must carry a binding tag
     * in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Shows the view model's dateFrom text and, when clicked, fires callback id 1.
     */
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * Shows the view model's dateTo text and, when clicked, fires callback id 2.
     */
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * Receives the failure info, mirrors isLoading as its refreshing state, and fires callback id
     * 3 on a pull.
     */
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView4;
    /**
     * Filled from the view model's handoverItems field through a custom binding adapter.
     */
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    // listeners
    private final View.OnClickListener mCallback13;
    /**
     * Each callback wraps this binding with a source id; _internalCallbackOnClick and
     * _internalCallbackOnRefresh switch on that id to pick the view model method to call.
     */
    private final View.OnClickListener mCallback11;
    private final SwipeRefreshLayout.OnRefreshListener mCallback12;
    private final View.OnClickListener mCallback10;
    // Inverse Binding Event Handlers
    private InverseBindingListener spinnerandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        // Runs when the spinner selection changes. If the view model or its selectedPosition field
        // is null, the new position is dropped; otherwise the set call triggers
        // onChangeViewModelSelectedPosition, which marks flag 0x2 and leads to a rebind with the
        // same position.
        @Override
        public void onChange() {
            // writes the spinner selection back into viewModel.selectedPosition
            int selectedItemPosition = spinner.getSelectedItemPosition();
            HandoverListViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<Integer> viewModelSelectedPosition = viewModel.getSelectedPosition();
                if (viewModelSelectedPosition != null) {
                    viewModelSelectedPosition.set(selectedItemPosition);
                }
            }
        }
    };

    /**
     * mapBindings scans the root for 7 tagged views and returns them in an array whose indices 0
     * to 6 are used below.
     */
    public FragmentHandoverListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHandoverListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed here is the number of observed fields, matching local field ids 0 to 7 in
        // onFieldChange; index 6 is the floating action button and index 1 is the spinner.
        super(bindingComponent, root, 8
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
            );
        // Clears the binding tags once the views are mapped so they are not mistaken for unbound
        // tagged views later.
        this.btnAddInformation.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.spinner.setTag(null);
        // Links the root view to this binding so later lookups on that view return this instance.
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 4);
        mCallback11 = new OnClickListener(this, 2);
        mCallback12 = new OnRefreshListener(this, 3);
        mCallback10 = new OnClickListener(this, 1);
        // Schedules the first full bind; until it runs, the views show no view model data and have
        // no listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but this is enough: every group mask in executeBindings
                // includes 0x200. For example, 0x200 & 0x301 is non-zero, so every field is
                // re-read and every view is updated.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field change, a new view model or invalidate-all, counts
            // as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 65 is accepted; for any other id the method returns false so the caller
        // can tell that the variable does not belong to this layout.
        if (65 == variableId) {
            setViewModel((de.miratix.ui.activities.handover.HandoverListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.miratix.ui.activities.handover.HandoverListViewModel ViewModel) {
        // Flag 0x100 is part of every group mask (0x3xx), so the next pass re-reads all members
        // from the new view model and moves each registration off the old one's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration in executeBindings, so slots 0 to 7 here must stay in step
        // with those calls and with the flag mapping. An unknown id returns false, and no rebind
        // is triggered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTour((androidx.databinding.ObservableField<de.miratix.rx.observable.TourModel>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedPosition((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelSpinnerItems((androidx.databinding.ObservableField<java.util.List<de.miratix.ui.activities.handover.SpinnerItem>>) object, fieldId);
            case 3 :
                return onChangeViewModelDateFrom((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelHandoverItems((androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>>) object, fieldId);
            case 5 :
                return onChangeViewModelFailureInfoHandlerFailureInfo((androidx.lifecycle.LiveData<de.miratix.ui.controls.failureInfos.FailureInfo>) object, fieldId);
            case 6 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelDateTo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) of the ObservableField counts, and it marks bit 0x1.
     * Returning true tells the base class to schedule a rebind; any other property id returns
     * false and changes nothing.
     */
    private boolean onChangeViewModelTour(androidx.databinding.ObservableField<de.miratix.rx.observable.TourModel> ViewModelTour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other field handlers: a BR._all change of selectedPosition sets bit 0x2,
     * and this also happens when the spinner's inverse listener writes the field.
     */
    private boolean onChangeViewModelSelectedPosition(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSelectedPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpinnerItems(androidx.databinding.ObservableField<java.util.List<de.miratix.ui.activities.handover.SpinnerItem>> ViewModelSpinnerItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateFrom(androidx.databinding.ObservableField<java.lang.String> ViewModelDateFrom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHandoverItems(androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>> ViewModelHandoverItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId BR._all, so a new failure info value sets bit 0x20.
     */
    private boolean onChangeViewModelFailureInfoHandlerFailureInfo(androidx.lifecycle.LiveData<de.miratix.ui.controls.failureInfos.FailureInfo> ViewModelFailureInfoHandlerFailureInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateTo(androidx.databinding.ObservableField<java.lang.String> ViewModelDateTo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen together under the lock, so a change that arrives while
        // the views are updating sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<de.miratix.ui.activities.handover.SpinnerItem> viewModelSpinnerItemsGet = null;
        java.lang.String viewModelDateFromGet = null;
        androidx.databinding.ObservableField<de.miratix.rx.observable.TourModel> viewModelTour = null;
        de.miratix.ui.controls.failureInfos.FailureInfo viewModelFailureInfoHandlerFailureInfoGet = null;
        de.miratix.rx.observable.TourModel viewModelGet = null;
        java.lang.Boolean viewModelIsLoadingGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoading = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSelectedPosition = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateTo = null;
        boolean viewModelIsLoadingGetSafeUnbox = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateFrom = null;
        java.lang.String viewModelDateToGet = null;
        boolean caseViewModelTourEnumVIEWModelStateIN_PROGRESSViewModelStateIN_PROGRESS = false;
        int viewModelSelectedPositionGetSafeUnbox = 0;
        androidx.databinding.ObservableField<java.util.List<de.miratix.ui.activities.handover.SpinnerItem>> viewModelSpinnerItems = null;
        androidx.lifecycle.LiveData<de.miratix.ui.controls.failureInfos.FailureInfo> viewModelFailureInfoHandlerFailureInfo = null;
        de.miratix.ui.controls.failureInfos.FailureInfoHandler viewModelFailureInfoHandler = null;
        androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>> viewModelHandoverItems = null;
        java.util.List<de.miratix.ui.activities.handover.SpinnerItem> viewModelSpinnerItemsGet1 = null;
        // The view model is read once into a local, so all reads in this pass use the same
        // instance even if setViewModel runs concurrently.
        de.miratix.ui.activities.handover.HandoverListViewModel viewModel = mViewModel;
        java.util.List<de.miratix.business.IListItem> viewModelHandoverItemsGet1 = null;
        java.lang.Integer viewModelSelectedPositionGetBoxed = null;
        int viewModelTourCaseViewModelTourEnumVIEWModelStateIN_PROGRESSViewModelStateIN_PROGRESSGetViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDateToGet1 = null;
        de.miratix.business.ItemState caseViewModelTourEnumVIEWModelStateIN_PROGRESS = null;
        java.lang.String viewModelDateFromGet1 = null;

        // 0x3ff covers flags 0 to 9, which are all the input flags; flags 10 and 11 are only set
        // inside this method.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 combines the tour bit, the view model bit and invalidate-all. For example, a
            // tour change sets only 0x1, and this block runs because 0x1 & 0x301 is non-zero.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tour
                        viewModelTour = viewModel.getTour();
                    }
                    // Passing null here, when there is no view model, drops the observer that slot
                    // 0 held on the previous tour field.
                    updateRegistration(0, viewModelTour);


                    if (viewModelTour != null) {
                        // read viewModel.tour.get()
                        viewModelGet = viewModelTour.get();
                    }
                    // read TourModelExtensionsKt.state(viewModel.tour.get())
                    caseViewModelTourEnumVIEWModelStateIN_PROGRESS = TourModelExtensionsKt.state(viewModelGet);
                    // read TourModelExtensionsKt.state(viewModel.tour.get()) == ItemState.IN_PROGRESS
                    caseViewModelTourEnumVIEWModelStateIN_PROGRESSViewModelStateIN_PROGRESS = caseViewModelTourEnumVIEWModelStateIN_PROGRESS == ItemState.IN_PROGRESS;
                    // Records which branch the comparison took in the local flag copy, following
                    // flags 10 and 11 of the mapping.
                    if((dirtyFlags & 0x301L) != 0) {
                        if(caseViewModelTourEnumVIEWModelStateIN_PROGRESSViewModelStateIN_PROGRESS) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read TourModelExtensionsKt.state(viewModel.tour.get()) == ItemState.IN_PROGRESS ? View.VISIBLE : View.GONE
                    viewModelTourCaseViewModelTourEnumVIEWModelStateIN_PROGRESSViewModelStateIN_PROGRESSGetViewVISIBLEViewGONE = ((caseViewModelTourEnumVIEWModelStateIN_PROGRESSViewModelStateIN_PROGRESS) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Mask 0x320 reacts to a new failure info value, a new view model or invalidate-all.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.failureInfoHandler
                        viewModelFailureInfoHandler = viewModel.getFailureInfoHandler();
                    }

                    if (viewModelFailureInfoHandler != null) {
                        // read viewModel.failureInfoHandler.failureInfo
                        viewModelFailureInfoHandlerFailureInfo = viewModelFailureInfoHandler.getFailureInfo();
                    }
                    // Slot 5 uses the LiveData variant of registration, so failure info updates
                    // reach onChangeViewModelFailureInfoHandlerFailureInfo.
                    updateLiveDataRegistration(5, viewModelFailureInfoHandlerFailureInfo);


                    if (viewModelFailureInfoHandlerFailureInfo != null) {
                        // read viewModel.failureInfoHandler.failureInfo.getValue()
                        viewModelFailureInfoHandlerFailureInfoGet = viewModelFailureInfoHandlerFailureInfo.getValue();
                    }
            }


            // Mask 0x302 reacts to changes in selectedPosition, a new view model or
            // invalidate-all.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedPosition
                        viewModelSelectedPosition = viewModel.getSelectedPosition();
                    }
                    // Re-registers slot 1 on the current selectedPosition field, so later writes
                    // to it set bit 0x2.
                    updateRegistration(1, viewModelSelectedPosition);


                    if (viewModelSelectedPosition != null) {
                        // read viewModel.selectedPosition.get()
                        viewModelSelectedPositionGetBoxed = viewModelSelectedPosition.get();
                    }
                    // read safeUnbox(viewModel.selectedPosition.get())
                    viewModelSelectedPositionGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedPositionGetBoxed);
            }

            // Mask 0x304 reacts to a new spinner item list, a new view model or invalidate-all.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spinnerItems
                        viewModelSpinnerItems = viewModel.getSpinnerItems();
                    }
                    updateRegistration(2, viewModelSpinnerItems);


                    if (viewModelSpinnerItems != null) {
                        // read viewModel.spinnerItems.get()
                        viewModelSpinnerItemsGet1 = viewModelSpinnerItems.get();
                    }
                    viewModelSpinnerItemsGet = viewModelSpinnerItemsGet1;
            }

            // Mask 0x308 reacts to changes in dateFrom, a new view model or invalidate-all.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateFrom
                        viewModelDateFrom = viewModel.getDateFrom();
                    }
                    updateRegistration(3, viewModelDateFrom);


                    if (viewModelDateFrom != null) {
                        // read viewModel.dateFrom.get()
                        viewModelDateFromGet = viewModelDateFrom.get();
                    }
                    viewModelDateFromGet1 = viewModelDateFromGet;
            }

            // Mask 0x310 reacts to a new handover item list, a new view model or invalidate-all;
            // the list view later receives the field object itself.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.handoverItems
                        viewModelHandoverItems = viewModel.getHandoverItems();
                    }
                    updateRegistration(4, viewModelHandoverItems);


                    if (viewModelHandoverItems != null) {
                        // read viewModel.handoverItems.get()
                        viewModelHandoverItemsGet1 = viewModelHandoverItems.get();
                    }
            }

            // Mask 0x340 reacts to changes in isLoading, a new view model or invalidate-all.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateRegistration(6, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                    // read safeUnbox(viewModel.isLoading.get())
                    viewModelIsLoadingGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
            }

            // Mask 0x380 reacts to changes in dateTo, a new view model or invalidate-all.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateTo
                        viewModelDateTo = viewModel.getDateTo();
                    }
                    updateRegistration(7, viewModelDateTo);


                    if (viewModelDateTo != null) {
                        // read viewModel.dateTo.get()
                        viewModelDateToGet = viewModelDateTo.get();
                    }
                    viewModelDateToGet1 = viewModelDateToGet;
            }
        }

        // Listeners are attached only on a full invalidate, because they are final and read
        // mViewModel at event time instead of capturing it. The spinner gets only the inverse
        // listener, with no item-selected or nothing-selected handler.
        if ((dirtyFlags & 0x200L) != 0) {

            this.btnAddInformation.setOnClickListener(mCallback13);
            this.mboundView2.setOnClickListener(mCallback10);
            this.mboundView3.setOnClickListener(mCallback11);
            this.mboundView4.setOnRefreshListener(mCallback12);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, spinnerandroidSelectedItemPositionAttrChanged);
        }
        // The button is VISIBLE only when the tour state equals ItemState.IN_PROGRESS; every other
        // state value, including a non-matching result for a null tour, makes it GONE.
        if ((dirtyFlags & 0x301L) != 0) {

            this.btnAddInformation.setVisibility(viewModelTourCaseViewModelTourEnumVIEWModelStateIN_PROGRESSViewModelStateIN_PROGRESSGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDateFromGet1);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDateToGet1);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The failure info is applied to the swipe-refresh layout through a custom binding
            // adapter, and a null value is passed through as is.
            de.miratix.ui.controls.failureInfos.FailureInfoKt.setFailureInfo(this.mboundView4, viewModelFailureInfoHandlerFailureInfoGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Keeps the pull-to-refresh indicator in step with isLoading; this is the only place
            // the indicator state is set.
            this.mboundView4.setRefreshing(viewModelIsLoadingGetSafeUnbox);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Passes the ObservableField itself together with the root context, so the adapter
            // receives the list holder rather than a snapshot taken in this pass.
            de.miratix.ui.utils.DataBindingAdapters.setCustomData(this.mboundView5, viewModelHandoverItems, this.getRoot().getContext(), 1, true, null);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The unboxed position from selectedPosition is applied to the spinner here.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelection(this.spinner, viewModelSelectedPositionGetSafeUnbox);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The spinner entries are replaced from the current spinner item list, which may be
            // null.
            de.miratix.ui.adapters.BindingAdapters.setEntries(this.spinner, viewModelSpinnerItemsGet, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.miratix.ui.activities.handover.HandoverListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onFromDateCLicked(this.getRoot().getContext())
        boolean viewModelOnFromDateCLickedAndroidViewViewInSourceIdCallback1 = false;
        // viewModel.onAddInformationClicked(this.getRoot().getContext())
        boolean viewModelOnAddInformationClickedAndroidViewViewMboundView1 = false;
        // viewModel.onToDateCLicked(this.getRoot().getContext())
        boolean viewModelOnToDateCLickedAndroidViewViewInSourceIdCallback2 = false;



        // The view model is read once into a local, and if it is null every click is ignored.
        // Source ids are 1 for the from-date text, 2 for the to-date text and 4 for the button; id
        // 3 belongs to the refresh callback and falls to the default case.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            switch(sourceId) {
                case 2: {
                    // viewModel.onToDateCLicked(this.getRoot().getContext())
                    viewModelOnToDateCLickedAndroidViewViewInSourceIdCallback2 = true;
                    break;
                }
                case 1: {
                    // viewModel.onFromDateCLicked(this.getRoot().getContext())
                    viewModelOnFromDateCLickedAndroidViewViewInSourceIdCallback1 = true;
                    break;
                }
                case 4: {
                    // viewModel.onAddInformationClicked(this.getRoot().getContext())
                    viewModelOnAddInformationClickedAndroidViewViewMboundView1 = true;
                    break;
                }
                default: {
                }
            }
        }
        // At most one flag is set per call, so at most one view model method runs, and each
        // receives the root view's context.
        if (viewModelOnFromDateCLickedAndroidViewViewInSourceIdCallback1) {
            viewModel.onFromDateCLicked(this.getRoot().getContext());
        }
        else if (viewModelOnAddInformationClickedAndroidViewViewMboundView1) {
            viewModel.onAddInformationClicked(this.getRoot().getContext());
        }
        else if (viewModelOnToDateCLickedAndroidViewViewInSourceIdCallback2) {
            viewModel.onToDateCLicked(this.getRoot().getContext());
        }
    }
    /**
     * The source id is not checked because only the single refresh callback, with id 3, reaches
     * this method. With no view model the pull is ignored, and the indicator stays as the
     * isLoading binding last set it.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel != null, guards viewModel.refresh()
        boolean viewModelRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = false;
        // viewModel
        de.miratix.ui.activities.handover.HandoverListViewModel viewModel = mViewModel;



        viewModelRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = (viewModel) != (null);
        if (viewModelRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener) {
            viewModel.refresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tour
        flag 1 (0x2L): viewModel.selectedPosition
        flag 2 (0x4L): viewModel.spinnerItems
        flag 3 (0x8L): viewModel.dateFrom
        flag 4 (0x10L): viewModel.handoverItems
        flag 5 (0x20L): viewModel.failureInfoHandler.failureInfo
        flag 6 (0x40L): viewModel.isLoading
        flag 7 (0x80L): viewModel.dateTo
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): TourModelExtensionsKt.state(viewModel.tour.get()) != ItemState.IN_PROGRESS
        flag 11 (0x800L): TourModelExtensionsKt.state(viewModel.tour.get()) == ItemState.IN_PROGRESS
    flag mapping end*/
}
