/*
 * Turns the network layer's J-prefixed objects into the local greenDAO entities and writes them
 * through the given DaoSession while it converts. A tour is the main entry: it stores its schedule
 * and vehicle, adds any keys it lacks, then converts each mission, and a mission in turn stores
 * its schedule, its patient or special place, and its services with their catalogue items. The
 * foreign keys the parents need come from the row ids that session.insert and insertOrReplace
 * return. A patient's child lists are replaced under the patient's id inside transactions, while
 * the Patient itself is handed back for the caller to store.
 */
package de.miratix.dataaccess;

import android.util.Log;

import de.miratix.dataaccess.model.Contact;
import de.miratix.dataaccess.model.ContactDao;
import de.miratix.dataaccess.model.DaoSession;
import de.miratix.dataaccess.model.DocumentationMinMax;
import de.miratix.dataaccess.model.DocumentationMinMaxDao;
import de.miratix.dataaccess.model.DocumentationVitalValue;
import de.miratix.dataaccess.model.DocumentationVitalValueDao;
import de.miratix.dataaccess.model.FamilyDoctor;
import de.miratix.dataaccess.model.Insurance;
import de.miratix.dataaccess.model.InsuranceDao;
import de.miratix.dataaccess.model.Key;
import de.miratix.dataaccess.model.Member;
import de.miratix.dataaccess.model.MemberDao;
import de.miratix.dataaccess.model.Mission;
import de.miratix.dataaccess.model.MissionPeriod;
import de.miratix.dataaccess.model.Patient;
import de.miratix.dataaccess.model.PatientServiceItem;
import de.miratix.dataaccess.model.PatientServiceItemDao;
import de.miratix.dataaccess.model.Scheduled;
import de.miratix.dataaccess.model.Service;
import de.miratix.dataaccess.model.ServiceItem;
import de.miratix.dataaccess.model.Special;
import de.miratix.dataaccess.model.Tour;
import de.miratix.dataaccess.model.Transportation;
import de.miratix.dataaccess.model.User;
import de.miratix.net.business.ICare;
import de.miratix.net.business.JContact;
import de.miratix.net.business.JDocumentationMinMax;
import de.miratix.net.business.JDocumentationMinMaxItem;
import de.miratix.net.business.JDocumentationVitalValue;
import de.miratix.net.business.JDocumentationVitalValueItem;
import de.miratix.net.business.JFamilyDoctor;
import de.miratix.net.business.JInsurance;
import de.miratix.net.business.JMember;
import de.miratix.net.business.JMission;
import de.miratix.net.business.JMissionPeriod;
import de.miratix.net.business.JPatient;
import de.miratix.net.business.JReport;
import de.miratix.net.business.JScheduled;
import de.miratix.net.business.JService;
import de.miratix.net.business.JServiceItem;
import de.miratix.net.business.JServiceSection;
import de.miratix.net.business.JSpecialMission;
import de.miratix.net.business.JTour;
import de.miratix.net.business.JTransportation;
import de.miratix.net.business.JUser;
import de.miratix.ui.utils.DateUtils;
import de.miratix.ui.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.text.Regex;

/**
 * Holds only static methods and no state, so every call works only on the objects and session
 * passed in.
 */
public class ModelConverter {
    /**
     * Takes the shared ICare type and returns null for anything that is not a JUser, so callers
     * must check the result. The three list links are copied as strings.
     */
    public static User fromJson(ICare ic) {
        if (ic instanceof JUser) {
            JUser jUser = (JUser) ic;

            User user = new User();
            user.setId(jUser.id);
            user.setSign(jUser.sign);
            user.setName(jUser.username);
            user.setPasswordHash(jUser.passwordHash);
            user.setTourListLink(jUser.tour_list);
            user.setPatientListLink(jUser.patient_list);
            user.setSpecialListLink(jUser.special_list);

            return user;
        } else {
            return null;
        }
    }

