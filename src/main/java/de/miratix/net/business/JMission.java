/*
 * One mission within a tour, with scheduled and actual timing, a type and a HAL self link;
 * services, patient, mission period and special mission are marked as HAL embedded resources.
 */
package de.miratix.net.business;

import de.miratix.net.halarious.core.HalEmbedded;
import de.miratix.net.halarious.core.HalLink;
import de.miratix.net.halarious.core.HalResource;

import java.util.List;

public class JMission implements HalResource {
    public Long id;
    public String uuid;
    @HalLink
    public String self;
    public JScheduled scheduled;
    public JScheduled actual;
    public String type;
    @HalEmbedded
    public List<JService> services;
    @HalEmbedded
    public JPatient patient;
    @HalEmbedded
    public JMissionPeriod missionPeriod;
    @HalEmbedded
    public JSpecialMission specialMission;
}
