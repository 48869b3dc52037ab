package io.agora.beautyapi.bytedance.common

import android.content.Context
import android.content.res.AssetManager
import android.util.Log
import io.agora.beautyapi.bytedance.BeautyBridge
import java.io.File

/**
 * Utility class for managing ByteDance beauty resources.
 * Handles copying resources from assets to cache directory with version control.
 */
object BeautyResourceAssets {
    const val TAG = "tag_beauty_resource"
    private const val ASSETS_PATH = "beauty_bytedance"
    private const val VERSION_FILE = ".version"

    /**
     * Current resource version.
     */
    const val VERSION = 6

    /**
     * Each entry must exist under the target directory: a directory with at least one child, or a
     * file longer than zero bytes.
     */
    private val VERIFY_FILES = arrayOf(
        "ComposeMakeup.bundle",
        "ModelResource.bundle"
    )
    const val DEBUG = false

    /**
     * Clean directory recursively using Kotlin's walkBottomUp
     */
    private fun cleanDirectory(dir: File) {
        if (dir.exists()) {
            // walkBottomUp visits children before their parents, so each directory is already
            // empty when it is deleted. The walk also deletes dir itself, which is why mkdirs
            // follows. Failed deletes are ignored.
            try {
                // Delete all files and subdirectories recursively using Kotlin's built-in function
                dir.walkBottomUp().forEach { file ->
                    file.delete()
                }
                // Recreate the directory
                dir.mkdirs()
                Log.d(TAG, "Cleaned directory: ${dir.absolutePath}")
            } catch (e: Exception) {
                Log.e(TAG, "Failed to clean directory: ${dir.absolutePath}", e)
            }
        } else {
            // Create the directory if it doesn't exist
            dir.mkdirs()
            Log.d(TAG, "Created new directory: ${dir.absolutePath}")
        }
    }

    /**
     * Copy assets to cache directory using Kotlin's built-in extension functions
     */
    private fun copyAssets(context: Context, targetDir: File) {
        // Create target directory if it doesn't exist
        if (!targetDir.exists()) {
            targetDir.mkdirs()
        }

        // Use the recursive copy method
        copyAssetsRecursively(
            assetManager = context.assets,
            sourcePath = ASSETS_PATH,
            targetDir = targetDir,
            relativePath = ""
        )
    }

