// Stand-in for the ByteDance effect SDK's com.effectsar.labcv.effectsdk.RenderManager (not served; a native GPU
// effect renderer, not rebuilt): the handle the beauty API is configured with; it renders nothing.
package com.effectsar.labcv.effectsdk;

public class RenderManager {
}
