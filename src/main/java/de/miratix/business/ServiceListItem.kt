/*
 * Backs one data-bound service row: a checkbox plus an editable number, both mirrored into shared
 * Variable holders supplied by the caller. User edits arrive through onTextChanged and
 * onCheckChanged. They flow into editableText and setChecked, which write through to
 * editableNumberVar and checked and notify the binding. The row is editable and fully opaque only
 * while state is IN_PROGRESS.
 */
package de.miratix.business

import android.view.View
import android.widget.CompoundButton

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import de.miratix.R
import de.miratix.rx.Variable
import de.miratix.ui.utils.NumberUtils

import java.util.Locale

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ServiceListItem(
        @get:Bindable val content: String?,
        var state: ItemState,
        val initialValue: Float?,
        var checked: Variable<Boolean>?,
        var setByUser: Variable<Boolean>?,
        var editableNumberVar: Variable<Float>? = null,
        var position: Int,
        var clickCallback: ((Int) -> Unit)? = null): BaseObservable(), IListItem {
    /**
     * Seeded from the shared checked holder, falling back to false when the holder or its value is
     * null; init later pushes it back into the holder.
     */
    private var isChecked = checked?.get() ?: false
    @get:Bindable
    var alpha: Float = 0.5f
    get() = if (state == ItemState.IN_PROGRESS) 1.0f else 0.5f
    /**
     * Only gaining focus reports position to clickCallback; losing focus is ignored.
     */
    var onFocusChangeListener: View.OnFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus) clickCallback?.invoke(position)
        Unit
    }

    internal var itemsNumberObserver: Observer<Float> = object : Observer<Float> {
        override fun onCompleted() {

        }
        override fun onError(e: Throwable) {
        }
        override fun onNext(value: Float) {
        }
    }

    @get:Bindable
    var editableText: String = editableNumberVar?.get()?.let { getLocalizedNumberString(it) } ?: initialValue?.let { getLocalizedNumberString(it) } ?: ""
    set(value) {
        field = value
        editableNumberVar?.set(NumberUtils.parseFloat(value))
        notifyPropertyChanged(14)
    }
    @get:Bindable
    var editable = true
    get() = state == ItemState.IN_PROGRESS


    override val layoutResource: Int get() {
        return R.layout.list_item_service
    }

    override val bindingResourceId: Int get() {
        return 49
    }

    private fun getLocalizedNumberString(value: Float) : String {
        return NumberUtils.formatNumberWithEmptyString(value, 2, Locale.US)
    }

    fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Skips echoes of text this item set itself, so programmatic updates are not marked as
        // user-set.
        if (s.toString() == editableText) return
        setByUser?.set(true)
        // Typing into an unchecked row checks it first.
        if(!isChecked)setChecked(true)
        editableText = s.toString()
    }

    fun onCheckChanged(button: CompoundButton, checked: Boolean) {
        setByUser?.set(true)
        if(this.isChecked == checked) return
        // Each branch assigns editableText before touching editableNumberVar, because the setter
        // writes the parsed text into it; the set that follows then overrides that with
        // initialValue or null.
        if(!checked) resetValue()
        else {
            editableText = getLocalizedNumberString(initialValue ?: 0f)
            editableNumberVar?.set(initialValue)
        }
        setChecked(checked)
    }

    private fun resetValue() {
        editableText = getLocalizedNumberString(initialValue ?: 0f)
        editableNumberVar?.set(null)
    }

    @Bindable
    fun getIsChecked(): Boolean = isChecked

        fun setChecked(value: Boolean) {
        this.isChecked = value
        this.checked?.set(value)
        notifyPropertyChanged(24)
    }

        init {
        editableNumberVar?.asObservable()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(itemsNumberObserver)
        setChecked(isChecked)
    }
}
