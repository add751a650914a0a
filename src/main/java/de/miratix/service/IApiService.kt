/*
 * Declares the remote API calls. All twelve suspending calls cover three things: uploading
 * health-card data for an API user, registering a device, and fetching the top-level link list and
 * the lists of missions, special missions, services, service items, tours, mission periods,
 * transportations, users and patients. The callers await each of these results.
 */
package de.miratix.service

import de.miratix.net.business.ApiLinkList
import de.miratix.net.business.JMission
import de.miratix.net.business.JMissionPeriod
import de.miratix.net.business.JPatient
import de.miratix.net.business.JRegisterDeviceRequest
import de.miratix.net.business.JRegisterDeviceResponse
import de.miratix.net.business.JService
import de.miratix.net.business.JServiceItem
import de.miratix.net.business.JSpecialMission
import de.miratix.net.business.JTour
import de.miratix.net.business.JTransportation
import de.miratix.net.business.JUser

interface IApiService {

    suspend fun uploadPatientData(healthCardData: CardReaderService.CardData, apiUser: String): Boolean
    suspend fun registerDevice(registerDevice: JRegisterDeviceRequest): JRegisterDeviceResponse
    suspend fun getTopLevelLinks(): ApiLinkList
    suspend fun getMissions(): List<JMission>
    suspend fun getSpecialMissions(): List<JSpecialMission>
    suspend fun getServices(): List<JService>
    suspend fun getServiceItems(): List<JServiceItem>
    suspend fun getTours(): List<JTour>
    suspend fun getMissionPeriods(): List<JMissionPeriod>
    suspend fun getTransportations(): List<JTransportation>
    suspend fun getUsers(): List<JUser>
    suspend fun getPatients(): List<JPatient>

    /**
     * These four update and add calls are neither suspending nor given any parameters, and they
     * return nothing. Callers therefore cannot await them or pass data to them.
     */
    fun addMissionToTour()

    fun updateMission()
    fun updateTour()
    fun updateTransportation()

}
