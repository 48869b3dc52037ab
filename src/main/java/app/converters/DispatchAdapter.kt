package app.converters

import android.os.Bundle
import android.view.SurfaceView
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.media3.common.DebugViewProvider
import androidx.media3.common.FlagSet
import androidx.media3.common.Format
import androidx.media3.common.Label
import androidx.media3.common.Player
import androidx.media3.common.StreamKey
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.common.text.Cue
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Log
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import app.functions.ValueMapper
import app.render.RenderItem
import app.transforms.ValueTransformer
import kotlin.math.sin

/**
 * One class serves many call sites. $callsiteId is fixed at construction and picks which branch
 * apply and getInterpolation run. The other overrides ignore it.
 */
class DispatchAdapter(@JvmField val `$callsiteId`: Int) : ValueMapper, Interpolator, DebugViewProvider, ValueTransformer,
    ListenerSet.Event<Any?>, CacheKeyFactory, ListenerSet.IterationFinishedEvent<Any?> {

  /**
   * Ids not listed here, including 22, fall through to Cue.fromBundle. An input of the wrong type
   * for the chosen id throws ClassCastException.
   */
  public override fun apply(input: Any?): Any? = when (`$callsiteId`) {
          20 -> Format.a(input as Label)
          21 -> StreamKey.fromBundle(input as Bundle)
          23 -> Timeline.Window.fromBundle(input as Bundle)
          24 -> (input as TrackSelectionOverride).toBundle()
          25 -> Tracks.Group.fromBundle(input as Bundle)
          else -> Cue.fromBundle(input as Bundle)
      }

  /**
   * The cache key does not depend on $callsiteId.
   */
  public override fun buildCacheKey(spec: DataSpec): String = androidx.media3.datasource.cache.a_2.a(spec)

  public override fun getDebugPreviewSurfaceView(width: Int, height: Int): SurfaceView? =
      androidx.media3.common.b_2.a(width, height)

  /**
   * Only id 13 selects Transition.h. Every other id uses Transition.c.
   */
  public override fun getInterpolation(input: Float): Float = when (`$callsiteId`) {
      13 -> Transition.h(input)
      else -> Transition.c(input)
  }

  /**
   * This runs the same way for every $callsiteId. The listener must be a Player.Listener or the
   * cast throws.
   */
  public override fun invoke(listener: Any?) {
    (listener as Player.Listener).onRenderedFirstFrame()
  }

  /**
   * This ignores $callsiteId. The listener must be an AnalyticsListener.
   */
  public override fun invoke(listener: Any?, eventFlags: FlagSet) {
    DefaultAnalyticsCollector.p0(listener as AnalyticsListener, eventFlags)
  }

  // Shared arithmetic and string-building helpers.
  companion object {

    @JvmStatic
    fun sinScaleOffset(angle: Double, scale: Double, offset: Double): Double = sin(angle) * scale + offset

    @JvmStatic
    fun addSubtract(first: Int, second: Int, third: Int, fourth: Int): Int = first + second - third - fourth

    @JvmStatic
    fun appendFormatted(format: String, args: Array<Any?>, builder: StringBuilder, first: Int, second: Int): Int {
      builder.append(String.format(format, *args))
      return first + second
    }

    @JvmStatic
    fun joinInt(value: Int, prefix: String, suffix: String?): String =
        StringBuilder(prefix).append(value).append(suffix).toString()

    @JvmStatic
    fun prefixLong(value: Long, prefix: String): String = StringBuilder(prefix).append(value).toString()

    @JvmStatic
    fun prefixClass(type: Class<*>?, prefix: String): String = StringBuilder(prefix).append(type).toString()

    @JvmStatic
    fun appendExceptionMessage(e: Exception, builder: StringBuilder): String {
      builder.append(e.message)
      return builder.toString()
    }

    @JvmStatic
    fun concatTwo(prefix: String, s: String?): String = StringBuilder(prefix).append(s).toString()

    @JvmStatic
    fun concatFive(prefix: String, s1: String?, s2: String?, s3: String?, s4: String?): String =
        StringBuilder(prefix).append(s1).append(s2).append(s3).append(s4).toString()

    @JvmStatic
    fun appendTwo(builder: StringBuilder, s: String?, s1: String?): String {
      builder.append(s)
      builder.append(s1)
      return builder.toString()
    }

    @JvmStatic
    fun builderWithInt(value: Int, prefix: String, suffix: String?): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    @JvmStatic
    fun builderWithLong(value: Long, prefix: String, suffix: String?): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    // sequence and item are checked for null on entry.
    @JvmStatic
    fun checkedBuilder(sequence: CharSequence, sequenceName: String, item: RenderItem, itemName: String,
        start: CharSequence?): StringBuilder = StringBuilder().append(start)

    @JvmStatic
    fun builderOfThree(prefix: String, s1: String?, s2: String?): StringBuilder =
        StringBuilder(prefix).append(s1).append(s2)

    @JvmStatic
    fun builderOfFive(prefix: String, s1: String?, s2: String?, s3: String?, s4: String?): StringBuilder =
        StringBuilder(prefix).append(s1).append(s2).append(s3).append(s4)

    @JvmStatic
    fun warnWithInt(value: Int, prefix: String, tag: String) {
      Log.w(tag, StringBuilder(prefix).append(value).toString())
    }

    @JvmStatic
    fun appendWithInt(builder: StringBuilder, s: String?, s1: String?, value: Int, s2: String?) {
      builder.append(s)
      builder.append(s1)
      builder.append(value)
      builder.append(s2)
    }
  }
}
