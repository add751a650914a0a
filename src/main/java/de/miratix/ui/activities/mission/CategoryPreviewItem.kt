/*
 * Wraps one report category as a list item, exposing it through an observable field for data
 * binding with the category preview row layout.
 */
package de.miratix.ui.activities.mission

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

import de.miratix.R
import de.miratix.business.IListItem
import de.miratix.rx.observable.ReportCategoryModel

class CategoryPreviewItem(categoryModel: ReportCategoryModel) : BaseObservable(), IListItem {
    override val layoutResource: Int
        get() = R.layout.list_item_category_preview
    val observableCategory: ObservableField<ReportCategoryModel> = ObservableField(categoryModel)
    override val bindingResourceId: Int
        get() = 45
}
