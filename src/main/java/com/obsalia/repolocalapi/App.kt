/*
 * Holds the local database version constant, set to 1.
 */
package com.obsalia.repolocalapi

object App {
    const val DATABASE_VERSION = 1
}