    /**
     * The Tour gets its own id from jTour.id, which is also the id that its keys and missions are
     * linked to. The Scheduled row is always inserted, so jTour.scheduled must not be null.
     */
    public static Tour fromJson(DaoSession session, JTour jTour) {
        Tour tour = new Tour();
        tour.setId(jTour.id);
        tour.setUuid(jTour.uuid);
        tour.setSelf(jTour.self_rpc);
        tour.setName(jTour.name);

        Scheduled scheduled = ModelConverter.fromJson(jTour.scheduled);

        // When an actual schedule exists it replaces the planned one for the stored row and also
        // gives the real start. Duration is in seconds: a begin of 08:00 with duration 5400 gives
        // a stop of 09:30. With a duration of zero or less the stop stays unset.
        if (jTour.actual != null) {
            scheduled = ModelConverter.fromJson(jTour.actual);
            tour.setStart(scheduled.getBegin());
            if (scheduled.getDuration() > 0) {
                tour.setStop(new Date(scheduled.getBegin().getTime() + scheduled.getDuration() * 1000));
            }
        }

        // greenDAO's insert returns the new row id, which becomes the tour's scheduledId, so a
        // fresh Scheduled row is added on every conversion.
        tour.setScheduledId(session.insert(scheduled));

        Transportation transportation = null;

        if (jTour.scheduledTransportation != null) {
            transportation = ModelConverter.fromJson(jTour.scheduledTransportation);
        }

        // The actual vehicle wins over the planned one when both are sent, and the chosen vehicle
        // is stored with insertOrReplace so that a vehicle seen again by id overwrites its row.
        if (jTour.actualTransportation != null) {
            transportation = ModelConverter.fromJson(jTour.actualTransportation);
        }

        if (transportation != null) {
            tour.setTransportationId(session.insertOrReplace(transportation));
        }

        setKeys(tour, jTour, session);

        // keys are setup already, can call missions setup now
        setMissions(tour, jTour, session);

        return tour;
    }

    /**
     * Each mission is stored with insertOrReplace, so converting the same tour again overwrites
     * missions that have the same id instead of adding copies.
     */
    private static void setMissions(Tour tour, JTour jTour, DaoSession session) {
        for (JMission mission : jTour.missions) {
            Mission ref = ModelConverter.fromJson(mission, session);
            ref.setTourId(tour.getId());
            session.insertOrReplace(ref);
        }
    }

    /**
     * Loads every stored key once, then skips each incoming key name that is already stored for
     * this tour. Only new names become rows, so the checked state of keys that are already stored
     * is kept.
     */
    private static void setKeys(Tour tour, JTour jTour, DaoSession session) {
        List<Key> keys = session.getKeyDao().loadAll();
        outer:
        for (String jkey : jTour.keys) {
            for (Key key : keys) {
                if (key.getName().equals(jkey) && key.getTourId().equals(jTour.id)) {
                    continue outer;
                }
            }

            Key ref = ModelConverter.fromJson(jkey);
            ref.setTourId(tour.getId());
            session.insertOrReplace(ref);
        }
    }

    /**
     * A new key always starts unchecked, and its tour id is filled in by the caller.
     */
    private static Key fromJson(String jkey) {
        Key key = new Key();
        key.setName(jkey);
        key.setIsChecked(false);
        return key;
    }

    /**
     * Begin is only set when the begin object and its timestamp are both present, while the
     * duration is copied whatever its value.
     */
    public static Scheduled fromJson(JScheduled jScheduled) {
        Scheduled scheduled = new Scheduled();
        if (jScheduled.begin != null && jScheduled.begin.timestamp != null) {
            scheduled.setBegin(DateUtils.INSTANCE.parseApiDate(jScheduled.begin.timestamp));
        }

        scheduled.setDuration(jScheduled.duration);

        return scheduled;
    }

    public static Transportation fromJson(JTransportation jTrans) {
        Transportation trans = new Transportation();
        trans.setId(jTrans.id);
        trans.setSelf(jTrans.self);
        trans.setName(jTrans.name);
        trans.setLicensePlate(jTrans.licensePlate);

        return trans;
    }

