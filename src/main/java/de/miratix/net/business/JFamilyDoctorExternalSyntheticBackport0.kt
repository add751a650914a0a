/*
 * Declares an empty class with no properties, methods or supertypes.
 */
package de.miratix.net.business

class JFamilyDoctorExternalSyntheticBackport0
