package de.miratix.rx.observable;

import de.miratix.dataaccess.model.Transportation;
import de.miratix.rx.Variable;

/**
 * Observable form of a Transportation (a vehicle): id, self link, name and license plate, plus
 * isSelected, which marks the vehicle chosen for the tour. isSelected is not stored with the
 * vehicle; it starts false and the data service sets it from the tour.
 */
public class TransportationModel implements IModel {

    /** Model-Fields */
    public Variable<Long> id;
    public Variable<String> self;
    public Variable<String> name;
    public Variable<String> licensePlate;
    public Variable<Boolean> isSelected;

    public TransportationModel(Variable<Long> id, Variable<String> self, Variable<String> name, Variable<String> licensePlate, Variable<Boolean> isSelected) {
        this.id = id;
        this.self = self;
        this.name = name;
        this.licensePlate = licensePlate;
        this.isSelected = isSelected;
    }

    /**
     * source must not be null.
     */
    public static TransportationModel fromTransportation(Transportation source) {
        return new TransportationModel(
                new Variable<>(source.getId()),
                new Variable<>(source.getSelf()),
                new Variable<>(source.getName()),
                new Variable<>(source.getLicensePlate()),
                new Variable<>(false)
        );
    }

    public static Transportation toTransportation(TransportationModel m) {
        Transportation transportation = new Transportation();
        transportation.setId(m.id.get());
        transportation.setSelf(m.self.get());
        transportation.setName(m.name.get());
        transportation.setLicensePlate(m.licensePlate.get());

        return transportation;
    }

    @Override
    public Long getId() {
        return id.get();
    }

    @Override
    public String getName() {
        return name.get();
    }

    @Override
    public String getSelf() {
        return self.get();
    }
}
