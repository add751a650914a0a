/*
 * Translates Android layout resource ids into Data Binding objects for the app's layouts, and
 * answers the reverse and helper lookups that the androidx Data Binding runtime asks a
 * DataBinderMapper for. A layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a dense index
 * from 1 to 47. A switch on that index then checks the root view's tag string, and only after that
 * constructs the matching binding class. getLayoutId works the other way, from a tag string to a
 * layout id, through InnerLayoutIdLookup, while convertBrIdToString turns a numeric binding
 * variable id into its name through InnerBrLookup. All three tables are static, written only
 * inside static initializers and read afterwards, so every instance of the mapper shares them.
 */
package de.miratix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.miratix.databinding.ActivityDetailsBindingImpl;
import de.miratix.databinding.ActivityHandoverBindingImpl;
import de.miratix.databinding.ActivityMissionBindingImpl;
import de.miratix.databinding.AppBarDetailsBindingImpl;
import de.miratix.databinding.ContentMainBindingImpl;
import de.miratix.databinding.FragmentAddInformationBindingImpl;
import de.miratix.databinding.FragmentApiTaskListBindingImpl;
import de.miratix.databinding.FragmentCreateReportPagerBindingImpl;
import de.miratix.databinding.FragmentHandoverListBindingImpl;
import de.miratix.databinding.FragmentMissionListBindingImpl;
import de.miratix.databinding.FragmentMissionNotesBindingImpl;
import de.miratix.databinding.FragmentMissionPeriodBindingImpl;
import de.miratix.databinding.FragmentPatientDetailsBindingImpl;
import de.miratix.databinding.FragmentReportCategoryBindingImpl;
import de.miratix.databinding.FragmentReportListBindingImpl;
import de.miratix.databinding.FragmentTaskListBindingImpl;
import de.miratix.databinding.FragmentVitalValuesChartBindingImpl;
import de.miratix.databinding.FragmentVitalValuesDetailBindingImpl;
import de.miratix.databinding.FragmentVitalValuesListBindingImpl;
import de.miratix.databinding.ListItemAddNewItemBindingImpl;
import de.miratix.databinding.ListItemCategoryPreviewBindingImpl;
import de.miratix.databinding.ListItemDetailsBindingImpl;
import de.miratix.databinding.ListItemEmptyBindingImpl;
import de.miratix.databinding.ListItemHeaderBindingImpl;
import de.miratix.databinding.ListItemKeyBindingImpl;
import de.miratix.databinding.ListItemMissionPeriodBindingImpl;
import de.miratix.databinding.ListItemNewValueBindingImpl;
import de.miratix.databinding.ListItemOverviewBindingImpl;
import de.miratix.databinding.ListItemOverviewInfoBindingImpl;
import de.miratix.databinding.ListItemPatientBindingImpl;
import de.miratix.databinding.ListItemPatientDataBindingImpl;
import de.miratix.databinding.ListItemPatientHeaderBindingImpl;
import de.miratix.databinding.ListItemPatientReportBindingImpl;
import de.miratix.databinding.ListItemReportOverviewBindingImpl;
import de.miratix.databinding.ListItemServiceBindingImpl;
import de.miratix.databinding.ListItemSpecialMissionHeaderBindingImpl;
import de.miratix.databinding.ListItemSpecialMissionNoteBindingImpl;
import de.miratix.databinding.ListItemTaskBindingImpl;
import de.miratix.databinding.ListItemTaskDescriptionBindingImpl;
import de.miratix.databinding.ListItemTaskPreviewBindingImpl;
import de.miratix.databinding.ListItemVitalSignBindingImpl;
import de.miratix.databinding.TaskItemCheckboxBindingImpl;
import de.miratix.databinding.TaskItemInfoBindingImpl;
import de.miratix.databinding.TaskItemRadiobuttonBindingImpl;
import de.miratix.databinding.ViewMissionBindingImpl;
import de.miratix.databinding.ViewMissionNotesBindingImpl;
import de.miratix.databinding.ViewVitalSignOverviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in places that have to agree: a constant below with its case in
 * getDataBinder, an entry in INTERNAL_LAYOUT_ID_LOOKUP, and a tag key in InnerLayoutIdLookup. A
 * constant without a table entry, or a table entry without a case, makes getDataBinder return null
 * for that layout. A tag in getDataBinder that differs from the InnerLayoutIdLookup key means
 * getLayoutId resolves a tag that getDataBinder then refuses with IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Dense indices start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does
   * not hold. Index 0 is therefore reserved to mean that a layout id is not one of these layouts,
   * and getDataBinder relies on this in its localizedLayoutId > 0 test.
   */
  private static final int LAYOUT_ACTIVITYDETAILS = 1;

  private static final int LAYOUT_ACTIVITYHANDOVER = 2;

  private static final int LAYOUT_ACTIVITYMISSION = 3;

  private static final int LAYOUT_APPBARDETAILS = 4;

  private static final int LAYOUT_CONTENTMAIN = 5;

  private static final int LAYOUT_FRAGMENTADDINFORMATION = 6;

  private static final int LAYOUT_FRAGMENTAPITASKLIST = 7;

  private static final int LAYOUT_FRAGMENTCREATEREPORTPAGER = 8;

  private static final int LAYOUT_FRAGMENTHANDOVERLIST = 9;

  private static final int LAYOUT_FRAGMENTMISSIONLIST = 10;

  private static final int LAYOUT_FRAGMENTMISSIONNOTES = 11;

  private static final int LAYOUT_FRAGMENTMISSIONPERIOD = 12;

  private static final int LAYOUT_FRAGMENTPATIENTDETAILS = 13;

  private static final int LAYOUT_FRAGMENTREPORTCATEGORY = 14;

  private static final int LAYOUT_FRAGMENTREPORTLIST = 15;

  private static final int LAYOUT_FRAGMENTTASKLIST = 16;

  private static final int LAYOUT_FRAGMENTVITALVALUESCHART = 17;

  private static final int LAYOUT_FRAGMENTVITALVALUESDETAIL = 18;

  private static final int LAYOUT_FRAGMENTVITALVALUESLIST = 19;

  /**
   * Indices 1 to 19 cover the activity, app bar, content and fragment layouts; the list item
   * layouts follow from 20 to 41, which is 22 of them.
   */
  private static final int LAYOUT_LISTITEMADDNEWITEM = 20;

  private static final int LAYOUT_LISTITEMCATEGORYPREVIEW = 21;

  private static final int LAYOUT_LISTITEMDETAILS = 22;

  private static final int LAYOUT_LISTITEMEMPTY = 23;

  private static final int LAYOUT_LISTITEMHEADER = 24;

  private static final int LAYOUT_LISTITEMKEY = 25;

  private static final int LAYOUT_LISTITEMMISSIONPERIOD = 26;

  private static final int LAYOUT_LISTITEMNEWVALUE = 27;

  private static final int LAYOUT_LISTITEMOVERVIEW = 28;

  private static final int LAYOUT_LISTITEMOVERVIEWINFO = 29;

  private static final int LAYOUT_LISTITEMPATIENT = 30;

  private static final int LAYOUT_LISTITEMPATIENTDATA = 31;

  private static final int LAYOUT_LISTITEMPATIENTHEADER = 32;

  private static final int LAYOUT_LISTITEMPATIENTREPORT = 33;

  private static final int LAYOUT_LISTITEMREPORTOVERVIEW = 34;

  private static final int LAYOUT_LISTITEMSERVICE = 35;

  private static final int LAYOUT_LISTITEMSPECIALMISSIONHEADER = 36;

  private static final int LAYOUT_LISTITEMSPECIALMISSIONNOTE = 37;

  private static final int LAYOUT_LISTITEMTASK = 38;

  private static final int LAYOUT_LISTITEMTASKDESCRIPTION = 39;

  private static final int LAYOUT_LISTITEMTASKPREVIEW = 40;

  private static final int LAYOUT_LISTITEMVITALSIGN = 41;

  /**
   * The three task item layouts take 42 to 44 and the three view layouts take 45 to 47, giving 19
   * + 22 + 3 + 3 = 47 indices in all, the same count used to size the two layout tables.
   */
  private static final int LAYOUT_TASKITEMCHECKBOX = 42;

  private static final int LAYOUT_TASKITEMINFO = 43;

  private static final int LAYOUT_TASKITEMRADIOBUTTON = 44;

  private static final int LAYOUT_VIEWMISSION = 45;

  private static final int LAYOUT_VIEWMISSIONNOTES = 46;

  private static final int LAYOUT_VIEWVITALSIGNOVERVIEW = 47;

  /**
   * Maps a layout resource id from R.layout to its dense index, and the switch in getDataBinder
   * works on that index rather than on the resource id. The capacity of 47 matches the 47 put
   * calls below, so the array does not have to grow while it is being filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Runs once, when the class is initialized, so the table is complete before any getDataBinder
    // call can read it. A repeated key would overwrite the earlier index and leave that constant's
    // case unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details, LAYOUT_ACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_handover, LAYOUT_ACTIVITYHANDOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mission, LAYOUT_ACTIVITYMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_details, LAYOUT_APPBARDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_information, LAYOUT_FRAGMENTADDINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_api_task_list, LAYOUT_FRAGMENTAPITASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_report_pager, LAYOUT_FRAGMENTCREATEREPORTPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_handover_list, LAYOUT_FRAGMENTHANDOVERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mission_list, LAYOUT_FRAGMENTMISSIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mission_notes, LAYOUT_FRAGMENTMISSIONNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mission_period, LAYOUT_FRAGMENTMISSIONPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patient_details, LAYOUT_FRAGMENTPATIENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_category, LAYOUT_FRAGMENTREPORTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_list, LAYOUT_FRAGMENTREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_list, LAYOUT_FRAGMENTTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vital_values_chart, LAYOUT_FRAGMENTVITALVALUESCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vital_values_detail, LAYOUT_FRAGMENTVITALVALUESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vital_values_list, LAYOUT_FRAGMENTVITALVALUESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_add_new_item, LAYOUT_LISTITEMADDNEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_category_preview, LAYOUT_LISTITEMCATEGORYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_details, LAYOUT_LISTITEMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_empty, LAYOUT_LISTITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_header, LAYOUT_LISTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_key, LAYOUT_LISTITEMKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_mission_period, LAYOUT_LISTITEMMISSIONPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_new_value, LAYOUT_LISTITEMNEWVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_overview, LAYOUT_LISTITEMOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_overview_info, LAYOUT_LISTITEMOVERVIEWINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_patient, LAYOUT_LISTITEMPATIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_patient_data, LAYOUT_LISTITEMPATIENTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_patient_header, LAYOUT_LISTITEMPATIENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_patient_report, LAYOUT_LISTITEMPATIENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_report_overview, LAYOUT_LISTITEMREPORTOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_service, LAYOUT_LISTITEMSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_special_mission_header, LAYOUT_LISTITEMSPECIALMISSIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_special_mission_note, LAYOUT_LISTITEMSPECIALMISSIONNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_task, LAYOUT_LISTITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_task_description, LAYOUT_LISTITEMTASKDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_task_preview, LAYOUT_LISTITEMTASKPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_vital_sign, LAYOUT_LISTITEMVITALSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_item_checkbox, LAYOUT_TASKITEMCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_item_info, LAYOUT_TASKITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_item_radiobutton, LAYOUT_TASKITEMRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mission, LAYOUT_VIEWMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mission_notes, LAYOUT_VIEWMISSIONNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vital_sign_overview, LAYOUT_VIEWVITALSIGNOVERVIEW);
  }

  /**
   * Returns the binding for a single root view inflated from layoutId, or null when layoutId is
   * not one of this table's layouts. For a known layout the view must carry a tag: a missing tag
   * throws RuntimeException and any tag other than the expected string throws
   * IllegalArgumentException. A known layout therefore never produces null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0 here. For example, a layout resource with no entry in
    // INTERNAL_LAYOUT_ID_LOOKUP skips the whole block and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these, so views from other
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A missing tag raises a plain RuntimeException, while a tag that is present but wrong
      // raises IllegalArgumentException in the cases below, so the two failures surface as
      // different exception types.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case block below either returns a new binding or throws, so there is no fall-through
      // between cases. The indices come only from the table above, which holds the values 1 to 47,
      // each with its own case.
      switch(localizedLayoutId) {
        // Worked example: R.layout.activity_details maps to index 1 and this case runs. A view
        // tagged "layout/activity_details_0" yields an ActivityDetailsBindingImpl built on that
        // view. The same view tagged "layout/activity_mission_0" instead throws, with that tag in
        // the message.
        case  LAYOUT_ACTIVITYDETAILS: {
          if ("layout/activity_details_0".equals(tag)) {
            return new ActivityDetailsBindingImpl(component, view);
          }
          // String.equals is false for any tag that is not a String with exactly this content, so
          // non-String tags also land here; the message echoes the tag through string
          // concatenation.
          throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHANDOVER: {
          if ("layout/activity_handover_0".equals(tag)) {
            return new ActivityHandoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_handover is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMISSION: {
          if ("layout/activity_mission_0".equals(tag)) {
            return new ActivityMissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mission is invalid. Received: " + tag);
        }
        // Unlike the other layouts, app_bar_details is checked against a tag with the
        // "layout-v21/" prefix. A view tagged "layout/app_bar_details_0" is rejected here even
        // though the layout name matches; InnerLayoutIdLookup uses the same prefixed key.
        case  LAYOUT_APPBARDETAILS: {
          if ("layout-v21/app_bar_details_0".equals(tag)) {
            return new AppBarDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_details is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if ("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDINFORMATION: {
          if ("layout/fragment_add_information_0".equals(tag)) {
            return new FragmentAddInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPITASKLIST: {
          if ("layout/fragment_api_task_list_0".equals(tag)) {
            return new FragmentApiTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_api_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEREPORTPAGER: {
          if ("layout/fragment_create_report_pager_0".equals(tag)) {
            return new FragmentCreateReportPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_report_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHANDOVERLIST: {
          if ("layout/fragment_handover_list_0".equals(tag)) {
            return new FragmentHandoverListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_handover_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMISSIONLIST: {
          if ("layout/fragment_mission_list_0".equals(tag)) {
            return new FragmentMissionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mission_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMISSIONNOTES: {
          if ("layout/fragment_mission_notes_0".equals(tag)) {
            return new FragmentMissionNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mission_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMISSIONPERIOD: {
          if ("layout/fragment_mission_period_0".equals(tag)) {
            return new FragmentMissionPeriodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mission_period is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPATIENTDETAILS: {
          if ("layout/fragment_patient_details_0".equals(tag)) {
            return new FragmentPatientDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_patient_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTCATEGORY: {
          if ("layout/fragment_report_category_0".equals(tag)) {
            return new FragmentReportCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTLIST: {
          if ("layout/fragment_report_list_0".equals(tag)) {
            return new FragmentReportListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKLIST: {
          if ("layout/fragment_task_list_0".equals(tag)) {
            return new FragmentTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVITALVALUESCHART: {
          if ("layout/fragment_vital_values_chart_0".equals(tag)) {
            return new FragmentVitalValuesChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vital_values_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVITALVALUESDETAIL: {
          if ("layout/fragment_vital_values_detail_0".equals(tag)) {
            return new FragmentVitalValuesDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vital_values_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVITALVALUESLIST: {
          if ("layout/fragment_vital_values_list_0".equals(tag)) {
            return new FragmentVitalValuesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vital_values_list is invalid. Received: " + tag);
        }
        // The test is an exact, case-sensitive comparison, so a tag with another numeric suffix,
        // such as "layout/list_item_add_new_item_1", fails and throws.
        case  LAYOUT_LISTITEMADDNEWITEM: {
          if ("layout/list_item_add_new_item_0".equals(tag)) {
            return new ListItemAddNewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_add_new_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCATEGORYPREVIEW: {
          if ("layout/list_item_category_preview_0".equals(tag)) {
            return new ListItemCategoryPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_category_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDETAILS: {
          if ("layout/list_item_details_0".equals(tag)) {
            return new ListItemDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEMPTY: {
          if ("layout/list_item_empty_0".equals(tag)) {
            return new ListItemEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHEADER: {
          if ("layout/list_item_header_0".equals(tag)) {
            return new ListItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMKEY: {
          if ("layout/list_item_key_0".equals(tag)) {
            return new ListItemKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_key is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMISSIONPERIOD: {
          if ("layout/list_item_mission_period_0".equals(tag)) {
            return new ListItemMissionPeriodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_mission_period is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNEWVALUE: {
          if ("layout/list_item_new_value_0".equals(tag)) {
            return new ListItemNewValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_new_value is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMOVERVIEW: {
          if ("layout/list_item_overview_0".equals(tag)) {
            return new ListItemOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMOVERVIEWINFO: {
          if ("layout/list_item_overview_info_0".equals(tag)) {
            return new ListItemOverviewInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_overview_info is invalid. Received: " + tag);
        }
        // The patient list layouts (list_item_patient, _data, _header, _report) each have their
        // own index and binding class. A tag from one of them passed with another's layout id
        // throws rather than binding the other class.
        case  LAYOUT_LISTITEMPATIENT: {
          if ("layout/list_item_patient_0".equals(tag)) {
            return new ListItemPatientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_patient is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPATIENTDATA: {
          if ("layout/list_item_patient_data_0".equals(tag)) {
            return new ListItemPatientDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_patient_data is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPATIENTHEADER: {
          if ("layout/list_item_patient_header_0".equals(tag)) {
            return new ListItemPatientHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_patient_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPATIENTREPORT: {
          if ("layout/list_item_patient_report_0".equals(tag)) {
            return new ListItemPatientReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_patient_report is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMREPORTOVERVIEW: {
          if ("layout/list_item_report_overview_0".equals(tag)) {
            return new ListItemReportOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_report_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSERVICE: {
          if ("layout/list_item_service_0".equals(tag)) {
            return new ListItemServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_service is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSPECIALMISSIONHEADER: {
          if ("layout/list_item_special_mission_header_0".equals(tag)) {
            return new ListItemSpecialMissionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_special_mission_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSPECIALMISSIONNOTE: {
          if ("layout/list_item_special_mission_note_0".equals(tag)) {
            return new ListItemSpecialMissionNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_special_mission_note is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTASK: {
          if ("layout/list_item_task_0".equals(tag)) {
            return new ListItemTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_task is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTASKDESCRIPTION: {
          if ("layout/list_item_task_description_0".equals(tag)) {
            return new ListItemTaskDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_task_description is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTASKPREVIEW: {
          if ("layout/list_item_task_preview_0".equals(tag)) {
            return new ListItemTaskPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_task_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMVITALSIGN: {
          if ("layout/list_item_vital_sign_0".equals(tag)) {
            return new ListItemVitalSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_vital_sign is invalid. Received: " + tag);
        }
        // The checkbox, info and radio button task layouts each get their own binding class,
        // chosen purely by which layout id the caller passes.
        case  LAYOUT_TASKITEMCHECKBOX: {
          if ("layout/task_item_checkbox_0".equals(tag)) {
            return new TaskItemCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_item_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKITEMINFO: {
          if ("layout/task_item_info_0".equals(tag)) {
            return new TaskItemInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_item_info is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKITEMRADIOBUTTON: {
          if ("layout/task_item_radiobutton_0".equals(tag)) {
            return new TaskItemRadiobuttonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_item_radiobutton is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMISSION: {
          if ("layout/view_mission_0".equals(tag)) {
            return new ViewMissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mission is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMISSIONNOTES: {
          if ("layout/view_mission_notes_0".equals(tag)) {
            return new ViewMissionNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mission_notes is invalid. Received: " + tag);
        }
        // Last case, index 47. No table entry holds an index above 47, so execution reaches the
        // return null below only when the lookup gave 0.
        case  LAYOUT_VIEWVITALSIGNOVERVIEW: {
          if ("layout/view_vital_sign_overview_0".equals(tag)) {
            return new ViewVitalSignOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vital_sign_overview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids the table does not contain; a null result tells the caller that
    // this mapper does not handle the layout.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. For a known layout only the first
   * view's tag is checked: a missing tag throws, and every other path returns null, so this method
   * never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking for null or empty input before anything else keeps the views[0] access below in
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-means-absent convention applies as in the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the tags of the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its layout resource id, with 0 standing for both a null
   * tag and an unrecognized one. Example: "layout/list_item_task_0" returns
   * R.layout.list_item_task, while "layout/app_bar_details_0" returns 0 because only the
   * layout-v21 key is registered.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the tag table is
    // built on the first getLayoutId call rather than when this class loads. The null check before
    // unboxing avoids a NullPointerException for unknown tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding variable id into its variable name. Valid ids run from 0 to 72; any
   * other id, such as 73 or -1, is absent from the SparseArray and comes back as null, which is
   * passed through unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // InnerBrLookup is initialized on first use as well, here on the first call of this method.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh one-element list on every call, holding the androidx base adapters mapper so
   * the Data Binding runtime can consult that mapper besides this one. The capacity of 1 matches
   * the single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-id-to-name table. As a nested class, its static block runs when sKeys
   * is first read, and only convertBrIdToString reads it.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 73 matches the contiguous ids 0 to 72 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(73);

    static {
      // Ids rise with the names in sort order, starting with "_all" at 0. That ordering means
      // inserting a name in the middle would shift every later id.
      sKeys.put(0, "_all");
      sKeys.put(1, "alpha");
      sKeys.put(2, "areValuesCorrect");
      sKeys.put(3, "bloodPressureDiaString");
      sKeys.put(4, "bloodPressureSysString");
      sKeys.put(5, "bloodSugarString");
      sKeys.put(6, "buttonDrawable");
      sKeys.put(7, "checked");
      sKeys.put(8, "color");
      sKeys.put(9, "content");
      sKeys.put(10, "date");
      sKeys.put(11, "details");
      sKeys.put(12, "drawable");
      sKeys.put(13, "editable");
      sKeys.put(14, "editableText");
      sKeys.put(15, "empty");
      sKeys.put(16, "entry");
      sKeys.put(17, "floatingButtonVisible");
      sKeys.put(18, "hasVisibleIcons");
      sKeys.put(19, "header");
      sKeys.put(20, "headerItem");
      sKeys.put(21, "headerItemVisible");
      sKeys.put(22, "headerSub");
      sKeys.put(23, "headerSubDetails");
      sKeys.put(24, "isChecked");
      sKeys.put(25, "isIconVisible");
      sKeys.put(26, "item");
      sKeys.put(27, "key");
      sKeys.put(28, "keyItem");
      sKeys.put(29, "missionModel");
      sKeys.put(30, "missionNoteItem");
      sKeys.put(31, "navigateButtonVisible");
      sKeys.put(32, "navigationDrawable");
      sKeys.put(33, "newValue");
      sKeys.put(34, "notesItemViewModel");
      sKeys.put(35, "notesItemVisible");
      sKeys.put(36, "overview");
      sKeys.put(37, "overviewInfo");
      sKeys.put(38, "patient");
      sKeys.put(39, "patientContainerActive");
      sKeys.put(40, "patientData");
      sKeys.put(41, "patientDataHeader");
      sKeys.put(42, "periodItem");
      sKeys.put(43, "periodViewModel");
      sKeys.put(44, "pulseString");
      sKeys.put(45, "reportCategoryPreview");
      sKeys.put(46, "reportOverviewItem");
      sKeys.put(47, "reportPatientItem");
      sKeys.put(48, "reportTaskPreview");
      sKeys.put(49, "service");
      sKeys.put(50, "serviceItems");
      sKeys.put(51, "specialMission");
      sKeys.put(52, "startAndStop");
      sKeys.put(53, "state");
      sKeys.put(54, "stateDrawable");
      sKeys.put(55, "task");
      sKeys.put(56, "taskCheck");
      sKeys.put(57, "taskDescription");
      sKeys.put(58, "taskInfo");
      sKeys.put(59, "taskRadio");
      sKeys.put(60, "temperatureString");
      sKeys.put(61, "time");
      sKeys.put(62, "title");
      sKeys.put(63, "tourName");
      sKeys.put(64, "value");
      // Names that differ only in case are separate entries, as "viewModel" at 65 and "viewmodel"
      // at 66 show, so a lookup yields exactly one of them depending on the id.
      sKeys.put(65, "viewModel");
      sKeys.put(66, "viewmodel");
      sKeys.put(67, "vitalSignItemDateText");
      sKeys.put(68, "vitalSignOverviewContainerActive");
      sKeys.put(69, "vitalValueListItem");
      sKeys.put(70, "vitalValueOverviewViewModel");
      sKeys.put(71, "vitalValueOverviewVisible");
      sKeys.put(72, "weightString");
    }
  }

  /**
   * Holder for the tag-to-layout-id table read by getLayoutId and built on its first call. Its
   * keys must match the tags tested in getDataBinder character for character; otherwise the two
   * methods disagree about which tag belongs to a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap sized 47 gets a 64-slot table whose resize threshold, at the default 0.75 load
     * factor, is 48, so the 47 entries below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      sKeys.put("layout/activity_details_0", R.layout.activity_details);
      sKeys.put("layout/activity_handover_0", R.layout.activity_handover);
      sKeys.put("layout/activity_mission_0", R.layout.activity_mission);
      // The one key with the layout-v21 prefix, mirroring the check in getDataBinder; a lookup
      // with the plain "layout/app_bar_details_0" misses and yields 0.
      sKeys.put("layout-v21/app_bar_details_0", R.layout.app_bar_details);
      sKeys.put("layout/content_main_0", R.layout.content_main);
      sKeys.put("layout/fragment_add_information_0", R.layout.fragment_add_information);
      sKeys.put("layout/fragment_api_task_list_0", R.layout.fragment_api_task_list);
      sKeys.put("layout/fragment_create_report_pager_0", R.layout.fragment_create_report_pager);
      sKeys.put("layout/fragment_handover_list_0", R.layout.fragment_handover_list);
      sKeys.put("layout/fragment_mission_list_0", R.layout.fragment_mission_list);
      sKeys.put("layout/fragment_mission_notes_0", R.layout.fragment_mission_notes);
      sKeys.put("layout/fragment_mission_period_0", R.layout.fragment_mission_period);
      sKeys.put("layout/fragment_patient_details_0", R.layout.fragment_patient_details);
      sKeys.put("layout/fragment_report_category_0", R.layout.fragment_report_category);
      sKeys.put("layout/fragment_report_list_0", R.layout.fragment_report_list);
      sKeys.put("layout/fragment_task_list_0", R.layout.fragment_task_list);
      sKeys.put("layout/fragment_vital_values_chart_0", R.layout.fragment_vital_values_chart);
      sKeys.put("layout/fragment_vital_values_detail_0", R.layout.fragment_vital_values_detail);
      sKeys.put("layout/fragment_vital_values_list_0", R.layout.fragment_vital_values_list);
      sKeys.put("layout/list_item_add_new_item_0", R.layout.list_item_add_new_item);
      sKeys.put("layout/list_item_category_preview_0", R.layout.list_item_category_preview);
      sKeys.put("layout/list_item_details_0", R.layout.list_item_details);
      sKeys.put("layout/list_item_empty_0", R.layout.list_item_empty);
      sKeys.put("layout/list_item_header_0", R.layout.list_item_header);
      sKeys.put("layout/list_item_key_0", R.layout.list_item_key);
      sKeys.put("layout/list_item_mission_period_0", R.layout.list_item_mission_period);
      sKeys.put("layout/list_item_new_value_0", R.layout.list_item_new_value);
      sKeys.put("layout/list_item_overview_0", R.layout.list_item_overview);
      sKeys.put("layout/list_item_overview_info_0", R.layout.list_item_overview_info);
      sKeys.put("layout/list_item_patient_0", R.layout.list_item_patient);
      sKeys.put("layout/list_item_patient_data_0", R.layout.list_item_patient_data);
      sKeys.put("layout/list_item_patient_header_0", R.layout.list_item_patient_header);
      sKeys.put("layout/list_item_patient_report_0", R.layout.list_item_patient_report);
      sKeys.put("layout/list_item_report_overview_0", R.layout.list_item_report_overview);
      sKeys.put("layout/list_item_service_0", R.layout.list_item_service);
      sKeys.put("layout/list_item_special_mission_header_0", R.layout.list_item_special_mission_header);
      sKeys.put("layout/list_item_special_mission_note_0", R.layout.list_item_special_mission_note);
      sKeys.put("layout/list_item_task_0", R.layout.list_item_task);
      sKeys.put("layout/list_item_task_description_0", R.layout.list_item_task_description);
      sKeys.put("layout/list_item_task_preview_0", R.layout.list_item_task_preview);
      sKeys.put("layout/list_item_vital_sign_0", R.layout.list_item_vital_sign);
      sKeys.put("layout/task_item_checkbox_0", R.layout.task_item_checkbox);
      sKeys.put("layout/task_item_info_0", R.layout.task_item_info);
      sKeys.put("layout/task_item_radiobutton_0", R.layout.task_item_radiobutton);
      sKeys.put("layout/view_mission_0", R.layout.view_mission);
      sKeys.put("layout/view_mission_notes_0", R.layout.view_mission_notes);
      // Last of the 47 entries, one per layout index; a repeated key here would silently replace
      // the earlier layout id.
      sKeys.put("layout/view_vital_sign_overview_0", R.layout.view_vital_sign_overview);
    }
  }
}
