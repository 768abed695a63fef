/*
 * Declares callbacks that show and hide a loading state and display a text message.
 */
package com.obsalia.base.view

interface LoadDataView {

    fun showLoading()

    fun hideLoading()

    fun showMessage(message: String)
}
