/*
 * Observable model of a scheduled slot, a start instant plus a duration. fromScheduled and
 * toScheduled copy id, begin and duration between this model and the Scheduled entity, turning
 * begin into a Joda DateTime and back with toDate.
 */
package de.miratix.rx.observable;

import de.miratix.dataaccess.model.Scheduled;
import de.miratix.rx.Variable;

import org.joda.time.DateTime;

public class ScheduledModel implements IModel {

    /** Model-Fields */
    public Variable<Long> id;
    public Variable<DateTime> begin;
    public Variable<Long> duration;

    /**
     * Default slot starting at the current instant with zero duration; id is left null.
     */
    public ScheduledModel() {
        begin = new Variable<>(new DateTime());
        duration = new Variable<>(0L);
    }

    public ScheduledModel(Variable<Long> id, Variable<DateTime> begin, Variable<Long> duration) {
        this.id = id;
        this.begin = begin;
        this.duration = duration;
    }

    @Override
    public Long getId() {
        return id.get();
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getSelf() {
        return null;
    }

    /**
     * s must not be null. A null begin becomes a Variable holding null instead of going to the
     * DateTime constructor, which would read null as now.
     */
    public static ScheduledModel fromScheduled(Scheduled s) {
        return new ScheduledModel(
                new Variable<>(s.getId()),
                s.getBegin() != null ? new Variable<>(new DateTime(s.getBegin())) : new Variable<DateTime>(null),
                new Variable<>(s.getDuration())
        );
    }

    /**
     * s.begin must hold a non-null DateTime, because toDate is called on it without a check.
     */
    public static Scheduled toScheduled(ScheduledModel s) {
        Scheduled scheduled = new Scheduled();
        scheduled.setId(s.id.get());
        scheduled.setBegin(s.begin.get().toDate());
        scheduled.setDuration(s.duration.get());

        return scheduled;
    }
}
