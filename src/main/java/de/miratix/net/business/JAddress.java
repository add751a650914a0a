/*
 * Serializable postal address with city, zip code, street and an additional text line.
 */
package de.miratix.net.business;

import java.io.Serializable;

public class JAddress implements Serializable {
    public String city;
    public String zipcode;
    public String street;
    public String additional;
}
