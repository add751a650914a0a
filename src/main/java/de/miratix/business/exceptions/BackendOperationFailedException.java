package de.miratix.business.exceptions;

/**
 * Simple class to propagate errors that occur when handling the accounts of
 * Android's AccountManager of MiraTix
 */
public class BackendOperationFailedException extends RuntimeException {
}
