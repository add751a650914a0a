/*
 * Observable model of a member entry with type, name and number as Variables, created from a
 * Member entity by fromMember. getName reads the current value of the name Variable, so a name
 * edited through the model is what callers of the interface see.
 */
package de.miratix.rx.observable;

import de.miratix.dataaccess.model.Member;
import de.miratix.rx.Variable;

public class MemberModel implements IModel {

    /** Model-Fields */
    public Variable<String> type;
    public Variable<String> name;
    public Variable<String> number;

    public MemberModel(Variable<String> type, Variable<String> name, Variable<String> number) {
        this.type = type;
        this.name = name;
        this.number = number;
    }

    public static MemberModel fromMember(Member source) {
        return new MemberModel(
                new Variable<>(source.getType()),
                new Variable<>(source.getName()),
                new Variable<>(source.getNumber())
        );
    }

    @Override
    public String getName() {
        return name.get();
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
