package os.social.android.widget

import app.layout.FxAnimatorHolder

/**
 * The room float view's animation holder: FxAnimatorHolder's animators and bounds as they are.
 */
class FloatViewAnimation : FxAnimatorHolder()
