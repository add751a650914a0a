/*
 * Observable model of one mission, holding its scalar fields, start and stop times and nested
 * models (scheduled slot, patient, services, special, period) as Variables. fromMission builds the
 * whole tree from a Mission entity, handing nested objects and date conversion to
 * DataModelConverter and the type code to MissionType. getId and getSelf read the current id and
 * self values. newMission gives a blank Mission entity whose start and stop are explicitly
 * cleared.
 */
package de.miratix.rx.observable;

import de.miratix.dataaccess.MissionType;
import de.miratix.dataaccess.model.Mission;
import de.miratix.rx.DataModelConverter;
import de.miratix.rx.Variable;

import java.util.List;

import org.joda.time.DateTime;

public class MissionModel implements IModel {

    /** Model-Fields */
    public Variable<Long> id;
    public Variable<String> uuid;
    public Variable<String> self;
    public Variable<ScheduledModel> scheduled;
    public Variable<DateTime> start;
    public Variable<DateTime> stop;
    public Variable<Integer> sortRanking;
    public Variable<String> notice;
    public Variable<Long> tourId;
    public Variable<MissionType> type;
    public Variable<PatientModel> patient;
    public Variable<List<ServiceModel>> services;
    public Variable<SpecialModel> special;
    public Variable<PeriodModel> missionPeriod;

    /**
     * Parameter order must match the argument order in fromMission; serviceModels is stored in the
     * services field.
     */
    public MissionModel(Variable<Long> id, Variable<String> uuid, Variable<String> self, Variable<ScheduledModel> scheduled, Variable<DateTime> start, Variable<DateTime> stop, Variable<Integer> sortRanking, Variable<String> notice, Variable<Long> tourId, Variable<MissionType> type, Variable<PatientModel> patient, Variable<List<ServiceModel>> serviceModels, Variable<SpecialModel> special, Variable<PeriodModel> missionPeriod) {
        this.id = id;
        this.uuid = uuid;
        this.self = self;
        this.scheduled = scheduled;
        this.start = start;
        this.stop = stop;
        this.sortRanking = sortRanking;
        this.notice = notice;
        this.tourId = tourId;
        this.type = type;
        this.patient = patient;
        this.services = serviceModels;
        this.special = special;
        this.missionPeriod = missionPeriod;
    }

    @Override
    public Long getId() {
        return id.get();
    }

    @Override
    public String getSelf() {
        return self.get();
    }

    @Override
    public String getName() {
        return null;
    }

    /**
     * mission must not be null. Nested entities pass through DataModelConverter rather than
     * through the models' own from methods, and start and stop go through getDateTimeForModel
     * instead of a direct DateTime constructor. The stored type integer is mapped to the
     * MissionType enum by getMissionTypeFromInteger.
     */
    public static MissionModel fromMission(Mission mission) {
        return new MissionModel(
                new Variable<>(mission.getId()),
                new Variable<>(mission.getUuid()),
                new Variable<>(mission.getSelf()),
                new Variable<>(DataModelConverter.fromScheduled(mission.getScheduled())),
                new Variable<>(DataModelConverter.getDateTimeForModel(mission.getStart())),
                new Variable<>(DataModelConverter.getDateTimeForModel(mission.getStop())),
                new Variable<>(mission.getSortRanking()),
                new Variable<>(mission.getNotice()),
                new Variable<>(mission.getTourId()),
                new Variable<>(MissionType.getMissionTypeFromInteger(mission.getType())),
                new Variable<>(DataModelConverter.fromPatient(mission.getPatient())),
                new Variable<>(DataModelConverter.fromServiceList(mission.getServices())),
                new Variable<>(DataModelConverter.fromSpecial(mission.getSpecial())),
                new Variable<>(DataModelConverter.fromMissionPeriod(mission.getMissionPeriod()))
        );
    }

    /**
     * Returns a fresh entity, not a model. Start and stop are set to null explicitly, so a new
     * mission carries no times until the caller sets them.
     */
    public static Mission newMission() {
        Mission m = new Mission();
        m.setStart(null);
        m.setStop(null);

        return m;
    }

    public static Mission toMission(MissionModel m) {
        return null;
    }

}
