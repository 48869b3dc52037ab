package com.aliyun.identity.ocr.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.EditText;

import com.aliyun.identity.ocr.R;

import ocrui.Continuation2;

/**
 * Each constructor recolors the background only after super() has set it up from XML or the theme.
 */
public class OcrEditText extends EditText {
    /**
     * Simple constructor to use when creating a view from code.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public OcrEditText(Context context) {
        super(context);
        applyBackgroundColor();
    }

    /**
     * Tints a GradientDrawable background with the configured OCR result content color.
     */
    public final void applyBackgroundColor() {
        // Final because the constructors call it, so a subclass cannot override it and run before
        // its own fields are initialised.
        Drawable background = getBackground();
        // Only a GradientDrawable background is recolored; a null background or any other drawable
        // type is left unchanged.
        if (background instanceof GradientDrawable) {
            GradientDrawable drawable = (GradientDrawable) background;
            drawable.setColor(Continuation2.customParams.getOcrResultInfoContentColor(R.color.identity_ocr_frame_color_F7F7F7));
            setBackground(drawable);
        }
    }

    /**
     * Constructor that is called when inflating a EditText from XML. This is called
     * when a EditText is declared in a layout.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public OcrEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBackgroundColor();
    }

    /**
     * Perform inflation from XML and apply a class-specific base style from a
     * theme attribute.
     *
     * @param context      The Context the view is running in, through which it can
     *                     access the current theme, resources, etc.
     * @param attrs        The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a
     *                     reference to a style resource that supplies default values for
     *                     the view. Can be 0 to not look for defaults.
     */
    public OcrEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyBackgroundColor();
    }
}
