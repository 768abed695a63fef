/*
 * Declares two setup hooks for a view: one for building the view and one for attaching listeners.
 */
package com.obsalia.base.view

interface BaseMvpView {

    fun initView()

    fun initListener()
}
