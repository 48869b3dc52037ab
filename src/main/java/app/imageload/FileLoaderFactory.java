/*
 * Accepts every model and wraps it in a FileResource without reading the file.
 */
package app.imageload;

import androidx.annotation.NonNull;

import i1.e;
import i1.f_2;

import java.io.File;

import k1.m_2;

public final class FileLoaderFactory implements f_2 {
    @Override
    public final boolean a(@NonNull Object model, @NonNull e options) {
        return true;
    }

    @Override
    public final m_2 b(@NonNull Object model, int width, int height, @NonNull e options) {
        // Width, height and options are ignored; a model that is not a File throws
        // ClassCastException.
        return new FileResource((File) model);
    }
}
