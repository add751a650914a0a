/*
 * Service section with an id and a note, both nullable.
 */
package de.miratix.net.business;

public class JServiceSection {
    public Long id;
    public String note;
}
