/*
 * Member entry pairing a type string with one contact.
 */
package de.miratix.net.business;

public class JMember {
    public String type;
    public JContact contact;
}
