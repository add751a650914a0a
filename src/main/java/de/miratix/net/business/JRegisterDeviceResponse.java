/*
 * Registration reply carrying the device's API user and API key.
 */
package de.miratix.net.business;

import de.miratix.net.halarious.core.HalResource;

public class JRegisterDeviceResponse implements HalResource, ICare{
    public String deviceApiUser;
    public String deviceApiKey;
}
