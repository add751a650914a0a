/*
 * Holds the state of the add-handover screen for one tour: the text typed by the user, the tour,
 * and a navigateBack flag. createNewInformation builds a HandoverModel with a fresh UUID, the tour
 * id, one timestamp for both creation and update, the current user's id, and a self URL. It then
 * sends the model through the backend service. The request runs on a new thread and its result is
 * delivered on the main thread. A successful emission sets navigateBack to true. The list screen
 * reads that flag from the activity-scoped instance and then calls reset().
 */
package de.miratix.ui.activities.handover

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import de.miratix.Backend_
import de.miratix.rx.observable.HandoverModel
import de.miratix.rx.observable.TourModel
import de.miratix.service.HasDataService
import de.miratix.service.HasHttpService
import de.miratix.service.HasUserService
import de.miratix.service.dataService
import de.miratix.service.userService
import de.miratix.ui.EXTRA_ID
import de.miratix.ui.viewmodels.ViewModelWithBundle
import java.util.UUID
import org.joda.time.DateTime
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HandoverViewModel(val bundle: Bundle?) : ViewModelWithBundle(), HasDataService, HasHttpService, HasUserService {

    private val tourId: Long

    val tour: ObservableField<TourModel>
    val observableText: ObservableField<String?>
    /**
     * Stays false until the save observer receives a result. reset() sets it back to false.
     */
    val navigateBack: MutableLiveData<Boolean>

    init {
        // Requires the same bundle layout as the list view model: a HashMap under "hashMap" with a
        // Long under EXTRA_ID.
        val hashMap = bundle?.get("hashMap") as HashMap<*, *>
        tourId = hashMap[EXTRA_ID] as Long
        tour = ObservableField(dataService()?.getTourById(tourId))
        observableText = ObservableField("")
        navigateBack = MutableLiveData(false)
    }

    fun createNewInformation(context: Context, navController: NavController) {
        userService()?.rootUrlForUser
        // One instant is used for both createdAt and updatedAt.
        val dateTime = DateTime()

        val handoverModel = HandoverModel()
        handoverModel.uuid = ObservableField(UUID.randomUUID().toString())
        handoverModel.tourId = ObservableField(tourId)
        handoverModel.createdAt = ObservableField(dateTime)
        handoverModel.updatedAt = ObservableField(dateTime)
        handoverModel.updatedBy = ObservableField(userService()?.currentUser?.id)
        // The model gets the same field object, not a copy, so a later reset() also clears the
        // text seen through this model.
        handoverModel.text = observableText
        val tourRootUrl = tour.get()?.self?.get()?.replace("/rpc", "")

        // For example, "<base>/rpc" becomes "<base>/handover_protocol/rpc".
        handoverModel.self = ObservableField(tourRootUrl + "/handover_protocol/rpc")
        val listener = Backend_.getInstance_(context).miraTixService.addNewItem(null, null, handoverModel)

        // If addNewItem returns null, nothing is subscribed and nothing is sent. Results are
        // observed on the main thread because setting a MutableLiveData value directly is only
        // allowed there.
        listener
                ?.subscribeOn(Schedulers.newThread())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(saveReportObserver)
    }

    fun reset() {
        observableText.set("")
        navigateBack.value = false
    }

    /**
     * Only onNext changes state. An error or completion leaves navigateBack as it is.
     */
    private var saveReportObserver = object : Observer<Any> {
        override fun onError(e: Throwable) {
            Log.d("", "")
        }

        override fun onNext(entity: Any?) {
            navigateBack.value = true
        }

        override fun onCompleted() {
        }

    }
}