    /**
     * Converts one mission and stores the rows it refers to: the schedule, the patient or special
     * place, and the services. The mission row itself is left for the caller to store.
     */
    private static Mission fromJson(JMission jMission, DaoSession session) {
        Mission mission = new Mission();
        mission.setId(jMission.id);
        mission.setUuid(jMission.uuid);
        mission.setSelf(jMission.self);
        Scheduled scheduled = null;

        // JMission can have not scheduled/actual or either or both
        // Use actual Scheduled instance, if there is one of either
        if (jMission.scheduled != null) {
            // The sortRanking follows the same order as the schedule: the planned value is set
            // first and an actual value replaces it.
            mission.setSortRanking(jMission.scheduled.sortRanking);
            scheduled = ModelConverter.fromJson(jMission.scheduled);
        }

        if (jMission.actual != null) {
            mission.setSortRanking(jMission.actual.sortRanking);
            scheduled = ModelConverter.fromJson(jMission.actual);
            // Start and stop come only from the actual schedule. The stop is begin plus the
            // duration in seconds, as in the tour conversion.
            mission.setStart(scheduled.getBegin());
            if (scheduled.getDuration() > 0) {
                mission.setStop(new Date(scheduled.getBegin().getTime() + scheduled.getDuration() * 1000));
            }
        }

        // A non-null scheduled notice is stored first
        if (jMission.scheduled != null && jMission.scheduled.notice != null) {
            mission.setNotice(jMission.scheduled.notice);
        }

        // A non-null actual notice overrides the scheduled one
        if (jMission.actual != null && jMission.actual.notice != null) {
            mission.setNotice(jMission.actual.notice);
        }

        // With neither a planned nor an actual schedule, no Scheduled row is written and
        // scheduledId stays unset.
        if (scheduled != null) {
            mission.setScheduledId(session.insert(scheduled));
        }
        // Only the period's id is kept here. The period row itself is not written by this method.
        if (jMission.missionPeriod != null) {
            mission.setMissionPeriodId(jMission.missionPeriod.getId());
        }

        // An unknown or missing type string gives a null MissionType. The stored type is then null
        // and no patient or special place is attached.
        MissionType missionType = MissionType.getMissionTypeFromString(jMission.type);
        mission.setType(missionType != null ? missionType.getValue() : null);

        setEmbeddedByType(missionType, jMission, mission, session);

        setServices(mission, jMission, session);

        return mission;
    }

    /**
     * Only the patient and special types store an embedded object. For any other type, or when the
     * matching payload is null, the mission is left without that link.
     */
    private static void setEmbeddedByType(MissionType missionType, JMission jMission, Mission mission, DaoSession session) {
        if (missionType == null) {
            return;
        }

        switch (missionType) {
            case MISSION_TYPE_PATIENT:
                if (jMission.patient == null) {
                    return;
                }
                // The patient is stored with insertOrReplace, and the returned row id becomes the
                // mission's patientId. Converting the patient also rewrites its child lists first.
                Patient ref = ModelConverter.fromJson(jMission.patient, session);
                mission.setPatientId(session.insertOrReplace(ref));
                break;
            case MISSION_TYPE_SPECIAL:
                if (jMission.specialMission == null) {
                    return;
                }
                Special special = ModelConverter.fromJson(jMission.specialMission);
                mission.setSpecialId(session.insertOrReplace(special));
                break;
        }
    }

    /**
     * A null service list means the mission has no services. Each service is linked through
     * mission.getId(), which was copied from the JSON id earlier.
     */
    private static void setServices(Mission mission, JMission jMission, DaoSession session) {
        if (jMission.services == null) {
            return;
        }
        for (JService jService : jMission.services) {
            Service service = ModelConverter.fromJson(jService, session);
            service.setMissionId(mission.getId());
            session.insert(service);
        }
    }

