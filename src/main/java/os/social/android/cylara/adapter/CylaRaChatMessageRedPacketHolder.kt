/*
 * Wraps a chat row view in a plain base holder, with no data binding.
 */
package os.social.android.cylara.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseViewHolder

internal class CylaRaChatMessageRedPacketHolder(
  view: View,
) : BaseViewHolder(view)
