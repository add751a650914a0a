/*
 * Has no fields, so instances carry no data; JPatient keeps a list of them.
 */
package de.miratix.net.business;

public class JMedicine {
}
