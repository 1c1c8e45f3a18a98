package com.bravatro.kxgy2.business.realname

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.Calendar

/**
 * Tells a minor that play is not allowed now, with the text it is given.
 */
class RealNameTips(private val content: String = "") : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(activity).apply { text = content }

    companion object {
        /** Minors may play on Friday, Saturday and Sunday. */
        fun isPlayableDay(): Boolean = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) in
            listOf(Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY)
    }
}
