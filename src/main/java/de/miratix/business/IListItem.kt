/*
 * Contract for list rows: each names its layout resource and a binding variable id.
 */
package de.miratix.business

interface IListItem
{
    val layoutResource: Int
    val bindingResourceId: Int
}
