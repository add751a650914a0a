/*
 * Timing block: ranking, duration, notice, start time and start and end locations.
 */
package de.miratix.net.business;

public class JScheduled {
    public Integer sortRanking;
    public Long duration;
    public String notice;
    public JStartTime begin;
    public JLocation startLocation;
    public JLocation endLocation;
}
