// Stand-in for libpag's PAGFile (org.libpag, a native renderer that cannot load on the JVM): a loaded file that keeps
// its bytes and the texts/images put into it; it cannot decode layers (it reports none) and lasts a fixed second.
package org.libpag;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class PAGFile {
    public interface LoadListener {
        void onLoad(PAGFile result);
    }

    final byte[] data;
    final Map<Integer, PAGText> texts = new HashMap<>();
    final Map<Integer, PAGImage> images = new HashMap<>();

    private PAGFile(byte[] data) {
        this.data = data;
    }

    public static PAGFile Load(String path) {
        try {
            return path == null ? null : Load(Files.readAllBytes(new File(path).toPath()));
        } catch (IOException e) {
            return null;
        }
    }

    public static void LoadAsync(String path, LoadListener listener) {
        new Thread(() -> listener.onLoad(Load(path))).start();
    }

    public static PAGFile Load(byte[] bytes) {
        return bytes == null || bytes.length == 0 ? null : new PAGFile(bytes);
    }

    /** In microseconds. */
    public long duration() { return 1_000_000L; }
    public int width() { return 0; }
    public int height() { return 0; }
    public int numTexts() { return 0; }
    public int numImages() { return 0; }

    public PAGText getTextData(int index) {
        PAGText text = texts.get(index);
        return text != null ? text : new PAGText();
    }

    public void replaceText(int index, PAGText text) { texts.put(index, text); }
    public void replaceImage(int index, PAGImage image) { images.put(index, image); }
}
