/*
 * Maps each bindable property name to a fixed int id, in the style of Android data binding, where
 * bindings and models refer to a property by this id when setting a variable or reporting a
 * change. The ids run from 0 to 72 without gaps. They are assigned in the sorted order of the
 * names by character code, which is why "_all" comes before "alpha" and "viewModel" comes before
 * "viewmodel".
 */
package de.miratix;

public class BR {
  /**
   * Id 0 stands for all properties at once. In Android data binding, reporting a change with it
   * refreshes every binding of the object.
   */
  public static final int _all = 0;
  /**
   * Because ids follow name order, adding a name renumbers every later one. Code should refer to
   * these constants rather than keep the raw numbers.
   */
  public static final int alpha = 1;
  public static final int areValuesCorrect = 2;
  public static final int bloodPressureDiaString = 3;
  public static final int bloodPressureSysString = 4;
  public static final int bloodSugarString = 5;
  public static final int buttonDrawable = 6;
  public static final int checked = 7;
  public static final int color = 8;
  public static final int content = 9;
  public static final int date = 10;
  public static final int details = 11;
  public static final int drawable = 12;
  public static final int editable = 13;
  public static final int editableText = 14;
  public static final int empty = 15;
  public static final int entry = 16;
  public static final int floatingButtonVisible = 17;
  public static final int hasVisibleIcons = 18;
  public static final int header = 19;
  public static final int headerItem = 20;
  public static final int headerItemVisible = 21;
  public static final int headerSub = 22;
  public static final int headerSubDetails = 23;
  /**
   * isChecked (24) and checked (7) are separate properties with separate ids, and a binding only
   * reacts to the one it names.
   */
  public static final int isChecked = 24;
  public static final int isIconVisible = 25;
  public static final int item = 26;
  public static final int key = 27;
  public static final int keyItem = 28;
  public static final int missionModel = 29;
  public static final int missionNoteItem = 30;
  public static final int navigateButtonVisible = 31;
  public static final int navigationDrawable = 32;
  public static final int newValue = 33;
  public static final int notesItemViewModel = 34;
  public static final int notesItemVisible = 35;
  public static final int overview = 36;
  public static final int overviewInfo = 37;
  public static final int patient = 38;
  public static final int patientContainerActive = 39;
  public static final int patientData = 40;
  public static final int patientDataHeader = 41;
  public static final int periodItem = 42;
  public static final int periodViewModel = 43;
  public static final int pulseString = 44;
  public static final int reportCategoryPreview = 45;
  public static final int reportOverviewItem = 46;
  public static final int reportPatientItem = 47;
  public static final int reportTaskPreview = 48;
  public static final int service = 49;
  public static final int serviceItems = 50;
  public static final int specialMission = 51;
  public static final int startAndStop = 52;
  public static final int state = 53;
  public static final int stateDrawable = 54;
  public static final int task = 55;
  public static final int taskCheck = 56;
  public static final int taskDescription = 57;
  public static final int taskInfo = 58;
  public static final int taskRadio = 59;
  public static final int temperatureString = 60;
  public static final int time = 61;
  public static final int title = 62;
  public static final int tourName = 63;
  public static final int value = 64;
  /**
   * viewModel (65) and viewmodel (66) differ only in case and are distinct ids. A binding must use
   * the exact spelling of its variable.
   */
  public static final int viewModel = 65;
  public static final int viewmodel = 66;
  public static final int vitalSignItemDateText = 67;
  public static final int vitalSignOverviewContainerActive = 68;
  public static final int vitalValueListItem = 69;
  public static final int vitalValueOverviewViewModel = 70;
  public static final int vitalValueOverviewVisible = 71;
  public static final int weightString = 72;
}
