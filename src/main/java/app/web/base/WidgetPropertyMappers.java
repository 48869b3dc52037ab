/*
 * Registers more view properties with an inspection PropertyMapper, one property per call. The
 * mapper method is chosen by value kind: int, boolean, object, gravity or int flag. Each call
 * returns the id the mapper assigns, which a caller keeps to supply that property's value later. A
 * few methods bind to a fixed android.R.attr id and take only the mapper. The remaining methods
 * set a shortcut, WebView or CoordinatorLayout option directly on the object passed in.
 */
package app.web.base;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.inspector.PropertyMapper;
import android.webkit.WebSettings;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.function.IntFunction;

/**
 * Helpers for {@link PropertyMapper}, {@link android.content.pm},
 * {@link androidx.coordinatorlayout.widget} and {@link android.webkit} calls.
 */
public final class WidgetPropertyMappers {
    public static int mapThumbTintMode(PropertyMapper properties, int propertyId) {
        // Tint modes are mapped as objects because the value read back is not a primitive.
        return properties.mapObject("thumbTintMode", propertyId);
    }
    public static int mapTrackTintMode(PropertyMapper properties, int propertyId) {
        return properties.mapObject("trackTintMode", propertyId);
    }
    public static int mapShowText(PropertyMapper properties, int propertyId) {
        // mapBoolean makes the inspector show true or false rather than an int.
        return properties.mapBoolean("showText", propertyId);
    }
    public static int mapSwitchPadding(PropertyMapper properties, int propertyId) {
        return properties.mapInt("switchPadding", propertyId);
    }
    public static int mapBaselineAligned(PropertyMapper propertyMapper) {
        // Fixed to the framework baselineAligned attribute, so callers pass only the mapper.
        return propertyMapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }
    public static int mapDrawableTint(PropertyMapper properties, int propertyId) {
        return properties.mapObject("drawableTint", propertyId);
    }
    public static int mapShowDividers(PropertyMapper properties, int propertyId, IntFunction getter) {
        // getter turns the stored bit mask into the set of flag names the inspector shows.
        // mapIntFlag is used because several divider positions can be set at once.
        return properties.mapIntFlag("showDividers", propertyId, getter);
    }
    public static void setLongLived(ShortcutInfo.Builder builder, boolean longLived) {
        // Passes the flag straight to the builder; it only reaches the ShortcutInfo when build is
        // called afterwards.
        builder.setLongLived(longLived);
    }
    public static void setForceDarkOn(WebSettings settings) {
        // Sets force dark on this WebSettings only; the opposite setting lives in
        // PropertyMapperHelper.
        settings.setForceDark(WebSettings.FORCE_DARK_ON);
    }
    public static void saveAttributeData(CoordinatorLayout layout, Context context, int[] styleable, AttributeSet attrs, TypedArray a, int defStyleAttr) {
        // Records where each styled attribute came from for the layout inspector. defStyleRes is
        // fixed at 0, so only defStyleAttr is reported as a default style source.
        layout.saveAttributeDataForStyleable(context, styleable, attrs, a, defStyleAttr, /*defStyleRes=*/0);
    }
    public static int mapGravity(PropertyMapper propertyMapper) {
        // mapGravity makes the inspector show the int as gravity flag names rather than a number.
        return propertyMapper.mapGravity("gravity", android.R.attr.gravity);
    }
    public static int mapAutoSizeMinTextSize(PropertyMapper properties, int propertyId) {
        return properties.mapInt("autoSizeMinTextSize", propertyId);
    }
    public static int mapTitleMarginStart(PropertyMapper properties, int propertyId) {
        return properties.mapInt("titleMarginStart", propertyId);
    }
    public static int mapContentInsetEnd(PropertyMapper properties, int propertyId) {
        return properties.mapInt("contentInsetEnd", propertyId);
    }
    public static int mapContentInsetRight(PropertyMapper properties, int propertyId) {
        return properties.mapInt("contentInsetRight", propertyId);
    }
    public static int mapNavigationIcon(PropertyMapper properties, int propertyId) {
        return properties.mapObject("navigationIcon", propertyId);
    }
    public static int mapCollapseContentDescription(PropertyMapper properties, int propertyId) {
        // Text values such as descriptions and titles are CharSequence, so they go through
        // mapObject.
        return properties.mapObject("collapseContentDescription", propertyId);
    }
    public static int mapTitle(PropertyMapper properties, int propertyId) {
        return properties.mapObject("title", propertyId);
    }
    public static int mapImeOptions(PropertyMapper propertyMapper) {
        // imeOptions is mapped as a plain int, so the inspector shows the raw option bits, not
        // named flags.
        return propertyMapper.mapInt("imeOptions", android.R.attr.imeOptions);
    }
    public static int mapButtonTint(PropertyMapper properties, int propertyId) {
        return properties.mapObject("buttonTint", propertyId);
    }
    public static int mapTextOff(PropertyMapper properties) {
        // Bound to the framework textOff attribute id, matching how textOn is mapped.
        return properties.mapObject("textOff", android.R.attr.textOff);
    }
    public static int mapCheckMarkTintMode(PropertyMapper properties, int propertyId) {
        return properties.mapObject("checkMarkTintMode", propertyId);
    }
    public static int mapDivider(PropertyMapper properties, int propertyId) {
        // The divider is a drawable, so it is mapped as an object.
        return properties.mapObject("divider", propertyId);
    }
    public static int mapQueryHint(PropertyMapper properties, int propertyId) {
        return properties.mapObject("queryHint", propertyId);
    }
}
