/*
 * One tour with its keys, name, and scheduled and actual timing; self and self_rpc are HAL links,
 * while its missions and its scheduled and actual transportation are marked as embedded resources.
 */
package de.miratix.net.business;

import de.miratix.net.halarious.core.HalEmbedded;
import de.miratix.net.halarious.core.HalLink;
import de.miratix.net.halarious.core.HalResource;

import java.util.List;

public class JTour implements HalResource, ICare {
    public Long id;
    public String uuid;
    @HalLink
    public String self;
    @HalLink
    public String self_rpc;
    public List<String> keys;
    public String name;
    public JScheduled scheduled;
    public JScheduled actual;
    @HalEmbedded
    public List<JMission> missions;
    @HalEmbedded
    public JTransportation actualTransportation;
    @HalEmbedded
    public JTransportation scheduledTransportation;
}
