/*
 * Empty marker interface, implemented by several API resource classes here.
 */
package de.miratix.net.business;

public interface ICare {
}
