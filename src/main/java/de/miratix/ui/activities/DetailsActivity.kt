/*
 * Declares a deprecated detail screen whose views, backend bean and intent extras are injected by
 * the subclass that AndroidAnnotations generates. It holds fields for a model, a list of items, a
 * layout manager and an adapter, and declares no methods of its own.
 */
package de.miratix.ui.activities

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.miratix.IBackend
import de.miratix.R
import de.miratix.business.ActivityTypes
import de.miratix.business.IListItem

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra
import org.androidannotations.annotations.OptionsMenu
import org.androidannotations.annotations.ViewById

@Deprecated("")
@EActivity(R.layout.activity_detail)
@OptionsMenu(R.menu.menu_home)
open class DetailsActivity : BaseActivity() {
    @ViewById(R.id.layContent)
    protected lateinit var contentContainer: CoordinatorLayout

    @ViewById(R.id.recyclerView)
    protected lateinit var recyclerView: RecyclerView

    @Bean
    lateinit var backend: IBackend

    /**
     * The annotation targets the setter, so the generated code assigns each extra through the open
     * setter.
     */
    @set:Extra("id")
    open var extraId: Long? = null

    @set:Extra("bigNewsType")
    open var extraType: ActivityTypes? = null

    @set:Extra("selfServiceId")
    open var extraSelfRpc: String? = null

    @Extra("dataHashMap")
    open lateinit var extraHashMap: HashMap<String, Any>

    @set:Extra("name")
    open var extraName: String? = null

    open var model: Any? = null
    /**
     * It is declared val and starts as an empty list, so it is never null despite its nullable
     * type.
     */
    private val itemsList: List<IListItem>? = ArrayList()
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: RecyclerView.Adapter<*>? = null
}
