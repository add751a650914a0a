/*
 * Binds a DetailsViewModel's observable fields to three buttons, two button containers and a
 * RecyclerView, and sends clicks back to the view model. Each of the eleven ObservableFields sets
 * its own dirty bit when it notifies, while setViewmodel and invalidateAll set two shared bits
 * that appear in every section mask. requestRebind later runs executeBindings, which takes and
 * clears the bits under the lock and recomputes only the views whose masks match. While it runs,
 * executeBindings re-registers listeners on the current fields and ORs extra branch bits into its
 * local copy; those bits decide whether the last-sync value is read to style the tour state
 * button. Clicks on the three buttons go through listeners with ids 1 to 3 to
 * _internalCallbackOnClick, which forwards them to whatever view model is set at click time.
 */
package de.miratix.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import de.miratix.R;
import de.miratix.business.IListItem;
import de.miratix.business.ItemState;
import de.miratix.extensions.TourModelExtensionsKt;
import de.miratix.rx.observable.TourModel;
import de.miratix.ui.activities.details.DetailsViewModel;
import de.miratix.ui.utils.DataBindingAdapters;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Implements the click Listener so that the three OnClickListener instances can call back into
 * this binding by id instead of needing one anonymous class per button.
 */
public class ContentMainBindingImpl extends ContentMainBinding implements de.miratix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * sIncludes is null because the layout includes no other layouts. sViewsWithIds lists views
     * that carry an id but no bound expression (footer, swipeToRefresh), giving their slots 7 and
     * 8 in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer, 7);
        sViewsWithIds.put(R.id.swipeToRefresh, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView6;

    public ContentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 9 views into an array whose indices 0 to 8 are the slots used in
        // the casts below; footer and swipeToRefresh come in through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable-field slots this binding can register, matching
        // localFieldId 0 to 10 in onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 11
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Slot 3 is the tour state button, slot 5 the navigate button and slot 6 the mission state
        // button, going by the click ids and view-model fields wired to them further down.
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        // Clears the tag that let mapBindings find this view, so the layout tag is not left on the
        // live view.
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatButton) bindings[6];
        this.mboundView6.setTag(null);
        this.missionButtonContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.root.setTag(null);
        this.tourButtonContainer.setTag(null);
        // setRootTag links the root view back to this binding so the binding can later be looked
        // up from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new de.miratix.generated.callback.OnClickListener(this, 2);
        mCallback1 = new de.miratix.generated.callback.OnClickListener(this, 1);
        mCallback3 = new de.miratix.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the initial all-ones value. Bit 0x1000
                // is in every section mask (0x1fff, 0x18xx, 0x1a00, 0x1c00), so it alone makes
                // every view refresh. It is also the only bit that reattaches the click listeners.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit counts as pending; executeBindings is the place that resets
            // mDirtyFlags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 66, the same id setViewmodel announces through notifyPropertyChanged, is
        // accepted. Any other id returns false so the caller knows the variable does not belong to
        // this layout.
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
        // The field is stored before the dirty bit is set, so the rebind that follows reads the
        // new view model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x800 appears in every per-field mask, so a new view model refreshes all views and
            // moves every listener registration to the new fields. It does not reattach click
            // listeners, since those read mViewmodel at click time.
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of the binding itself that the bindable viewmodel property changed,
        // before the views are rebound.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, so each
        // case must match the slot used there. For example, slot 4 holds observableTour and maps
        // to dirty bit 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelMissionStateButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelTourStateButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelIsButtonSetTourStateVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelObservableTour((androidx.databinding.ObservableField<de.miratix.rx.observable.TourModel>) object, fieldId);
            case 5 :
                return onChangeViewmodelIsTourButtonPanelVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelLastSync((androidx.databinding.ObservableField<org.joda.time.DateTime>) object, fieldId);
            case 7 :
                return onChangeViewmodelIsButtonSetMissionStateVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewmodelDetailsItems((androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>>) object, fieldId);
            case 9 :
                return onChangeViewmodelIsButtonStartNavigationVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewmodelIsButtonPanelVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot returns false, which tells the caller no rebind is needed.
        return false;
    }
    /**
     * fieldId 0 is what a whole ObservableField change reports, so only that marks the field dirty
     * and returns true to request a rebind. Any other id is ignored. Each of the handlers below
     * follows the same pattern with its own bit, doubling from 0x1 up to 0x400 for slot 10.
     */
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMissionStateButtonText(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTourStateButtonText(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsButtonSetTourStateVisible(androidx.databinding.ObservableField<java.lang.Boolean> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelObservableTour(androidx.databinding.ObservableField<de.miratix.rx.observable.TourModel> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsTourButtonPanelVisible(androidx.databinding.ObservableField<java.lang.Boolean> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLastSync(androidx.databinding.ObservableField<org.joda.time.DateTime> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsButtonSetMissionStateVisible(androidx.databinding.ObservableField<java.lang.Boolean> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDetailsItems(androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsButtonStartNavigationVisible(androidx.databinding.ObservableField<java.lang.Boolean> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsButtonPanelVisible(androidx.databinding.ObservableField<java.lang.Boolean> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a field that changes while the views are
            // being updated sets a fresh bit. That change then triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every section in this pass uses the same view model even if
        // setViewmodel runs concurrently.
        DetailsViewModel viewmodel = mViewmodel;
        boolean viewmodelIsLoadingNot = false;
        String viewmodelMissionStateButtonTextGet = null;
        String viewmodelTourStateButtonTextGet = null;
        int viewmodelIsButtonSetTourStateVisibleViewVisibleViewGONE = 0;
        boolean viewmodelObservableTourStateIsNotFinished = false;
        int viewmodelIsTourButtonPanelVisibleViewVisibleViewGONE = 0;
        int viewmodelIsButtonSetMissionStateVisibleViewVisibleViewGONE = 0;
        List<IListItem> viewmodelDetailsItemsGet = null;
        int viewmodelIsButtonStartNavigationVisibleViewVisibleViewGONE = 0;
        int viewmodelIsButtonPanelVisibleViewVisibleViewGONE = 0;
        int lastSyncTextColor = 0;
        Drawable lastSyncBackground = null;
        Drawable lastSyncDrawableStart = null;
        int tourStateTextColor = 0;
        Drawable tourStateBackground = null;
        Drawable tourStateDrawableStart = null;

        // 0x1fff covers the thirteen input bits, 0x1 through 0x1000. The last-sync section further
        // down sits outside this block because it depends only on branch bits set inside it.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // Each mask is 0x1800 plus one field bit. For example, a change to isLoading sets 0x1,
            // so 0x1 & 0x1801 runs this section while 0x1 & 0x1802 leaves the mission text
            // untouched.
            if ((dirtyFlags & 0x1801L) != 0) {
                ObservableField<Boolean> viewmodelIsLoading = null;
                if (viewmodel != null) {
                    viewmodelIsLoading = viewmodel.isLoading();
                }
                // Moves the listener in slot 0 to the current field, or drops it when the view
                // model is null, so later changes to the old field no longer mark this binding
                // dirty.
                updateRegistration(0, viewmodelIsLoading);

                // the tour state button is only enabled while nothing is loading
                viewmodelIsLoadingNot = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewmodelIsLoading != null ? viewmodelIsLoading.get() : null));
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableField<String> viewmodelMissionStateButtonText = null;
                if (viewmodel != null) {
                    viewmodelMissionStateButtonText = viewmodel.getMissionStateButtonText();
                }
                updateRegistration(1, viewmodelMissionStateButtonText);

                if (viewmodelMissionStateButtonText != null) {
                    viewmodelMissionStateButtonTextGet = viewmodelMissionStateButtonText.get();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                ObservableField<String> viewmodelTourStateButtonText = null;
                if (viewmodel != null) {
                    viewmodelTourStateButtonText = viewmodel.getTourStateButtonText();
                }
                updateRegistration(2, viewmodelTourStateButtonText);

                if (viewmodelTourStateButtonText != null) {
                    viewmodelTourStateButtonTextGet = viewmodelTourStateButtonText.get();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                ObservableField<Boolean> viewmodelIsButtonSetTourStateVisible = null;
                if (viewmodel != null) {
                    viewmodelIsButtonSetTourStateVisible = viewmodel.isButtonSetTourStateVisible();
                }
                updateRegistration(3, viewmodelIsButtonSetTourStateVisible);

                // safeUnbox turns a missing field or a null value into false, so the button is
                // GONE until the view model says otherwise.
                boolean safeUnboxViewmodelIsButtonSetTourStateVisible = ViewDataBinding.safeUnbox(viewmodelIsButtonSetTourStateVisible != null ? viewmodelIsButtonSetTourStateVisible.get() : null);
                if ((dirtyFlags & 0x1808L) != 0) {
                    if (safeUnboxViewmodelIsButtonSetTourStateVisible) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                viewmodelIsButtonSetTourStateVisibleViewVisibleViewGONE = safeUnboxViewmodelIsButtonSetTourStateVisible ? View.VISIBLE : View.GONE;
            }
            // The mask includes the lastSync bit 0x40 as well as the tour bit 0x10. A change to
            // the sync time therefore re-runs the finished check and, for a finished tour,
            // restyles the button.
            if ((dirtyFlags & 0x1850L) != 0) {
                ObservableField<TourModel> viewmodelObservableTour = null;
                if (viewmodel != null) {
                    viewmodelObservableTour = viewmodel.getObservableTour();
                }
                updateRegistration(4, viewmodelObservableTour);

                // The tour may be null here when the view model or its value is absent. It is
                // passed to state as it is, and only the exact FINISHED result counts as finished.
                viewmodelObservableTourStateIsNotFinished = TourModelExtensionsKt.state(viewmodelObservableTour != null ? viewmodelObservableTour.get() : null) != ItemState.FINISHED;
                if ((dirtyFlags & 0x1850L) != 0) {
                    if (viewmodelObservableTourStateIsNotFinished) {
                        // For an unfinished tour, 0x400000000, 0x100000000 and 0x40000000 are set.
                        // None of these is in the 0x2a0000000 mask, so the last-sync section is
                        // skipped and the lastSync styling locals keep their defaults.
                        dirtyFlags |= 0x540000000L;
                    }
                    else {
                        // a finished tour shows the sync state, so lastSync is read below
                        dirtyFlags |= 0x2a0000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                ObservableField<Boolean> viewmodelIsTourButtonPanelVisible = null;
                if (viewmodel != null) {
                    viewmodelIsTourButtonPanelVisible = viewmodel.isTourButtonPanelVisible();
                }
                updateRegistration(5, viewmodelIsTourButtonPanelVisible);

                boolean safeUnboxViewmodelIsTourButtonPanelVisible = ViewDataBinding.safeUnbox(viewmodelIsTourButtonPanelVisible != null ? viewmodelIsTourButtonPanelVisible.get() : null);
                if ((dirtyFlags & 0x1820L) != 0) {
                    if (safeUnboxViewmodelIsTourButtonPanelVisible) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // Both the tour container and the mission container collapse with GONE, so a
                // hidden panel takes no layout space.
                viewmodelIsTourButtonPanelVisibleViewVisibleViewGONE = safeUnboxViewmodelIsTourButtonPanelVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                ObservableField<Boolean> viewmodelIsButtonSetMissionStateVisible = null;
                if (viewmodel != null) {
                    viewmodelIsButtonSetMissionStateVisible = viewmodel.isButtonSetMissionStateVisible();
                }
                updateRegistration(7, viewmodelIsButtonSetMissionStateVisible);

                boolean safeUnboxViewmodelIsButtonSetMissionStateVisible = ViewDataBinding.safeUnbox(viewmodelIsButtonSetMissionStateVisible != null ? viewmodelIsButtonSetMissionStateVisible.get() : null);
                if ((dirtyFlags & 0x1880L) != 0) {
                    if (safeUnboxViewmodelIsButtonSetMissionStateVisible) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                viewmodelIsButtonSetMissionStateVisibleViewVisibleViewGONE = safeUnboxViewmodelIsButtonSetMissionStateVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableField<List<IListItem>> viewmodelDetailsItems = null;
                if (viewmodel != null) {
                    viewmodelDetailsItems = viewmodel.getDetailsItems();
                }
                // Registering slot 8 means that replacing the list through the ObservableField
                // triggers a rebind. Changing the list in place does not notify the field.
                updateRegistration(8, viewmodelDetailsItems);

                if (viewmodelDetailsItems != null) {
                    viewmodelDetailsItemsGet = viewmodelDetailsItems.get();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                ObservableField<Boolean> viewmodelIsButtonStartNavigationVisible = null;
                if (viewmodel != null) {
                    viewmodelIsButtonStartNavigationVisible = viewmodel.isButtonStartNavigationVisible();
                }
                updateRegistration(9, viewmodelIsButtonStartNavigationVisible);

                boolean safeUnboxViewmodelIsButtonStartNavigationVisible = ViewDataBinding.safeUnbox(viewmodelIsButtonStartNavigationVisible != null ? viewmodelIsButtonStartNavigationVisible.get() : null);
                if ((dirtyFlags & 0x1a00L) != 0) {
                    if (safeUnboxViewmodelIsButtonStartNavigationVisible) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                viewmodelIsButtonStartNavigationVisibleViewVisibleViewGONE = safeUnboxViewmodelIsButtonStartNavigationVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                ObservableField<Boolean> viewmodelIsButtonPanelVisible = null;
                if (viewmodel != null) {
                    viewmodelIsButtonPanelVisible = viewmodel.isButtonPanelVisible();
                }
                updateRegistration(10, viewmodelIsButtonPanelVisible);

                boolean safeUnboxViewmodelIsButtonPanelVisible = ViewDataBinding.safeUnbox(viewmodelIsButtonPanelVisible != null ? viewmodelIsButtonPanelVisible.get() : null);
                if ((dirtyFlags & 0x1c00L) != 0) {
                    if (safeUnboxViewmodelIsButtonPanelVisible) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                viewmodelIsButtonPanelVisibleViewVisibleViewGONE = safeUnboxViewmodelIsButtonPanelVisible ? View.VISIBLE : View.GONE;
            }
        }
        // These bits come only from the finished-tour branch above. For example, with a FINISHED
        // tour and a null lastSync, 0x20000000, 0x200000000 and 0x80000000 are all set, and the
        // button gets white text, the red filled background and the cloud upload icon. With a date
        // present, it gets dark text, the plain filled background and the dark cloud icon.
        if ((dirtyFlags & 0x2a0000000L) != 0) {
            ObservableField<DateTime> viewmodelLastSync = null;
            if (viewmodel != null) {
                viewmodelLastSync = viewmodel.getLastSync();
            }
            // Slot 6 is registered only while the tour is finished, because lastSync is read only
            // on that path.
            updateRegistration(6, viewmodelLastSync);

            // Only whether a sync time exists matters here; the DateTime value itself is never
            // shown on the button.
            boolean viewmodelLastSyncGetJavaLangObjectNull = (viewmodelLastSync != null ? viewmodelLastSync.get() : null) == null;
            if ((dirtyFlags & 0x20000000L) != 0) {
                if (viewmodelLastSyncGetJavaLangObjectNull) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x200000000L) != 0) {
                if (viewmodelLastSyncGetJavaLangObjectNull) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x80000000L) != 0) {
                if (viewmodelLastSyncGetJavaLangObjectNull) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }

            if ((dirtyFlags & 0x20000000L) != 0) {
                // The color is resolved against the tour state button's context, since that button
                // is the one that shows it.
                lastSyncTextColor = viewmodelLastSyncGetJavaLangObjectNull ? getColorFromResource(mboundView3, R.color.colorWhite) : getColorFromResource(mboundView3, R.color.colorDefaultTextDark);
            }
            if ((dirtyFlags & 0x200000000L) != 0) {
                lastSyncBackground = AppCompatResources.getDrawable(mboundView3.getContext(), viewmodelLastSyncGetJavaLangObjectNull ? R.drawable.round_corner_shape_fill_red : R.drawable.round_corner_shape_fill);
            }
            if ((dirtyFlags & 0x80000000L) != 0) {
                lastSyncDrawableStart = viewmodelLastSyncGetJavaLangObjectNull ? AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_baseline_cloud_upload) : AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_baseline_cloud_upload_dark);
            }
        }
        if ((dirtyFlags & 0x1850L) != 0) {
            // For an unfinished tour the lastSync locals are still 0 and null, but they are not
            // used. In that case the button gets dark text, no start icon and the plain filled
            // background regardless of sync state.
            tourStateTextColor = viewmodelObservableTourStateIsNotFinished ? getColorFromResource(mboundView3, R.color.colorDefaultTextDark) : lastSyncTextColor;
            tourStateDrawableStart = viewmodelObservableTourStateIsNotFinished ? null : lastSyncDrawableStart;
            tourStateBackground = viewmodelObservableTourStateIsNotFinished ? AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.round_corner_shape_fill) : lastSyncBackground;
        }
        // The style is applied under the same mask it was computed under, so background, icon and
        // color always change together.
        if ((dirtyFlags & 0x1850L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView3, tourStateBackground);
            TextViewBindingAdapter.setDrawableStart(this.mboundView3, tourStateDrawableStart);
            this.mboundView3.setTextColor(tourStateTextColor);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // Text has its own mask, so a text change alone does not refetch drawables, and a
            // style change does not reset the text.
            TextViewBindingAdapter.setText(this.mboundView3, viewmodelTourStateButtonTextGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            this.mboundView3.setVisibility(viewmodelIsButtonSetTourStateVisibleViewVisibleViewGONE);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Listeners are attached only on a full invalidation. Since each listener looks up
            // mViewmodel when clicked, swapping view models needs no reattachment.
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // Disabling the button while loading stops repeated tour state clicks; a null
            // isLoading counts as not loading, so the button stays enabled.
            this.mboundView3.setEnabled(viewmodelIsLoadingNot);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            this.mboundView5.setVisibility(viewmodelIsButtonStartNavigationVisibleViewVisibleViewGONE);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            this.mboundView6.setVisibility(viewmodelIsButtonSetMissionStateVisibleViewVisibleViewGONE);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewmodelMissionStateButtonTextGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            this.missionButtonContainer.setVisibility(viewmodelIsButtonPanelVisibleViewVisibleViewGONE);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // The list is null when the view model or its field is missing, and it is passed on as
            // it is.
            DataBindingAdapters.setRecyclerViewProperties(this.recyclerView, viewmodelDetailsItemsGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            this.tourButtonContainer.setVisibility(viewmodelIsTourButtonPanelVisibleViewVisibleViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        de.miratix.ui.activities.details.DetailsViewModel viewmodel = mViewmodel;



        // sourceId is the id each listener was created with: 1 is the tour state button, 2 is
        // navigate and 3 is the mission state button. With no view model set, the click is
        // ignored.
        switch(sourceId) {
            case 1: {
                // viewmodel.onTourStateClicked()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onTourStateClicked();
                }
                break;
            }
            case 2: {
                // viewmodel.onNavigateClicked()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onNavigateClicked();
                }
                break;
            }
            case 3: {
                // viewmodel.onMissionStateClicked()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onMissionStateClicked();
                }
                break;
            }
        }
    }
    // callbacks
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each listener is created once in the constructor with a fixed id and lives as long as the
     * binding.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
