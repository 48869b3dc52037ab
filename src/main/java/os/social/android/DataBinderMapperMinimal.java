package os.social.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Smallest app data-binding mapper the screens on BaseActivity (the login, phone, SMS-code and
 * registration screens; DataBindingUtil.setContentView/inflate/bind) need while start's
 * DataBinderMapperImpl.java, whose cases build many other parts' bindings that do not compile yet,
 * stays in the exclusion file: a view inflated from layout {@code name} (root tag
 * {@code layout/name_0}) is bound by {@code os.social.android.databinding.<Name>BindingImpl}'s
 * generated constructor, (DataBindingComponent, View) or (View, DataBindingComponent). Layouts
 * whose Impl has neither, and merge-root layouts, are bound by the app's DataBinderMapperImpl.
 * Used by androidx.databinding.DataBinderMapperImpl (DataBinderMapperImplMinimal.java); delete both
 * minimal files when this package's DataBinderMapperImpl.java leaves the exclusion file.
 */
public class DataBinderMapperMinimal extends DataBinderMapper {
  /** The app's own mapper, for the layouts whose Impl has no generated constructor. */
  private static final DataBinderMapper ORIGINAL = new DataBinderMapperImpl();

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    String name;
    try {
      name = view.getResources().getResourceEntryName(layoutId);
    } catch (RuntimeException e) {
      return null;
    }
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    Class<?> impl;
    try {
      impl = Class.forName("os.social.android.databinding." + camel(name) + "BindingImpl");
    } catch (ClassNotFoundException e) {
      return ORIGINAL.getDataBinder(component, view, layoutId);
    }
    try {
      for (Constructor<?> c : impl.getConstructors()) {
        Class<?>[] types = c.getParameterTypes();
        if (types.length != 2) continue;
        if (types[0] == DataBindingComponent.class && types[1] == View.class) {
          return (ViewDataBinding) c.newInstance(component, view);
        }
        if (types[0] == View.class && types[1] == DataBindingComponent.class) {
          return (ViewDataBinding) c.newInstance(view, component);
        }
      }
      return ORIGINAL.getDataBinder(component, view, layoutId);
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) throw (RuntimeException) cause;
      if (cause instanceof Error) throw (Error) cause;
      throw new RuntimeException(cause);
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return ORIGINAL.getDataBinder(component, views, layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      return R.layout.class.getField(tag.substring("layout/".length(), tag.length() - 2)).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * activity_phone_login → ActivityPhoneLogin; the room layouts' bindings are named with CylaRa for
   * audio_room (activity_audio_room_search → ActivityCylaRaSearch), as in DataBinderMapperImpl.java.
   */
  private static String camel(String name) {
    StringBuilder out = new StringBuilder();
    for (String part : name.replace("audio_room", "cyla_ra").split("_")) {
      if (!part.isEmpty()) out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
    }
    return out.toString();
  }
}
