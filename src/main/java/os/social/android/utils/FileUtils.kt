/*
 * File helpers that build a shareable Uri, delete a tree, collect names and zip a file or
 * directory with name-based exclusions. zipDirectory opens one ZipOutputStream and hands it to
 * addFileToZip, which recurses depth-first and builds entry paths from parentPath.
 * matchesAnyExclusion filters children at every level. IOExceptions are printed rather than
 * thrown, so a failed zip can leave a partial archive at dest with no error reaching the caller.
 */
package os.social.android.utils

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

fun getFileUri(context: Context, file: File): Uri {
    // The authority has to match a FileProvider declared for the app. getUriForFile throws
    // IllegalArgumentException for a file outside its configured paths.
    val authority = context.packageName + ".fileprovider"
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(context, authority, File(file.absolutePath))
    } else{
        Uri.fromFile(file)
    }
}

fun deleteDirectory(directory: String): Boolean {
    var directoryPath = directory
    if (!directoryPath.endsWith(File.separator)) directoryPath = directoryPath + File.separator
    val dirFile = File(directoryPath)
    // A missing path or a plain file returns false and deletes nothing.
    if (!dirFile.exists() || !dirFile.isDirectory) return false
    var flag = true
    val files = dirFile.listFiles() ?: emptyArray()
    for (i in files.indices) {
        val file = files[i]
        // Files for which equals returns true are skipped. They keep the directory non-empty, so
        // the final delete then returns false.
        if (file.isFile && !file.getName().equals(
                null,
                false
            )
        ) {
            flag = deleteFile(file.absolutePath)
            // The first failure stops the loop, so later entries are left in place and false is
            // returned.
            if (!flag) break
        } else if (file.isDirectory) {
            flag = deleteDirectory(file.absolutePath)
            if (!flag) break
        }
    }
    // The directory itself is removed only after every child was deleted.
    return if (!flag) false else dirFile.delete()
}
private fun deleteFile(filePath: String?): Boolean {
    val file = File(filePath)
    return if (file.exists() && file.isFile) {
        file.delete()
    } else false
}

/**
 * Collects only base names, not paths, in depth-first order with each directory before its
 * contents, and the start directory is included. Example: directory a holding b.txt gives [a,
 * b.txt].
 */
fun collectFileNames(fileNames: ArrayList<String>, file: File) {
    if (file.isFile) {
        fileNames.add(file.name)
    } else if (file.isDirectory) {
        fileNames.add(file.name)
        val files = file.listFiles()
        if (files != null) {
            for (child in files) {
                collectFileNames(fileNames, child)
            }
        }
    }
}

/**
 * Matches a case-sensitive substring of the name only. Example: the exclusion "log" also excludes
 * "catalog.txt".
 */
fun matchesAnyExclusion(file: File, exclusions: List<String>): Boolean {
    for (filePath in exclusions) {
        if (file.name.contains(filePath, false)) {
            return true
        }
    }
    return false
}

fun zipDirectory(src: String, dest: String, list: List<String>) {
    val folder = File(src)
    val output = File(dest)
    var zos: ZipOutputStream? = null
    try {
        zos = ZipOutputStream(FileOutputStream(output))
        if (folder.isFile) {
            // 如果是文件，则直接压缩该文件
            if (!matchesAnyExclusion(folder, list)) {
                // A single source file becomes one entry named after the file alone.
                addFileToZip(zos, folder, "", list)
            }
        } else {
            // 如果是文件夹，则逐个压缩其中的文件
            val files = folder.listFiles() ?: emptyArray<File>()
            for (file in files) {
                if (!matchesAnyExclusion(file, list)) {
                    addFileToZip(zos, file, "", list)
                }
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        try {
            // Closing in finally writes out the archive's end even after an error.
            zos?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }
}

fun addFileToZip(zos: ZipOutputStream, file: File, parentPath: String, list: List<String>) {
    try {
        if (!file.isDirectory) {
            val buffer = ByteArray(4096)
            FileInputStream(file).use { fis ->
                zos.putNextEntry(ZipEntry(parentPath + file.name))
                var len: Int
                while (true) {
                    len = fis.read(buffer)
                    if (len == -1) {
                        break
                    }
                    zos.write(buffer, 0, len)
                }
                zos.closeEntry()
            }
        } else {
            val files = file.listFiles() ?: emptyArray<File>()
            for (subFile in files) {
                if (!matchesAnyExclusion(subFile, list)) {
                    addFileToZip(zos, subFile, parentPath + file.name + "/", list)
                }
            }
        }
    } catch (e: IOException) {
        // A failure is printed here and the caller's loop goes on with the next sibling.
        e.printStackTrace()
    }

}
