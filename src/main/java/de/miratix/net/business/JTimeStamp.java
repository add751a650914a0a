/*
 * Point in time as a timestamp string with its time zone.
 */
package de.miratix.net.business;

public class JTimeStamp {
    public String timestamp;
    public String timezone;
}
