/*
 * One named measured value with its unit and an alert text, all as strings.
 */
package de.miratix.net.business;

public class JDocumentationVitalValueItem {
    public String name;
    public String value;
    public String unit;
    public String alert;
}
