package de.miratix.business.factory

import android.content.Context

import de.miratix.Backend_
import de.miratix.R
import de.miratix.business.ActivityTypes
import de.miratix.business.AddNewValueItem
import de.miratix.business.DetailsListItem
import de.miratix.business.EmptyListItem
import de.miratix.business.HeaderListItem
import de.miratix.business.IListItem
import de.miratix.business.ItemState
import de.miratix.business.KeyListItem
import de.miratix.business.OverviewInfoListItem
import de.miratix.business.OverviewListItem
import de.miratix.business.PatientDataListItem
import de.miratix.business.PatientDataListItemHeader
import de.miratix.business.ServiceListItem
import de.miratix.business.SpecialMissionListItem
import de.miratix.business.SpecialMissionNoteItem
import de.miratix.business.UpdateValueItem
import de.miratix.business.VitalValueListItem
import de.miratix.business.comparators.DateComparator
import de.miratix.business.helper.StateHelper
import de.miratix.dataaccess.MissionType
import de.miratix.extensions.elapsedTimeString
import de.miratix.extensions.formattedName
import de.miratix.extensions.state
import de.miratix.rx.observable.DocumentationMinMaxModel
import de.miratix.rx.observable.DocumentationVitalValuesModel
import de.miratix.rx.observable.KeyModel
import de.miratix.rx.observable.MissionModel
import de.miratix.rx.observable.PatientModel
import de.miratix.rx.observable.ServiceItemModel
import de.miratix.rx.observable.SpecialModel
import de.miratix.rx.observable.TourModel
import de.miratix.rx.observable.TransportationModel
import de.miratix.service.SortRankingComparator
import de.miratix.ui.utils.DateUtils
import de.miratix.ui.utils.StringUtils

/**
 * Builds the rows of the app's lists from the models: the tour list, a tour's detail screens by
 * ActivityTypes, the services of a mission, the patient file, the vital values and the lists new
 * values are picked from.
 *
 * getItemsByType expects the model getDataByIdAndType emits for the type: a TourModel for
 * PREPARE_TOUR, a MissionModel for TOUR_MISSIONS_SERVICE, and a list of the picked models for
 * the other types (keys, vehicles, missions, patients, specials, service items).
 */
object DataListFactory {

    fun getTourOverviewItems(context: Context, tourList: List<TourModel>): List<IListItem> {
        return tourList.sortedWith(DateComparator).map { tour ->
            val scheduled = tour.scheduled.get()
            val begin = scheduled?.begin?.get()
            // Planned time span, e.g. "08:00 - 12:30" for a 4.5 hour tour starting at 08:00.
            val time = begin?.let {
                "${it.toString(DateUtils.TIME_PATTERN)} - ${it.plusSeconds(scheduled.duration.get()?.toInt() ?: 0).toString(DateUtils.TIME_PATTERN)}"
            }
            DetailsListItem(context, tour.name.get(), DateUtils.toListDate(context, begin), time, tour.state(), tour)
        }
    }

