/*
 * Observable model of a special entry with id, self and name, built from a Special entity by
 * fromSpecial. getSelf returns the current self value, so it follows edits made through that
 * Variable.
 */
package de.miratix.rx.observable;

import de.miratix.dataaccess.model.Special;
import de.miratix.rx.Variable;

public class SpecialModel implements IModel {

    /** Model-Fields */
    public Variable<Long> id;
    public Variable<String> self;
    public Variable<String> name;

    public SpecialModel(Variable<Long> id, Variable<String> self, Variable<String> name) {
        this.id = id;
        this.self = self;
        this.name = name;
    }

    /**
     * The parameter is named like its type, Special. Inside this method that name refers to the
     * argument, whose getters supply all three fields.
     */
    public static SpecialModel fromSpecial(Special Special) {
        return new SpecialModel(
                new Variable<>(Special.getId()),
                new Variable<>(Special.getSelf()),
                new Variable<>(Special.getName())
        );
    }

    @Override
    public String getSelf() {
        return self.get();
    }

    public static Special toSpecial(SpecialModel m) {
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
}
