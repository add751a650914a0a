/*
 * An ArrayList of JTour that is also a HalResource and adds no members.
 */
package de.miratix.net.business;

import de.miratix.net.halarious.core.HalResource;

import java.util.ArrayList;

public class JTourResponse extends ArrayList<JTour> implements HalResource {
}
