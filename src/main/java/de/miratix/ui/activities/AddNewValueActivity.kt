/*
 * Shows a list of selectable values for one entity and saves the one the user taps. afterView
 * unpacks the extras from a single hash map, wires the RecyclerView to itemsList and starts
 * getItemsByType. The loaded result arrives in itemsObserver and is kept in model, so search text
 * can rebuild the list through DataListFactory without reloading. A tap goes to onItemClicked: a
 * PatientModel first needs a mission period from a dialog, and then updateDatabase posts the item.
 * addNewItemsObserver closes the screen once the post completes.
 */
package de.miratix.ui.activities

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import de.miratix.IBackend
import de.miratix.R
import de.miratix.business.ActivityTypes
import de.miratix.business.IListItem
import de.miratix.business.UpdateValueItem
import de.miratix.business.factory.DataListFactory
import de.miratix.rx.Variable
import de.miratix.rx.observable.PatientModel
import de.miratix.ui.EXTRA_HASH_MAP_KEY
import de.miratix.ui.EXTRA_ID
import de.miratix.ui.EXTRA_NAME
import de.miratix.ui.EXTRA_PATIENT
import de.miratix.ui.EXTRA_SELF
import de.miratix.ui.EXTRA_TYPE
import de.miratix.ui.adapters.ItemCallback
import de.miratix.ui.adapters.ListItemsAdapter
import de.miratix.ui.controls.CustomRecyclerViewItemDecoration
import de.miratix.ui.fragments.MissionPeriodDialogFragment
import de.miratix.ui.utils.MessageUtils

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra
import org.androidannotations.annotations.ViewById

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@EActivity
open class AddNewValueActivity : BaseActivity() {

    @Bean
    lateinit var backend: IBackend

    @ViewById
    protected lateinit var contentContainer: CoordinatorLayout

    /**
     * afterView casts values from this map without checks, so a key holding another type throws. A
     * missing key just leaves its field null.
     */
    @Extra(EXTRA_HASH_MAP_KEY)
    open lateinit var extraHashMap: HashMap<String, Any>

    open var extraName: String? = null

    open var extraSelfRpc: String? = null

    open var extraType: ActivityTypes? = null

    open var extraId: Long? = null

    open var patientId: Long? = null

    private var layoutManager: RecyclerView.LayoutManager? = null
    private var adapter: RecyclerView.Adapter<*>? = null
    private val itemsList = mutableListOf<IListItem>()

    /**
     * Raw result of the last load; null until itemsObserver first fires, so a search typed before
     * then passes null to the factory.
     */
    var model: Any? = null

    @AfterViews
    fun afterView() {
        findViewById<LinearLayout>(R.id.tourButtonContainer).visibility = View.GONE
        findViewById<LinearLayout>(R.id.missionButtonContainer).visibility = View.GONE

        setupToolbar()

        extraName = extraHashMap[EXTRA_NAME] as String?
        extraSelfRpc = extraHashMap[EXTRA_SELF] as String?
        extraType = extraHashMap[EXTRA_TYPE] as ActivityTypes?
        extraId = extraHashMap[EXTRA_ID] as Long?
        patientId = extraHashMap[EXTRA_PATIENT] as Long?

        setToolBarTitle(extraName)
        setupBackNaviagtion(true)

        // Pull-to-refresh is off, so the list is loaded only once, in afterView.
        findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isEnabled = false

        layoutManager = LinearLayoutManager(this)

        // The adapter holds itemsList itself, so clearing and refilling it followed by
        // notifyDataSetChanged updates the display.
        adapter = ListItemsAdapter(this, itemsList, object : ItemCallback {
            override fun onClick(item: IListItem, view: View) {
                onItemClicked(item)
            }
        })


        val dividerItemDecoration = CustomRecyclerViewItemDecoration(ContextCompat.getDrawable(baseContext, R.drawable.custom_divider_full_width), false, false)

        val rv = findViewById<RecyclerView>(R.id.recyclerView)
        rv.addItemDecoration(dividerItemDecoration)
        rv.layoutManager = layoutManager as LinearLayoutManager
        rv.adapter = adapter

        findViewById<EditText>(R.id.searchEditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onSearchTextChanged(s.toString())
            }

        })
        getItemsByType()
    }

    /**
     * Runs on every keystroke and rebuilds the whole list synchronously from the cached model,
     * with no backend call.
     */
    private fun onSearchTextChanged(search: String?) {
        itemsList.clear()
        itemsList.addAll(DataListFactory.getItemsByType(baseContext, extraName, model, extraType, search, patientId))
        adapter?.notifyDataSetChanged()
    }

    internal var itemsObserver: Observer<Any> = object : Observer<Any> {
        override fun onCompleted() {

        }

        // On failure the list stays as it was and only a generic message is shown.
        override fun onError(e: Throwable) {
            MessageUtils.showErrorMessage(baseContext, getString(R.string.error_msg_an_error_has_occurred), contentContainer)
        }


        override fun onNext(modelOrList: Any) {
            model = modelOrList
            itemsList.clear()
            itemsList.addAll(DataListFactory.getItemsByType(baseContext, extraName, modelOrList, extraType, objectId = patientId))
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Only completion matters here: a finished save returns to the previous screen, and emitted
     * values are ignored.
     */
    internal var addNewItemsObserver: Observer<Any> = object : Observer<Any> {
        override fun onCompleted() {
            onBackPressed()
        }

        override fun onError(e: Throwable) {
            MessageUtils.showErrorMessage(baseContext, getString(R.string.error_msg_an_error_has_occurred), contentContainer)
        }


        override fun onNext(modelOrList: Any) {

        }
    }

    private fun getItemsByType() {
        // Work runs on a new thread, and results are delivered on the main thread because the
        // observer touches the adapter and views.
        backend.miraTixService.getDataByIdAndType(extraId, extraType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(itemsObserver)
    }

    fun onItemClicked(item: IListItem) {
        // Assumes every list entry is an UpdateValueItem; any other item type throws
        // ClassCastException.
        val item = item as UpdateValueItem
        val service = backend.miraTixService.dataService
        if (item.model is PatientModel) {
            val dialog = MissionPeriodDialogFragment()
            // Saving waits for the dialog callback, which receives the chosen mission period as
            // it. If no period is chosen, nothing is posted.
            dialog.showWithCallback(supportFragmentManager, extraId, (item.model as PatientModel).id?.get()) {
                val model = item.model as PatientModel
                // Creates the Variable holders when they are absent, so the set calls below never
                // run on null.
                if (model.missionPeriodId == null) model.missionPeriodId = Variable(null)
                if (model.missionPeriodSelf == null) model.missionPeriodSelf = Variable(null)
                model.missionPeriodSelf.set(service.getMissionPeriodById(it.id)?.self)
                model.missionPeriodId.set(it.id)

                updateDatabase(item)
            }
        } else {
            updateDatabase(item)
        }

    }

    /**
     * Posts the item's model, which a PatientModel carries with its mission period already filled
     * in. Completion is handled by addNewItemsObserver.
     */
    fun updateDatabase(item: UpdateValueItem) {
        backend.miraTixService.addNewItem(extraId, extraSelfRpc, item.model)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addNewItemsObserver)
    }
}
