/*
 * Serializable marker for bodiless results; ResponseFlowable turns it into null.
 */
package com.obsalia.repobase.rx.response

import java.io.Serializable

class EmptyEntity : Serializable
