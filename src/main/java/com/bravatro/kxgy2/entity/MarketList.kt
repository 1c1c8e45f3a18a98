/*
 * Gives a list of MarketItem entries its own serializable class type.
 */
package com.bravatro.kxgy2.entity

import java.io.Serializable

class MarketList : ArrayList<MarketItem>(), Serializable
