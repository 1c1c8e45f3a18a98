/*
 * Reads five JSON assets on a background IO coroutine and parses each into a MarketList held in a
 * public field of this singleton, for other code to read later. loadAll returns at once, and each
 * field stays null until its own file has been parsed, so readers must handle null or wait until
 * loading has finished. An IOException stops the remaining reads, and the elapsed time is logged
 * either way.
 */
package app.market

import android.content.Context
import com.dreamlin.data_core.helper.GsonHelper
import com.bravatro.kxgy2.entity.MarketList
import com.bravatro.kxgy2.entity.SimpleVideoBean
import java.io.IOException
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object MarketStore {

    var citrus: MarketList? = null
    var pomegranates: MarketList? = null
    var berries: MarketList? = null
    var stones: MarketList? = null
    var others: MarketList? = null
    var video: SimpleVideoBean? = null

    fun loadAll(context: Context) {
        GlobalScope.launch(Dispatchers.IO) {
            val start = System.currentTimeMillis()
            Logger.log("start read:$start")
            try {
                // 每个文件读取后立即解析，后续文件出错时已解析的数据仍然保留
                val berryJson = context.applicationContext.assets.open("berries.json")
                    .use { String(it.readBytes()) }
                // These fields are assigned on an IO thread, not on the thread that called
                // loadAll.
                berries = GsonHelper.toEntity(berryJson, MarketList::class.java)
                val citrusJson = context.applicationContext.assets.open("citrus.json")
                    .use { String(it.readBytes()) }
                citrus = GsonHelper.toEntity(citrusJson, MarketList::class.java)
                val pomegranatesJson = context.applicationContext.assets.open("pomegranates.json")
                    .use { String(it.readBytes()) }
                pomegranates = GsonHelper.toEntity(pomegranatesJson, MarketList::class.java)
                val stonesJson = context.applicationContext.assets.open("stones.json")
                    .use { String(it.readBytes()) }
                stones = GsonHelper.toEntity(stonesJson, MarketList::class.java)
                val othersJson = context.applicationContext.assets.open("others.json")
                    .use { String(it.readBytes()) }
                others = GsonHelper.toEntity(othersJson, MarketList::class.java)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                val end = System.currentTimeMillis()
                Logger.log("read end:$end")
                // Elapsed milliseconds between the two timestamps.
                Logger.log("read with:${end - start}")
            }
        }

    }

}
