/*
 * A plain Activity base that reports only ON_CREATE and ON_DESTROY to its own LifecycleRegistry,
 * so observers see the states CREATED and then DESTROYED. It also adds a helper that places a
 * tagged fragment over the content view.
 */
package com.dreamlin.base.ui

import android.app.Activity
import android.app.Fragment
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class NoBindActivity : Activity(), LifecycleOwner {

    private val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = registry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onDestroy() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    /**
     * Shows the fragment under [tag], creating it only when none with that tag is shown.
     */
    fun navigateFragment(tag: String, create: () -> Fragment) {
        if (fragmentManager.findFragmentByTag(tag) == null) {
            // commitNow applies the add at once, so a second call with the same tag finds the
            // fragment and skips creating another.
            fragmentManager.beginTransaction().add(android.R.id.content, create(), tag).commitNow()
        }
    }
}
