// Stand-in for libpag's PAGFont (org.libpag, native renderer): a registered font, named by its family and style.
package org.libpag;

import android.content.res.AssetManager;

public class PAGFont {
    public final String fontFamily;
    public final String fontStyle;

    private PAGFont(String fontFamily, String fontStyle) {
        this.fontFamily = fontFamily;
        this.fontStyle = fontStyle;
    }

    public static PAGFont RegisterFont(AssetManager manager, String fileName) {
        String name = fileName.substring(fileName.lastIndexOf('/') + 1).replaceFirst("\\.[^.]*$", "");
        return new PAGFont(name, "Regular");
    }
}
