/*
 * Declares isSurvival, a Boolean query that an implementing view answers about itself.
 */
package com.obsalia.base.view

interface BaseView {

    fun isSurvival(): Boolean
}
