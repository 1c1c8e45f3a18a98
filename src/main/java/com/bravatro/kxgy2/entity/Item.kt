/*
 * Models one JSON record mapped by Gson, with every field defaulting to zero.
 */
package com.bravatro.kxgy2.entity

import com.dreamlin.data_core.model.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * Reward reads either a "cash" or a "reward" key, and only target is non-nullable.
 */
data class Item(
    @SerializedName("id") val id: Int? = 0,
    @SerializedName(value = "cash", alternate = ["reward"]) val reward: Int? = 0,
    @SerializedName("status") var status: Int? = 0,
    @SerializedName("target") val target: Int = 0,
    @SerializedName("discount") val discount: Int? = 0,
    @SerializedName("friendsCount") val friendsCount: Int? = 0
) : BaseBean()
