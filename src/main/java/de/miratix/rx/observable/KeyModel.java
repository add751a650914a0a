/*
 * Observable model of a key entry. The id is a plain Long, while name and isChecked are wrapped in
 * Variables for binding; fromKey fills all three from a Key entity.
 */
package de.miratix.rx.observable;

import de.miratix.dataaccess.model.Key;
import de.miratix.rx.Variable;

public class KeyModel implements IModel {

    /** Model-Fields */
    public Long id;
    public Variable<String> name;
    public Variable<Boolean> isChecked;

    public KeyModel(Long id, Variable<String> name, Variable<Boolean> isChecked) {
        this.id = id;
        this.name = name;
        this.isChecked = isChecked;
    }

    /**
     * getName later returns name.get(), so edits made through that Variable show up there.
     */
    public static KeyModel fromKey(Key source) {
        return new KeyModel(
                source.getId(),
                new Variable<>(source.getName()),
                new Variable<>(source.getIsChecked())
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