    /**
     * A service counts as checked only when an actual amount was sent. Otherwise the amount and
     * the checked flag keep their defaults.
     */
    private static Service fromJson(JService jService, DaoSession session) {
        Service service = new Service();
        service.setAmountScheduled(jService.amountScheduled);

        if (jService.amountActual != null) {
            service.setAmount(jService.amountActual);
            service.setIsCkecked(true);
        }

        service.setSelf(jService.self);

        // The catalogue item is stored with insertOrReplace by its id, so services that share an
        // item point at the same row.
        ServiceItem serviceItem = ModelConverter.fromJson(jService.service);
        service.setServiceItemId(session.insertOrReplace(serviceItem));
        return service;
    }

    public static ServiceItem fromJson(JServiceItem jServiceItem) {
        ServiceItem item = new ServiceItem();

        item.setId(jServiceItem.id);
        item.setSectionId(jServiceItem.sectionId);
        item.setServiceName(jServiceItem.serviceName);
        item.setSectionName(jServiceItem.sectionName);
        item.setSelf(jServiceItem.self);

        return item;
    }

    /**
     * Every step runs inside one try block. If any conversion throws, the later steps are skipped
     * and the partly filled patient is still returned. The child lists are written under
     * jPatient.id rather than linked through the returned object, and the family doctor is the
     * only child whose row id is set on the patient.
     */
    public static Patient fromJson(JPatient jPatient, DaoSession session) {
        Patient patient = new Patient();

        try {
            patient.setId(jPatient.id);
            patient.setSelf(jPatient.self);
            patient.setFirstName(jPatient.firstName);
            patient.setLastName(jPatient.lastName);

            if (jPatient.birthday != null && jPatient.birthday.timestamp != null) {
                patient.setBirthday(DateUtils.INSTANCE.parseApiDate(jPatient.birthday.timestamp));
            }

            patient.setGender(jPatient.gender);
            patient.setMarriedState(jPatient.marriedState);

            // The coordinates come as strings and are turned into doubles by NumberUtils. Without
            // a location object they stay unset.
            if (jPatient.location != null) {
                patient.setLatitude(NumberUtils.INSTANCE.parseDouble(jPatient.location.lat));
                patient.setLongitude(NumberUtils.INSTANCE.parseDouble(jPatient.location.lng));
            }

            if (jPatient.address != null) {
                patient.setStreet(jPatient.address.street);
                patient.setAdditional(jPatient.address.additional);
                patient.setZip(jPatient.address.zipcode);
                patient.setCity(jPatient.address.city);
            }

            patient.setKeyNumber(jPatient.keyNumber);
            patient.setEmergencyNumber(jPatient.emergencyNumber);

            patient.setNursingDegree(jPatient.nursingDegree);
            patient.setAllergies(jPatient.allergies);
            patient.setLivingWill(jPatient.livingWill);

            // Each list below is only touched when it is present, so a null list keeps what is
            // stored for the patient, while an empty list clears the stored rows through the
            // delete step in the helper.
            if (jPatient.documentationVitalValues != null) {
                setDocumentationVitalValues(jPatient, session);
            }

            if (jPatient.documentationMinMax != null) {
                setDocumentationMinMaxValues(jPatient, session);
            }

            if (jPatient.carereportEntries != null) {
                setDocumentationReport(jPatient, session);
            }

            if (jPatient.insurances != null) {
                setInsurances(jPatient, session);
            }

            if (jPatient.contacts != null) {
                setContacts(jPatient, session);
            }

            if (jPatient.members != null) {
                setMembers(jPatient, session);
            }

            if (jPatient.serviceSections != null) {
                setServiceSections(jPatient, session);
            }

            if (jPatient.familyDoctor != null) {
                setFamilyDoctor(patient, jPatient, session);
            }

        } catch (Exception ex) {
            Log.d("", "");
        }

        return patient;
    }

    /**
     * Storing the care report entries is left entirely to JReport's companion.
     */
    private static void setDocumentationReport(JPatient jPatient, DaoSession session) {
        JReport.Companion.safeDocumentationReport(jPatient, session);
    }

