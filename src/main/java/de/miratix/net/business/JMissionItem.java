/*
 * Mission item with its id and actual amount, both as strings.
 */
package de.miratix.net.business;

public class JMissionItem{
    public String id;
    public String amountActual;
}