    /**
     * name is the screen's name (the tour's name on the tour's sub-screens) and heads the detail
     * lists. search filters the add-new-value lists by their title; objectId is the patient whose
     * service sections limit the service items offered.
     */
    fun getItemsByType(context: Context, name: String?, model: Any?, type: ActivityTypes?, search: String? = null, objectId: Long? = null): List<IListItem> {
        return when (type) {
            ActivityTypes.EXTRA_TYPE_PREPARE_TOUR -> (model as? TourModel)?.let { getPrepareTourItems(context, it) } ?: listOf()
            ActivityTypes.EXTRA_TYPE_KEY_LIST -> withHeader(context, name, R.string.details_item_keys,
                    models<KeyModel>(model).map { KeyListItem(context, it.name.get(), it.isChecked.get() == true, it.id) })
            ActivityTypes.EXTRA_TYPE_CHOOSE_TRANSPORTATION -> withHeader(context, name, R.string.details_item_transportation,
                    models<TransportationModel>(model).map {
                        UpdateValueItem(context, it.licensePlate.get(), it.name.get(), StateHelper.getStateForTransportation(it), it)
                    })
            ActivityTypes.EXTRA_TYPE_MATERIAL_LIST -> withHeader(context, name, R.string.details_item_materials, listOf())
            ActivityTypes.EXTRA_TYPE_IMPORTANT_MESSAGES_LIST -> withHeader(context, name, R.string.details_item_important_messages, listOf())
            ActivityTypes.EXTRA_TYPE_TOUR_MISSIONS -> withHeader(context, name, R.string.details_item_missions,
                    models<MissionModel>(model).sortedWith(SortRankingComparator()).map {
                        OverviewListItem(context, getMissionTitle(it), it.elapsedTimeString(), it.state(), it,
                                navigation = ActivityTypes.EXTRA_TYPE_TOUR_MISSIONS_SERVICE)
                    })
            ActivityTypes.EXTRA_TYPE_TOUR_MISSIONS_SERVICE -> (model as? MissionModel)?.let { getMissionServiceItems(context, it) } ?: listOf()
            ActivityTypes.EXTRA_TYPE_PATIENT_ITEM_LIST -> filtered(search, models<PatientModel>(model).map {
                UpdateValueItem(context, getAddress(it), it.formattedName(), ItemState.STATELESS, it)
            })
            ActivityTypes.EXTRA_TYPE_SPECIAL_ITEM_LIST -> filtered(search, models<SpecialModel>(model).map {
                UpdateValueItem(context, null, it.name.get(), ItemState.STATELESS, it)
            })
            ActivityTypes.EXTRA_TYPE_SERVICE_ITEM_LIST -> {
                // Only the service sections booked for the patient, or all when none are known.
                val sections = objectId?.let { Backend_.getInstance_(context).miraTixService.dataService.getPatientServiceItemIds(it) }.orEmpty()
                filtered(search, models<ServiceItemModel>(model)
                        .filter { sections.isEmpty() || it.sectionId.get() in sections }
                        .map { UpdateValueItem(context, it.sectionName.get(), it.serviceName.get(), ItemState.STATELESS, it) })
            }
            else -> listOf(EmptyListItem())
        }
    }

    /**
     * A patient mission lists its services (editable while it runs); a special mission shows
     * its header and its note.
     */
    fun getMissionItems(missionModel: MissionModel, clickCallback: (Int) -> Unit): List<IListItem> {
        val state = missionModel.state()
        if (missionModel.type.get() == MissionType.MISSION_TYPE_SPECIAL) {
            return listOf(
                    SpecialMissionListItem(missionModel.special.get()?.name?.get(), missionModel.elapsedTimeString(), state, missionModel),
                    SpecialMissionNoteItem(missionModel, state))
        }
        val items: List<IListItem> = missionModel.services.get().orEmpty().mapIndexed { position, service ->
            ServiceListItem(service.service.get()?.serviceName?.get(), state, service.amountScheduled.get(),
                    service.isChecked, service.setByUser, service.amount, position, clickCallback)
        }
        return items.ifEmpty { listOf(EmptyListItem()) }
    }

