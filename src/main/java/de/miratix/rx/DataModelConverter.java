/*
 * Maps between data access objects and observable models in both directions. Most conversions are
 * delegated to a static factory on the model class or its Companion, and this class adds only null
 * handling and list building. Single-object converters return null for null input. List converters
 * return null for a null list and otherwise a new ArrayList with one converted element per input
 * element, in input order. fromAlertList only copies, without converting, and never returns null.
 * No state is shared, so the methods can be called in any order.
 */
package de.miratix.rx;

import com.google.common.collect.Collections2;

import de.miratix.dataaccess.DocumentationAlert;
import de.miratix.dataaccess.model.Contact;
import de.miratix.dataaccess.model.DocumentationMinMax;
import de.miratix.dataaccess.model.DocumentationVitalValue;
import de.miratix.dataaccess.model.FamilyDoctor;
import de.miratix.dataaccess.model.Insurance;
import de.miratix.dataaccess.model.Key;
import de.miratix.dataaccess.model.Medicine;
import de.miratix.dataaccess.model.Member;
import de.miratix.dataaccess.model.Mission;
import de.miratix.dataaccess.model.MissionPeriod;
import de.miratix.dataaccess.model.Patient;
import de.miratix.dataaccess.model.Report;
import de.miratix.dataaccess.model.Scheduled;
import de.miratix.dataaccess.model.Service;
import de.miratix.dataaccess.model.ServiceItem;
import de.miratix.dataaccess.model.Special;
import de.miratix.dataaccess.model.Tour;
import de.miratix.dataaccess.model.Transportation;
import de.miratix.rx.observable.ContactModel;
import de.miratix.rx.observable.DocumentationMinMaxModel;
import de.miratix.rx.observable.DocumentationVitalValuesModel;
import de.miratix.rx.observable.FamilyDoctorModel;
import de.miratix.rx.observable.InsuranceModel;
import de.miratix.rx.observable.KeyModel;
import de.miratix.rx.observable.MedicineModel;
import de.miratix.rx.observable.MemberModel;
import de.miratix.rx.observable.MissionModel;
import de.miratix.rx.observable.PatientModel;
import de.miratix.rx.observable.PeriodModel;
import de.miratix.rx.observable.ReportModel;
import de.miratix.rx.observable.ScheduledModel;
import de.miratix.rx.observable.ServiceItemModel;
import de.miratix.rx.observable.ServiceModel;
import de.miratix.rx.observable.SpecialModel;
import de.miratix.rx.observable.TourModel;
import de.miratix.rx.observable.TransportationModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Utility class to convert between data access objects and observable models
 */
public class DataModelConverter {


    // Tour
    public static TourModel fromTour(Tour tour) {
        // A null input gives null rather than an exception, so optional references can be passed
        // straight through. Each single-object converter with an argument uses this same guard.
        if(tour == null) {
            return null;
        }
        return TourModel.fromTour(tour);
    }

    // Scheduled
    public static ScheduledModel fromScheduled(Scheduled  item) {
        if(item == null) {
            return null;
        }
        return ScheduledModel.fromScheduled(item);
    }

    /**
     * This is the reverse direction: a model is turned back into the data access object for
     * saving.
     */
    public static Scheduled toScheduled(ScheduledModel model) {
        if(model == null) {
            return null;
        }
        return ScheduledModel.toScheduled(model);
    }

    // Mission
    public static MissionModel fromMission(Mission mission) {
        if(mission == null) {
            return null;
        }
        return MissionModel.fromMission(mission);
    }

    // Period
    public static PeriodModel fromMissionPeriod(MissionPeriod period) {
        if(period == null) {
            return null;
        }
        // PeriodModel's factory is reached through its Companion member rather than as a plain
        // static call. The documentation and report conversions below call their factories the
        // same way.
        return PeriodModel.Companion.fromPeriod(period);
    }

    // Key
    public static KeyModel fromKey(Key key) {
        if(key == null) {
            return null;
        }
        return KeyModel.fromKey(key);
    }

    public static List<KeyModel> fromKeyList(List<Key> keyList) {
        // Only the list itself is checked for null. Each element, null or not, goes straight to
        // KeyModel.fromKey, unlike fromKey, which guards first.
        if(keyList == null) {
            return null;
        }
        // A new list is built, so changing the result never touches keyList. An empty input gives
        // an empty, non-null list.
        List<KeyModel> modelList = new ArrayList<>();
        for(Key key : keyList) {
            modelList.add(KeyModel.fromKey(key));
        }
        return modelList;
    }

    // Mission
    public static List<MissionModel> fromMissionList(List<Mission> missionList) {
        if(missionList == null) {
            return null;
        }
        List<MissionModel> modelList = new ArrayList<>();
        // One model is added per mission, in order. For example, three missions give a
        // three-element list whose first entry comes from the first mission.
        for(Mission mission : missionList) {
            modelList.add(MissionModel.fromMission(mission));
        }
        return modelList;
    }

    // Transportation
    public static TransportationModel fromTransportation(Transportation transportation) {
        if(transportation == null) {
            return null;
        }
        return TransportationModel.fromTransportation(transportation);
    }

    // Patient
    public static PatientModel fromPatient(Patient patient) {
        if(patient == null) {
            return null;
        }
        return PatientModel.fromPatient(patient);
    }

    // Service
    public static List<ServiceModel> fromServiceList(List<Service> serviceList) {
        if(serviceList == null) {
            return null;
        }
        List<ServiceModel> modelList = new ArrayList<>();
        for(Service service : serviceList) {
            // Each element is converted directly, without the null guard that the single-object
            // converters use.
            modelList.add(ServiceModel.fromService(service));
        }
        return modelList;
    }

