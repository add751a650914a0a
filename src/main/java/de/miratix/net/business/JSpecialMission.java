/*
 * Named special mission with id, address, location and a HAL self link.
 */
package de.miratix.net.business;

import de.miratix.net.halarious.core.HalLink;
import de.miratix.net.halarious.core.HalResource;

public class JSpecialMission implements HalResource, ICare{
    public Long id;
    @HalLink
    public String self;
    public String name;
    public JAddress address;
    public JLocation location;
}
