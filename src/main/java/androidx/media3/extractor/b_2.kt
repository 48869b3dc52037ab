package androidx.media3.extractor

import android.os.Parcel
import com.amazonaws.regions.Region
import com.google.android.gms.internal.mlkit_common.zzay
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty1
import os.social.android.account.AccountCenter
import os.social.android.request.data.config.AppConfig
import web.WebEvent

/**
 * 多个回调接口的共用实现，按 [a] 选择具体行为。
 */
class b_2(@JvmField val a: Int) {
    companion object {
        /**
         * Overflow wraps silently. For example, base 1, factor 31 and text "a" (hash 97) give (97
         * + 1) * 31 = 3038.
         */
        @JvmStatic
        fun a(base: Int, factor: Int, text: String): Int = (text.hashCode() + base) * factor

        /**
         * Uses the List hash contract, so equal lists give equal results. For example, listOf(1)
         * hashes to 32, so base 2 and factor 3 give (32 + 2) * 3 = 102.
         */
        @JvmStatic
        fun b(list: List<*>, base: Int, factor: Int): Int = (list.hashCode() + base) * factor

        @JvmStatic
        fun c(name: String?, domain: String?, regions: ArrayList<Region>): Region {
            // Appends to the caller's list without checking for an equal region already present.
            val region = Region(name, domain)
            regions.add(region)
            return region
        }

        @JvmStatic
        fun d(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
            val protobuf = zzay()
            protobuf.zza(tag)
            // The tag is set before zzb() is read into the descriptor.
            return builder.withProperty(protobuf.zzb()).build()
        }

        @JvmStatic
        fun e(config: AppConfig.Config, name: String?): Boolean? = config.name == name

        @JvmStatic
        fun f(builder: StringBuilder, value: Boolean, suffix: Char): String {
            // Appends to the caller's builder and returns its whole contents. For example, "x=",
            // true and ';' give "x=true;".
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun g(owner: Class<*>, name: String, signature: String, flags: Int, factory: ReflectionFactory): KMutableProperty1<*, *> {
            return factory.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))
        }

        @JvmStatic
        fun h(parcel: Parcel, value: Int, boxed: Int?) {
            // Writes value and then boxed, so a reader must read two ints in that order. A null
            // boxed throws only after value has been written.
            parcel.writeInt(value)
            parcel.writeInt(boxed!!)
        }

        @JvmStatic
        fun i(builder: WebEvent.Builder, key: Int, value: String?, extraValue: String?, extraKey: String?) {
            WebEvent.Builder.reset(builder)
            builder.put(key, value)
            builder.put(extraKey, extraValue)
            builder.commit()
        }

        @JvmStatic
        fun j(builder: StringBuilder, first: Boolean, separator: String?, second: Boolean, suffix: String?) {
            // A null separator or suffix is appended as the text "null".
            builder.append(first)
            builder.append(separator)
            builder.append(second)
            builder.append(suffix)
        }

        /**
         * center is not read. A null accountId matches only when the current id is also null.
         */
        @JvmStatic
        fun k(center: AccountCenter, accountId: String?): Boolean = accountId == AccountCenter.currentAccountId()

        @JvmStatic
        fun l(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
            return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()
        }
    }
}
