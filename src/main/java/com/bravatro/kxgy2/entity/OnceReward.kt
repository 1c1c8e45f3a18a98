/*
 * Pairs a friend count with a reward, both defaulting to zero.
 */
package com.bravatro.kxgy2.entity

data class OnceReward(
    val friendNum:Int = 0,
    val reward:Int = 0,
)
