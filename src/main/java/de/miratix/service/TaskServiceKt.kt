/*
 * Provides helpers around report tasks: lookup of the shared task service for HasTaskService
 * types, filtering of radio-button tasks that depend on earlier answers, and a display name for
 * those tasks.
 */
@file:JvmName("TaskServiceKt")

package de.miratix.service

import de.miratix.dagger.Injector
import de.miratix.rx.observable.InputType
import de.miratix.rx.observable.ReportTaskModel

fun <T> T.getTaskService(): ITaskService?
        where T: HasTaskService{
     // Yields null while the application component is not set.
     return Injector.applicationComponent?.taskService()
}
val <T: HasTaskService> T.taskService: ITaskService? @JvmName("taskServiceOf") get() = getTaskService()

fun List<ReportTaskModel>.filterDependingOn(): List<ReportTaskModel>{
    val result = mutableListOf<ReportTaskModel>()

    this.forEach {
        if(it.inputType?.get() == InputType.RADIOBUTTON){
            when(it.reportTaskId?.get()){
                15L->{
                    // Task 15 is kept only when its status is set and is not 2.
                    if(it.status?.get() == 2 || it.status?.get() == null) return@forEach
                }
                16L->{
                    val isUnsetOrNegative = it.status?.get() == null || it.status?.get() == 2
                    // kept only while task 15 is answered positively
                    val hasPositiveFirstTask = this.any { it.reportTaskId?.get() == 15L && it.status?.get() == 1 }
                    // For example, task 16 with status 2 stays when task 15 has status 1, and is
                    // dropped otherwise.
                    if(isUnsetOrNegative && !hasPositiveFirstTask) return@forEach
                }
            }
        }
        result.add(it)
    }
    return result
}


fun ReportTaskModel.verifyName():String{
    var result = this.name ?: ""
    if(this.reportTaskId?.get() == 16L){
        // Any status other than 1, including null, appends "negativ".
        result += " ${if(this.status?.get() == 1)"positiv"else"negativ"}"
    }
    return result
}
