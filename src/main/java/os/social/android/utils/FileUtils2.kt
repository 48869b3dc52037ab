/*
 * Resolves content and file URIs to filesystem paths, and turns a batch of URIs into file URIs.
 * getFilePathFromUri branches on whether the URI is a document URI and on its authority. It uses
 * the external storage root, the display name under Download, an id carried in the document id, or
 * a query of the _data column through getDataColumn. getFileUris calls it for each URI and
 * succeeds only if every one resolves. Unresolved cases return null, and exceptions that escape
 * getDataColumn or the id split are caught by getFileUris.
 */
package os.social.android.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.util.ArrayList

object FileUtils2 {
    fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        // Returns the _data value of the first row, or null when there is no cursor or no rows.
        // The finally block closes the cursor on both paths. A null uri throws, and query
        // exceptions go to the caller.
        val cursor = context.contentResolver.query(uri!!, arrayOf("_data"), selection, selectionArgs, null)

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndexOrThrow("_data")
                    return cursor.getString(columnIndex)
                }
            } finally {
                cursor.close()
            }
        }
        return null
    }

    /**
     * 根据uri获取文件路径
     */
    fun getFilePathFromUri(context: Context, uri: Uri): String? {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents" == uri.authority) {
                // An id such as primary:DCIM/a.jpg becomes the external storage root followed by
                // /DCIM/a.jpg. Ids on other volumes fall through to the final null.
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()
                if ("primary".equals(split[0], ignoreCase = true)) {
                    return String.format(
                        "%s/%s",
                        Environment.getExternalStorageDirectory().toString(),
                        split[1]
                    )
                }
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                // The display name is tried first, and used only when that file exists directly under Download.
                var fileName: String? = null
                try {
                    context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                        .use { cursor ->
                            fileName = if (cursor != null && cursor!!.moveToFirst()) {
                                cursor!!.getString(cursor!!.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                            } else {
                                null
                            }
                        }
                } catch (e: Throwable) {
                    // Failures while reading the display name are only printed, which leaves
                    // fileName null so the id-based lookups below still run.
                    e.printStackTrace()
                }
                if (fileName != null && !fileName.isEmpty()) {
                    val downloadPath = String.format(
                        "%s/Download/%s",
                        Environment.getExternalStorageDirectory().toString(),
                        fileName
                    )
                    if (File(downloadPath).exists()) {
                        return downloadPath
                    }
                }
                val docId = DocumentsContract.getDocumentId(uri)
                val idarray = docId.split(":".toRegex()).toTypedArray()
                // An id of the form raw: followed by an absolute path already carries the path and
                // is returned as is.
                if (idarray.size == 2 && "raw" == idarray[0]) {
                    return idarray[1]
                } else {
                    val contentUriPrefixesToTry = arrayOf(
                        "content://downloads/public_downloads",
                        "content://downloads/my_downloads",
                        "content://downloads/all_downloads"
                    )
                    // Each prefix is joined with the whole id, and the first non-blank path wins.
                    // An exception on one prefix is printed and the next one is tried; if none
                    // succeed, the method ends at the final null.
                    for (contentUriPrefix in contentUriPrefixesToTry) {
                        val contentUri = Uri.parse("$contentUriPrefix/$docId")
                        try {
                            val path = getDataColumn(context, contentUri, null, null)
                            if (path != null && !path.isBlank()) {
                                return path
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }

                    }
                }
            } else if ("com.android.providers.media.documents" == uri.authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()
                var contentUri: Uri? = null
                // The type before the colon selects the MediaStore collection, with any other type
                // using the general external files collection. The part after the colon is the row
                // id, so image:42 queries Images for _id 42.
                when (split[0]) {
                    "image" -> {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    else -> {
                        contentUri = MediaStore.Files.getContentUri("external")
                    }
                }

                val selection = "_id=?"
                val selectionArgs = arrayOf<String>(split[1])
                return getDataColumn(context, contentUri, selection, selectionArgs)
            }
        } else {
            if ("content".equals(uri.scheme, ignoreCase = true)) {

                // Return the remote address
                return if ("com.google.android.apps.photos.content" == uri.authority) uri.getLastPathSegment() else getDataColumn(
                    context,
                    uri,
                    null,
                    null
                )

            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                return uri.path
            }
        }
        return null
    }

    /**
     * Works as all or nothing: an empty input, any URI whose path is null or blank, or any
     * exception gives null. Otherwise each path becomes a file URI, in input order.
     */
    fun getFileUris(context: Context, uris: Array<Uri>): Array<Uri>? {
        try {
            if (uris.isNotEmpty()) {
                val fileUris = ArrayList<Uri>(uris.size)
                for (uri in uris) {
                    val path = FileUtils2.getFilePathFromUri(context, uri)
                    if (path == null || path.isBlank()) {
                        return null
                    }
                    fileUris.add(Uri.fromFile(File(path)))
                }
                return fileUris.toTypedArray()
            }
            return null
        } catch (e: Throwable) {
            e.printStackTrace()
            return null
        }

    }
}
