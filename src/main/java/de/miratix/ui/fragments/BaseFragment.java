/*
 * Empty class with no members or behaviour.
 */
package de.miratix.ui.fragments;

public class BaseFragment {
}
