/*
 * Holds a contact's name and number as observable Variables, filled from a Contact entity by
 * fromContact. Unlike several sibling models it keeps no id or self field, and nothing here
 * converts a model back to a Contact.
 */
package de.miratix.rx.observable;

import de.miratix.dataaccess.model.Contact;
import de.miratix.rx.Variable;

public class ContactModel implements IModel {

    /** Model-Fields */
    public Variable<String> name;
    public Variable<String> number;

    public ContactModel(Variable<String> name, Variable<String> number) {
        this.name = name;
        this.number = number;
    }

    /**
     * source must not be null; both getter values, nulls included, are wrapped as they are.
     */
    public static ContactModel fromContact(Contact source) {
        return new ContactModel(
                new Variable<>(source.getName()),
                new Variable<>(source.getNumber())
        );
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
