/*
 * Declares no members; the dialogService extension property is bound to implementers.
 */
package de.miratix.service

interface HasDialogService
