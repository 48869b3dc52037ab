// Stand-in for libpag's PAGText (org.libpag, native renderer): the text properties of a text layer.
package org.libpag;

public class PAGText {
    public String text = "";
    public float fontSize;
    public int fillColor;
    public String fontFamily = "";
    public String fontStyle = "";
}
