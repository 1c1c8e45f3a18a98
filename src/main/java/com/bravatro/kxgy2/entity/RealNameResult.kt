package com.bravatro.kxgy2.entity

import com.dreamlin.data_core.model.BaseBean

/** The real-name server's answer; adultSymbol is null for a device it knows no ID of. */
data class RealNameResult(
    var isShow: Boolean = false,
    var adultSymbol: Boolean? = null
) : BaseBean()
