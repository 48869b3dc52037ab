/*
 * Wraps a CylaRaMember as a multi-type list entry whose view type starts at 1.
 */
package app.cylara.ui

import com.os.third_lib.adapter.entity.MultiItemEntity
import os.social.android.request.data.cylara.CylaRaMember

class CylaRaMemberItem(val data: CylaRaMember) : MultiItemEntity {
    override var itemType: Int = 1
}
