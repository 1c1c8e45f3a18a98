/*
 * Pairs a lock key with whether it is locked, defaulting to unlocked.
 */
package com.bravatro.kxgy2.entity

import com.dreamlin.data_core.model.BaseBean

data class LockResult(
    var lockKey:String = "",
    var locked:Boolean = false
) : BaseBean()
