/*
 * Shows the signed-in user's tour list and lets the user open a tour, reset all tours or log out.
 * afterView builds the RecyclerView over the shared tourListItems list. onResume reloads tours
 * through updateUserDataObserver, and setupTourList replaces the list contents in place and
 * refreshes the adapter. A reset runs as a chain: an optional sync first, then getTopLevelLinks,
 * then resetTourList, then the reset observer. The swipeToRefresh spinner is switched on before
 * each backend call and off in each observer's completion or error path.
 */
package de.miratix.ui.activities

import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import de.miratix.Backend
import de.miratix.Backend_
import de.miratix.IBackend
import de.miratix.R
import de.miratix.business.ActivityTypes
import de.miratix.business.DetailsListItem
import de.miratix.business.IListItem
import de.miratix.business.exceptions.MiraTixServiceException
import de.miratix.business.factory.DataListFactory
import de.miratix.dagger.components.ActivityComponent
import de.miratix.dagger.components.DaggerActivityComponent
import de.miratix.dagger.modules.ActivityModule
import de.miratix.dagger.modules.ContextModule
import de.miratix.net.business.ICare
import de.miratix.rx.observable.IModel
import de.miratix.rx.observable.TourModel
import de.miratix.service.HasPreferencesService
import de.miratix.service.HasUserService
import de.miratix.service.getUserService
import de.miratix.ui.EXTRA_ID
import de.miratix.ui.EXTRA_NAME
import de.miratix.ui.EXTRA_SELF
import de.miratix.ui.EXTRA_TYPE
import de.miratix.ui.activities.details.DetailsActivity
import de.miratix.ui.adapters.ItemCallback
import de.miratix.ui.adapters.ListItemsAdapter
import de.miratix.ui.controls.CustomRecyclerViewItemDecoration
import de.miratix.ui.dialogs.AlertDialogHelper
import de.miratix.ui.utils.DateUtils
import de.miratix.ui.utils.MessageUtils
import de.miratix.ui.utils.NetworkUtils
import de.miratix.ui.utils.TestUtils

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.OptionsItem
import org.androidannotations.annotations.OptionsMenu
import org.androidannotations.annotations.ViewById
import org.joda.time.DateTime

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@EActivity(R.layout.activity_main)
@OptionsMenu(R.menu.menu_main)
open class MainActivity : BaseActivity(), HasUserService, HasPreferencesService {
    /**
     * Holds a static handle to the live activity, so other code can reach it through getInstance.
     */
    companion object {
        /**
         * Set at the end of afterView and cleared in onDestroy. It is null before the first layout
         * and after the activity is destroyed.
         */
        var activityInstance: MainActivity?= null

        fun getInstance(): MainActivity? = activityInstance
    }

    @ViewById
    protected lateinit var recyclerView: RecyclerView

    @ViewById
    protected lateinit var swipeToRefresh: SwipeRefreshLayout

    @ViewById
    protected lateinit var contentContainer: CoordinatorLayout


    @Bean(Backend::class)
    lateinit var backend: IBackend

    /**
     * Built at the end of afterView, so it stays null until the views are bound.
     */
    var activityComponent: ActivityComponent ?= null

    private var adapter: RecyclerView.Adapter<*> ?= null

    private var layoutManager: LinearLayoutManager? = null

    /**
     * The adapter holds this list, so the list is mutated in place and never reassigned.
     */
    private val tourListItems: MutableList<IListItem> = ArrayList()

