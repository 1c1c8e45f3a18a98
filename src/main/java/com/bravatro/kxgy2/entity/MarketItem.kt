/*
 * Holds one market entry with its id, name and content.
 */
package com.bravatro.kxgy2.entity

import android.os.Parcelable
import com.dreamlin.data_core.model.BaseBean
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketItem(
    var content: String = "",
    var id: Int = 0,
    var name: String = ""
) : BaseBean(), Parcelable, Serializable
