/*
 * Carries one selectable task option and maps it to a TaskOption row.
 */
package de.miratix.net.business

import de.miratix.dataaccess.model.TaskOption

data class JTaskOptions(
    val status: Int? = null,
    val option: String? = null,
    val text: String? = null

) : ICare {

    /**
     * The option carries no task reference of its own, so the caller supplies taskId.
     */
    fun fromJson(taskId: Long?): TaskOption {
        val taskOption = TaskOption()
        taskOption.taskId = taskId
        taskOption.status = status
        taskOption.option = option
        taskOption.text = text

        return taskOption
    }

}
