/*
 * Carries a count, cash, nickname and image.
 */
package com.bravatro.kxgy2.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson fills nickname from either a "nickname" or a "nickName" key.
 */
data class Message(
    var count: Int = 0,
    var cash: Int = 0,
    @SerializedName(value = "nickname", alternate = ["nickName"]) var nickname: String = "",
    var image: String = "",
)
