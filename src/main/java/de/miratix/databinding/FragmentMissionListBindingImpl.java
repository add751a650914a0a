/*
 * Keeps a mission list screen in step with a MissionListViewModel: it holds the root coordinator
 * layout, a RecyclerView and two buttons, and redraws them from three observable fields of the
 * view model. Each change sets a bit in mDirtyFlags (0x1 mission, 0x2 service items, 0x4 tour, 0x8
 * view model swap, 0x10 full refresh) and asks for a rebind. executeBindings then takes and clears
 * all bits at once and updates only the views whose inputs are among the taken bits. Clicks on the
 * two buttons come back through _internalCallbackOnClick, which forwards them to the view model
 * together with the root's context.
 */
package de.miratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMissionListBindingImpl extends FragmentMissionListBinding implements de.miratix.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null, so mapBindings gets no included layouts and no id table for
     * this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMissionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are looked up from the root: index 0 is the coordinator layout, 1 the
        // RecyclerView, 2 the start-navigation button and 3 the change-state button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMissionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding can watch, matching local field ids
        // 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        this.btnChangeMissionState.setTag(null);
        this.btnStartNavigation.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new de.miratix.generated.callback.OnClickListener(this, 1);
        mCallback7 = new de.miratix.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit so that the first executeBindings attaches the click listeners
        // and reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask that executeBindings tests (0x1d, 0x19, 0x1a and
                // 0x10), so the next pass recomputes every view; the assignment also replaces any
                // bits already pending.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 65 is handled; any other id returns false so the caller knows it was
        // not set.
        if (65 == variableId) {
            setViewModel((de.miratix.ui.activities.mission.MissionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.miratix.ui.activities.mission.MissionListViewModel ViewModel) {
        // The reference is written outside the lock. Bit 0x8 then makes the next pass reread all
        // three observable fields of the new model, and notifyPropertyChanged tells listeners of
        // this binding about the swap.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is the
        // mission, 1 the service items and 2 the tour. Returning true marks that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableMission((androidx.databinding.ObservableField<de.miratix.rx.observable.MissionModel>) object, fieldId);
            case 1 :
                return onChangeViewModelServiceItems((androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>>) object, fieldId);
            case 2 :
                return onChangeViewModelObservableTour((androidx.databinding.ObservableField<de.miratix.rx.observable.TourModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableMission(androidx.databinding.ObservableField<de.miratix.rx.observable.MissionModel> ViewModelObservableMission, int fieldId) {
        // Only a whole-object change (BR._all) sets the mission bit; any other property id is
        // ignored and causes no rebind.
        if (fieldId == de.miratix.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelServiceItems(androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>> ViewModelServiceItems, int fieldId) {
        // Follows the same rule as the mission handler but sets bit 0x2.
        if (fieldId == de.miratix.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableTour(androidx.databinding.ObservableField<de.miratix.rx.observable.TourModel> ViewModelObservableTour, int fieldId) {
        // Follows the same rule as the mission handler but sets bit 0x4.
        if (fieldId == de.miratix.BR._all) {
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
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being updated sets new bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.miratix.ui.activities.mission.MissionListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>> viewModelServiceItems = null;
        androidx.databinding.ObservableField<de.miratix.rx.observable.MissionModel> viewModelObservableMission = null;
        androidx.databinding.ObservableField<de.miratix.rx.observable.TourModel> viewModelObservableTour = null;
        de.miratix.rx.observable.MissionModel observableMissionGet = null;
        de.miratix.rx.Variable<de.miratix.rx.observable.SpecialModel> observableMissionSpecial = null;
        de.miratix.rx.observable.SpecialModel observableMissionSpecialGet = null;
        int observableMissionButtonDrawable = 0;
        boolean observableMissionSpecialNull = false;
        boolean observableMissionNotFinished = false;
        boolean observableTourInProgress = false;
        boolean showChangeMissionState = false;
        java.util.List<de.miratix.business.IListItem> serviceItemsGet = null;
        de.miratix.rx.observable.TourModel observableTourGet = null;
        int btnStartNavigationVisibility = 0;
        int btnChangeMissionStateVisibility = 0;

        // 0x1f is the union of all five input bits; when none is set, nothing below is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1d covers mission, tour, view model and full refresh. The tour bit is included
            // because showChangeMissionState needs the mission state again even when only the tour
            // changed.
            if ((dirtyFlags & 0x1dL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.observableMission
                        viewModelObservableMission = viewModel.getObservableMission();
                    }
                    // Registering again on each pass moves slot 0 onto whatever mission field the
                    // current view model returns.
                    updateRegistration(0, viewModelObservableMission);


                    if (viewModelObservableMission != null) {
                        // read viewModel.observableMission.get()
                        observableMissionGet = viewModelObservableMission.get();
                    }


                    // 0x19 covers mission, view model and full refresh, because the icon and the
                    // navigation visibility depend only on the mission. The start-navigation
                    // button shows only while special holds no value. A null mission also leaves
                    // special null, so the button is VISIBLE. Any special value gives GONE.
                    if ((dirtyFlags & 0x19L) != 0) {
                        // read MissionExtensionsKt.buttonDrawable(viewModel.observableMission.get())
                        observableMissionButtonDrawable = de.miratix.extensions.MissionExtensionsKt.buttonDrawable(observableMissionGet);
                        // read viewModel.observableMission.get().special
                        observableMissionSpecial = (observableMissionGet != null) ? observableMissionGet.special : null;
                        // read viewModel.observableMission.get().special.get()
                        observableMissionSpecialGet = (observableMissionSpecial != null) ? observableMissionSpecial.get() : null;
                        // read viewModel.observableMission.get().special.get() == null
                        observableMissionSpecialNull = ((observableMissionSpecialGet) == (null));
                        if((dirtyFlags & 0x19L) != 0) {
                            if(observableMissionSpecialNull) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }


                        // read viewModel.observableMission.get().special.get() == null ? View.VISIBLE : View.GONE
                        btnStartNavigationVisibility = ((observableMissionSpecialNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }


                    // read MissionExtensionsKt.state(viewModel.observableMission.get()) != de.miratix.business.ItemState.FINISHED
                    observableMissionNotFinished = de.miratix.extensions.MissionExtensionsKt.state(observableMissionGet) != de.miratix.business.ItemState.FINISHED;
                    // Bit 0x40 is set when the mission is not finished, and it alone gates the
                    // tour block below. For example, a finished mission sets 0x20 instead: the
                    // tour block is skipped, observableTourInProgress stays false and the
                    // change-state button is hidden.
                    if((dirtyFlags & 0x1dL) != 0) {
                        if(observableMissionNotFinished) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
            }
            // 0x1a covers service items, view model and full refresh; the list does not react to
            // mission or tour changes.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.serviceItems
                        viewModelServiceItems = viewModel.getServiceItems();
                    }
                    updateRegistration(1, viewModelServiceItems);


                    if (viewModelServiceItems != null) {
                        // read viewModel.serviceItems.get()
                        serviceItemsGet = viewModelServiceItems.get();
                    }
            }
        }
        // Entered only when the mission is not finished, so the tour field is read and registered
        // in slot 2 only in that case.
        if ((dirtyFlags & 0x40L) != 0) {


                if (viewModel != null) {
                    // read viewModel.observableTour
                    viewModelObservableTour = viewModel.getObservableTour();
                }
                updateRegistration(2, viewModelObservableTour);


                if (viewModelObservableTour != null) {
                    // read viewModel.observableTour.get()
                    observableTourGet = viewModelObservableTour.get();
                }


                // read TourModelExtensionsKt.state(viewModel.observableTour.get()) == de.miratix.business.ItemState.IN_PROGRESS
                observableTourInProgress = de.miratix.extensions.TourModelExtensionsKt.state(observableTourGet) == de.miratix.business.ItemState.IN_PROGRESS;
        }

        // For example, a mission that is not finished together with a tour in IN_PROGRESS gives
        // true and VISIBLE. A finished mission, or a tour in any other state, gives GONE.
        if ((dirtyFlags & 0x1dL) != 0) {

            // read MissionExtensionsKt.state(viewModel.observableMission.get()) != de.miratix.business.ItemState.FINISHED && TourModelExtensionsKt.state(viewModel.observableTour.get()) == de.miratix.business.ItemState.IN_PROGRESS
            showChangeMissionState = observableMissionNotFinished && observableTourInProgress;
            if((dirtyFlags & 0x1dL) != 0) {
                if(showChangeMissionState) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // read MissionExtensionsKt.state(viewModel.observableMission.get()) != de.miratix.business.ItemState.FINISHED && TourModelExtensionsKt.state(viewModel.observableTour.get()) == de.miratix.business.ItemState.IN_PROGRESS ? View.VISIBLE : View.GONE
            btnChangeMissionStateVisibility = ((showChangeMissionState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            this.btnChangeMissionState.setVisibility(btnChangeMissionStateVisibility);
        }
        // The listeners never change, so they are attached only on a full refresh, which the
        // constructor triggers.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnChangeMissionState.setOnClickListener(mCallback7);
            this.btnStartNavigation.setOnClickListener(mCallback6);
        }
        // The values computed under 0x19 above are applied under the same mask, so the initial 0
        // defaults never reach the views.
        if ((dirtyFlags & 0x19L) != 0) {

            de.miratix.ui.utils.DataBindingAdapters.setImageResource(this.btnChangeMissionState, observableMissionButtonDrawable);
            this.btnStartNavigation.setVisibility(btnStartNavigationVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The adapter receives the ObservableField itself and the root context; 1, true and
            // null are passed as fixed arguments.
            de.miratix.ui.utils.DataBindingAdapters.setCustomData(this.mboundView1, viewModelServiceItems, getRoot().getContext(), 1, true, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        de.miratix.ui.activities.mission.MissionListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        // sourceId 1 comes from btnStartNavigation and 2 from btnChangeMissionState. With no view
        // model set, the click is dropped.
        if (sourceId == 1) {
            if (viewModelJavaLangObjectNull) {

                viewModel.onNavigateClicked(getRoot().getContext());
            }
        }
        else if (sourceId == 2) {
            if (viewModelJavaLangObjectNull) {

                viewModel.onStateChangedClicked(getRoot().getContext());
            }
        }
    }

}
