/*
 * Declares callbacks that deliver the first and later pages of T items, and that report when
 * either kind of page has no data.
 */
package com.obsalia.base.view

interface PageControlView<T> {

    fun setInitialPageData(data: List<T>)

    fun setNextPageData(data: List<T>)

    fun setNoInitialPageData()

    fun setNoNextPageData()
}
