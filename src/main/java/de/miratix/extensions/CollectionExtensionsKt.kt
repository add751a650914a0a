/*
 * Collection helpers: keep the service items whose section id appears in a given id list, add a
 * map entry only when its value is non-null, and join map values one per line.
 */
package de.miratix.extensions

import de.miratix.rx.observable.ServiceItemModel

fun List<ServiceItemModel>.filterServiceItems(fooApiList: List<Long>?): List<ServiceItemModel> {
    return this.filter { item -> fooApiList?.any { apiId -> apiId == item.sectionId.get() }.safeUnbox() }
}

fun <K, V> HashMap<K, V>.putNotNull(key: K, value: V?) {
    if (value != null) {
        this[key] = value
    }
}

fun <K, V> HashMap<K, V>.valuesAsString(): String = values.map { it }.toList().joinToString("\n")
