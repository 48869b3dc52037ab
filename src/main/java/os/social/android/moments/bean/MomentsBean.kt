/*
 * Holds one moments post as read from JSON by Gson, together with local display state, and is
 * Parcelable so it can be passed between Android components. prepareImageListData turns the post's
 * video or images into MomentsMediaItemBean entries sized for a single view or a two- or
 * three-column grid. It stores those entries in localDataImageListBean and the column count in
 * localSpanCount. prepareOtherData attaches the author profile and builds the localized
 * publish-time label. The derived getters format counts and labels for display, and
 * equals/hashCode compare every constructor field except distance and vip.
 */
package os.social.android.moments.bean

import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import app.media.DateFormatter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils
import java.util.TimeZone

@Keep
@Parcelize
data class MomentsBean(
        @SerializedName("moid") var id: String = "",
        @SerializedName("userid") var userId: String = "",
        @SerializedName("content") var text: String = "",
        @SerializedName("imgs") var imageList: ArrayList<MomentsMediaBean>? = null,
        @SerializedName("video") var video: MomentsMediaBean? = null,
        @SerializedName("video_cover") var video_cover: String? = null,
        @SerializedName("ct") var ct: String = "",
        @SerializedName("time_format") var time_format: String = "",
        @SerializedName("star_count") var star_count: Long = 0L,
        @SerializedName("comment_count") var comment_count: Long = 0L,
        @SerializedName("star") var star: Boolean = false,
        @SerializedName("greeted") var greeted: Boolean = false,
        @SerializedName("page_view") var viewersCount: Long = 0L,
        @SerializedName("distance") var distance: String? = null,
        var vip: Boolean = false,
        var momentsUserProfile: MomentsAccountInfo? = null,
        var localPublishTimeStr: String = "",
        var localSpanCount: Int = 3,
        var localItemSpace: Int = DisplayUtils.dpToPx(3f),
        var localViewType: Int = 0,
        var localExtData: MomentsPageStatus? = null,
        var localHasMoreAction: Boolean = false,
        var localIsNeedShowGreetOrChat: Boolean = false,
        var localIsNeedShowViewers: Boolean = false,
        var localIsNeedShowLocation: Boolean = false,
        var isFollow: Boolean = false
) : Parcelable {

    // Call this after imageList or video is set. Each call that finds media clears and rebuilds
    // localDataImageListBean. By default the side paddings are 72dp and 16dp and the gap is 3dp.
    fun prepareImageListData(
            itemSpace: Int = DisplayUtils.dpToPx(3f),
            leftSpace: Int = DisplayUtils.dpToPx(72f),
            rightSpace: Int = DisplayUtils.dpToPx(16f),
            page: ImagePage = ImagePage.LIST
    ) {
        val video = this.video
        if (video != null) {
            // localType 1 marks the entry as video, and createImageItems copies it onto the item
            // it builds.
            video.localType = 1
            // A video replaces any images: imageList becomes a new list holding only the video, so
            // the one-item single layout is used. A repeat call rebuilds this list and does not
            // append a second copy.
            imageList = ArrayList(2)
            // The cover comes from the post-level video_cover and falls back to an empty string
            // when that is null.
            video.video_cover = video_cover ?: ""
            imageList?.add(video)
        }

        // With no media, both returns leave localDataImageListBean and localSpanCount as they were
        // before the call.
        val images = imageList ?: return
        if (images.isEmpty()) return

        localDataImageListBean.clear()
        localItemSpace = itemSpace

        // 布局模式判断
        val layoutMode = when (images.size) {
            // The single layout takes its aspect ratio from the first item's width and height.
            1 -> LayoutMode.Single(images[0].width, images[0].height)
            // Two and four items use two columns, so they form rows of two; three, or five and
            // more, use three columns.
            2, 4 -> LayoutMode.Grid(2)
            else -> LayoutMode.Grid(3)
        }

        // 计算布局参数
        val layoutParams = calculateLayoutParams(
                page, layoutMode, ResourceUtils.getScreenWidth(),
                itemSpace, leftSpace, rightSpace
        )

        // 转换数据模型
        localDataImageListBean.addAll(createImageItems(images, layoutMode, layoutParams))
        // The span count is 1 for a single item, otherwise the grid column count.
        localSpanCount = layoutParams.spanCount
    }

    // 图片展示页面类型
    enum class ImagePage { LIST, DETAIL }

    // 布局参数
    data class ImageLayoutParams(val width: Int, val height: Int, val spanCount: Int)

    // 布局模式
    sealed class LayoutMode {
        data class Single(val originalWidth: Int, val originalHeight: Int) : LayoutMode()
        data class Grid(val count: Int) : LayoutMode()
    }

    // 动态计算布局参数
    private fun calculateLayoutParams(
            page: ImagePage,
            mode: LayoutMode,
            screenWidth: Int,
            itemSpace: Int,
            paddingStart: Int,
            paddingEnd: Int
    ): ImageLayoutParams {
        // For example, a 1080px screen at density 3 gives 1080 - 216 - 48 = 816px.
        val availableWidth = screenWidth - paddingStart - paddingEnd
        return when (mode) {
            is LayoutMode.Single -> {
                calculateSingleImageParams(
                        page, availableWidth,
                        mode.originalWidth, mode.originalHeight
                )
            }
            is LayoutMode.Grid -> {
                val totalSpacing = itemSpace * (mode.count - 1)
                // For example, with 3 columns and a 9px gap: (816 - 18) / 3 = 266px. Each cell is
                // square because width and height are both itemWidth.
                val itemWidth = ((availableWidth - totalSpacing).toFloat() / mode.count).toInt()
                ImageLayoutParams(itemWidth, itemWidth, mode.count)
            }
        }
    }

    // 单图适配逻辑
    private fun calculateSingleImageParams(
            page: ImagePage,
            availableWidth: Int,
            originalWidth: Int,
            originalHeight: Int
    ): ImageLayoutParams {
        // coerceAtLeast(1) keeps a zero height from dividing by zero. A zero width gives ratio 0,
        // which selects the portrait branch.
        val ratio = originalWidth.toFloat() / originalHeight.coerceAtLeast(1)

        return when {
            // Portrait images get a fixed 180x320dp box in the list. In detail they get full width
            // at 16:9 height, e.g. 816 → 1450px.
            ratio <= 0.8f -> when (page) {
                ImagePage.LIST -> ImageLayoutParams(
                        DisplayUtils.dpToPx(180f),
                        DisplayUtils.dpToPx(320f), 1
                )
                ImagePage.DETAIL -> ImageLayoutParams(
                        availableWidth, availableWidth * 16 / 9, 1
                )
            }
            // Landscape images fill the width with a 9:16 height, e.g. 816 → 459px. Ratios between
            // 0.8 and 1.3 get a square of availableWidth.
            ratio >= 1.3f -> ImageLayoutParams(
                    availableWidth,
                    (availableWidth * 9.0 / 16).toInt(), 1
            )
            else -> ImageLayoutParams(availableWidth, availableWidth, 1)
        }
    }

    // 创建数据模型
    private fun createImageItems(
            images: List<MomentsMediaBean>,
            mode: LayoutMode,
            layoutParams: ImageLayoutParams
    ): List<MomentsMediaItemBean> {
        // Single mode builds only one item from images[0]. Grid mode keeps each image's index as
        // originPosition. Every item gets this post as parent.
        return when (mode) {
            is LayoutMode.Single -> listOf(
                    MomentsMediaItemBean(images[0].url, originPosition = 0).apply {
                        localType = images[0].localType
                        localContainerWidth = layoutParams.width
                        localContainerHeight = layoutParams.height
                        videoCoverUrl = images[0].video_cover
                        parent = this@MomentsBean
                    }
            )
            is LayoutMode.Grid -> images.mapIndexed { index, bean ->
                MomentsMediaItemBean(
                        url = bean.url,
                        originPosition = index
                ).apply {
                    localType = bean.localType
                    localContainerWidth = layoutParams.width
                    localContainerHeight = layoutParams.height
                    videoCoverUrl = bean.video_cover
                    parent = this@MomentsBean
                }
            }
        }
    }

    // 其他辅助信息组装
    fun prepareOtherData(profile: MomentsAccountInfo?) {
        // The profile is stored even when null. Its tz selects the timezone used to format ct.
        momentsUserProfile = profile
        val timezone = profile?.tz?.takeIf { it.isNotEmpty() } ?: ""
        // A missing or empty tz falls back to the device's default timezone id.
        val finalTimezone = if (timezone.isEmpty()) {
            TimeZone.getDefault().id
        } else {
            timezone
        }
        // The label uses a full-width colon. parseLongSafe converts the ct string before
        // formatting.
        localPublishTimeStr = ResourceUtils.getString2(R.string.dynamic_post_time) + "：" +
                DateFormatter.formatTimestamp(ResourceUtils.parseLongSafe(ct), finalTimezone)
    }

    // 派生属性
    val commentCount: String get() = if (comment_count <= 999) comment_count.toString() else "+999"
    // Both counts are capped for display: 999 shows as "999", 1000 shows as "+999".
    val starCount: String get() = if (star_count <= 999) star_count.toString() else "+999"
    val viewersCountText: String get() = ResourceUtils.getString2(R.string.post_view) + ": $viewersCount"
    val isStar: Boolean get() = star
    val isNeedShowLocation: Boolean get() = localIsNeedShowLocation
    // This depends on time_format, not on the localPublishTimeStr built by prepareOtherData.
    val isNeedShowPostTime: Boolean get() = time_format.isNotEmpty()
    val isNeedShowViews: Boolean get() = localIsNeedShowViewers

    // This list is not written to the parcel. After unparceling it starts empty until
    // prepareImageListData runs again.
    @IgnoredOnParcel
    val localDataImageListBean: ArrayList<MomentsMediaItemBean> by lazy {
        ArrayList<MomentsMediaItemBean>()
    }

    // Compares the author id with the current account's userId. TextUtils.equals also handles
    // nulls.
    val isSelf: Boolean get() {
        return TextUtils.equals(AccountCenter.userId, userId)
    }

    // Reads the profile's vip_info and ignores the vip field. It is false when there is no
    // profile.
    fun isVip(): Boolean {
        return momentsUserProfile?.vip_info?.is_vip == true
    }

    val timeStr: String get() {
        // Empty when time_format is empty. Otherwise it is the same post-time prefix used in
        // prepareOtherData, followed by the server-formatted time.
        return if (!TextUtils.isEmpty(time_format)) {
            ResourceUtils.getString2(R.string.dynamic_post_time) + "：" + time_format
        } else ""
    }

    // distance 与 vip 不参与比较
    override fun equals(other: Any?): Boolean {
        // Two posts that differ only in distance or vip compare equal. localDataImageListBean is
        // also outside the comparison.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MomentsBean

        if (id != other.id) return false
        if (userId != other.userId) return false
        if (text != other.text) return false
        if (imageList != other.imageList) return false
        if (video != other.video) return false
        if (video_cover != other.video_cover) return false
        if (ct != other.ct) return false
        if (time_format != other.time_format) return false
        if (star_count != other.star_count) return false
        if (comment_count != other.comment_count) return false
        if (star != other.star) return false
        if (greeted != other.greeted) return false
        if (viewersCount != other.viewersCount) return false
        if (momentsUserProfile != other.momentsUserProfile) return false
        if (localPublishTimeStr != other.localPublishTimeStr) return false
        if (localSpanCount != other.localSpanCount) return false
        if (localItemSpace != other.localItemSpace) return false
        if (localViewType != other.localViewType) return false
        if (localExtData != other.localExtData) return false
        if (localHasMoreAction != other.localHasMoreAction) return false
        if (localIsNeedShowGreetOrChat != other.localIsNeedShowGreetOrChat) return false
        if (isFollow != other.isFollow) return false
        if (localIsNeedShowViewers != other.localIsNeedShowViewers) return false
        return localIsNeedShowLocation == other.localIsNeedShowLocation
    }

    // This uses the same fields as equals, so equal posts give equal hashes. Any field added to
    // equals must also be added here.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + (imageList?.hashCode() ?: 0)
        result = 31 * result + (video?.hashCode() ?: 0)
        result = 31 * result + (video_cover?.hashCode() ?: 0)
        result = 31 * result + ct.hashCode()
        result = 31 * result + time_format.hashCode()
        result = 31 * result + star_count.hashCode()
        result = 31 * result + comment_count.hashCode()
        result = 31 * result + star.hashCode()
        result = 31 * result + greeted.hashCode()
        result = 31 * result + viewersCount.hashCode()
        result = 31 * result + (momentsUserProfile?.hashCode() ?: 0)
        result = 31 * result + localPublishTimeStr.hashCode()
        // Int fields are added directly without calling hashCode.
        result = 31 * result + localSpanCount
        result = 31 * result + localItemSpace
        result = 31 * result + localViewType
        result = 31 * result + (localExtData?.hashCode() ?: 0)
        result = 31 * result + localHasMoreAction.hashCode()
        result = 31 * result + localIsNeedShowGreetOrChat.hashCode()
        result = 31 * result + isFollow.hashCode()
        result = 31 * result + localIsNeedShowViewers.hashCode()
        result = 31 * result + localIsNeedShowLocation.hashCode()
        return result
    }

    companion object {
        /**
         * Fixed id values that mark entries for the empty and network-error states rather than
         * real posts.
         */
        const val FAKE_ID_EMPTY = "-1"
        const val FAKE_ID_NETWORK_ERROR = "-2"
        // 列表不同布局item
        const val TYPE_ITEM_MOMENT = 0
        /**
         * These are values for localViewType, whose default 0 equals TYPE_ITEM_MOMENT.
         */
        const val TYPE_ITEM_EMPTY = 1
    }
}