    @AfterViews
    fun afterView() {
        // Both button containers are hidden, so only the tour list is visible.
        findViewById<LinearLayout>(R.id.tourButtonContainer).visibility = View.GONE
        findViewById<LinearLayout>(R.id.missionButtonContainer).visibility = View.GONE

        setupToolbar()
        setupNavigationDrawer()

        setToolBarTitle(DateUtils.dateToToolbarString(baseContext, DateTime.now()))

        layoutManager = LinearLayoutManager(this)
        // A click hands the item to onItemClicked, which opens the details screen.
        adapter = ListItemsAdapter(this, tourListItems, object : ItemCallback {
            override fun onClick(item: IListItem, view: View) {
                onItemClicked(item)
            }
        })

        recyclerView.addItemDecoration(CustomRecyclerViewItemDecoration(ContextCompat.getDrawable(baseContext, R.drawable.custom_divider_full_width), false, false))
        recyclerView.layoutManager = layoutManager as LinearLayoutManager
        recyclerView.adapter = adapter

        // The pull gesture is disabled. The widget serves only as a busy spinner that the code
        // switches on and off.
        swipeToRefresh.isEnabled = false

        val lastVersion = Backend_.getInstance_(this).preferences.lastVersion().get()

        // The update runs only when no version has been stored yet. The alert appears only if the
        // stored version name equals "2.2.0", so it can show at most once.
        if(lastVersion.isNullOrEmpty()){
            Backend_.getInstance_(this).preferences.lastVersion().put(getUserService()?.versionName)

            if(Backend_.getInstance_(this).preferences.lastVersion().get() == "2.2.0"){
                AlertDialogHelper.showSimpleAlert(this, "Es sind neue Funktionen verf\u00fcgbar. Bitte aktualisieren Sie Ihre Touren, um alle Funktionen nutzen zu k\u00f6nnen!")
            }
        }

        activityComponent = DaggerActivityComponent.builder()
                .contextModule(ContextModule(this))
                .activityModule(ActivityModule())
                .build()
        // The instance is published last, after the component is built.
        activityInstance = this
    }

    override fun onResume() {
        super.onResume()

        // Tours reload on each resume, including the first one after afterView.
        getUserTourList()
    }

    override fun onDestroy() {
        // This comparison stops an older instance being destroyed from clearing a newer one.
        if (activityInstance === this) {
            activityInstance = null
        }
        super.onDestroy()
    }

    fun onItemClicked(item: IListItem) {
        // Each item must be a DetailsListItem; any other IListItem makes the cast throw.
        startActivity((item as DetailsListItem).item)
    }

