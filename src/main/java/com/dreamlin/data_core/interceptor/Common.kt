package com.dreamlin.data_core.interceptor

/**
 * The common request headers, filled by the app at start; a header it can't know stays absent.
 */
object Common {

    val headers = hashMapOf<String, String>()
}
