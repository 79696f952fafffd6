/*
 * Maps an integer index to a newly built object, so one callable class can stand in for many lazy
 * factories. The index fixed at construction picks a branch of a single when expression inside
 * invoke. Each call evaluates that branch again, so nothing is cached here. The branches return
 * router providers looked up by path, kotlinx serializers, a crypto master key, encrypted shared
 * preferences, a two-thread coroutine context, parsed cells and a Retrofit service. The file-level
 * suppressions let the code reach library-internal serializer and debug classes directly.
 */
@file:OptIn(
    ExperimentalEncodingApi::class,
    ExperimentalSerializationApi::class,
    DelicateCoroutinesApi::class,
    ExperimentalCoroutinesApi::class,
    InternalSerializationApi::class
)
// ObjectSerializer, the annotated SealedClassSerializer constructor and DebugProbesImpl are library-internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.provider

import android.content.Context
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.zaldatix.business.security.SecurityManager
import com.zaldatix.business.setting.api.NotificationApi
import com.braravel.basearouter.IDeFiRouterProvider
import com.braravel.basearouter.IExchangeRouterProvider
import com.braravel.http.RetrofitClient
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.newFixedThreadPoolContext
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonClassDiscriminator
import org.dalteza.api.dht.DhtNode
import org.dalteza.api.dht.DhtUpdateRule
import org.dalteza.api.fec.FecType
import org.dalteza.api.http.HttpHeader
import org.dalteza.api.liteserver.LiteServerDesc
import org.dalteza.api.overlay.OverlayNode
import org.dalteza.boc.BagOfCells
import org.dalteza.cell.Cell
import org.dalteza.cell.CellType
import org.dalteza.hashmap.HmLabel
import org.dalteza.hashmap.Unary
import org.dalteza.hashmap.UnarySuccess
import org.dalteza.hashmap.UnaryZero
import org.dalteza.kotlin.crypto.PublicKey

/**
 * The index is never range-checked. Values 0 to 28 pick specific branches, and every other value,
 * negative ones included, falls to the final branch. That branch builds a new Retrofit instance
 * and NotificationApi proxy on each call.
 */
class LazyServiceProvider(val index: Int) : () -> Any {