    fun getPatientDataItems(context: Context, patient: PatientModel?): List<IListItem> {
        if (patient == null) return listOf()
        val items = mutableListOf<IListItem>()
        fun add(key: Int?, value: String?, clickableNumber: String? = null) {
            if (!value.isNullOrBlank()) items.add(PatientDataListItem(context, key?.let { context.getString(it) }, value, clickableNumber))
        }

        items.add(PatientDataListItemHeader(context.getString(R.string.patient_data_header_personal)))
        add(R.string.patient_data_name, patient.formattedName())
        add(R.string.patient_data_birthday, patient.birthday.get()?.toString("dd.MM.yyyy"))
        add(R.string.patient_data_gender, patient.gender.get())
        add(R.string.patient_data_married_state, patient.marriedState.get())
        add(R.string.patient_data_address, getAddress(patient))
        add(R.string.patient_data_key_number, patient.keyNumber.get())
        add(R.string.patient_data_emergency_number, patient.emergencyNumber.get(), patient.emergencyNumber.get())
        add(R.string.patient_data_nursing_degree, patient.nursingDegree.get())
        add(R.string.patient_data_allergies, patient.allergies.get())
        add(R.string.patient_data_living_will, patient.livingWill.get())

        patient.contacts.get()?.takeIf { it.isNotEmpty() }?.let { contacts ->
            items.add(PatientDataListItemHeader(context.getString(R.string.patient_data_header_contacts)))
            contacts.forEach { items.add(PatientDataListItem(context, it.name.get(), it.number.get(), it.number.get())) }
        }
        patient.members.get()?.takeIf { it.isNotEmpty() }?.let { members ->
            items.add(PatientDataListItemHeader(context.getString(R.string.patient_data_header_members)))
            members.forEach {
                items.add(PatientDataListItem(context, it.type.get(), listOfNotNull(it.name.get(), it.number.get()).joinToString("\n"), it.number.get()))
            }
        }
        patient.familyDoctor.get()?.let { doctor ->
            items.add(PatientDataListItemHeader(context.getString(R.string.patient_data_header_family_doctor)))
            add(R.string.patient_data_name, listOf(doctor.title, doctor.academicTitle, doctor.firstname, doctor.lastname)
                    .mapNotNull { it.get()?.takeIf { part -> part.isNotBlank() } }.joinToString(" "))
            add(R.string.patient_data_address, listOf(doctor.street.get(), listOfNotNull(doctor.zipcode.get(), doctor.city.get()).joinToString(" ").trim())
                    .filter { it.isNotBlank() }.joinToString("\n"))
            add(R.string.patient_data_phone, doctor.phoneNumber.get(), doctor.phoneNumber.get())
            add(R.string.patient_data_comment, doctor.comment.get())
        }
        patient.insurances.get()?.takeIf { it.isNotEmpty() }?.let { insurances ->
            items.add(PatientDataListItemHeader(context.getString(R.string.patient_data_header_insurances)))
            insurances.forEach { items.add(PatientDataListItem(context, it.name.get(), it.insuranceNumber.get())) }
        }
        return items
    }

    /**
     * The old mission screen's form: the patient file of the mission's patient.
     */
    fun getPatientDataItems(context: Context, missionModel: MissionModel): List<IListItem> =
            getPatientDataItems(context, missionModel.patient.get())

    /**
     * Newest first. A value shows as editable (IN_PROGRESS) under the same rule as its detail
     * screen: the mission runs, the value is new or of the mission's tour, and not completed.
     */
    fun getVitalSignItems(context: Context, vitalValues: List<DocumentationVitalValuesModel>?, minMaxList: List<DocumentationMinMaxModel>?,
                          missionModel: MissionModel?, callback: ((DocumentationVitalValuesModel) -> Unit)? = null): List<IListItem> {
        return vitalValues.orEmpty().sortedByDescending { it.date.get() }.map {
            val editable = missionModel.state() == ItemState.IN_PROGRESS
                    && (it.tourId.get() == null || it.tourId.get() == missionModel?.tourId?.get())
                    && it.valueCompleted.get() != true
            VitalValueListItem(context, it, minMaxList.orEmpty(), if (editable) ItemState.IN_PROGRESS else ItemState.FINISHED, callback)
        }
    }

    /**
     * The old mission screen's form: the vital values of the mission's patient.
     */
    fun getVitalSignItems(context: Context, missionModel: MissionModel, callback: (DocumentationVitalValuesModel) -> Unit): List<IListItem> {
        val patient = missionModel.patient.get()
        return getVitalSignItems(context, patient?.documentationVitalValues?.get(), patient?.documentationMinMax?.get(), missionModel, callback)
    }

