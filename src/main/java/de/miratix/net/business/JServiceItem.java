/*
 * Service definition with a HAL self link; Gson reads the JSON keys "name", "section_name" and
 * "section_id" into serviceName, sectionName and sectionId.
 */
package de.miratix.net.business;

import com.google.gson.annotations.SerializedName;

import de.miratix.net.halarious.core.HalLink;
import de.miratix.net.halarious.core.HalResource;

public class JServiceItem implements HalResource, ICare{
    @HalLink
    public String self;
    public Long id;

    @SerializedName("name")
    public String serviceName;

    @SerializedName("section_name")
    public String sectionName;

    @SerializedName("section_id")
    public Long sectionId;
}
