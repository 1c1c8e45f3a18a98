package com.dreamlin.data_core.model

/**
 * The common parent of the server's entities.
 */
open class BaseBean
