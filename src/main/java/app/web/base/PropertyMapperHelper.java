/*
 * Registers single view properties with an inspection PropertyMapper. Each call names one property
 * and picks the mapper method by value kind: int, boolean, object, resource id or int enum. It
 * returns the id the mapper assigns, which the caller keeps to supply that property's value later.
 * Some methods bind to a fixed android.R.attr id instead of taking one. Two methods instead change
 * a Window or WebSettings flag on the object passed in.
 */
package app.web.base;

import android.view.Window;
import android.view.inspector.PropertyMapper;
import android.webkit.WebSettings;

import java.util.function.IntFunction;

/**
 * Helpers for {@link PropertyMapper}, {@link android.view.Window} and
 * {@link android.webkit.WebSettings} calls.
 */
public final class PropertyMapperHelper {
    public static int mapThumbTextPadding(PropertyMapper properties, int propertyId) {
        // Mapped as int, so the inspector shows the padding as a plain number.
        return properties.mapInt("thumbTextPadding", propertyId);
    }
    public static int mapTrack(PropertyMapper properties, int propertyId) {
        // mapObject is used because the value read back is an object rather than a primitive.
        return properties.mapObject("track", propertyId);
    }
    public static int mapSplitTrack(PropertyMapper properties, int propertyId) {
        // mapBoolean makes the inspector show true or false rather than an int.
        return properties.mapBoolean("splitTrack", propertyId);
    }
    public static int mapTitleMarginTop(PropertyMapper properties, int propertyId) {
        return properties.mapInt("titleMarginTop", propertyId);
    }
    public static int mapMaxWidth(PropertyMapper propertyMapper) {
        // Uses the framework attribute id, so unlike most methods here it takes no propertyId.
        return propertyMapper.mapInt("maxWidth", android.R.attr.maxWidth);
    }
    public static int mapBackgroundTint(PropertyMapper properties, int propertyId) {
        return properties.mapObject("backgroundTint", propertyId);
    }
    public static int mapOrientation(PropertyMapper propertyMapper, IntFunction mapping) {
        // mapping turns each stored int into the name the inspector shows for it.
        return propertyMapper.mapIntEnum("orientation", android.R.attr.orientation, mapping);
    }
    public static void disableStatusBarContrast(Window window) {
        // false stops the system from adding a contrast scrim behind a transparent status bar.
        window.setStatusBarContrastEnforced(false);
    }
    public static void setForceDarkOff(WebSettings settings) {
        // FORCE_DARK_OFF keeps the WebView from darkening page content automatically.
        settings.setForceDark(WebSettings.FORCE_DARK_OFF);
    }
    public static int mapTextOn(PropertyMapper properties) {
        // Bound to the framework textOn attribute id, so only the mapper is passed.
        return properties.mapObject("textOn", android.R.attr.textOn);
    }
    public static int mapDrawableTintMode(PropertyMapper properties, int propertyId) {
        return properties.mapObject("drawableTintMode", propertyId);
    }
    public static int mapContentInsetEndWithActions(PropertyMapper properties, int propertyId) {
        return properties.mapInt("contentInsetEndWithActions", propertyId);
    }
    public static int mapContentInsetStart(PropertyMapper properties, int propertyId) {
        return properties.mapInt("contentInsetStart", propertyId);
    }
    public static int mapLogo(PropertyMapper properties, int propertyId) {
        return properties.mapObject("logo", propertyId);
    }
    public static int mapMenu(PropertyMapper properties, int propertyId) {
        return properties.mapObject("menu", propertyId);
    }
    public static int mapPopupTheme(PropertyMapper properties, int propertyId) {
        // mapResourceId marks the int as a resource reference, so the inspector can show it as a
        // resource name instead of a raw number.
        return properties.mapResourceId("popupTheme", propertyId);
    }
    public static int mapTitleMarginBottom(PropertyMapper properties, int propertyId) {
        return properties.mapInt("titleMarginBottom", propertyId);
    }
    public static int mapAutoSizeStepGranularity(PropertyMapper properties, int propertyId) {
        // The granularity is mapped as a plain int with no unit conversion.
        return properties.mapInt("autoSizeStepGranularity", propertyId);
    }
    public static int mapButtonTintMode(PropertyMapper properties, int propertyId) {
        return properties.mapObject("buttonTintMode", propertyId);
    }
    public static int mapTint(PropertyMapper properties, int propertyId) {
        return properties.mapObject("tint", propertyId);
    }
    public static int mapDividerPadding(PropertyMapper properties, int propertyId) {
        return properties.mapInt("dividerPadding", propertyId);
    }
}
