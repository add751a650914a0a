/*
 * Runs a list screen backed by DetailsViewModel. onCreate binds the layout to the view model,
 * hands it the launching intent, and shows each error message as information on the root view.
 * setupActivity then reads toolbar title, back navigation and swipe-to-refresh from activityModel
 * as a DetailsModel and attaches an adapter over detailsItems. Items are requested on every resume
 * and saved on back press, and clicks are routed by item type.
 */
package de.miratix.ui.activities.details

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.miratix.R
import de.miratix.business.AddNewValueItem
import de.miratix.business.IListItem
import de.miratix.business.OverviewListItem
import de.miratix.business.UpdateValueItem
import de.miratix.databinding.ActivityDetailsBinding
import de.miratix.extensions.showInformation
import de.miratix.ui.activities.BaseActivity
import de.miratix.ui.adapters.ItemCallback
import de.miratix.ui.adapters.ListItemsAdapter
import de.miratix.ui.controls.CustomRecyclerViewItemDecoration

class DetailsActivity : BaseActivity() {

    private val detailsViewModel: DetailsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityDetailsBinding>(this, R.layout.activity_details)
        binding.lifecycleOwner = this
        binding.viewmodel = detailsViewModel

        // Arguments are passed before setupActivity, which reads activityModel and detailsItems
        // from the view model.
        detailsViewModel.setArguments(intent, this)
        detailsViewModel.errorMessage.observe(binding.lifecycleOwner as LifecycleOwner) {
            it!!.showInformation(binding.root)
        }
        setupActivity()
    }

    private fun setupActivity() {
        setupToolbar()
        // If the model is null, the title and back-navigation flag are null, and swipe-to-refresh
        // falls back to disabled.
        setToolBarTitle((detailsViewModel.activityModel.get() as DetailsModel?)?.toolBarTitle)
        setupBackNaviagtion((detailsViewModel.activityModel.get() as DetailsModel?)?.hasBackNavigation)

        findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isEnabled = (detailsViewModel.activityModel.get() as DetailsModel?)?.isSwipeToRefreshEnabled ?: false

        val dividerItemDecoration = CustomRecyclerViewItemDecoration(ContextCompat.getDrawable(this, R.drawable.custom_divider_full_width), false, false)

        // detailsItems must be non-null here, or the !! throws.
        val listItemsAdapter = ListItemsAdapter(this, detailsViewModel.detailsItems.get()!!, object : ItemCallback {
            override fun onClick(item: IListItem, view: View) {
                onItemClicked(item)
            }
        })
        findViewById<RecyclerView>(R.id.recyclerView)!!.addItemDecoration(dividerItemDecoration)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = listItemsAdapter
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, including the first after onCreate, so the list reloads whenever
        // the screen returns.
        detailsViewModel.requestItems()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Saving runs after super.onBackPressed, so the activity is already finishing.
        detailsViewModel.saveItems()
    }

    private fun onItemClicked(item: IListItem) {
        when (item) {
            is OverviewListItem -> {
                // Overview items without a navigation target ignore the click, and unlisted item
                // types do nothing.
                if (item.navigation == null) return
                detailsViewModel.navigateToNextActivity(item)
            }
            is UpdateValueItem -> detailsViewModel.updateDataBase(item.model)
            is AddNewValueItem -> detailsViewModel.addNewItem(item.model)
        }
    }
}
