/*
 * Copies an InputStream into a file through a 65536-byte buffer borrowed from an array pool. It
 * returns true only when the whole stream was written and the file closed without error.
 */
package app.resource.loader;

import android.util.Log;

import androidx.annotation.NonNull;

import app.resource.encode.Encoder;
import app.resource.encode.Options;
import app.resource.pool.ArrayPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamFileEncoder implements Encoder<InputStream> {
    public final ArrayPool pool;

    public StreamFileEncoder(ArrayPool byteArrayPool) {
        this.pool = byteArrayPool;
    }

    @Override
    public boolean write(@NonNull InputStream data, @NonNull File file, @NonNull Options options) {
        boolean isSuccess = false;
        // The borrowed buffer must go back to the pool, which is why the put sits in finally.
        byte[] buffer = pool.get(65536, byte[].class);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            int length;
            // read returns -1 at end of stream; a short read writes only length bytes, so a final
            // 100-byte chunk writes just those 100.
            while ((length = data.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
            }
            // Closing inside try means a close failure counts as a failed write. The second close
            // in finally only matters when an exception came first.
            fos.close();
            isSuccess = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream",  e);
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {}
            }
            pool.put(buffer);
        }
        return isSuccess;
    }
}
