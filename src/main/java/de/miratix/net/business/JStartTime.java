/*
 * Start time as a timestamp string plus its time zone name.
 */
package de.miratix.net.business;

public class JStartTime {
    public String timestamp;
    public String timezone;
}