    /**
     * Recursively copy assets directory structure
     *
     * @param assetManager The AssetManager to use
     * @param sourcePath The source path in assets
     * @param targetDir The target directory to copy to
     * @param relativePath The relative path for nested files
     */
    private fun copyAssetsRecursively(
        assetManager: AssetManager,
        sourcePath: String,
        targetDir: File,
        relativePath: String
    ) {
        try {
            // Get list of items in the source path
            val items = assetManager.list(sourcePath) ?: return

            // AssetManager.list gives an empty array for a file. An empty asset directory also
            // lands here; its open throws, which fails the copy.
            if (items.isEmpty()) {
                // This is a file, copy it
                val targetFile = File(targetDir, relativePath)
                targetFile.parentFile?.mkdirs()

                // Existing files are never overwritten, so stale content stays unless the
                // directory was cleaned first.
                if (targetFile.exists()) {
                    return
                }

                assetManager.open(sourcePath).use { inputStream ->
                    targetFile.outputStream().use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
            } else {
                // This is a directory, process its contents
                items.forEach { item ->
                    val newSourcePath = if (sourcePath.isEmpty()) item else "$sourcePath/$item"
                    // relativePath starts empty, so the ASSETS_PATH prefix is dropped. For
                    // example, beauty_bytedance/ModelResource.bundle/a.model is written to
                    // targetDir/ModelResource.bundle/a.model.
                    val newRelativePath = if (relativePath.isEmpty()) item else "$relativePath/$item"

                    copyAssetsRecursively(
                        assetManager = assetManager,
                        sourcePath = newSourcePath,
                        targetDir = targetDir,
                        relativePath = newRelativePath
                    )
                }
            }
        } catch (e: Exception) {
            // Errors are logged and passed on to the caller, so a failed copy is not recorded
            // as complete.
            Log.e(TAG, "Failed to copy asset: $sourcePath -> $relativePath", e)
            throw e
        }
    }

    /**
     * Get root cache path for beauty resources
     */
    private fun getRootCachePath(): File {
        return File(BeautyBridge.context.getExternalFilesDir(null), ASSETS_PATH)
    }

    /**
     * Save version file
     */
    private fun saveVersion(versionFile: File) {
        try {
            versionFile.parentFile?.mkdirs()
            versionFile.writeText(VERSION.toString())
        } catch (e: Exception) {
            Log.e(TAG, "Failed to save version file", e)
        }
    }

    /**
     * Verify that all required resources exist
     */
    private fun verifyResources(targetDir: File): Boolean {
        try {
            for (path in VERIFY_FILES) {
                val file = File(targetDir, path)
                // isDirectory is false for a missing path, so a missing entry fails the exists()
                // check in the file branch.
                if (file.isDirectory) {
                    if (!file.exists() || file.list().isNullOrEmpty()) {
                        return false
                    }
                } else {
                    if (!file.exists() || file.length() <= 0) {
                        return false
                    }
                }
            }
            return true
        } catch (e: Exception) {
            Log.e(TAG, "Resource verification failed", e)
            return false
        }
    }

    /**
     * Copy assets from app's assets directory to cache directory if needed.
     * Only copies when version changes or resources are missing.
     *
     * @return 0 if resources were already up to date, 1 if resources were copied, -1 on error
     */
    fun copyAssetsIfNeeded(): Int {
        try {
            val context = BeautyBridge.context.applicationContext
            val targetDir = getRootCachePath()
            val versionFile = File(targetDir, VERSION_FILE)

            // Check if update is needed
            val needsUpdate = !targetDir.exists() ||
                    !verifyResources(targetDir) ||
                    !versionFile.exists()

            // The version file sits inside targetDir. cleanDirectory deletes it, and it is
            // rewritten only after copying. A copy that is interrupted leaves no version file,
            // which forces a full recopy on the next run.
            if (needsUpdate) {
                Log.d(TAG, "Need to update resources, cleaning target directory")
                cleanDirectory(targetDir)
                copyAssets(context, targetDir)
                saveVersion(versionFile)
                return 1  // Resources were copied
            } else {
                if (!versionFile.exists()) {
                    Log.d(TAG, "Version file missing, copying assets")
                    copyAssets(context, targetDir)
                    saveVersion(versionFile)
                    return 1  // Resources were copied
                }

                // Check version
                val currentVersion = try {
                    // Unreadable or non-numeric content counts as 0, which is below VERSION and
                    // forces a recopy. A stored version higher than VERSION is accepted.
                    versionFile.readText().toIntOrNull() ?: 0
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to read version file", e)
                    0
                }

                if (currentVersion < VERSION) {
                    Log.d(TAG, "Resource version outdated: $currentVersion -> $VERSION")
                    cleanDirectory(targetDir)
                    copyAssets(context, targetDir)
                    saveVersion(versionFile)
                    return 1  // Resources were copied
                } else if (!verifyResources(targetDir)) {
                    Log.d(TAG, "Resource verification failed, copying assets")
                    cleanDirectory(targetDir)
                    copyAssets(context, targetDir)
                    saveVersion(versionFile)
                    return 1  // Resources were copied
                } else {
                    Log.d(TAG, "Resource verification ok ignore copying assets")
                    return 0  // No need to copy resources
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Copy beauty assets failed", e)
            return -1  // Error occurred
        }
    }

    /**
     * Get the full path to the beauty resources in cache directory.
     *
     * @param context The application context
     * @return The absolute path to the beauty resources
     */
    fun getResourcePath(context: Context): String {
        // This is the same location as getRootCachePath, but resolved from the given context
        // rather than BeautyBridge.context.
        return File(context.getExternalFilesDir(null), ASSETS_PATH).absolutePath
    }
}
