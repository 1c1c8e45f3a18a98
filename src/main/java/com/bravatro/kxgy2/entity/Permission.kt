/*
 * Holds two flags, force and apply, which are both true unless set otherwise.
 */
package com.bravatro.kxgy2.entity

import android.os.Parcelable
import com.dreamlin.data_core.model.BaseBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class Permission(
    var force: Boolean = true,
    var apply: Boolean = true
) : Parcelable, BaseBean()
