// Stand-in for the Aliyun identity SDK's OCR screen customisation (an obfuscated internal; SDK not served), which
// the tree's copies of its screens call as config.OcrUiConfigHolder and ocrui.Continuation2: the colours an app may
// set for the OCR result screens. The app sets none, so each gives the SDK's default colour (the resource passed in).
package config;

import com.aliyun.identity.platform.api.IdentityPlatform;

public final class OcrUiConfigHolder {
    public static final OcrUiConfigHolder uiConfig = new OcrUiConfigHolder();

    public int getOcrResultInfoBorderColor(int defaultColor) { return color(defaultColor); }

    public int getOcrResultInfoTitleColor(int defaultColor) { return color(defaultColor); }

    public int getOcrResultInfoContentColor(int defaultColor) { return color(defaultColor); }

    private static int color(int res) { return IdentityPlatform.getInstance().ctx.getColor(res); }
}
