/*
 * Turns JSON text into an instance of a given class through one shared Gson.
 */
package com.dreamlin.data_core.helper

import com.google.gson.Gson

object GsonHelper {

    private val gson = Gson()

    fun <T> toEntity(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)
}
