/*
 * Set of API link targets as string fields marked as HAL links: base URL, device registration,
 * documentation, the per-type lists, tour creation, recording a health card read, and the care
 * report and handover syncs. It holds no logic; each value is whatever the HAL reader fills in,
 * and any link not present stays null.
 */
package de.miratix.net.business;

import de.miratix.net.halarious.core.HalLink;
import de.miratix.net.halarious.core.HalResource;

public class ApiLinkList implements HalResource, ICare {
    @HalLink
    public String baseURL;
    @HalLink
    public String register_device;
    @HalLink
    public String documentation;
    @HalLink
    public String mobile_user_list;
    @HalLink
    public String transportation_list;
    @HalLink
    public String service_list;
    @HalLink
    public String patient_list;
    @HalLink
    public String special_mission_list;
    @HalLink
    public String mission_period_list;
    @HalLink
    public String carereport_category_list;
    @HalLink
    public String carereport_task_list;
    @HalLink
    public String carereport_entry_list;
    @HalLink
    public String create_tour;
    @HalLink
    public String record_health_card_read;
    @HalLink
    public String sync_carereport;
    @HalLink
    public String sync_handover_protocol;
}
