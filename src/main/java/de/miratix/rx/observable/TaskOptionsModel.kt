/*
 * Holds one task option as plain mutable fields, copied from a stored TaskOption.
 */
package de.miratix.rx.observable

import de.miratix.dataaccess.model.TaskOption

data class TaskOptionsModel(var status: Int? = null,
                            var option: String? = null,
                            var text: String? = null) {
    companion object {
        /**
         * Copies status, option and text directly, and ReportTaskModel maps each option through
         * here.
         */
        fun fromTaskOption(taskOption: TaskOption): TaskOptionsModel =
                TaskOptionsModel().apply {
                    status = taskOption.status
                    option = taskOption.option
                    text = taskOption.text
                }
    }
}
