/*
 * A fragment whose view is a bare TextView showing the realname_minor_tips string. No layout is
 * inflated, and the view is built from the host activity each time onCreateView runs.
 */
package com.bravatro.kxgy2.business.realname

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bravatro.kxgy2.R

/**
 * The anti-addiction notice for minors.
 */
class RealNameMinorTips : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(activity).apply { setText(R.string.realname_minor_tips) }
}
