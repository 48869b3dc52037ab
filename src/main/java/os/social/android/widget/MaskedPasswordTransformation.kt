/*
 * Replaces a field's shown text with a bullet-masked view of the same length, built fresh on each
 * call.
 */
package os.social.android.widget

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * 密码掩码转换方法，使用圆点(•)显示密码字符
 */
class MaskedPasswordTransformation : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        return MaskedCharSequence(source)
    }
}
