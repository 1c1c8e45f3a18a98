/*
 * Groups invite totals with a list of Friends that is empty by default.
 */
package com.bravatro.kxgy2.entity

import com.dreamlin.data_core.model.BaseBean

data class NewInviteData(
    var amount: Int = 0,
    var friendCount: Int = 0,
    var inviteAmount: Int = 0,
    var prenticeList: List<Friends> = emptyList()
) : BaseBean()