    /**
     * When the location object is absent, an empty string is passed to the number parser for both
     * coordinates.
     */
    public static Special fromJson(JSpecialMission jSpecialMission) {
        Special special = new Special();
        special.setId(jSpecialMission.id);
        special.setSelf(jSpecialMission.self);
        special.setName(jSpecialMission.name);
        special.setLongitude(NumberUtils.INSTANCE.parseDouble(jSpecialMission.location != null ? jSpecialMission.location.lng : ""));
        special.setLatitude(NumberUtils.INSTANCE.parseDouble(jSpecialMission.location != null ? jSpecialMission.location.lat : ""));
        special.setStreet(jSpecialMission.address.street);
        special.setZip(jSpecialMission.address.zipcode);
        special.setCity(jSpecialMission.address.city);

        return special;
    }

    /**
     * Fields that can be null are copied only when present, so the entity keeps its defaults for
     * them.
     */
    public static MissionPeriod fromJson(JMissionPeriod jMissionPeriod) {
        MissionPeriod missionPeriod = new MissionPeriod();
        missionPeriod.setId(jMissionPeriod.getId());
        missionPeriod.setName(jMissionPeriod.getName());

        if (jMissionPeriod.getColor() != null) {
            missionPeriod.setColor(jMissionPeriod.getColor().getHex());
        } else {
            // set white as default color
            missionPeriod.setColor("#FFFFFF");
        }

        // The server sends this flag as a number: 1 becomes true and any other non-null value
        // false.
        if (jMissionPeriod.getTo24h() != null) {
            missionPeriod.setTo24h(jMissionPeriod.getTo24h() == 1);
        }

        if (jMissionPeriod.getOrder() != null) {
            missionPeriod.setOrder(jMissionPeriod.getOrder());
        }

        if (jMissionPeriod.getStatus() != null) {
            missionPeriod.setStatus(jMissionPeriod.getStatus());
        }

        missionPeriod.setSelf(jMissionPeriod.getSelf());
        missionPeriod.setComment(jMissionPeriod.getComment());

        return missionPeriod;
    }

    /**
     * The doctor is stored with insertOrReplace by its id, and the returned row id becomes the
     * patient's familyDoctorId.
     */
    private static void setFamilyDoctor(Patient patient, JPatient jPatient, DaoSession session) {
        patient.setFamilyDoctorId(session.insertOrReplace(fromJson(jPatient.familyDoctor)));
    }

    private static FamilyDoctor fromJson(JFamilyDoctor doctor) {
        FamilyDoctor familyDoctor = new FamilyDoctor();
        familyDoctor.setId(doctor.getId());
        familyDoctor.setTitle(doctor.getTitle());
        familyDoctor.setAcademicTitle(doctor.getAcademicTitle());
        familyDoctor.setFirstName(doctor.getFirstname());
        familyDoctor.setLastName(doctor.getLastname());
        familyDoctor.setStreet(doctor.getStreet());
        familyDoctor.setZipCode(doctor.getZipcode());
        familyDoctor.setCity(doctor.getCity());
        familyDoctor.setPhoneNumber(doctor.getPhoneNumber());
        familyDoctor.setInstitutionSign(doctor.getInstitutionSign());
        familyDoctor.setFacilityNumber(doctor.getFacilityNumber());
        familyDoctor.setComment(doctor.getComment());

        return familyDoctor;
    }

