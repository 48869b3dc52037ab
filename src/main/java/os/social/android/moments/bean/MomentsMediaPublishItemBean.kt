/*
 * Holds one media entry of a publish list: a content Uri, a compressed local path, an ossPath, a
 * localType code, pixel width and height, and a video cover path, all mutable. Instances travel as
 * Parcelables; writeToParcel and MomentsMediaPublishItemCreator must read and write the same seven
 * fields in the same order. buildMediaBeans turns a list of these into MomentsMediaBean objects,
 * keeping only entries that have an ossPath and positive size, and returns either a single video
 * or every such image.
 */
package os.social.android.moments.bean

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.annotation.Keep

@Keep
data class MomentsMediaPublishItemBean
constructor(
        var providerUri: Uri? = null,
        var localPathAfterCompress: String = "",
        var ossPath: String = "",
        var localType: Int = 0,
        var width: Int = 0,
        var height: Int = 0,
        var videoCoverPath: String =""
) : Parcelable {
    // For videos the cover path stands in as the image; every other localType, covers included,
    // falls back to the Uri's string form.
    val imageUrl : String
        get() = if(localType == ITEM_TYPE_VIDEO) videoCoverPath else providerUri.toString()

    // Field order here is the wire format: providerUri, three strings, three ints, then
    // videoCoverPath, read back positionally by createFromParcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(providerUri, flags)
        dest.writeString(localPathAfterCompress)
        dest.writeString(ossPath)
        dest.writeInt(localType)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeString(videoCoverPath)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object MomentsMediaPublishItemCompanion {

        const val ITEM_TYPE_IMAGE = 0
        const val ITEM_TYPE_VIDEO = 1
        const val ITEM_TYPE_VIDEO_COVER = 2
        const val ITEM_TYPE_SELECT = 20

        @JvmField
        val CREATOR: Parcelable.Creator<MomentsMediaPublishItemBean> = MomentsMediaPublishItemCreator()
        /**
         * An item counts only with a non-empty ossPath and width and height above zero. For
         * example, [image 100x80, video 640x360, cover 640x360] yields one bean for the video with
         * the cover's ossPath attached. The same list without the cover still yields only that
         * video, with cover "". With no valid video, every valid image is kept in list order. An
         * empty list gives an empty result.
         */
        fun buildMediaBeans(list: List<MomentsMediaPublishItemBean>): ArrayList<MomentsMediaBean> {
            val mediaBeanArrayList = ArrayList<MomentsMediaBean>()
            val videoBean = list.firstOrNull { it.localType == ITEM_TYPE_VIDEO && !TextUtils.isEmpty(it.ossPath) && it.width>0 && it.height>0 }
            val videoCoverBean = list.firstOrNull { it.localType == ITEM_TYPE_VIDEO_COVER && !TextUtils.isEmpty(it.ossPath)&& it.width>0 && it.height>0 }
            //有有效视频时只返回视频，否则返回所有有效图片
            if (videoBean != null) {
                mediaBeanArrayList.add(MomentsMediaBean(videoBean.ossPath, videoBean.width, videoBean.height, videoBean.localType, videoCoverBean?.ossPath ?: ""))
            } else {
                for (publishItemBean in list) {
                    if (publishItemBean.localType == ITEM_TYPE_IMAGE && !TextUtils.isEmpty(publishItemBean.ossPath) && publishItemBean.width>0 && publishItemBean.height>0) {
                        mediaBeanArrayList.add(MomentsMediaBean(publishItemBean.ossPath, publishItemBean.width, publishItemBean.height, publishItemBean.localType, ""))
                    }
                }
            }
            return mediaBeanArrayList
        }
    }


    class MomentsMediaPublishItemCreator : Parcelable.Creator<MomentsMediaPublishItemBean> {
        /**
         * The !! calls rely on writeToParcel having written the non-null string fields, so reads
         * stay aligned with that order.
         */
        override fun createFromParcel(parcel: Parcel): MomentsMediaPublishItemBean {
            return MomentsMediaPublishItemBean(
                    parcel.readParcelable<Uri>(MomentsMediaPublishItemBean::class.java.classLoader),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MomentsMediaPublishItemBean?> {
            return arrayOfNulls(size)
        }
    }

}
