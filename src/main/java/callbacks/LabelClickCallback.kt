package callbacks

import android.view.View
import os.social.android.request.data.RichText

/**
 * A tap on one label of a rich text: the label under [labelTag] goes to [onLabel]. [kind] tells which text the label
 * is in (0: a 1:1 chat's tip, 1: a family tips message).
 */
class LabelClickCallback(
    private val rich: RichText,
    private val labelTag: String,
    private val kind: Int,
    private val onLabel: (Any?) -> Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        rich.labels[labelTag]?.let { onLabel(it) }
    }
}
