/*
 * Declares fifteen view classes that add nothing to OsLottieAnimationView: each is open, has an
 * empty body and only forwards its constructor arguments. Layouts and bindings can then name a
 * distinct type per screen, while loading, playback and drawing all come from the shared base.
 */
package os.social.android.widget.lottie

import android.content.Context
import android.util.AttributeSet
import os.social.android.widget.OsLottieAnimationView

// The Lottie views that layouts and bindings name by screen; each is the app's Lottie view.

open class CylaRaAvatarLottieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OsLottieAnimationView(context, attrs)

open class CylaRaLottieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OsLottieAnimationView(context, attrs)

open class ChatLottieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OsLottieAnimationView(context, attrs)

open class CylaRaWaveLottieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OsLottieAnimationView(context, attrs)

open class BrowserLottieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OsLottieAnimationView(context, attrs)

open class BannerLottieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OsLottieAnimationView(context, attrs)

open class LoginLottieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OsLottieAnimationView(context, attrs)

open class ProfileLottieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OsLottieAnimationView(context, attrs)

open class AvatarLottieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OsLottieAnimationView(context, attrs)

open class RechargeLottieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OsLottieAnimationView(context, attrs)

open class FamilyLottieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OsLottieAnimationView(context, attrs)

open class CylaRaEnterRoomLottieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OsLottieAnimationView(context, attrs)

open class CylaRaListLottieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OsLottieAnimationView(context, attrs)

open class CylaRaFloatLottieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OsLottieAnimationView(context, attrs)

/**
 * Changing OsLottieAnimationView changes all fifteen classes at once; behaviour meant for one
 * screen only has to be added in that screen's class.
 */
open class LoadingLottieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OsLottieAnimationView(context, attrs)
