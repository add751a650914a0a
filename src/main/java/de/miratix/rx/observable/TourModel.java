/*
 * Observable model of a tour, with each part in a Variable: its identity, schedule, start, end and
 * last sync times, keys, missions and transportation. fromTour builds the full tree from a Tour
 * entity through DataModelConverter. toTour writes back the scalar fields, schedule, times and
 * transportation, but not keys or missions. getId, getSelf and getName read the current id, self
 * and name values.
 */
package de.miratix.rx.observable;

import de.miratix.dataaccess.model.Tour;
import de.miratix.rx.DataModelConverter;
import de.miratix.rx.Variable;

import java.util.List;

import org.joda.time.DateTime;

public class TourModel implements IModel {

    /** Model-Fields */
    public Variable<Long> id;
    public Variable<String> uuid;
    public Variable<String> name;
    public Variable<ScheduledModel> scheduled;
    public Variable<String> self;
    public Variable<DateTime> start;
    /**
     * Named end here, but filled from Tour.getStop and written back with setStop.
     */
    public Variable<DateTime> end;
    public Variable<DateTime> lastSync;
    public Variable<List<KeyModel>> keys;
    public Variable<List<MissionModel>> missions;
    public Variable<TransportationModel> transportation;

    /**
     * The stop parameter is stored in end and schedule in scheduled. Variables are kept by
     * reference, not copied.
     */
    public TourModel(Variable<Long> id, Variable<String> uuid, Variable<String> name, Variable<ScheduledModel> schedule, Variable<String> self, Variable<DateTime> start, Variable<DateTime> stop, Variable<DateTime> lastSync, Variable<List<KeyModel>> keys, Variable<List<MissionModel>> missions, Variable<TransportationModel> transportation) {
        this.id = id;
        this.uuid = uuid;
        this.name = name;
        this.scheduled = schedule;
        this.self = self;
        this.start = start;
        this.end = stop;
        this.lastSync = lastSync;
        this.keys = keys;
        this.missions = missions;
        this.transportation = transportation;
    }

    /**
     * t must not be null. All three times pass through getDateTimeForModel, and the key list,
     * mission list and transportation pass through DataModelConverter.
     */
    public static TourModel fromTour(Tour t) {
        return new TourModel(
                new Variable<>(t.getId()),
                new Variable<>(t.getUuid()),
                new Variable<>(t.getName()),
                new Variable<>(DataModelConverter.fromScheduled(t.getScheduled())),
                new Variable<>(t.getSelf()),
                new Variable<>(DataModelConverter.getDateTimeForModel(t.getStart())),
                new Variable<>(DataModelConverter.getDateTimeForModel(t.getStop())),
                new Variable<>(DataModelConverter.getDateTimeForModel(t.getLastSync())),
                new Variable<>(DataModelConverter.fromKeyList(t.getKeys())),
                new Variable<>(DataModelConverter.fromMissionList(t.getMissions())),
                new Variable<>(DataModelConverter.fromTransportation(t.getTransportation()))
        );
    }

    /**
     * The schedule is converted unconditionally, so t.scheduled must hold a value that
     * DataModelConverter.toScheduled accepts. Each time is converted only when set, so a null time
     * leaves that Tour field unset.
     */
    public static Tour toTour(TourModel t) {
        Tour tour = new Tour();
        tour.setId(t.id.get());
        tour.setUuid(t.uuid.get());
        tour.setName(t.name.get());
        tour.setScheduled(DataModelConverter.toScheduled(t.scheduled.get()));
        tour.setSelf(t.self.get());
        if(t.start.get() != null) {
            tour.setStart(t.start.get().toDate());
        }
        if(t.end.get() != null) {
            tour.setStop(t.end.get().toDate());
        }
        if(t.lastSync.get() != null) {
            tour.setLastSync(t.lastSync.get().toDate());
        }
        // When transportation is present, both the converted entity and transportationId come from
        // it; when it is absent, neither is set.
        if(t.transportation.get() != null) {
            tour.setTransportation(TransportationModel.toTransportation(t.transportation.get()));
            tour.setTransportationId(t.transportation.get().id.get());
        }

        return tour;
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
        return name.get();
    }

}
