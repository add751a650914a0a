/*
 * One service within a mission, with its HAL self link, the embedded service definition and
 * scheduled and actual amounts as nullable floats.
 */
package de.miratix.net.business;

import de.miratix.net.halarious.core.HalEmbedded;
import de.miratix.net.halarious.core.HalLink;
import de.miratix.net.halarious.core.HalResource;

public class JService implements HalResource{
    public String id;
    @HalLink
    public String self;
    @HalEmbedded
    public JServiceItem service;
    public Float amountActual;
    public Float amountScheduled;
}