    /**
     * Runs the delete and the inserts in one transaction, so the stored values for this patient
     * are replaced as a whole.
     */
    private static void setDocumentationVitalValues(JPatient jPatient, DaoSession session) {
        try {
            // clean up documentation values before inserting new ones
            session.runInTx(() -> {
                for (DocumentationVitalValue vitalValue : session.getDocumentationVitalValueDao().queryBuilder()
                        .where(DocumentationVitalValueDao.Properties.PatientId.eq(jPatient.id))
                        .build()
                        .list()) {
                    session.delete(vitalValue);
                }

                // Values that the server marks as deleted are converted but not inserted. A
                // failing insert is caught per value, so the remaining values are still stored.
                for (JDocumentationVitalValue jDocVitalValue : jPatient.documentationVitalValues) {
                    DocumentationVitalValue vitalValue = fromJson(jDocVitalValue);
                    vitalValue.setPatientId(jPatient.id);
                    try {
                        if (vitalValue.getIsDeleted() == null || !vitalValue.getIsDeleted()) {
                            session.insert(vitalValue);
                        }
                    } catch (Exception e) {
                        Log.d("", "");
                    } catch (Error e) {
                        Log.d("", "");
                    } catch (Throwable e) {
                        Log.d("", "");
                    }
                }
            });
        } catch (Exception e) {
            Log.d("", "");
        }
    }

    /**
     * Each min/max group can turn into several rows, one per column. Here all old rows for the
     * patient are removed and the new ones are inserted in one transaction.
     */
    private static void setDocumentationMinMaxValues(JPatient jPatient, DaoSession session) {
        // clean up minmax values before inserting new ones
        session.runInTx(() -> {
            for (DocumentationMinMax minMax : session.getDocumentationMinMaxDao().queryBuilder()
                    .where(DocumentationMinMaxDao.Properties.PatientId.eq(jPatient.id))
                    .build()
                    .list()) {
                session.delete(minMax);
            }

            for (JDocumentationMinMax jDocMinMax : jPatient.documentationMinMax) {
                List<DocumentationMinMax> minMaxes = ModelConverter.fromJson(jDocMinMax, jPatient.id);
                for (DocumentationMinMax minMax : minMaxes) {
                    session.insert(minMax);
                }
            }
        });
    }

    /**
     * Insurances have no id of their own here, so they are replaced wholesale by patient id inside
     * the transaction rather than matched one by one.
     */
    private static void setInsurances(JPatient jPatient, DaoSession session) {
        session.runInTx(() -> {
            // clean up insurance values before inserting new ones
            for (Insurance obj : session.getInsuranceDao().queryBuilder()
                    .where(InsuranceDao.Properties.PatientId.eq(jPatient.id))
                    .build()
                    .list()) {
                session.delete(obj);
            }

            for (JInsurance jInsurance : jPatient.insurances) {
                Insurance insurance = fromJson(jInsurance);
                insurance.setPatientId(jPatient.id);
                session.insert(insurance);
            }
        });
    }

    /**
     * Replaces the patient's contacts the same way as insurances: delete by patient id, then
     * insert the new ones.
     */
    private static void setContacts(JPatient jPatient, DaoSession session) {
        session.runInTx(() -> {
            // clean up contact values before inserting new ones
            for (Contact obj : session.getContactDao().queryBuilder()
                    .where(ContactDao.Properties.PatientId.eq(jPatient.id))
                    .build()
                    .list()) {
                session.delete(obj);
            }

            for (JContact jContact : jPatient.contacts) {
                Contact contact = fromJson(jContact);
                contact.setPatientId(jPatient.id);
                session.insert(contact);
            }
        });
    }

    /**
     * Replaces the patient's members the same way. Each member's name and number come from its
     * nested contact.
     */
    private static void setMembers(JPatient jPatient, DaoSession session) {
        session.runInTx(() -> {
            // clean up member values before inserting new ones
            for (Member obj : session.getMemberDao().queryBuilder()
                    .where(MemberDao.Properties.PatientId.eq(jPatient.id))
                    .build()
                    .list()) {
                session.delete(obj);
            }

            for (JMember jMember : jPatient.members) {
                Member member = fromJson(jMember);
                member.setPatientId(jPatient.id);
                session.insert(member);
            }
        });
    }

