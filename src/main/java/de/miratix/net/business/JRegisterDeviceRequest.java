/*
 * Device registration request carrying a registration key and application type.
 */
package de.miratix.net.business;

import de.miratix.net.halarious.core.HalResource;

public class JRegisterDeviceRequest implements HalResource, ICare {
    public String registrationKey;
    public String applicationType;

}
