/*
 * Declares one read-only FrameLayout that implementers expose as their container.
 */
package holder

import android.widget.FrameLayout

interface ContainerProvider {

    /**
     * @return 容器
     */
    val containerView: FrameLayout

}
