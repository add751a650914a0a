/*
 * Identified, named list of JDocumentationMinMaxItem columns, each a named min/max pair.
 */
package de.miratix.net.business;

import java.util.List;

public class JDocumentationMinMax {
    public Long id;
    public String name;
    public List<JDocumentationMinMaxItem> cols;
}