    /**
     * This overload wraps the model's self, id and name, plus the prepare-tour type, in a HashMap.
     * The map is passed as the single extra "hashMap" for DetailsActivity.
     */
    private fun startActivity(modelItem: IModel) {
        val intent = Intent(this, DetailsActivity::class.java)
        val hashMap = HashMap<String, Any>()
        hashMap[EXTRA_TYPE] = ActivityTypes.EXTRA_TYPE_PREPARE_TOUR
        hashMap[EXTRA_SELF] = modelItem.self
        hashMap[EXTRA_ID] = modelItem.id
        hashMap[EXTRA_NAME] = modelItem.name
        intent.putExtra("hashMap", hashMap)

        startActivity(intent)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    @OptionsItem(R.id.resetTours)
    open fun showResetTourDialog() {
        // Without a network connection, the reset stops here after showing the alert.
        if(!NetworkUtils.isNetworkAvailable(this)) {
            AlertDialogHelper.showSimpleAlert(this, getString(R.string.message_currently_no_connection))
            return
        }

        // When the sync state is true, the reset waits for the sync publisher. Only a false value
        // resets the queue and continues. A sync error lets the user confirm the reset anyway
        // through a dialog.
        if(backend.getMiraTixService().getSyncState()) {
            swipeToRefresh.isRefreshing = true
            backend.getMiraTixService().getSyncPublisher()?.subscribeOn(Schedulers.newThread())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    if(!it) {
                        backend.getMiraTixService().resetQueue()
                        onResetClicked()
                    }
                }, {
                    swipeToRefresh.isRefreshing = false
                    AlertDialogHelper.showAlert(this, getString(R.string.btn_text_reset_tours), getString(R.string.alert_description_reset_tours),
                        {
                            onResetClicked()
                        })

                })
            // The job starts only after the subscriber above is attached.
            backend.getMiraTixService().startSyncJob()
        } else {
            onResetClicked()
        }
    }

    private fun onResetClicked() {
        swipeToRefresh.isRefreshing = true
        // This is the first step of the reset chain. updateApiLinksObserver stores the links and
        // then requests resetTourList.
        backend.getMiraTixService().getTopLevelLinks()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateApiLinksObserver)
    }

    open fun getUserTourList() {
        // This path only alerts and does not return, so the load below still runs without a
        // network.
        if(!NetworkUtils.isNetworkAvailable(this)) {
            AlertDialogHelper.showSimpleAlert(this, getString(R.string.message_currently_no_connection))
        }

        swipeToRefresh.isRefreshing = true
        backend.getMiraTixService().loadToursForUser()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateUserDataObserver)
    }

    private fun setupTourList(tourList: List<TourModel>){
        // Clearing and then refilling the same list keeps the adapter's reference valid.
        tourListItems.clear()
        tourListItems.addAll(DataListFactory.getTourOverviewItems(baseContext, tourList))

        adapter?.notifyDataSetChanged()
        swipeToRefresh.isRefreshing = false
    }

    /**
     * Only the cause is inspected. Its message is shown when the cause is a
     * MiraTixServiceException with a non-null message, otherwise a generic error. Under tests
     * the exception is rethrown so failures surface.
     */
    private fun handleSyncError(exception: Throwable){
        // Only the cause is read. For example, a MiraTixServiceException thrown directly, with no
        // cause, still gets the generic message.
        val cause = exception.cause
        val msg = cause?.message

        if(cause is MiraTixServiceException && msg != null) {
            MessageUtils.showErrorMessage(baseContext, msg, contentContainer)
        } else {
            MessageUtils.showErrorMessage(baseContext, getString(R.string.error_msg_an_error_has_occurred), contentContainer)
        }

        if(TestUtils.isRunningTest()) {
            throw exception
        }
    }

    override fun logoutUser() {
        try {
            // Any exception from the backend logout skips the navigation and shows the generic
            // error instead.
            backend.logoutUser()
            logoutUserSucceeded()
        } catch (ex: Exception) {
            logoutUserFailed()
        }
    }

    private fun logoutUserSucceeded() {
        // Goes to the login screen and finishes this activity, then clears the firstAppStart flag.
        startActivity(Intent(this, LoginActivity_::class.java))
        finish()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
        getSharedPreferences("firstAppStart", 0)?.edit()?.putBoolean("firstAppStart", false)?.apply()
    }

    private fun logoutUserFailed() {
        MessageUtils.showErrorMessage(baseContext, getString(R.string.error_msg_an_error_has_occurred), contentContainer)
    }

    /**
     * Callbacks
     */

    private var updateApiLinksObserver: Observer<ICare> = object : Observer<ICare> {
        // A failure here ends the chain, so resetTourList is never called.
        override fun onError(e: Throwable?) {
            swipeToRefresh.isRefreshing = false
            MessageUtils.showErrorMessage(baseContext, getString(R.string.error_msg_an_error_has_occurred), contentContainer)
        }

        override fun onNext(modelItem: ICare) {
            // Each emitted ICare overwrites the stored top-level links.
            backend.resetTopLevelLinks(modelItem)
        }

        // The tour list is reset only after all links have arrived.
        override fun onCompleted() {
            backend.getMiraTixService().resetTourList()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(updateUserDataAfterManualReset)
        }
    }

    /**
     * Handles the final step of a manual reset.
     */
    private var updateUserDataAfterManualReset: Observer<List<TourModel>> = object: Observer<List<TourModel>> {
        override fun onCompleted() {
            swipeToRefresh.isRefreshing = false
        }

        override fun onError(e: Throwable) {
            swipeToRefresh.isRefreshing = false
            handleSyncError(e)
        }

        override fun onNext(tourList: List<TourModel>) {
            setupTourList(tourList)
            // The queue is cleared after the new list is shown. The menu is then updated from the
            // current sync state, with null counting as false.
            backend.getMiraTixService().resetQueue()
            updateMenu(backend.getMiraTixService()?.getSyncState() == true)
        }
    }

    /**
     * Handles the normal load from getUserTourList. It only replaces the list and does not touch
     * the queue or the menu.
     */
    private var updateUserDataObserver: Observer<List<TourModel>> = object: Observer<List<TourModel>> {
        override fun onCompleted() {
            swipeToRefresh.isRefreshing = false
        }

        override fun onError(e: Throwable) {
            swipeToRefresh.isRefreshing = false
            handleSyncError(e)
        }

        // The spinner is already cleared in setupTourList. onCompleted clears it again.
        override fun onNext(tourList: List<TourModel>) {
            setupTourList(tourList)
        }
    }
}
