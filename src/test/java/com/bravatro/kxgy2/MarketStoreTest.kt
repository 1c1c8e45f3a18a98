/*
 * Tests MarketStore by reading what it logs under the Logger tag through ShadowLog. A line
 * starting with "read end:" marks a finished load. The first test checks the load started by the
 * application. The second test clears two lists and reloads through a context whose application
 * context has an empty AssetManager.
 */
package com.bravatro.kxgy2

import android.content.ContextWrapper
import android.content.res.AssetManager
import app.market.MarketStore
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MarketStoreTest {

    private fun logged() = ShadowLog.getLogsForTag("Logger").map { it.msg }

    private fun awaitLoad() {
        // Polls at most 200 times at 20 ms, about four seconds, then returns without failing, and
        // the assertions report an unfinished load.
        repeat(200) { if (logged().any { it.startsWith("read end:") }) return else Thread.sleep(20) }
    }

    @Test
    fun appStartLoadsEveryMarketList() {
        awaitLoad()
        val lists = with(MarketStore) { listOf(berries, citrus, pomegranates, stones, others) }
        assertEquals(
            "[[101 Strawberry, 102 Blueberry], [201 Orange, 202 Lemon], [301 Red pomegranate], [401 Peach, 402 Cherry], [501 Banana]]",
            lists.map { list -> list?.map { "${it.id} ${it.name}" } }.toString()
        )
        // Expects "start read:" to be the first logged line and "read with:" the third.
        assertTrue(logged().toString(), logged()[0].startsWith("start read:") && logged()[2].startsWith("read with:"))
    }

    @Test
    fun missingFileIsCaughtAndLeavesTheListsNull() {
        awaitLoad()
        ShadowLog.reset()
        MarketStore.berries = null
        MarketStore.others = null
        val app = RuntimeEnvironment.getApplication()
        val noAssets = object : ContextWrapper(app) {
            override fun getApplicationContext() = object : ContextWrapper(app) {
                // An AssetManager built through its no-argument constructor holds no assets, so
                // the file the loader asks for cannot be found.
                override fun getAssets() = AssetManager::class.java.getConstructor().newInstance()
            }
        }
        val uncaught = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        MarketStore.loadAll(noAssets)
        awaitLoad()
        // The extra wait lets a late exception on another thread reach the handler before the
        // handler is cleared.
        Thread.sleep(100)
        Thread.setDefaultUncaughtExceptionHandler(null)
        assertEquals(listOf(null, null, listOf<Throwable>()), listOf(MarketStore.berries, MarketStore.others, uncaught))
    }
}
