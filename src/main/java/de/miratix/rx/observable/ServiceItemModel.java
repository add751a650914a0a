/*
 * Observable model of a service item and the section it belongs to, converted both ways to the
 * ServiceItem entity. fromServiceItem and toServiceItem copy the same five fields (id, section id,
 * service name, section name and self), so a round trip keeps all of them. getSelf reads the
 * current self value.
 */
package de.miratix.rx.observable;

import de.miratix.dataaccess.model.ServiceItem;
import de.miratix.rx.Variable;

public class ServiceItemModel implements IModel {

    /** Model-Fields */
    public Variable<Long> id;
    public Variable<Long> sectionId;
    public Variable<String> serviceName;
    public Variable<String> sectionName;
    public Variable<String> self;

    public ServiceItemModel(Variable<Long> id, Variable<Long> sectionId, Variable<String> serviceName, Variable<String> sectionName, Variable<String> self) {
        this.id = id;
        this.sectionId = sectionId;
        this.serviceName = serviceName;
        this.sectionName = sectionName;
        this.self = self;
    }

    /**
     * s must not be null; values are wrapped as returned, nulls included.
     */
    public static ServiceItemModel fromServiceItem(ServiceItem s) {
        return new ServiceItemModel(
                new Variable<>(s.getId()),
                new Variable<>(s.getSectionId()),
                new Variable<>(s.getServiceName()),
                new Variable<>(s.getSectionName()),
                new Variable<>(s.getSelf())
        );
    }

    /**
     * s and all five of its Variables must not be null. The result is a new entity holding the
     * current values, so later edits to the model reach it only through another conversion.
     */
    public static ServiceItem toServiceItem(ServiceItemModel s) {
        ServiceItem serviceItem = new ServiceItem();
        serviceItem.setId(s.id.get());
        serviceItem.setSectionId(s.sectionId.get());
        serviceItem.setServiceName(s.serviceName.get());
        serviceItem.setSectionName(s.sectionName.get());
        serviceItem.setSelf(s.self.get());

        return serviceItem;
    }

    @Override
    public String getSelf() {
        return self.get();
    }

    @Override
    public Long getId() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

}
