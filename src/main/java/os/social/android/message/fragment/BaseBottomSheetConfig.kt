/*
 * Describes a bottom sheet's display settings and sends them between Android components as a
 * Parcelable. writeToParcel and ParcelCreator.createFromParcel must write and read the fields in
 * the same order. The callback is held only as a weak reference and is not in the constructor, so
 * copy, equals and parceling all leave it out.
 */
package os.social.android.message.fragment

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.lang.ref.WeakReference
import os.social.android.R

/**
 * 定义为data class，天然支持可拷贝
 * 同优雅的实现Parcelable，支持在Intent和Activity、Fragment之间传递
 * 属性给var还是val？  主要是弱引用callback，无法通过copy修改
 */
@Keep
data class BaseBottomSheetConfig(
    // 半屏显示的高比例（0~1）
    val peekHeightRatio: Float = 0.8f,

    val title: String = "Title",

    // 是否可通过滑动内容展开成全屏
    val isDraggable: Boolean = true,

    // 若有特殊需求，可额外携带数据给需求使用方
    val extraParams: Bundle? = null,

    // BottomSheet内容页的背景
    var defaultBgResId: Int? = R.drawable.bg_dialog_top_radius,

    // 是否是沉浸式的
    val isImmersive: Boolean = false,
) : Parcelable {
    /**
     * Passes its arguments by name into the primary constructor, so title and isImmersive keep
     * their defaults ("Title" and false).
     */
    constructor(peekHeightRatio: Float, isDraggable: Boolean, arguments: Bundle?, backgroundRes: Int?) :
        this(peekHeightRatio, isDraggable = isDraggable, extraParams = arguments, defaultBgResId = backgroundRes)

    /**
     * Holds the callback weakly so this config does not keep the listener alive; once it is
     * collected, callback returns null.
     */
    private var weakCallback: WeakReference<HalfDialogCallback>? = null

    var callback: HalfDialogCallback?
        get() {
            return weakCallback?.get()
        }
        set(value) {
            weakCallback = value?.let { WeakReference(it) }
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(peekHeightRatio)
        dest.writeString(title)
        dest.writeInt(if (isDraggable) 1 else 0)
        dest.writeBundle(extraParams)
        // The nullable resource id is written as a presence flag, then the value: null gives [0],
        // and 5 gives [1, 5].
        if (defaultBgResId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(defaultBgResId!!)
        }
        dest.writeInt(if (isImmersive) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseBottomSheetConfig> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<BaseBottomSheetConfig> {
        override fun createFromParcel(parcel: Parcel): BaseBottomSheetConfig {
            val peekHeightRatio = parcel.readFloat()
            val title = parcel.readString()
            val isDraggable = parcel.readInt() != 0
            // Bundle contents are loaded with this class's class loader.
            val extraParams = parcel.readBundle(BaseBottomSheetConfig::class.java.classLoader)
            val hasBg = parcel.readInt() != 0
            var desDefaultId: Int? = null
            if (hasBg) {
                desDefaultId = parcel.readInt()
            }
            val isImmersive = parcel.readInt() != 0
            // The callback is not parceled, so a recreated config always starts with a null
            // callback.
            return BaseBottomSheetConfig(
                peekHeightRatio,
                title!!,
                isDraggable,
                extraParams,
                desDefaultId, isImmersive
            )

        }

        override fun newArray(size: Int): Array<BaseBottomSheetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
