package app.cylara.redpacket

import app.util5.MmkvCacheProperty
import com.tencent.mmkv.MMKV
import os.social.android.cylara.redpacket.data.CylaRaRedPacketSendParam

/**
 * 红包缓存
 */
object RedPacketCache {

    //红包发送参数缓存
    var redPacketSendParamCache: CylaRaRedPacketSendParam? by MmkvCacheProperty(
        lazy { MMKV.mmkvWithID("cache_red_packet") }.value,
        { "redPacketSendParamCache" },
        CylaRaRedPacketSendParam::class.java,
        null
    )


}