    /**
     * Unlike the other lists, existing rows are never deleted here. A row is only added for a
     * section that has no row yet for this patient and section, so rows for sections that are no
     * longer sent stay in place.
     */
    private static void setServiceSections(JPatient jPatient, DaoSession session) {
        session.runInTx(() -> {
            for (JServiceSection jServiceSection : jPatient.serviceSections) {
                PatientServiceItem obj = session.getPatientServiceItemDao().queryBuilder()
                        .where(PatientServiceItemDao.Properties.PatientId.eq(jPatient.id))
                        .where(PatientServiceItemDao.Properties.SectionId.eq(jServiceSection.id))
                        .unique();
                if (obj == null
                        || !obj.getSectionId().equals(jServiceSection.id)
                        || !obj.getPatientId().equals(jPatient.id)) {
                    obj = new PatientServiceItem();
                    obj.setSectionId(jServiceSection.id);
                    obj.setPatientId(jPatient.id);
                    session.insert(obj);
                }
            }
        });
    }

    /**
     * Builds one vital value record from a list of named items, filling one field per known name.
     * The uuid also serves as the temp id, and the value is marked completed. If anything throws,
     * the record is returned with whatever was set before the failure.
     */
    private static DocumentationVitalValue fromJson(JDocumentationVitalValue jDocVitalValue) {
        DocumentationVitalValue vitalValue = new DocumentationVitalValue();
        try {
            vitalValue.setId(jDocVitalValue.id);
            vitalValue.setUuid(jDocVitalValue.uuid);
            vitalValue.setTempId(jDocVitalValue.uuid);
            vitalValue.setDateTime(DateUtils.INSTANCE.parseApiDate(jDocVitalValue.dateTime.timestamp));
            vitalValue.setValueCompleted(true);
            // A missing is_deleted counts as not deleted, because only Boolean.TRUE gives true.
            vitalValue.setIsDeleted(Boolean.TRUE.equals(jDocVitalValue.is_deleted));

            List<DocumentationAlert> alertTypes = new ArrayList<>();

            // Items whose name matches no known type are ignored. When a name repeats, the later
            // item overwrites the earlier one.
            for (JDocumentationVitalValueItem item : jDocVitalValue.values) {
                String valueKey = item.name;
                if (valueKey.equals(VitalValuesType.BLOOD_SUGAR.value())) {
                    // Any unit other than mg/dL, including a missing unit, is stored as mmol/L.
                    if (item.unit != null && item.unit.equals(VitalValuesUnit.BLOOD_SUGAR_MG_DL.value())) {
                        vitalValue.setBloodSugarUnit(VitalValuesUnit.BLOOD_SUGAR_MG_DL);
                    } else {
                        vitalValue.setBloodSugarUnit(VitalValuesUnit.BLOOD_SUGAR_MMOL_L);
                    }
                    vitalValue.setBloodSugar(NumberUtils.INSTANCE.parseDouble(item.value));
                } else if (valueKey.equals(VitalValuesType.BLOOD_PRESSURE.value())) {
                    // Accepts up to three digits on each side of a slash. For example, "120/80"
                    // gives systolic 120 and diastolic 80, while "120-80" does not match and
                    // clears both fields.
                    Regex regex = new Regex("^\\d{0,3}/\\d{0,3}$");
                    boolean isMatching = regex.matches(item.value);

                    if (isMatching) {
                        String[] bloodPressure = item.value.split("/");
                        vitalValue.setBloodPressureSys(Integer.parseInt(bloodPressure[0]));
                        vitalValue.setBloodPressureDia(Integer.parseInt(bloodPressure[1]));
                    } else {
                        vitalValue.setBloodPressureSys(null);
                        vitalValue.setBloodPressureDia(null);
                    }
                } else if (valueKey.equals(VitalValuesType.PULSE.value())) {
                    vitalValue.setPulse(Integer.parseInt(item.value));
                } else if (valueKey.equals(VitalValuesType.TEMPERATURE.value())) {
                    vitalValue.setTemperature(NumberUtils.INSTANCE.parseDouble(item.value));
                } else if (valueKey.equals(VitalValuesType.WEIGHT.value())) {
                    vitalValue.setWeight(NumberUtils.INSTANCE.parseDouble(item.value));
                } else if (valueKey.equals(VitalValuesType.DOSE.value())) {
                    vitalValue.setDose(item.value);
                }

                // Alerts exist only for blood sugar, pulse, temperature and weight, in the
                // directions "max" and "min". For example, a pulse item with alert "min" adds
                // PULSE_MIN, while blood pressure and dose never add an alert.
                if (item.alert != null) {
                    if (item.alert.equals("max")) {
                        if (valueKey.equals(VitalValuesType.BLOOD_SUGAR.value())) {
                            alertTypes.add(DocumentationAlert.BLOODSUGAR_MAX);
                        } else if (valueKey.equals(VitalValuesType.PULSE.value())) {
                            alertTypes.add(DocumentationAlert.PULSE_MAX);
                        } else if (valueKey.equals(VitalValuesType.TEMPERATURE.value())) {
                            alertTypes.add(DocumentationAlert.TEMPERATURE_MAX);
                        } else if (valueKey.equals(VitalValuesType.WEIGHT.value())) {
                            alertTypes.add(DocumentationAlert.WEIGHT_MAX);
                        }
                    } else if (item.alert.equals("min")) {
                        if (valueKey.equals(VitalValuesType.BLOOD_SUGAR.value())) {
                            alertTypes.add(DocumentationAlert.BLOODSUGAR_MIN);
                        } else if (valueKey.equals(VitalValuesType.PULSE.value())) {
                            alertTypes.add(DocumentationAlert.PULSE_MIN);
                        } else if (valueKey.equals(VitalValuesType.TEMPERATURE.value())) {
                            alertTypes.add(DocumentationAlert.TEMPERATURE_MIN);
                        } else if (valueKey.equals(VitalValuesType.WEIGHT.value())) {
                            alertTypes.add(DocumentationAlert.WEIGHT_MIN);
                        }
                    }
                }
            }

            // The alert list is only set after every item has been read, so a failure part way
            // through leaves the record without alerts.
            vitalValue.setDocumentationalerts(alertTypes);
        } catch (Exception e) {
            Log.d("", "");
        } catch (Error e) {
            Log.d("", "");
        } catch (Throwable e) {
            Log.d("", "");
        }
        return vitalValue;
    }

