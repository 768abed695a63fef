/*
 * Declares callbacks mirroring an Activity's lifecycle, from onCreate with its saved state to
 * onDestroy.
 */
package com.obsalia.base.inter

import android.os.Bundle

interface ActivityLifeCycle {
    fun onCreate(savedInstanceState: Bundle?)
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
}
