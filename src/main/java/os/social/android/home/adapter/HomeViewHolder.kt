/*
 * Holds one home user card and prepares it once, at creation. It gives the binding its own
 * HomePhotoAdapter and sets the photo list up as a horizontal row, with spacing that mirrors in
 * right-to-left layouts. tagViews keeps the tag text views that HomeAdapter.convert creates, so
 * later binds can reuse them.
 */
package os.social.android.home.adapter

import android.graphics.Rect
import app.cylara.callback.CylaRaSettingHandler2
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.HomeItemRecommendNearbyBinding
import os.social.android.utils.dpToPx

class HomeViewHolder(view: View) : BaseDataBindingHolder<HomeItemRecommendNearbyBinding>(view) {

    var listener: HomeAdapter.ItemListener? = null
    /**
     * Filled and cleared by HomeAdapter.convert, which keeps it in step with the children of the
     * binding's infoLL.
     */
    val tagViews: ArrayList<TextView> = ArrayList()

    init {
        dataBinding?.apply {
            // One photo adapter is made per holder and stored on the binding, where convert reads
            // it as photoAdapter. A photo's tap previews the card's photos.
            val adapter = HomePhotoAdapter().apply {
                this.onPhotoClick = CylaRaSettingHandler2(1, dataBinding, this@HomeViewHolder)
            }
            this.setPhotoAdapter(adapter)
            val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            photoList.apply {
                this.layoutManager = layoutManager
                // Direction is read once here, so the spacing follows the layout direction the
                // holder was created with.
                val isRtl = context?.resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL
                this.addItemDecoration(object :RecyclerView.ItemDecoration(){
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // Adjacent photos get 2dp each on their facing sides, making a 4dp gap,
                        // and the strip's outer edges get none. Left to right, the first item has
                        // 2dp on its right and the last item 2dp on its left. Right to left swaps
                        // these sides, since the first item sits at the right. A single photo
                        // takes the first-item branch only.
                        val position = parent.getChildAdapterPosition(view)
                        if (position == 0){
                            if (isRtl){
                                outRect.left = 2f.dpToPx()
                                outRect.right = 0f.dpToPx()
                            }else{
                                outRect.left = 0f.dpToPx()
                                outRect.right = 2f.dpToPx()
                            }
                        }else {
                            val itemCount = parent.adapter?.itemCount ?: 0
                            if (position == itemCount - 1) {
                                if (isRtl){
                                    outRect.left =0f.dpToPx()
                                    outRect.right =  2f.dpToPx()
                                }else{
                                    outRect.left =  2f.dpToPx()
                                    outRect.right =0f.dpToPx()
                                }
                            }else{
                                outRect.left =  2f.dpToPx()
                                outRect.right =  2f.dpToPx()
                            }
                        }


                    }
                })

            }

        }

    }
}
