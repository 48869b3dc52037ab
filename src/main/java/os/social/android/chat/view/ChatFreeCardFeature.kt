/*
 * Shows a chat free call card at most once per session for each card id, keeping the used ids as a
 * JSON map stored through MMKV under a key that includes the user id. changeFreeCard1 reads that
 * map on an IO coroutine and keeps a copy in sessionUsedCache. If the session already used the
 * incoming card id, it stops there; otherwise, on the main thread, it shows the existing card view
 * or swaps a view stub for a new one. considerHideFreeCard hides a visible card and records its id
 * for the session.
 */
package os.social.android.chat.view

import app.util.CommonUtils

import android.view.View


import com.google.gson.reflect.TypeToken

import java.util.concurrent.ConcurrentHashMap

import app.config.LazyHolder
import com.tencent.mmkv.MMKV
import os.social.android.account.AccountCenter
import os.social.android.utils.JsonUtils
import app.log.AppLog
import app.util5.MmkvCacheProperty

import os.social.android.databinding.ViewChatBinding
import os.social.android.ext.launchGlobalIO
import os.social.android.ext.withMainContext
import os.social.android.request.data.line.FreeCallCardData
import os.social.android.widget.ViewStub

import ui.util2.setThrottledClickListener

class ChatFreeCardFeature {

    var freeCardView: ChatFreeCard1View? = null
    var freeCallCard: FreeCallCardData? = null
    /**
     * Filled only by changeFreeCard1; until then it is null.
     */
    var sessionUsedCache: ConcurrentHashMap<String, Long>? = null

    // JSON map of session id to the free card id already used in that session
    val freeCard1UsedCacheDelegate = MmkvCacheProperty<String?>(
        LazyHolder.instance.value as MMKV,
        { "cache_key_free_card1_used_${AccountCenter.userId}" },
        String::class.java as Class<String?>,
        null
    )
    /**
     * Reads and writes go straight through the MMKV-backed delegate.
     */
    var freeCard1UsedCache by freeCard1UsedCacheDelegate

    fun considerHideFreeCard(sessionId: String) {
        if (freeCardView?.visibility == View.VISIBLE) {
            freeCardView?.visibility = View.GONE
            freeCallCard?.let { fd ->
                launchGlobalIO {
                    runCatching {
                        // With no cached map, a new map holding only this session is written,
                        // replacing all stored entries.
                        val used = sessionUsedCache ?: hashMapOf()
                        used[sessionId] = fd.freeCard1Id
                        freeCard1UsedCache = JsonUtils.toJson3(used.toMap())
                    }
                }
            }
        }
    }

    fun changeFreeCard1(
        sessionId: String, data: FreeCallCardData, binding: ViewChatBinding
    ) {
        launchGlobalIO {
            runCatching {
                val map = JsonUtils.fromJson<HashMap<String, Long>>(
                    freeCard1UsedCache, object : TypeToken<HashMap<String, Long>>() {}.type
                ) ?: hashMapOf()
                val prevUsed = map[sessionId]
                // A concurrent copy lets later hides add entries without reading storage again.
                sessionUsedCache = ConcurrentHashMap(map)

                // A different card id for the same session shows the card again.
                if (prevUsed != null && prevUsed == data.freeCard1Id) {
                    AppLog.debug("tag_chat", "fred card used: $prevUsed")
                    // The label leaves the whole coroutine block, because runCatching is inline.
                    return@launchGlobalIO
                }

                withMainContext {
                    freeCallCard = data

                    // A later call only makes the view visible again; the stub is replaced once.
                    if (freeCardView != null) {
                        freeCardView!!.visibility = View.VISIBLE
                    } else {
                        val cardView = ChatFreeCard1View(binding.root.context).apply {
                            ViewStub.replaceWith(binding.replyFirstStub, this)
                        }
                        // The click action gets the map as read here, not the live
                        // sessionUsedCache.
                        cardView.setThrottledClickListener(FreeCardShowAction(
                                cardView, this@ChatFreeCardFeature, map, sessionId
                            ))
                        freeCardView = cardView
                    }
                }
            }.onFailure { error ->
                CommonUtils.logGlobalError("free card error: ", error)
            }
        }
    }

    /**
     * Changes the given map and writes the store on the caller's thread.
     */
    fun saveFreeCard1Used(
        used: MutableMap<String, Long>,
        sessionId: String,
        it: Long
    ) {
        used[sessionId] = it
        freeCard1UsedCache = JsonUtils.toJson3(used)
    }

}
