/*
 * Robolectric tests that check three things. Server JSON must map onto the entity classes through
 * GsonHelper.toEntity, and Parcelable and Java serialization must give equal entities back. Every
 * field of com.meltezo.player's `R$mipmap` must resolve to a mipmap entry of the same name that
 * has a drawable of nonzero width.
 */
package com.bravatro.kxgy2

import android.os.Parcel
import android.os.Parcelable
import com.bravatro.kxgy2.entity.*
import com.dreamlin.data_core.helper.GsonHelper.toEntity
import java.io.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EntitiesTest {

    @Test
    fun serverJsonFillsEntitiesByNameAndAlternate() {
        // The JSON keys cash and reward must both land in Item.reward, so either spelling from the
        // server fills it.
        assertEquals(5, toEntity("""{"cash":5}""", Item::class.java).reward)
        assertEquals(7, toEntity("""{"reward":7}""", Item::class.java).reward)
        assertEquals("Li", toEntity("""{"nickName":"Li"}""", Message::class.java).nickname)
        val invite = toEntity("""{"amount":3,"prenticeList":[{},{}]}""", NewInviteData::class.java)
        assertTrue(invite.amount == 3 && invite.prenticeList.size == 2 && invite.prenticeList[1] is Friends)
        // Only force is sent, so the test expects the second Permission value to be true when the
        // JSON omits it.
        assertEquals(Permission(false, true), toEntity("""{"force":false}""", Permission::class.java))
        // MarketList parses from a JSON array, so it is indexed like a list, and its first element
        // is compared.
        assertEquals(MarketItem("c", 1, "a"), toEntity("""[{"id":1,"name":"a","content":"c"}]""", MarketList::class.java)[0])
    }

    @Test
    fun parcelsAndSerializationGiveTheSameEntitiesBack() {
        assertEquals(MarketItem("c", 1, "a"), parcelled(MarketItem("c", 1, "a")))
        assertEquals(Permission(false, true), parcelled(Permission(false, true)))
        val list = MarketList().apply { add(MarketItem("c", 1, "a")) }
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(list) } }
        assertEquals(list, ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).readObject())
    }

    private inline fun <reified T : Parcelable> parcelled(value: T): T? {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(value, 0)
        // Rewinding to 0 makes the read start where the write began.
        parcel.setDataPosition(0)
        return parcel.readParcelable(T::class.java.classLoader, T::class.java)
    }

    @Test
    fun playerIconsArePackagedUnderTheirIds() {
        val resources = RuntimeEnvironment.getApplication().resources
        for (field in com.meltezo.player.`R$mipmap`::class.java.declaredFields) {
            val id = field.getInt(null)
            assertEquals("mipmap/" + field.name, resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id))
            assertTrue(field.name, resources.getDrawable(id, null).intrinsicWidth > 0)
        }
    }
}
