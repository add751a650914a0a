/*
 * Holds the mission's observable tasks keyed by task id and attaches a status listener to each
 * one. When the status of task 15 or 16 changes, the listener shows or hides the dependent tasks
 * and passes the model and new value to the caller's callback. update() recomputes those
 * visibilities from the current statuses, while clear() detaches every listener and then empties
 * the store. Dependents are looked up in the store at the moment a change fires, so they must
 * already be registered to be affected.
 */
package de.miratix.service

import android.content.Context
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import de.miratix.rx.observable.ReportTaskModel
import de.miratix.ui.activities.mission.ObservableTask

class TaskService(
    val context: Context
):ITaskService {

    // task id -> (status callback -> registered task)
    private var taskStore: HashMap<Long, MutableMap<Observable.OnPropertyChangedCallback, ObservableTask>> = HashMap()

    override fun register(observableTask: ObservableTask, callBack: (ReportTaskModel?,Int?) -> Unit) {

        // A task without a model gets id 0, so only the first such task is stored and later ones
        // are skipped by the duplicate check.
        val taskId: Long = observableTask.observableTask.get()?.taskId ?: 0
        //check if already added
        if (taskStore.containsKey(taskId)) return
        val propertyCallback = object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val model = observableTask.observableTask.get()
                // The new status is read from the sender, which is assumed to be an
                // ObservableField<Int>.
                val value = (sender as ObservableField<Int>).get()
                when(model?.taskId ?: 0){
                    15L->{
                        // Task 16 is shown only for value 1. Value 2 also hides tasks 17, 18, 19
                        // and 36, but value 0 hides only task 16.
                        taskStore[16L]?.values?.firstOrNull()?.visibility?.set(value == 1)
                        if(value == 2){
                            updateCheckBoxVisibility(false)
                        }
                        callBack(model,value)
                    }
                    16L->{
                        // Any value other than 1 hides the dependents of task 16.
                        updateCheckBoxVisibility(value == 1)
                        callBack(model,value)
                    }
                }
            }
        }
        // With no model, no listener is attached, but the task is still stored.
        observableTask.observableTask.get()?.status?.addOnPropertyChangedCallback(propertyCallback)

        val map = HashMap<Observable.OnPropertyChangedCallback, ObservableTask>()
        map[propertyCallback] = observableTask
        // Each id maps to a one-entry map, so removeCallback() can find the listener for each
        // task.
        taskStore.put(taskId,map)
    }

    private fun updateCheckBoxVisibility(value:Boolean){
        taskStore[17L]?.values?.firstOrNull()?.visibility?.set(value)
        taskStore[18L]?.values?.firstOrNull()?.visibility?.set(value)
        taskStore[19L]?.values?.firstOrNull()?.visibility?.set(value)
        taskStore[36L]?.values?.firstOrNull()?.visibility?.set(value)
    }

    /**
     * Unlike the listener, this pass never hides tasks 17 to 36 just because task 15 is unchecked.
     */
    override fun update() {
        taskStore.values.forEach {map->
            map.values.forEach {
                val model = it.observableTask.get()
                val taskId = model?.taskId ?: 0
                val isChecked = model?.status?.get() == 1
                when(taskId){
                    15L->{
                        taskStore[16L]?.values?.firstOrNull()?.visibility?.set(isChecked)
                    }
                    16L->{
                        taskStore[17L]?.values?.firstOrNull()?.visibility?.set(isChecked)
                        taskStore[18L]?.values?.firstOrNull()?.visibility?.set(isChecked)
                        taskStore[19L]?.values?.firstOrNull()?.visibility?.set(isChecked)
                        taskStore[36L]?.values?.firstOrNull()?.visibility?.set(isChecked)
                    }
                }
            }

        }
    }

    override fun removeCallback() {
        taskStore.values.forEach {map->
            map.entries.forEach {
                it.value.observableTask.get()?.status?.removeOnPropertyChangedCallback(it.key)
            }
        }
    }

    override fun clear() {
        removeCallback()
        // Listeners are removed before the entries that reference them are dropped.
        taskStore.clear()
    }

}
