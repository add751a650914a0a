/*
 * Binds one report overview row: it holds a ReportOverviewItem and a chain of observable fields
 * reached from it, and writes their values into the ten views mapped from the row layout. Each
 * observable is watched through one of eight registration slots; a change in slot N sets bit N of
 * mDirtyFlags, bit 8 means rebind everything, and setReportOverviewItem sets bit 1.
 * executeBindings takes and clears those bits under the lock, recomputes only the values whose
 * masks overlap them, re-registers the slots it passes through, and then pushes each result to its
 * views. Clicks go either through the expand callback made in the constructor or through a reused
 * OnClickListenerImpl holding the current item.
 */
package de.miratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import de.miratix.R;
import de.miratix.business.IListItem;
import de.miratix.extensions.DateTimeExtensionsKt;
import de.miratix.rx.observable.ReportModel;
import de.miratix.rx.observable.ReportTaskModel;
import de.miratix.ui.activities.mission.ReportOverviewItem;
import de.miratix.ui.utils.DataBindingAdapters;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Implementing the callback listener routes the expand button's clicks into
 * _internalCallbackOnClick.
 */
public class ListItemReportOverviewBindingImpl extends ListItemReportOverviewBinding implements de.miratix.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra id-only views to
     * collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1, mboundView2 and mboundView3 show the day of week, date and time taken from the
     * report's createdAt, in that order.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * mboundView4 is the expand button: its clicks call onExpandClicked, and it turns 180 degrees
     * while expand is true; mboundView5 sends clicks to onDetailsClicked.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView5;
    /**
     * mboundView6 is visible only while expand is true, mboundView7 shows the report's userText,
     * and mboundView8 is shown together with the RecyclerView only when the report has at least
     * one task.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    // variables
    @Nullable
    private de.miratix.databinding.ListItemReportOverviewBindingImpl.OnClickListenerImpl mReportOverviewItemOnDetailsClickedAndroidViewViewOnClickListener;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * mapBindings collects the ten tagged views of root into an array indexed by binding number;
     * index 9 is the RecyclerView handed to the base class.
     */
    public ListItemReportOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemReportOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable registration slots, matching local field ids 0 to 7 in
        // onFieldChange.
        super(bindingComponent, root, 8
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each binding tag after mapping leaves the view tags free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.taskBoxRecyclerView.setTag(null);
        // Stores this binding on the root so it can later be found again from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new de.miratix.generated.callback.OnClickListener(this, 1);
        // invalidateAll sets only bit 8, so the first executeBindings fills every view and
        // attaches the expand callback, which no other flag triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask in executeBindings includes 0x100,
                // so bit 8 already covers any other pending bit.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after each setter call or observed change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 46 is the same id setReportOverviewItem passes to notifyPropertyChanged; any other id
        // returns false so the caller knows this layout has no such variable, and a value of the
        // wrong type fails the cast.
        if (46 == variableId) {
            setReportOverviewItem((de.miratix.ui.activities.mission.ReportOverviewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReportOverviewItem(@Nullable de.miratix.ui.activities.mission.ReportOverviewItem ReportOverviewItem) {
        // Slot 1 watches the item itself, so a change it announces arrives in onFieldChange as
        // localFieldId 1; a null item clears the slot.
        updateRegistration(1, ReportOverviewItem);
        this.mReportOverviewItem = ReportOverviewItem;
        synchronized(this) {
            // Bit 1 is part of every item-dependent mask below, so a new item recomputes all
            // views; only the expand callback, gated on 0x100 alone, is not touched.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its bindable item property changed.
        notifyPropertyChanged(46);
        // Requests a rebind, which later runs executeBindings with bit 1 set.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; true tells the base class a
        // rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeReportOverviewItemTaskItems((androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>>) object, fieldId);
            case 1 :
                return onChangeReportOverviewItem((de.miratix.ui.activities.mission.ReportOverviewItem) object, fieldId);
            case 2 :
                return onChangeReportOverviewItemObservableReport((androidx.databinding.ObservableField<de.miratix.rx.observable.ReportModel>) object, fieldId);
            case 3 :
                return onChangeReportOverviewItemExpand((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeReportOverviewItemHasUnresolvedTasks((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeReportOverviewItemObservableReportCreatedAt((androidx.databinding.ObservableField<org.joda.time.DateTime>) object, fieldId);
            case 6 :
                return onChangeReportOverviewItemObservableReportTasks((androidx.databinding.ObservableField<java.util.List<de.miratix.rx.observable.ReportTaskModel>>) object, fieldId);
            case 7 :
                return onChangeReportOverviewItemObservableReportUserText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReportOverviewItemTaskItems(androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>> ReportOverviewItemTaskItems, int fieldId) {
        // Only a whole-object notification (BR._all), which is how ObservableField.set reports a
        // change, is acted on; any other field id is ignored.
        if (fieldId == de.miratix.BR._all) {
            synchronized(this) {
                    // Bit 0 reruns the taskItems section and the RecyclerView data push, both
                    // gated on 0x103.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportOverviewItem(de.miratix.ui.activities.mission.ReportOverviewItem ReportOverviewItem, int fieldId) {
        // Property-specific notifications from the item are ignored; only a whole-object change
        // marks it dirty.
        if (fieldId == de.miratix.BR._all) {
            synchronized(this) {
                    // Bit 1 falls in every item-dependent mask, as after setReportOverviewItem.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportOverviewItemObservableReport(androidx.databinding.ObservableField<de.miratix.rx.observable.ReportModel> ReportOverviewItemObservableReport, int fieldId) {
        if (fieldId == de.miratix.BR._all) {
            synchronized(this) {
                    // Bit 2 is in the report mask 0x1e6 and in all three of its sub-masks, so a
                    // new report re-reads createdAt, tasks and userText.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportOverviewItemExpand(androidx.databinding.ObservableField<java.lang.Boolean> ReportOverviewItemExpand, int fieldId) {
        if (fieldId == de.miratix.BR._all) {
            synchronized(this) {
                    // Bit 8 via 0x10a: only the expand visibility and the button rotation are
                    // redone.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportOverviewItemHasUnresolvedTasks(androidx.databinding.ObservableField<java.lang.Boolean> ReportOverviewItemHasUnresolvedTasks, int fieldId) {
        if (fieldId == de.miratix.BR._all) {
            synchronized(this) {
                    // Only the row background color depends on this bit (mask 0x112).
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportOverviewItemObservableReportCreatedAt(androidx.databinding.ObservableField<org.joda.time.DateTime> ReportOverviewItemObservableReportCreatedAt, int fieldId) {
        if (fieldId == de.miratix.BR._all) {
            synchronized(this) {
                    // Only the three date and time texts depend on this bit (mask 0x126).
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportOverviewItemObservableReportTasks(androidx.databinding.ObservableField<java.util.List<de.miratix.rx.observable.ReportTaskModel>> ReportOverviewItemObservableReportTasks, int fieldId) {
        if (fieldId == de.miratix.BR._all) {
            synchronized(this) {
                    // Only the task-dependent visibilities depend on this bit (mask 0x146).
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportOverviewItemObservableReportUserText(androidx.databinding.ObservableField<java.lang.String> ReportOverviewItemObservableReportUserText, int fieldId) {
        if (fieldId == de.miratix.BR._all) {
            synchronized(this) {
                    // Only the userText view depends on this bit (mask 0x186).
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock the setters use keeps any change flagged
        // while this pass runs for the next pass, instead of wiping it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every section of this pass works from the same item.
        ReportOverviewItem reportOverviewItem = mReportOverviewItem;
        OnClickListenerImpl reportOverviewItemOnDetailsClickedAndroidViewViewOnClickListener = null;
        java.lang.String reportOverviewItemObservableReportCreatedAtGetToDayOfWeek = null;
        java.lang.String reportOverviewItemObservableReportCreatedAtGetFormatDate = null;
        java.lang.String reportOverviewItemObservableReportCreatedAtGetFormatTime = null;
        java.lang.String reportOverviewItemObservableReportUserTextGet = null;
        int reportOverviewItemObservableReportTasksSizeInt0ViewVISIBLEViewGONE = 0;
        int reportOverviewItemExpandGetInt180Int0 = 0;
        int reportOverviewItemExpandGetViewVISIBLEViewGONE = 0;
        int reportOverviewItemHasUnresolvedTasksGetColorColorInProgressAlphaColorColorVitalSignItemBackgroundAlpha = 0;
        ObservableField<List<IListItem>> reportOverviewItemTaskItems = null;

        // 0x1ff covers bits 0 to 8; when none is set nothing is recomputed and every view step
        // below is skipped as well. For example, if only expand changed, the flags are 0x8, which
        // hits only the masks 0x10a and 0x1ff.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // 0x103 means taskItems, the item, or everything changed.
                if ((dirtyFlags & 0x103L) != 0) {

                        if (reportOverviewItem != null) {
                            // read reportOverviewItem.taskItems
                            reportOverviewItemTaskItems = reportOverviewItem.getTaskItems();
                        }
                        // Pointing slot 0 at the current taskItems field, or clearing it when
                        // null, makes a later set() on that field raise bit 0.
                        updateRegistration(0, reportOverviewItemTaskItems);

                        // The value is read but not kept; the ObservableField itself is what
                        // reaches the RecyclerView below.
                        if (reportOverviewItemTaskItems != null) {
                            // read reportOverviewItem.taskItems.get()
                            reportOverviewItemTaskItems.get();
                        }
                }

                // 0x1e6 is the union of the three report masks 0x126, 0x146 and 0x186, so the
                // report is fetched once for all of them.
                if ((dirtyFlags & 0x1e6L) != 0) {
                        ObservableField<ReportModel> reportOverviewItemObservableReport = null;
                        ReportModel reportOverviewItemObservableReportGet = null;

                        if (reportOverviewItem != null) {
                            // read reportOverviewItem.observableReport
                            reportOverviewItemObservableReport = reportOverviewItem.getObservableReport();
                        }
                        // Slot 2 tracks observableReport; a new report raises bit 2, which lies in
                        // all three sub-masks and so moves slots 5, 6 and 7 onto the new report's
                        // own fields.
                        updateRegistration(2, reportOverviewItemObservableReport);

                        if (reportOverviewItemObservableReport != null) {
                            // read reportOverviewItem.observableReport.get()
                            reportOverviewItemObservableReportGet = reportOverviewItemObservableReport.get();
                        }

                        // 0x126 means the item, the report, createdAt, or everything changed.
                        if ((dirtyFlags & 0x126L) != 0) {
                                ObservableField<DateTime> reportOverviewItemObservableReportGetCreatedAt = null;
                                DateTime reportOverviewItemObservableReportGetCreatedAtGet = null;

                                if (reportOverviewItemObservableReportGet != null) {
                                    // read reportOverviewItem.observableReport.get().createdAt
                                    reportOverviewItemObservableReportGetCreatedAt = reportOverviewItemObservableReportGet.getCreatedAt();
                                }
                                // Slot 5 follows the createdAt field of the report just read.
                                updateRegistration(5, reportOverviewItemObservableReportGetCreatedAt);

                                // When the item, the report or its createdAt is missing, the three
                                // DateTimeExtensionsKt formatters below receive null.
                                if (reportOverviewItemObservableReportGetCreatedAt != null) {
                                    // read reportOverviewItem.observableReport.get().createdAt.get()
                                    reportOverviewItemObservableReportGetCreatedAtGet = reportOverviewItemObservableReportGetCreatedAt.get();
                                }

                                // read reportOverviewItemObservableReportCreatedAtGet.formatDate()
                                reportOverviewItemObservableReportCreatedAtGetFormatDate = DateTimeExtensionsKt.formatDate(reportOverviewItemObservableReportGetCreatedAtGet);
                                // read reportOverviewItemObservableReportCreatedAtGet.formatTime()
                                reportOverviewItemObservableReportCreatedAtGetFormatTime = DateTimeExtensionsKt.formatTime(reportOverviewItemObservableReportGetCreatedAtGet);
                                // read reportOverviewItemObservableReportCreatedAtGet.toDayOfWeek()
                                reportOverviewItemObservableReportCreatedAtGetToDayOfWeek = DateTimeExtensionsKt.toDayOfWeek(reportOverviewItemObservableReportGetCreatedAtGet);
                        }

                        // 0x146 means the item, the report, tasks, or everything changed.
                        if ((dirtyFlags & 0x146L) != 0) {
                                ObservableField<List<ReportTaskModel>> reportOverviewItemObservableReportGetTasks = null;
                                List<ReportTaskModel> reportOverviewItemObservableReportGetTasksGet = null;

                                if (reportOverviewItemObservableReportGet != null) {
                                    // read reportOverviewItem.observableReport.get().tasks
                                    reportOverviewItemObservableReportGetTasks = reportOverviewItemObservableReportGet.getTasks();
                                }
                                // Slot 6 follows the tasks field of the report just read.
                                updateRegistration(6, reportOverviewItemObservableReportGetTasks);

                                // A missing field or null list counts as size 0; 3 tasks give
                                // VISIBLE, while 0 tasks or none give GONE, for both mboundView8
                                // and the RecyclerView.
                                if (reportOverviewItemObservableReportGetTasks != null) {
                                    // read reportOverviewItem.observableReport.get().tasks.get()
                                    reportOverviewItemObservableReportGetTasksGet = reportOverviewItemObservableReportGetTasks.get();
                                }
                                // read reportOverviewItem.observableReport.get().tasks.get().size() > 0
                                boolean reportOverviewItemObservableReportGetTasksGetSizeInt0 = (reportOverviewItemObservableReportGetTasksGet != null ? reportOverviewItemObservableReportGetTasksGet.size() : 0) > 0;
                                // Branch bits 0x4000 and 0x2000 go only into this local copy of
                                // the flags, not back into mDirtyFlags.
                                if((dirtyFlags & 0x146L) != 0) {
                                    if(reportOverviewItemObservableReportGetTasksGetSizeInt0) {
                                            dirtyFlags |= 0x4000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x2000L;
                                    }
                                }
                                // read reportOverviewItem.observableReport.get().tasks.get().size() > 0 ? View.VISIBLE : View.GONE
                                reportOverviewItemObservableReportTasksSizeInt0ViewVISIBLEViewGONE = ((reportOverviewItemObservableReportGetTasksGetSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        }

                        // 0x186 means the item, the report, userText, or everything changed; the
                        // text stays null when any link is missing.
                        if ((dirtyFlags & 0x186L) != 0) {
                                ObservableField<String> reportOverviewItemObservableReportGetUserText = null;

                                if (reportOverviewItemObservableReportGet != null) {
                                    // read reportOverviewItem.observableReport.get().userText
                                    reportOverviewItemObservableReportGetUserText = reportOverviewItemObservableReportGet.getUserText();
                                }
                                // Slot 7 follows the userText field of the report just read.
                                updateRegistration(7, reportOverviewItemObservableReportGetUserText);

                                if (reportOverviewItemObservableReportGetUserText != null) {
                                    // read reportOverviewItem.observableReport.get().userText.get()
                                    reportOverviewItemObservableReportUserTextGet = reportOverviewItemObservableReportGetUserText.get();
                                }
                        }
                }

                // 0x10a means the item, expand, or everything changed.
                if ((dirtyFlags & 0x10aL) != 0) {
                        ObservableField<Boolean> reportOverviewItemExpand = null;

                        if (reportOverviewItem != null) {
                            // read reportOverviewItem.expand
                            reportOverviewItemExpand = reportOverviewItem.getExpand();
                        }
                        // Slot 3 follows expand; safeUnbox below turns a missing field or null
                        // value into false, so the default is collapsed, with mboundView6 GONE and
                        // the button at 0 degrees, while true gives VISIBLE and 180.
                        updateRegistration(3, reportOverviewItemExpand);

                        // read ViewDataBinding.safeUnbox(reportOverviewItem.expand.get())
                        boolean reportOverviewItemExpandGetBoolean = ViewDataBinding.safeUnbox(reportOverviewItemExpand != null ? reportOverviewItemExpand.get() : null);
                        // Branch bits 0x10400 and 0x8200 are recorded only in this local copy.
                        if((dirtyFlags & 0x10aL) != 0) {
                            if(reportOverviewItemExpandGetBoolean) {
                                    dirtyFlags |= 0x10400L;
                            }
                            else {
                                    dirtyFlags |= 0x8200L;
                            }
                        }

                        // read reportOverviewItem.expand.get() ? View.VISIBLE : View.GONE
                        reportOverviewItemExpandGetViewVISIBLEViewGONE = ((reportOverviewItemExpandGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read reportOverviewItem.expand.get() ? 180 : 0
                        reportOverviewItemExpandGetInt180Int0 = ((reportOverviewItemExpandGetBoolean) ? (180) : (0));
                }

                // 0x112 means the item, hasUnresolvedTasks, or everything changed.
                if ((dirtyFlags & 0x112L) != 0) {
                        ObservableField<Boolean> reportOverviewItemHasUnresolvedTasks = null;

                        if (reportOverviewItem != null) {
                            // read reportOverviewItem.hasUnresolvedTasks
                            reportOverviewItemHasUnresolvedTasks = reportOverviewItem.getHasUnresolvedTasks();
                        }
                        // Slot 4 follows hasUnresolvedTasks; a missing field or null value unboxes
                        // to false and picks colorVitalSignItemBackgroundAlpha, and true picks
                        // colorInProgressAlpha.
                        updateRegistration(4, reportOverviewItemHasUnresolvedTasks);

                        // read ViewDataBinding.safeUnbox(reportOverviewItem.hasUnresolvedTasks.get())
                        boolean reportOverviewItemHasUnresolvedTasksGetBoolean = ViewDataBinding.safeUnbox(reportOverviewItemHasUnresolvedTasks != null ? reportOverviewItemHasUnresolvedTasks.get() : null);
                        // Branch bits 0x1000 and 0x800 are recorded only in this local copy.
                        if((dirtyFlags & 0x112L) != 0) {
                            if(reportOverviewItemHasUnresolvedTasksGetBoolean) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }

                        // read reportOverviewItem.hasUnresolvedTasks.get() ? @color/colorInProgressAlpha : @color/colorVitalSignItemBackgroundAlpha
                        reportOverviewItemHasUnresolvedTasksGetColorColorInProgressAlphaColorColorVitalSignItemBackgroundAlpha = getColorFromResource(mboundView0, (reportOverviewItemHasUnresolvedTasksGetBoolean) ? (R.color.colorInProgressAlpha) : (R.color.colorVitalSignItemBackgroundAlpha));
                }

                // With a null item the local listener stays null, so both click targets below lose
                // their details listener.
                if ((dirtyFlags & 0x102L) != 0 && reportOverviewItem != null) {
                        // read reportOverviewItem::onDetailsClicked
                        if (this.mReportOverviewItemOnDetailsClickedAndroidViewViewOnClickListener == null) {
                            // One OnClickListenerImpl is created lazily and reused on later
                            // passes; only its item is swapped.
                            this.mReportOverviewItemOnDetailsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // Because the item is non-null here, setValue returns the impl itself.
                        reportOverviewItemOnDetailsClickedAndroidViewViewOnClickListener = this.mReportOverviewItemOnDetailsClickedAndroidViewViewOnClickListener.setValue(reportOverviewItem);
                }
        }
        // Each view step tests the same mask as the section that computed its value, so a view is
        // touched only when one of its inputs is dirty.
        if ((dirtyFlags & 0x112L) != 0) {
            // The color resolved against mboundView0's resources becomes a color drawable for the
            // row background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(reportOverviewItemHasUnresolvedTasksGetColorColorInProgressAlphaColorColorVitalSignItemBackgroundAlpha));
        }
        if ((dirtyFlags & 0x126L) != 0) {
            // The day of week, date and time go to the first three text views in that order.
            TextViewBindingAdapter.setText(this.mboundView1, reportOverviewItemObservableReportCreatedAtGetToDayOfWeek);
            TextViewBindingAdapter.setText(this.mboundView2, reportOverviewItemObservableReportCreatedAtGetFormatDate);
            TextViewBindingAdapter.setText(this.mboundView3, reportOverviewItemObservableReportCreatedAtGetFormatTime);
        }
        // Only bit 8, set by invalidateAll, attaches the expand callback; the callback reads
        // mReportOverviewItem at click time, so a new item needs no re-attach.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView4.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // The row itself and mboundView5 share one details listener, or both get null.
            this.mboundView0.setOnClickListener(reportOverviewItemOnDetailsClickedAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(reportOverviewItemOnDetailsClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            // View.setRotation exists from API level 11, so on older platforms the button stays
            // unrotated.
            if (getBuildSdkInt() >= 11) {
                this.mboundView4.setRotation(reportOverviewItemExpandGetInt180Int0);
            }
            // The section below the header collapses to GONE unless expand is true.
            this.mboundView6.setVisibility(reportOverviewItemExpandGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x186L) != 0) {
            // Sets the report's userText, or null when any link in the chain is missing.
            TextViewBindingAdapter.setText(this.mboundView7, reportOverviewItemObservableReportUserTextGet);
        }
        if ((dirtyFlags & 0x146L) != 0) {
            // The divider view and the RecyclerView always share one visibility.
            this.mboundView8.setVisibility(reportOverviewItemObservableReportTasksSizeInt0ViewVISIBLEViewGONE);
            this.taskBoxRecyclerView.setVisibility(reportOverviewItemObservableReportTasksSizeInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // Hands over the ObservableField rather than its value, null when the item or field is
            // missing, with the context and the arguments 0, true and null.
            DataBindingAdapters.setCustomData(this.taskBoxRecyclerView, reportOverviewItemTaskItems, getRoot().getContext(), 0, true, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // reportOverviewItem != null
        boolean reportOverviewItemJavaLangObjectNull = false;
        // reportOverviewItem
        de.miratix.ui.activities.mission.ReportOverviewItem reportOverviewItem = mReportOverviewItem;



        // sourceId is not checked; mCallback5, made with id 1, is the only callback this class
        // creates.
        reportOverviewItemJavaLangObjectNull = (reportOverviewItem) != (null);
        if (reportOverviewItemJavaLangObjectNull) {


            // Uses the item current at click time; with no item the click does nothing.
            reportOverviewItem.onExpandClicked();
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The item last passed to setValue from executeBindings.
         */
        private de.miratix.ui.activities.mission.ReportOverviewItem value;
        /**
         * Stores the item even when it is null.
         */
        public OnClickListenerImpl setValue(de.miratix.ui.activities.mission.ReportOverviewItem value) {
            this.value = value;
            // Returning null for a null item makes setOnClickListener clear the listener instead
            // of installing this impl.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view, mboundView0 or mboundView5, to the current item.
            this.value.onDetailsClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportOverviewItem.taskItems
        flag 1 (0x2L): reportOverviewItem
        flag 2 (0x4L): reportOverviewItem.observableReport
        flag 3 (0x8L): reportOverviewItem.expand
        flag 4 (0x10L): reportOverviewItem.hasUnresolvedTasks
        flag 5 (0x20L): reportOverviewItem.observableReport.createdAt
        flag 6 (0x40L): reportOverviewItem.observableReport.tasks
        flag 7 (0x80L): reportOverviewItem.observableReport.userText
        flag 8 (0x100L): null
        flags 9, 10, 15, 16 (0x200L, 0x400L, 0x8000L, 0x10000L): reportOverviewItem.expand.get() branches
        flags 11, 12 (0x800L, 0x1000L): reportOverviewItem.hasUnresolvedTasks.get() ? @color/colorInProgressAlpha : @color/colorVitalSignItemBackgroundAlpha
        flags 13, 14 (0x2000L, 0x4000L): reportOverviewItem.observableReport.get().tasks.get().size() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
