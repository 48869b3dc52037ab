// Stand-in for the Aliyun identity SDK's OCR screen customisation under the name its widgets call
// (ocrui.Continuation2.customParams): the same settings as config.OcrUiConfigHolder.
package ocrui;

import config.OcrUiConfigHolder;

public final class Continuation2 {
    public static final OcrUiConfigHolder customParams = OcrUiConfigHolder.uiConfig;
}
