package de.miratix.net.halarious.core;

/**
 * Marks a class whose JSON form is HAL: links under "_links", embedded resources under "_embedded".
 * T names the resource itself; Java classes implement it raw.
 */
public interface HalResource<T> {
}
