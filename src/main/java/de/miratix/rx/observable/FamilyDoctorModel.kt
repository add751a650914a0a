/*
 * Adapts a stored family doctor record to IModel by keeping each field in its own Variable, so the
 * values can be read or replaced one by one. fromFamilyDoctor builds an instance by copying the
 * record field by field in constructor order. getId reads the id holder's current value, while
 * name and self are not provided.
 */
package de.miratix.rx.observable

import de.miratix.dataaccess.model.FamilyDoctor
import de.miratix.rx.Variable

class FamilyDoctorModel(
        var id: Variable<Long>,
        var title: Variable<String>,
        var academicTitle: Variable<String>,
        var firstname: Variable<String>,
        var lastname: Variable<String>,
        var street: Variable<String>,
        var zipcode: Variable<String>,
        var city: Variable<String>,
        var phoneNumber: Variable<String>,
        var institutionSign: Variable<String>,
        var facilityNumber: Variable<String>,
        var comment: Variable<String>
) : IModel {
        override fun getId(): Long = id.get()
        /**
         * Name and self are always null for this type, so IModel callers must accept null here.
         */
        override fun getName(): String? = null
        override fun getSelf(): String? = null
        companion object {
                /**
                 * Null text fields become empty strings, so every String holder starts with a
                 * non-null value; the id is copied as it is.
                 */
                fun fromFamilyDoctor(familyDoctor: FamilyDoctor): FamilyDoctorModel {
                        return FamilyDoctorModel(
                                Variable(familyDoctor.id),
                                Variable(familyDoctor.title ?: ""),
                                Variable(familyDoctor.academicTitle ?: ""),
                                Variable(familyDoctor.firstName ?: ""),
                                Variable(familyDoctor.lastName ?: ""),
                                Variable(familyDoctor.street ?: ""),
                                Variable(familyDoctor.zipCode ?: ""),
                                Variable(familyDoctor.city ?: ""),
                                Variable(familyDoctor.phoneNumber ?: ""),
                                Variable(familyDoctor.institutionSign ?: ""),
                                Variable(familyDoctor.facilityNumber ?: ""),
                                Variable(familyDoctor.comment ?: "")
                        )
                }
        }
}
