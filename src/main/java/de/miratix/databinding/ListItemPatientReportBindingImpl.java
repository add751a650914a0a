/*
 * Fills a patient report row: the report's creation date and time, the patient's formatted name,
 * and a row background tinted by whether the item has unresolved tasks. Both the row and its image
 * button open the item's details. Four observer slots are used: the item (3), its observableReport
 * field (1), that report's createdAt field (0) and the hasUnresolvedTasks field (2). A change on
 * any of them sets one dirty bit and requests a rebind. executeBindings takes and clears the bits
 * under the lock and walks from item to report to createdAt. It re-registers each slot on the
 * object it currently reads and writes only views whose inputs changed. Clicks reach
 * _internalCallbackOnClick through two callbacks, told apart by source id.
 */
package de.miratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.miratix.R;

public class ListItemPatientReportBindingImpl extends ListItemPatientReportBinding implements de.miratix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ListItemPatientReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: the root LinearLayout at 0, the date, time and name TextViews at
        // 1 to 3, and the image button at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemPatientReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observer slots, numbered 0 to 3 as onFieldChange dispatches them.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new de.miratix.generated.callback.OnClickListener(this, 2);
        mCallback8 = new de.miratix.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks exist, because the first executeBindings installs them on the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; every mask executeBindings tests includes it, and
                // it alone attaches the click listeners.
                mDirtyFlags = 0x10L;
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
        // Only id 47 is accepted; any other id returns false with no side effects.
        if (47 == variableId) {
            setReportPatientItem((de.miratix.ui.activities.handover.ReportPatientItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReportPatientItem(@Nullable de.miratix.ui.activities.handover.ReportPatientItem ReportPatientItem) {
        // Slot 3 follows the item itself; the nested slots 0 to 2 are repointed later in
        // executeBindings, once the new item's fields are read.
        updateRegistration(3, ReportPatientItem);
        this.mReportPatientItem = ReportPatientItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot says which object changed, and each handler sets that slot's bit: 0x1
        // createdAt, 0x2 report, 0x4 hasUnresolvedTasks, 0x8 item.
        switch (localFieldId) {
            case 0 :
                return onChangeReportPatientItemObservableReportCreatedAt((androidx.databinding.ObservableField<org.joda.time.DateTime>) object, fieldId);
            case 1 :
                return onChangeReportPatientItemObservableReport((androidx.databinding.ObservableField<de.miratix.rx.observable.ReportModel>) object, fieldId);
            case 2 :
                return onChangeReportPatientItemHasUnresolvedTasks((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeReportPatientItem((de.miratix.ui.activities.handover.ReportPatientItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReportPatientItemObservableReportCreatedAt(androidx.databinding.ObservableField<org.joda.time.DateTime> ReportPatientItemObservableReportCreatedAt, int fieldId) {
        // Only field id 0 counts, which an ObservableField reports when its value is set; other
        // ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportPatientItemObservableReport(androidx.databinding.ObservableField<de.miratix.rx.observable.ReportModel> ReportPatientItemObservableReport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportPatientItemHasUnresolvedTasks(androidx.databinding.ObservableField<java.lang.Boolean> ReportPatientItemHasUnresolvedTasks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportPatientItem(de.miratix.ui.activities.handover.ReportPatientItem ReportPatientItem, int fieldId) {
        // For the item, only id 0, a whole-object change, sets a bit; changes to its individual
        // properties return false here.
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
            // Zeroing under the lock means a change during this pass sets new bits and schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reportPatientItemObservableReportCreatedAtFormatDate = null;
        androidx.databinding.ObservableField<java.lang.Boolean> reportPatientItemHasUnresolvedTasks = null;
        java.lang.String reportPatientItemObservableReportCreatedAtFormatTime = null;
        androidx.databinding.ObservableField<de.miratix.rx.observable.ReportModel> reportPatientItemObservableReport = null;
        de.miratix.ui.activities.handover.ReportPatientItem reportPatientItem = mReportPatientItem;
        androidx.databinding.ObservableField<org.joda.time.DateTime> reportPatientItemObservableReportCreatedAt = null;
        java.lang.String formattedPatientName = null;
        boolean reportPatientItemHasUnresolvedTasksGet = false;
        de.miratix.rx.observable.ReportModel reportPatientItemObservableReportGet = null;
        int reportPatientItemHasUnresolvedTasksColorColorInProgressAlphaReportPatientItemHasUnresolvedTasksColorColorVitalSignItemBackgroundAlpha = 0;
        org.joda.time.DateTime reportPatientItemObservableReportCreatedAtGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1b covers createdAt, report, item and full refresh; any of them makes the whole
            // date chain be reread from the item down.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (reportPatientItem != null) {
                        // read reportPatientItem.observableReport
                        reportPatientItemObservableReport = reportPatientItem.getObservableReport();
                    }
                    // Registers slot 1 on the current report field, or clears it when the item is
                    // null, so a later report swap sets bit 0x2.
                    updateRegistration(1, reportPatientItemObservableReport);


                    if (reportPatientItemObservableReport != null) {
                        // read reportPatientItem.observableReport.get()
                        reportPatientItemObservableReportGet = reportPatientItemObservableReport.get();
                    }


                    if (reportPatientItemObservableReportGet != null) {
                        // read reportPatientItem.observableReport.get().createdAt
                        reportPatientItemObservableReportCreatedAt = reportPatientItemObservableReportGet.getCreatedAt();
                    }
                    // Slot 0 now follows the createdAt field of the report just read; after a
                    // report swap this moves the listener to the new report's field.
                    updateRegistration(0, reportPatientItemObservableReportCreatedAt);


                    // The DateTime stays null when any link from item to createdAt is null, and
                    // formatDate and formatTime then receive that null.
                    if (reportPatientItemObservableReportCreatedAt != null) {
                        // read reportPatientItem.observableReport.get().createdAt.get()
                        reportPatientItemObservableReportCreatedAtGet = reportPatientItemObservableReportCreatedAt.get();
                    }


                    // read reportPatientItem.observableReport.get().createdAt.get().formatDate()
                    reportPatientItemObservableReportCreatedAtFormatDate = de.miratix.extensions.DateTimeExtensionsKt.formatDate(reportPatientItemObservableReportCreatedAtGet);
                    // read reportPatientItem.observableReport.get().createdAt.get().formatTime()
                    reportPatientItemObservableReportCreatedAtFormatTime = de.miratix.extensions.DateTimeExtensionsKt.formatTime(reportPatientItemObservableReportCreatedAtGet);
            }
            // The name depends only on the item (0x8) or a full refresh (0x10); the patient model
            // is not observed, so its changes show only when one of those bits is set again.
            if ((dirtyFlags & 0x18L) != 0) {

                    // read reportPatientItem.patientModel.formattedNameWithInfo()
                    formattedPatientName = de.miratix.extensions.PatientExtensionsKt.formattedNameWithInfo(reportPatientItem != null ? reportPatientItem.getPatientModel() : null);
            }
            // 0x1c covers hasUnresolvedTasks, item and full refresh. Example: true picks
            // colorInProgressAlpha, while false or null picks colorVitalSignItemBackgroundAlpha,
            // both resolved through the root view.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (reportPatientItem != null) {
                        // read reportPatientItem.hasUnresolvedTasks
                        reportPatientItemHasUnresolvedTasks = reportPatientItem.getHasUnresolvedTasks();
                    }
                    // Slot 2 follows the current hasUnresolvedTasks field, or nothing when the
                    // item is null.
                    updateRegistration(2, reportPatientItemHasUnresolvedTasks);

                    // safeUnbox turns a null Boolean into false, so a missing field or an unset
                    // value counts as no unresolved tasks.
                    if (reportPatientItemHasUnresolvedTasks != null) {
                        // read reportPatientItem.hasUnresolvedTasks.get()
                        reportPatientItemHasUnresolvedTasksGet = ViewDataBinding.safeUnbox(reportPatientItemHasUnresolvedTasks.get());
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(reportPatientItemHasUnresolvedTasksGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read reportPatientItem.hasUnresolvedTasks.get() ? @color/colorInProgressAlpha : @color/colorVitalSignItemBackgroundAlpha
                    reportPatientItemHasUnresolvedTasksColorColorInProgressAlphaReportPatientItemHasUnresolvedTasksColorColorVitalSignItemBackgroundAlpha = ((reportPatientItemHasUnresolvedTasksGet) ? (getColorFromResource(mboundView0, R.color.colorInProgressAlpha)) : (getColorFromResource(mboundView0, R.color.colorVitalSignItemBackgroundAlpha)));
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The callbacks are final and read no data, so they are installed only on a full
            // refresh.
            this.mboundView0.setOnClickListener(mCallback8);
            this.mboundView4.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The chosen color int is wrapped in a drawable and set as the row's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(reportPatientItemHasUnresolvedTasksColorColorInProgressAlphaReportPatientItemHasUnresolvedTasksColorColorVitalSignItemBackgroundAlpha));
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Date and time share the 0x1b mask because both come from the same createdAt value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, reportPatientItemObservableReportCreatedAtFormatDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, reportPatientItemObservableReportCreatedAtFormatTime);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, formattedPatientName);
        }
    }
    /**
     * Both source ids do the same thing: open the item's details with the root view's context;
     * with no item bound, a click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // reportPatientItem != null
        boolean reportPatientItemJavaLangObjectNull = false;
        // reportPatientItem
        de.miratix.ui.activities.handover.ReportPatientItem reportPatientItem = mReportPatientItem;



        switch(sourceId) {
            case 1: {
                reportPatientItemJavaLangObjectNull = (reportPatientItem) != (null);
                if (reportPatientItemJavaLangObjectNull) {




                    reportPatientItem.onDetailsClicked(getRoot().getContext());
                }
                break;
            }
            case 2: {
                reportPatientItemJavaLangObjectNull = (reportPatientItem) != (null);
                if (reportPatientItemJavaLangObjectNull) {




                    reportPatientItem.onDetailsClicked(getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportPatientItem.observableReport.createdAt
        flag 1 (0x2L): reportPatientItem.observableReport
        flag 2 (0x4L): reportPatientItem.hasUnresolvedTasks
        flag 3 (0x8L): reportPatientItem
        flag 4 (0x10L): null
        flag 5 (0x20L): !reportPatientItem.hasUnresolvedTasks.get()
        flag 6 (0x40L): reportPatientItem.hasUnresolvedTasks.get()
    flag mapping end*/
}
