package de.miratix.business;

import java.io.Serializable;

/**
 * DTO class for a list item used by the List Adapter that displays libraries with their licenses.
 */
public class LicenseListItem implements Serializable {

    /**
     * All fields are final, so an item can't change once built. Serializable lets it be put into a
     * Bundle or Intent.
     */
    private final String _componentName;
    private final String _componentUrl;
    private final String _licenseName;

    public LicenseListItem(String componentName, String componentUrl, String licenseName) {

        this._componentName = componentName;
        this._componentUrl = componentUrl;
        this._licenseName = licenseName;
    }

    public String getComponentName() {
        return _componentName;
    }

    public String getComponentUrl() {
        return _componentUrl;
    }

    public String getLicenseName() {
        return _licenseName;
    }
}
