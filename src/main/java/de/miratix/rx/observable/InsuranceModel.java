/*
 * Wraps an Insurance entity's id, name, insurance number and owning patient id in observable
 * Variables, so each field can be bound and edited on its own. fromInsurance builds one from the
 * entity, and getName reads the current value of the name Variable.
 */
package de.miratix.rx.observable;

import de.miratix.dataaccess.model.Insurance;
import de.miratix.rx.Variable;

public class InsuranceModel implements IModel {

    /** Model-Fields */
    public Variable<Long> id;
    public Variable<String> name;
    public Variable<String> insuranceNumber;
    public Variable<Long> patientId;

    public InsuranceModel(Variable<Long> id, Variable<String> name, Variable<String> insuranceNumber, Variable<Long> patientId) {
        this.id = id;
        this.name = name;
        this.insuranceNumber = insuranceNumber;
        this.patientId = patientId;
    }

    /**
     * source must not be null; each getter value, null included, goes into its own new Variable,
     * so two models built from one entity share no Variable.
     */
    public static InsuranceModel fromInsurance(Insurance source) {
        return new InsuranceModel(
                new Variable<>(source.getId()),
                new Variable<>(source.getName()),
                new Variable<>(source.getInsuranceNumber()),
                new Variable<>(source.getPatientId())
        );
    }

    @Override
    public String getName() {
        return name.get();
    }

    public static Insurance toInsurance(InsuranceModel m) {
        return null;
    }

    @Override
    public Long getId() {
        return null;
    }

    @Override
    public String getSelf() {
        return null;
    }
}
