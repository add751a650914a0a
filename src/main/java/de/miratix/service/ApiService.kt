/*
 * Every method resolves a URL from the current configuration and hands it, together with a target
 * class, to the HTTP service. That service performs the request and converts the response. Only
 * the two POST calls pass the configuration's authentication header; the GET calls pass none.
 * Derived lists are built in memory from a fresh tour download on each call.
 */
package de.miratix.service

import android.content.Context
import de.miratix.Backend_
import de.miratix.dagger.Injector
import de.miratix.net.Endpoint
import de.miratix.net.JHealthCardData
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

/**
 * Reads the backend's lists and uploads health cards through HttpService, at the links of the
 * configuration Backend keeps. Missions and their services come embedded in the user's tours.
 * Changes are sent as queued RPCs by MiraTixService, so the argument-less update methods have
 * nothing to send.
 */
class ApiService(val context: Context) : IApiService {

    /**
     * This is a custom getter, so Backend_ is looked up on every use and a changed configuration
     * takes effect on the next call.
     */
    private val configuration get() = Backend_.getInstance_(context).miraTixService.miraTixConfiguration
    /**
     * This is also resolved on each access; the !! throws NullPointerException while no
     * application component is set.
     */
    private val http: IHttpService get() = Injector.getApplicationComponent()!!.httpService()

    /**
     * The response type is java.lang.Boolean rather than the primitive boolean class, so the HTTP
     * layer gets an object type to convert the body into.
     */
    override suspend fun uploadPatientData(healthCardData: CardReaderService.CardData, apiUser: String): Boolean =
        http.post(configuration.getUrlByType(Endpoint.UPLOAD_PATIENT), configuration.authenticationHeader,
            JHealthCardData.fromHealthCard(healthCardData, apiUser), Boolean::class.javaObjectType)

    override suspend fun registerDevice(registerDevice: JRegisterDeviceRequest): JRegisterDeviceResponse =
        http.post(configuration.getUrlByType(Endpoint.REGISTER_DEVICE), configuration.authenticationHeader,
            registerDevice, JRegisterDeviceResponse::class.java)

    override suspend fun getTopLevelLinks(): ApiLinkList = http.getSingle(configuration.rootUrlForUser, ApiLinkList::class.java)

    /**
     * Tours whose missions list is null contribute nothing instead of failing.
     */
    override suspend fun getMissions(): List<JMission> = getTours().flatMap { it.missions.orEmpty() }

    /**
     * The user-specific link is preferred; the generic SPECIAL_MISSION endpoint is used only when
     * that link is null. getPatients follows the same rule.
     */
    override suspend fun getSpecialMissions(): List<JSpecialMission> =
        http.getList(configuration.specialUrlForUser ?: configuration.getUrlByType(Endpoint.SPECIAL_MISSION), JSpecialMission::class.java)

    /**
     * This goes two levels deep, from tours to missions to services, and costs one tour request
     * per call; null service lists are skipped.
     */
    override suspend fun getServices(): List<JService> = getMissions().flatMap { it.services.orEmpty() }

    override suspend fun getServiceItems(): List<JServiceItem> =
        http.getList(configuration.getUrlByType(Endpoint.SERVICE), JServiceItem::class.java)

    /**
     * Unlike special missions and patients, the tour link has no fallback endpoint.
     */
    override suspend fun getTours(): List<JTour> = http.getList(configuration.tourUrlForUser, JTour::class.java)

    override suspend fun getMissionPeriods(): List<JMissionPeriod> =
        http.getList(configuration.getUrlByType(Endpoint.MISSION_PERIOD), JMissionPeriod::class.java)

    override suspend fun getTransportations(): List<JTransportation> =
        http.getList(configuration.getUrlByType(Endpoint.TRANSPORTATION), JTransportation::class.java)

    override suspend fun getUsers(): List<JUser> = http.getList(configuration.getUrlByType(Endpoint.MOBILE_USER), JUser::class.java)

    override suspend fun getPatients(): List<JPatient> =
        http.getList(configuration.patientUrlForUser ?: configuration.getUrlByType(Endpoint.PATIENT), JPatient::class.java)

    override fun addMissionToTour() = TODO("Not yet implemented")

    override fun updateMission() = TODO("Not yet implemented")

    override fun updateTour() = TODO("Not yet implemented")

    override fun updateTransportation() = TODO("Not yet implemented")
}
