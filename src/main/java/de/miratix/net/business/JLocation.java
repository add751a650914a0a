/*
 * Geographic point with longitude and latitude as strings, plus accuracy and capture time.
 */
package de.miratix.net.business;

public class JLocation {
    public String lng;
    public String lat;
    public JAccuracy accuracy;
    public JTimeStamp timestampCaptured;
}
