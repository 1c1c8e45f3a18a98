/*
 * An activity that, when created, only hands itself to RealNameChecker.checkRealName.
 */
package com.bravatro.kxgy2

import android.os.Bundle
import app.realname.RealNameChecker
import com.dreamlin.base.ui.NoBindActivity

class MainActivity : NoBindActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RealNameChecker.checkRealName(this)
    }
}
