/*
 * Keeps a medicine's id and owning patient id as private Variables, built by fromMedicine from a
 * Medicine entity. Unlike the other models here, these fields are not public.
 */
package de.miratix.rx.observable;

import de.miratix.dataaccess.model.Medicine;
import de.miratix.rx.Variable;

public class MedicineModel implements IModel {

    /** Model-Fields */
    private Variable<Long> id;
    private Variable<Long> patientId;

    public MedicineModel(Variable<Long> id, Variable<Long> patientId) {
        this.id = id;
        this.patientId = patientId;
    }

    /**
     * m must not be null; both ids are wrapped as they are, null included.
     */
    public static MedicineModel fromMedicine(Medicine m) {
        return new MedicineModel(
                new Variable<>(m.getId()),
                new Variable<>(m.getPatientId())
        );
    }

    public static Medicine toMedicine(MedicineModel m) {
        return null;
    }

    @Override
    public Long getId() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getSelf() {
        return null;
    }
}
