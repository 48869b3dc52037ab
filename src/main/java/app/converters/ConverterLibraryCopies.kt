/*
 * Two classes that each serve as one of several single-method interfaces and pick their behaviour
 * from `$callsiteId`, fixed at construction and their only state. `apply` converts between media3
 * values and their `Bundle` forms, in the direction the id selects. `getInterpolation` also
 * switches on the id, while the remaining interface methods forward their arguments without
 * looking at it. `DispatchAdapterCopyHelpers.checkedBuilder` returns a new builder holding only
 * `start`.
 */
package app.converters

// The merged-lambda halves of BundleConverter and DispatchAdapter: they call obfuscated internals of
// media3 and constraintlayout that the real libraries do not expose, and nothing constructs them.
// They stay in the exclusion file; their helper companions compile in BundleConverter.kt/DispatchAdapter.kt.

import android.os.Bundle
import android.view.SurfaceView
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.fragment.app.Fragment
import androidx.media3.common.DebugViewProvider
import androidx.media3.common.FlagSet
import androidx.media3.common.Format
import androidx.media3.common.Label
import androidx.media3.common.MediaItem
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
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController
import androidx.media3.exoplayer.mediacodec.i_2
import app.functions.ValueConverter
import app.functions.ValueMapper
import app.render.RenderItem
import app.transforms.ValueTransformer
import kotlin.math.sin

/**
 * The id decides the results of `apply` and `getInterpolation`; `onLoudnessParameterUpdate`
 * returns the same result for every id.
 */
class BundleConverterCopy(@JvmField val `$callsiteId`: Int) : ValueConverter, Interpolator, ValueTransformer,
    LoudnessCodecController.LoudnessParameterUpdateListener {

  /**
   * The input must be the type the id expects, or the cast throws `ClassCastException`. For
   * example, id 24 needs a `Bundle` and yields a `SubtitleConfiguration`, while any unlisted id,
   * such as 0 or 22, falls to the else branch and needs a `Cue`.
   */
  public override fun apply(input: Any?): Any? = when (`$callsiteId`) {
          21 -> (input as Label).toBundle()
          23 -> (input as StreamKey).toBundle()
          24 -> MediaItem.SubtitleConfiguration.fromBundle(input as Bundle)
          25 -> Timeline.Period.fromBundle(input as Bundle)
          26 -> TrackSelectionOverride.fromBundle(input as Bundle)
          else -> (input as Cue).toBinderBasedBundle()
      }

  /**
   * Only id 13 takes the first branch; every other id uses the second.
   */
  public override fun getInterpolation(progress: Float): Float = when (`$callsiteId`) {
          13 -> Transition.f(progress)
          else -> Transition.g(progress)
          }

  public override fun onLoudnessParameterUpdate(updatedParams: Bundle): Bundle = i_2.a(updatedParams)
}

/**
 * Same scheme: `apply` and `getInterpolation` switch on the id, while `buildCacheKey`,
 * `getDebugPreviewSurfaceView` and both `invoke` overloads return or do the same for every id.
 */
class DispatchAdapterCopy(@JvmField val `$callsiteId`: Int) : ValueMapper, Interpolator, DebugViewProvider, ValueTransformer,
    ListenerSet.Event<Any?>, CacheKeyFactory, ListenerSet.IterationFinishedEvent<Any?> {

  /**
   * Some types are read here and written in `BundleConverterCopy` under other ids. For example,
   * `StreamKey` is read by id 21 here and written by id 23 there, and `TrackSelectionOverride` is
   * written by id 24 here and read by id 26 there.
   */
  public override fun apply(input: Any?): Any? = when (`$callsiteId`) {
          20 -> Format.a(input as Label)
          21 -> StreamKey.fromBundle(input as Bundle)
          23 -> Timeline.Window.fromBundle(input as Bundle)
          24 -> (input as TrackSelectionOverride).toBundle()
          25 -> Tracks.Group.fromBundle(input as Bundle)
          else -> Cue.fromBundle(input as Bundle)
      }

  public override fun buildCacheKey(spec: DataSpec): String = androidx.media3.datasource.cache.a_2.a(spec)

  public override fun getDebugPreviewSurfaceView(width: Int, height: Int): SurfaceView? =
      androidx.media3.common.b_2.a(width, height)

  public override fun getInterpolation(input: Float): Float = when (`$callsiteId`) {
      13 -> Transition.h(input)
      else -> Transition.c(input)
  }

  /**
   * This overload implements `ListenerSet.Event`; the listener must be a `Player.Listener`, and
   * each call reports a rendered first frame to it.
   */
  public override fun invoke(listener: Any?) {
    (listener as Player.Listener).onRenderedFirstFrame()
  }

  /**
   * This overload implements `ListenerSet.IterationFinishedEvent`; the listener must be an
   * `AnalyticsListener`, and the flags are passed along unchanged.
   */
  public override fun invoke(listener: Any?, eventFlags: FlagSet) {
    DefaultAnalyticsCollector.p0(listener as AnalyticsListener, eventFlags)
  }
}

// DispatchAdapter's helper over the absent RenderItem type.
object DispatchAdapterCopyHelpers {
    // sequence and item are checked for null on entry.
    @JvmStatic
    fun checkedBuilder(sequence: CharSequence, sequenceName: String, item: RenderItem, itemName: String,
        start: CharSequence?): StringBuilder = StringBuilder().append(start)

}
