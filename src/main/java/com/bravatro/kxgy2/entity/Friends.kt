/*
 * An entity type that adds no fields to BaseBean.
 */
package com.bravatro.kxgy2.entity

import com.dreamlin.data_core.model.BaseBean

class Friends : BaseBean()