    // Special
    public static SpecialModel fromSpecial(Special special) {
        if(special == null) {
            return null;
        }
        return SpecialModel.fromSpecial(special);
    }

    // ServiceItem
    public static ServiceItemModel fromServiceItem(ServiceItem serviceItem) {
        if(serviceItem == null) {
            return null;
        }
        return ServiceItemModel.fromServiceItem(serviceItem);
    }

    public static ServiceItem toServiceItem(ServiceItemModel serviceItem) {
        if(serviceItem == null) {
            return null;
        }
        return ServiceItemModel.toServiceItem(serviceItem);
    }

    /**
     * Builds a new Service from an item model by delegating to ServiceModel under that method's
     * exact name.
     */
    public static Service newServiceFromServiceItemModel(ServiceItemModel serviceItem) {
        if(serviceItem == null) {
            return null;
        }
        return ServiceModel.newServiceFromServicecItemModel(serviceItem);
    }

    public static Mission newMissionFromModel() {
        // There is no input, so there is no guard. The new Mission comes entirely from
        // MissionModel.
        return MissionModel.newMission();
    }

    // Medicine
    public static List<MedicineModel> fromMedicineList(List<Medicine> medicineList) {
        if(medicineList == null) {
            return null;
        }
        // Collections2.transform gives a lazy view. Copying it into an ArrayList calls
        // fromMedicine once per element right away, so the result stays fixed even if medicineList
        // changes later.
        return new ArrayList<>(Collections2.transform(medicineList, MedicineModel::fromMedicine));
    }

    // Insurance
    public static List<InsuranceModel> fromInsuranceList(List<Insurance> insuranceList) {
        if(insuranceList == null) {
            return null;
        }
        // Same copy-of-a-lazy-view pattern as the medicine list: each insurance is converted once,
        // here.
        return new ArrayList<>(Collections2.transform(insuranceList, InsuranceModel::fromInsurance));
    }

    public static List<ContactModel> fromContactList(List<Contact> contactList) {
        if(contactList == null) {
            return null;
        }
        // Contacts are converted eagerly, one call per element, through the same view-and-copy
        // steps.
        return new ArrayList<>(Collections2.transform(contactList, ContactModel::fromContact));
    }

    public static List<MemberModel> fromMemberList(List<Member> memberList) {
        if(memberList == null) {
            return null;
        }
        // Members are converted in input order. A list of two members gives two models.
        return new ArrayList<>(Collections2.transform(memberList, MemberModel::fromMember));
    }

    public static DateTime getDateTimeForModel(Date date) {
        if(date == null) {
            return null;
        }
        // Joda keeps the Date's millisecond instant and attaches the JVM's default time zone, so
        // the same Date can print differently on machines with different zones.
        return new DateTime(date);
    }

    /**
     * Despite the "from" prefix, this turns a ServiceModel into a Service.
     */
    public static Service fromServiceModelItem(ServiceModel item) {
        if(item == null) {
            return null;
        }
        return ServiceModel.toService(item);
    }

    /**
     * Model to data access object; fromDocumentationVitalValue below goes the other way.
     */
    public static DocumentationVitalValue fromDocumentationVitalValuesModel(DocumentationVitalValuesModel item) {
        if(item==null) {
            return null;
        }
        return DocumentationVitalValuesModel.Companion.toDocumentationVitalValues(item);
    }

    public static DocumentationVitalValuesModel fromDocumentationVitalValue(DocumentationVitalValue item) {
        if(item==null) {
            return null;
        }
        return DocumentationVitalValuesModel.Companion.fromDocumentationVitalValues(item);
    }

    public static List<DocumentationMinMaxModel> fromDocumentationMinMaxList(List<DocumentationMinMax> items) {
        if(items==null) {
            return null;
        }
        // The method reference points at the Companion's factory, so each element goes through the
        // same path as the single-object converters but without their null guard.
        return new ArrayList<>(Collections2.transform(items, DocumentationMinMaxModel.Companion::fromDocumentationMinMax));
    }

    public static List<DocumentationVitalValuesModel> fromDocumentationVitalValuesList(List<DocumentationVitalValue> items) {
        if(items==null) {
            return null;
        }
        // This is the list form of fromDocumentationVitalValue, built eagerly like the other
        // transform copies.
        return new ArrayList<>(Collections2.transform(items, DocumentationVitalValuesModel.Companion::fromDocumentationVitalValues));
    }

    public static List<ReportModel> fromDocumentationReportList(List<Report> items) {
        if(items==null) {
            return null;
        }
        // Report entities become ReportModel instances one by one, in order.
        return new ArrayList<>(Collections2.transform(items, ReportModel.Companion::fromReport));
    }

    public static FamilyDoctorModel fromFamilyDoctor(FamilyDoctor item){
      // The same null guard as the other single-object converters, before delegating to
      // FamilyDoctorModel's Companion.
      if(item==null){
        return null;
      }
      return FamilyDoctorModel.Companion.fromFamilyDoctor(item);
    }


  /**
   * Unlike every other list method here, null gives an empty list, so callers always receive a
   * non-null ArrayList.
   */
  public static ArrayList<DocumentationAlert> fromAlertList(List<DocumentationAlert> alertList) {
    if (alertList != null) {
      // This is a shallow copy with no conversion. The alert objects are shared with alertList,
      // but adding or removing entries does not affect it.
      return new ArrayList<>(alertList);
    }
    return new ArrayList<>();
  }
}
