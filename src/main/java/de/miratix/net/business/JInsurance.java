/*
 * Insurance entry with the insurer's name and the insurance number.
 */
package de.miratix.net.business;

public class JInsurance {
    public String name;
    public String insuranceNumber;
}
