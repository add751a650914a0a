/*
 * Named contact with its number, both stored as plain strings.
 */
package de.miratix.net.business;

public class JContact {
    public String name;
    public String number;
}
