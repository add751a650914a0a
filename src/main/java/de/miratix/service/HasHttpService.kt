/*
 * Declares no members; the httpService extension property is bound to implementers.
 */
package de.miratix.service

interface HasHttpService
