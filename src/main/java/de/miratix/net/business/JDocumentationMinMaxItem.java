/*
 * One named column with its minimum and maximum, both kept as strings.
 */
package de.miratix.net.business;

public class JDocumentationMinMaxItem {
    public String name;
    public String min;
    public String max;
}
