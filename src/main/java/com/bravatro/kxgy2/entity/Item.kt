package com.bravatro.kxgy2.entity

import com.dreamlin.data_core.model.BaseBean
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only target is non-nullable; the other fields may hold null despite zero defaults.
 */
data class Item(
    @c_2("id") val id: Int? = 0,
    @c_2(value = "cash", alternate = ["reward"]) val reward: Int? = 0,
    @c_2("status") var status: Int? = 0,
    @c_2("target") val target: Int = 0,
    @c_2("discount") val discount: Int? = 0,
    @c_2("friendsCount") val friendsCount: Int? = 0
) : BaseBean()
