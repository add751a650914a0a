/*
 * Observable model of a service on a mission, pairing scheduled and actual amounts and two flags
 * with the ServiceItemModel it refers to. fromService builds it from a Service entity, using
 * DataModelConverter for the item. toService writes it back, including a converted ServiceItem and
 * that item's id. newServiceFromServicecItemModel starts a fresh Service for a chosen item.
 */
package de.miratix.rx.observable;

import de.miratix.dataaccess.model.Service;
import de.miratix.dataaccess.model.ServiceItem;
import de.miratix.rx.DataModelConverter;
import de.miratix.rx.Variable;

public class ServiceModel implements IModel {

    /** Model-Fields */
    public Variable<Long> id;
    public Variable<String> self;
    public Variable<Long> missionId;
    /**
     * amountScheduled may be null; toService then uses amount in its place.
     */
    public Variable<Float> amountScheduled;
    public Variable<Float> amount;
    public Variable<Boolean> isChecked;
    public Variable<Boolean> setByUser;

    public Variable<ServiceItemModel> service;

    public ServiceModel(Variable<Long> id, Variable<String> self, Variable<Long> missionId, Variable<Float> amountScheduled, Variable<Float> amount, Variable<Boolean> isChecked, Variable<Boolean> setByUser, Variable<ServiceItemModel> service) {
        this.id = id;
        this.self = self;
        this.missionId = missionId;
        this.amountScheduled = amountScheduled;
        this.amount = amount;
        this.isChecked = isChecked;
        this.setByUser = setByUser;
        this.service = service;
    }

    /**
     * s must not be null; the checked flag comes from the entity's getIsCkecked getter.
     */
    public static ServiceModel fromService(Service s) {
        return new ServiceModel(
                new Variable<>(s.getId()),
                new Variable<>(s.getSelf()),
                new Variable<>(s.getMissionId()),
                new Variable<>(s.getAmountScheduled()),
                new Variable<>(s.getAmount()),
                new Variable<>(s.getIsCkecked()),
                new Variable<>(s.getSetByUser()),
                new Variable<>(DataModelConverter.fromServiceItem(s.getService()))
        );
    }

    /**
     * s.service must hold a non-null ServiceItemModel with a non-null id Variable, since both
     * serviceItemId and the nested ServiceItem are taken from it.
     */
    public static Service toService(ServiceModel s) {
        Service service = new Service();
        service.setId(s.id.get());
        // With amountScheduled null and amount 2.5, both fields become 2.5. A set amountScheduled
        // of 3.0 is kept even when amount is 2.5.
        service.setAmountScheduled(
                s.amountScheduled.get() == null ? s.amount.get() : s.amountScheduled.get());
        service.setAmount(s.amount.get());
        service.setSelf(s.self.get());
        service.setIsCkecked(s.isChecked.get());
        service.setSetByUser(s.setByUser.get());
        service.setMissionId(s.missionId.get());
        service.setServiceItemId(s.service.get().id.get());
        service.setService(ServiceItemModel.toServiceItem(s.service.get()));

        return service;
    }

    /**
     * The returned Service has null amounts and refers to the item only through serviceItemId,
     * taken from s.id. Its id, mission and flags are left unset.
     */
    public static Service newServiceFromServicecItemModel(ServiceItemModel s) {
        Service service = new Service();
        service.setAmount(null);
        service.setAmountScheduled(null);

        ServiceItem serviceItem = new ServiceItem();
        serviceItem.setSectionId(s.sectionId.get());
        serviceItem.setServiceName(s.serviceName.get());
        serviceItem.setSectionName(s.sectionName.get());
        serviceItem.setSelf(s.self.get());
        service.setServiceItemId(s.id.get());

        return service;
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
