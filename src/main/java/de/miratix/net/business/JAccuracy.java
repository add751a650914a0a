/*
 * Accuracy data for a location, with speed, meter and provider kept as strings.
 */
package de.miratix.net.business;

public class JAccuracy {
    public String speed;
    public String meter;
    public String provider;
}
