/*
 * Shared read interface of the observable models, giving an id, a name and a self value.
 */
package de.miratix.rx.observable;

public interface IModel {

    public Long getId();
    public String getName();
    public String getSelf();

}