    /**
     * The tour's preparation screen: its header, then one entry per sub-screen, each opening
     * that screen for the tour.
     */
    private fun getPrepareTourItems(context: Context, tour: TourModel): List<IListItem> {
        val keys = tour.keys.get().orEmpty()
        val checkedKeys = keys.count { it.isChecked.get() == true }
        val missions = tour.missions.get().orEmpty()
        val finishedMissions = missions.count { it.state() == ItemState.FINISHED }
        fun entry(title: Int, headerSub: String?, state: ItemState, navigation: ActivityTypes) =
                OverviewListItem(context, context.getString(title), headerSub, state, tour, navigation = navigation)

        return listOf(
                HeaderListItem(context, tour.name.get(), DateUtils.toListDate(context, tour.scheduled.get()?.begin?.get())?.let { StringUtils.getHeaderItemSubString(it) }),
                entry(R.string.details_item_keys, "$checkedKeys/${keys.size}",
                        if (checkedKeys == keys.size) ItemState.FINISHED else ItemState.PENDING, ActivityTypes.EXTRA_TYPE_KEY_LIST),
                entry(R.string.details_item_transportation, tour.transportation.get()?.name?.get(),
                        StateHelper.getStateForTransportation(tour), ActivityTypes.EXTRA_TYPE_CHOOSE_TRANSPORTATION),
                entry(R.string.details_item_materials, null, ItemState.STATELESS, ActivityTypes.EXTRA_TYPE_MATERIAL_LIST),
                entry(R.string.details_item_important_messages, null, ItemState.STATELESS, ActivityTypes.EXTRA_TYPE_IMPORTANT_MESSAGES_LIST),
                entry(R.string.details_item_missions, "$finishedMissions/${missions.size}", tour.state(), ActivityTypes.EXTRA_TYPE_TOUR_MISSIONS),
                entry(R.string.details_item_handover, null, ItemState.STATELESS, ActivityTypes.EXTRA_TYPE_HANDOVER))
    }

    /**
     * A mission's own screen: who or what it is for, then its services; while it runs, an entry
     * to add a service.
     */
    private fun getMissionServiceItems(context: Context, mission: MissionModel): List<IListItem> {
        val items = mutableListOf<IListItem>()
        val patient = mission.patient.get()
        if (patient != null) items.add(OverviewInfoListItem(context, patient.formattedName(), getAddress(patient)))
        items.addAll(getMissionItems(mission) {})
        if (patient != null && mission.state() == ItemState.IN_PROGRESS) items.add(AddNewValueItem(mission))
        return items
    }

    private fun getMissionTitle(mission: MissionModel): String? =
            if (mission.type.get() == MissionType.MISSION_TYPE_SPECIAL) mission.special.get()?.name?.get()
            else mission.patient.get().formattedName()

    /**
     * Street (with its addition) and "zip city", one per line; null when there is neither.
     */
    private fun getAddress(patient: PatientModel): String? =
            listOfNotNull(
                    listOfNotNull(patient.street.get(), patient.additional.get()).filter { it.isNotBlank() }.joinToString(" "),
                    listOfNotNull(patient.zip.get(), patient.city.get()).joinToString(" ")
            ).filter { it.isNotBlank() }.joinToString("\n").ifEmpty { null }

    /**
     * The header naming the screen and the list, then the rows, or an empty row when there are
     * none.
     */
    private fun withHeader(context: Context, name: String?, title: Int, rows: List<IListItem>): List<IListItem> =
            listOf(HeaderListItem(context, name, StringUtils.getHeaderItemSubString(context.getString(title)))) + rows.ifEmpty { listOf(EmptyListItem()) }

    /**
     * The rows whose title contains the search text (ignoring case), sorted by title.
     */
    private fun filtered(search: String?, rows: List<UpdateValueItem>): List<IListItem> =
            rows.filter { search.isNullOrBlank() || it.header?.contains(search, ignoreCase = true) == true }
                    .sortedBy { it.header?.lowercase() }

    private inline fun <reified T> models(model: Any?): List<T> = (model as? List<*>)?.filterIsInstance<T>().orEmpty()
}