    /**
     * Flattens one named group into one row per column. For example, a group with two columns
     * gives two rows that share the group name and patient id, each with its own min, max and type
     * taken from the column name.
     */
    private static List<DocumentationMinMax> fromJson(JDocumentationMinMax jDocMinMax, Long patientId) {
        List<DocumentationMinMax> list = new ArrayList<>();
        for (JDocumentationMinMaxItem jCol : jDocMinMax.cols) {
            DocumentationMinMax minMax = new DocumentationMinMax();
            minMax.setName(jDocMinMax.name);
            minMax.setPatientId(patientId);
            minMax.setMin(jCol.min);
            minMax.setMax(jCol.max);
            minMax.setType(VitalValuesType.Companion.getValueFromString(jCol.name));
            list.add(minMax);
        }
        return list;
    }

    /**
     * The patient id is not set here. The caller adds it before inserting.
     */
    private static Insurance fromJson(JInsurance jInsurance) {
        Insurance insurance = new Insurance();
        insurance.setName(jInsurance.name);
        insurance.setInsuranceNumber(jInsurance.insuranceNumber);

        return insurance;
    }

    private static Contact fromJson(JContact jContact) {
        Contact contact = new Contact();
        contact.setName(jContact.name);
        contact.setNumber(jContact.number);

        return contact;
    }

    /**
     * Reads name and number from the nested contact object, so jMember.contact must be present.
     */
    private static Member fromJson(JMember jMember) {
        Member member = new Member();
        member.setType(jMember.type);
        member.setName(jMember.contact.name);
        member.setNumber(jMember.contact.number);

        return member;
    }
}
