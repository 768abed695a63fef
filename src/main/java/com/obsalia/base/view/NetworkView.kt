/*
 * Declares two callbacks, normalNetwork and networkAnomaly, that report network state to a view.
 */
package com.obsalia.base.view

interface NetworkView {

    fun normalNetwork()

    fun networkAnomaly()
}
