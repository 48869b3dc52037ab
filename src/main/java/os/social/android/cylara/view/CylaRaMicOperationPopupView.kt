/*
 * A bottom popup that lists operations as string resource rows and reports taps by index. The menu
 * and click callback can be set before or after creation: until onCreate builds the adapter they
 * are only stored, and onCreate copies them in. A cancel view dismisses the popup.
 */
package os.social.android.cylara.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import os.android.lib.pop.core.BottomPopupView
import os.social.android.R

class CylaRaMicOperationPopupView(context: Context) : BottomPopupView(context) {

    /**
     * Before onCreate() the adapter is null, so the value is only stored here and handed over in onCreate().
     */
    var onOperationClickListener: ((Int) -> Unit)? = null
        set(value) {
            field = value
            adapter?.onOperationClickListener = value
        }

    /**
     * Assigning menu after creation replaces the adapter's list and redraws every row.
     */
    var menu: List<Int> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            adapter?.menu = value
            adapter?.notifyDataSetChanged()
        }

    var recyclerView: RecyclerView? = null
    var adapter: CylaRaMicOperationAdapter? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_audio_room_menu
    }

    override fun onCreate() {
        // The views are looked up in onCreate because the popup layout exists only from then on.
        recyclerView = findViewById(R.id.operationRV)

        findViewById<View>(R.id.tvCancel)?.setOnClickListener {
            dismiss()
        }

        // The adapter is built here and given the menu and listener stored so far, so values set
        // before creation are not lost.
        adapter = CylaRaMicOperationAdapter()
        adapter?.menu = menu
        adapter?.onOperationClickListener = onOperationClickListener
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
    }
}
