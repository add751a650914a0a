/*
 * Shows mission periods in a full-width dialog list and passes the tapped period back through a
 * callback, unless the tour already has a mission for the same patient and period. Callers must
 * open the dialog through showWithCallback, which stores the callback and both ids; onCreate
 * closes the dialog when no callback is set. The view model supplies the list items to the adapter
 * and the tour's missions for the duplicate check.
 */
package de.miratix.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.miratix.R
import de.miratix.business.IListItem
import de.miratix.databinding.FragmentMissionPeriodBinding
import de.miratix.ui.adapters.ItemCallback
import de.miratix.ui.adapters.ListItemsAdapter
import de.miratix.ui.controls.CustomRecyclerViewItemDecoration
import de.miratix.ui.dialogs.AlertDialogHelper
import de.miratix.ui.viewmodels.MissionPeriodViewModel
import de.miratix.ui.viewmodels.ViewModelWithBundle

class MissionPeriodDialogFragment : DialogFragment()
{
    private var callback: ((MissionPeriodItem) -> Unit)? = null
    private var tourId: Long? = null
    private var selectedPatientId: Long? = null

    /**
     * Created on first access, which is when onCreateView binds it, and scoped to this fragment.
     */
    private val missionPeriodViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelWithBundle.Factory(null)
        )[MissionPeriodViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog rebuilt after a rotation or a restored process has lost its callback and ids,
        // so it closes and the patient is picked again.
        if (callback == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            DataBindingUtil.inflate<FragmentMissionPeriodBinding>(
                layoutInflater,
                R.layout.fragment_mission_period,
                container,
                false
            )

        binding.lifecycleOwner = this
        binding.periodViewModel = missionPeriodViewModel

        // Runs before onViewCreated reads periodItems, which must be non-null by then or the
        // adapter setup throws.
        missionPeriodViewModel.setupViewModel(requireContext())

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val dividerItemDecoration = CustomRecyclerViewItemDecoration(
            ContextCompat.getDrawable(requireActivity().baseContext, R.drawable.custom_divider_full_width),
            false,
            false)

        val recyclerViewAdapter = ListItemsAdapter(
            requireActivity(),
            missionPeriodViewModel.periodItems.get()!!,
            object : ItemCallback {
                override fun onClick(item: IListItem, view: View) {
                    // The cast assumes the list holds only MissionPeriodItem entries; any other
                    // item type throws here.
                    onItemClicked(item as MissionPeriodItem)
                }
            }
        )

        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(dividerItemDecoration)
            adapter = recyclerViewAdapter
        }
    }

    fun onItemClicked(item: MissionPeriodItem) {
        if(isPeriodAlreadyInUse(item.id))
        {
            AlertDialogHelper.showSimpleAlert(
                context,
                "Für diesen Zeitraum und Patient existiert bereits ein Einsatz!")
        }
        else
        {
            // The callback fires before the dialog closes.
            callback?.invoke(item)
            dismiss()
        }
    }

    private fun isPeriodAlreadyInUse(missionPeriodId: Long?): Boolean
    {
        // A period counts as used when any mission of the tour matches both the selected patient
        // and the period id. Nulls are compared as they are, so a mission without a patient
        // matches a null selectedPatientId.
        return missionPeriodViewModel.getMissionsForTour(tourId, requireContext())
            .any { mission -> mission.patient?.get()?.id?.get() == selectedPatientId &&
                    mission.missionPeriod?.get()?.id?.get() == missionPeriodId
            }
    }

    override fun onStart()
    {
        super.onStart()
        // Applied after super.onStart, once the dialog window exists; the dialog takes the full
        // width and its height follows the content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    fun showWithCallback(fragmentManager: FragmentManager, tourId: Long?, selectedPatientId: Long?, callback: (MissionPeriodItem) -> Unit) {
        // show only schedules the transaction, so the fields set right after it are in place
        // before onCreate runs.
        super.show(fragmentManager, "")
        this.callback = callback
        this.tourId = tourId
        this.selectedPatientId = selectedPatientId
    }
}
