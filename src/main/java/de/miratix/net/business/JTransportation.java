/*
 * Transportation entry with id, name, license plate and a HAL self link; a tour embeds one
 * scheduled and one actual.
 */
package de.miratix.net.business;

import de.miratix.net.halarious.core.HalLink;
import de.miratix.net.halarious.core.HalResource;

public class JTransportation implements HalResource, ICare{
    public Long id;
    @HalLink
    public String self;
    public String name;
    public String licensePlate;
}
