/*
 * Wraps a File as a loaded resource; nothing is read or held beyond the File itself.
 */
package app.imageload;

import androidx.annotation.NonNull;

import e2.k;

import java.io.File;

import k1.m_2;

public final class FileResource implements m_2 {
    public final File file;

    public FileResource(File file) {
        k.c(file, "Argument must not be null");
        this.file = file;
    }

    @NonNull
    @Override
    public final Class<File> a() {
        // Returns the runtime class of the held File.
        return (Class<File>) this.file.getClass();
    }

    @NonNull
    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final int getSize() {
        // Reports 1 regardless of file length.
        return 1;
    }

    @Override
    public final void recycle() {
    }
}