    /**
     * Returns Any, so callers must cast the result to the type their index produces. Index 5
     * yields the Boolean false, and index 6 never returns because it throws SerializationException
     * on every call.
     */
    override fun invoke(): Any {
        return when (index) {
            // The navigation result is cast without a null check. If the route resolves to null or
            // to another type, the cast throws instead of returning null.
            0 -> ARouter.getInstance()
                .build("/exchange/module")
                .navigation() as IExchangeRouterProvider
            1 -> ARouter.getInstance()
                .build("/defi/module")
                .navigation() as IDeFiRouterProvider
            2 -> ListSerializer(LiteServerDesc.serializer())
            3 -> CharDirectionality.a()
            4 -> DebugProbesImpl.a()
            5 -> false
            6 -> throw SerializationException("It is not possible to retrieve an array serializer using KClass alone, use KType instead or ArraySerializer factory")
            // Several indices yield equal serializers: 7, 8, 14, 16 and 20 all return
            // PublicKey.serializer(), and 25 and 27 both return Unary.serializer().
            7 -> PublicKey.serializer()
            8 -> PublicKey.serializer()
            9 -> ListSerializer(OverlayNode.serializer())
            10 -> FecType.serializer()
            // The key is built from the application context, so it does not depend on any
            // Activity. Index 12 reads SecurityManager.masterKey rather than calling this branch.
            11 -> MasterKey.Builder(Utils.getApp().applicationContext)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
            // If creating the encrypted preferences throws, the plain file is cleared with a
            // synchronous commit and its keyset store is deleted, then creation is tried once
            // more. A second failure is not caught and propagates to the caller, and all earlier
            // entries in security_prefs are gone either way.
            12 -> try {
                EncryptedSharedPreferences.create(
                    Utils.getApp().applicationContext,
                    "security_prefs",
                    SecurityManager.masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            } catch (e: Exception) {
                // 删除旧主密钥相关数据
                Utils.getApp().applicationContext.getSharedPreferences("security_prefs", Context.MODE_PRIVATE).edit(commit = true) {
                    clear()
                }
                // This name is the library's keyset store for security_prefs, so deleting it lets
                // the retry create a new keyset instead of loading the stored one.
                Utils.getApp().applicationContext.deleteSharedPreferences("androidx.security.crypto.prefs.keyset.security_prefs")

                EncryptedSharedPreferences.create(
                    Utils.getApp().applicationContext,
                    "security_prefs",
                    SecurityManager.masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            }
            // Each call starts a new pool of two named threads, which stay alive until the
            // returned context is closed.
            13 -> newFixedThreadPoolContext(2, "adnl-dispatcher")
            14 -> PublicKey.serializer()
            15 -> DhtUpdateRule.serializer()
            16 -> PublicKey.serializer()
            17 -> ListSerializer(DhtNode.serializer())
            18 -> DhtUpdateRule.a()
            19 -> ListSerializer(HttpHeader.serializer())
            20 -> PublicKey.serializer()
            21 -> CellType.a()
            22 -> Cell.of("FF0020DD2082014C97BA218201339CBAB19F71B0ED44D0D31FD31F31D70BFFE304E0A4F2608308D71820D31FD31FD31FF82313BBF263ED44D0D31FD31FD3FFD15132BAF2A15144BAF2A204F901541055F910F2A3F8009320D74A96D307D402FB00E8D101A4C8CB1FCB1FCBFFC9ED54")
            // The Base64 text is decoded to bytes and parsed as a bag of cells, and only the first
            // root cell is returned.
            23 -> BagOfCells(
                Base64.decode("te6cckECFAEAAtQAART/APSkE/S88sgLAQIBIAIDAgFIBAUE+PKDCNcYINMf0x/THwL4I7vyZO1E0NMf0x/T//QE0VFDuvKhUVG68qIF+QFUEGT5EPKj+AAkpMjLH1JAyx9SMMv/UhD0AMntVPgPAdMHIcAAn2xRkyDXSpbTB9QC+wDoMOAhwAHjACHAAuMAAcADkTDjDQOkyMsfEssfy/8QERITAubQAdDTAyFxsJJfBOAi10nBIJJfBOAC0x8hghBwbHVnvSKCEGRzdHK9sJJfBeAD+kAwIPpEAcjKB8v/ydDtRNCBAUDXIfQEMFyBAQj0Cm+hMbOSXwfgBdM/yCWCEHBsdWe6kjgw4w0DghBkc3RyupJfBuMNBgcCASAICQB4AfoA9AQw+CdvIjBQCqEhvvLgUIIQcGx1Z4MesXCAGFAEywUmzxZY+gIZ9ADLaRfLH1Jgyz8gyYBA+wAGAIpQBIEBCPRZMO1E0IEBQNcgyAHPFvQAye1UAXKwjiOCEGRzdHKDHrFwgBhQBcsFUAPPFiP6AhPLassfyz/JgED7AJJfA+ICASAKCwBZvSQrb2omhAgKBrkPoCGEcNQICEekk30pkQzmkD6f+YN4EoAbeBAUiYcVnzGEAgFYDA0AEbjJftRNDXCx+AA9sp37UTQgQFA1yH0BDACyMoHy//J0AGBAQj0Cm+hMYAIBIA4PABmtznaiaEAga5Drhf/AABmvHfaiaEAQa5DrhY/AAG7SB/oA1NQi+QAFyMoHFcv/ydB3dIAYyMsFywIizxZQBfoCFMtrEszMyXP7AMhAFIEBCPRR8qcCAHCBAQjXGPoA0z/IVCBHgQEI9FHyp4IQbm90ZXB0gBjIywXLAlAGzxZQBPoCFMtqEssfyz/Jc/sAAgBsgQEI1xj6ANM/MFIkgQEI9Fnyp4IQZHN0cnB0gBjIywXLAlAFzxZQA/oCE8tqyx8Syz/Jc/sAAAr0AMntVGliJeU=")
            ).first()
            24 -> HmLabel.serializer()
            25 -> Unary.serializer()
            // This is a hand-built sealed serializer for Unary. The subclass array and the
            // serializer array must stay in matching order, since UnarySuccess is paired with the
            // first entry and UnaryZero with the second. Both this serializer and the nested
            // UnaryZero object serializer carry the @type discriminator annotation, and index 28
            // builds that same object serializer on its own.
            26 -> SealedClassSerializer(
                "org.dalteza.hashmap.Unary",
                Unary::class,
                arrayOf(UnarySuccess::class, UnaryZero::class),
                arrayOf(
                    UnarySuccess.serializer(),
                    ObjectSerializer("unary_zero", UnaryZero, arrayOf(JsonClassDiscriminator("@type")))
                ),
                arrayOf(JsonClassDiscriminator("@type"))
            )
            27 -> Unary.serializer()
            28 -> ObjectSerializer("unary_zero", UnaryZero, arrayOf(JsonClassDiscriminator("@type")))
            else -> RetrofitClient.createBaseRetrofit("https://api.service.example/business/")
                .create(NotificationApi::class.java)
        }
    }
}
