/*
 * Lets string models be loaded by any loader keyed on Uri. The string is turned into a Uri and the
 * work is handed to a delegate. The three nested factories each ask the registry for a Uri loader
 * of one data type and wrap it.
 */
package app.resource.loader;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.resource.encode.Options;

import java.io.File;
import java.io.InputStream;

public final class StringUriLoader<Data> implements ModelLoader<String, Data> {
   public final ModelLoader<Uri, Data> delegate;

   public StringUriLoader(ModelLoader<Uri, Data> uriLoader) {
      this.delegate = uriLoader;
   }

   @Override
   public boolean handles(@NonNull String string) {
      // Accepts every string; unusable ones are rejected later, when buildLoadData returns null.
      return true;
   }

   @Override
   public LoadData<Data> buildLoadData(@NonNull String string, int width, int height, @NonNull Options options) {
      Uri uri;
      // A null or empty string gives no Uri, so the method returns null without asking the
      // delegate.
      if (TextUtils.isEmpty(string)) {
         uri = null;
      } else if (string.charAt(0) == '/') {
         uri = Uri.fromFile(new File(string));
      } else {
         uri = Uri.parse(string);
         String scheme = uri.getScheme();
         // A string without a scheme, such as images/a.png, is treated as a file path rather than
         // a bare Uri.
         if (scheme == null) {
            uri =  Uri.fromFile(new File(string));
         }
      }

      // Returns null when the delegate cannot handle the Uri.
      return uri != null && this.delegate.handles(uri)
              ? this.delegate.buildLoadData(uri, width, height, options)
              : null;
   }

   public static final class StringParcelFileDescriptorFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {
      @Override
      @NonNull
      public ModelLoader<String, ParcelFileDescriptor> build(@NonNull ModelLoaderRegistry multiFactory) {
         return new StringUriLoader<>(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
      }
   }

   public static final class StringStreamFactory implements ModelLoaderFactory<String, InputStream> {
      @Override
      @NonNull
      public ModelLoader<String, InputStream> build(@NonNull ModelLoaderRegistry multiFactory) {
         return new StringUriLoader<>(multiFactory.build(Uri.class, InputStream.class));
      }
   }

   public static final class StringAssetFileDescriptorFactory implements ModelLoaderFactory<String, AssetFileDescriptor> {
      @Override
      public  ModelLoader<String, AssetFileDescriptor> build(@NonNull ModelLoaderRegistry multiFactory) {
         return new StringUriLoader<>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
      }
   }
}
