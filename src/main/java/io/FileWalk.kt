/*
 * Lazily walks a file tree as a Sequence, using a stack of entries that each yield one directory
 * and its listed children. computeNext peeks at the top entry, pops it when it is exhausted,
 * pushes a new entry for a child directory so that this entry emits the directory, and emits
 * anything else. TOP_DOWN entries yield the directory before its children and BOTTOM_UP entries
 * yield it after them. A root that is neither a file nor a directory gives an empty sequence.
 */
package io

import kotlin.collections.AbstractIterator
import kotlin.sequences.Sequence
import java.io.File
import java.util.ArrayDeque
import kotlin.io.FileWalkDirection

class FileWalk(
    val root: File,
    val direction: FileWalkDirection
) : Sequence<File> {

    /**
     * Each call builds a fresh iterator with its own stack, so the sequence can be walked more
     * than once.
     */
    override fun iterator(): Iterator<File> = WalkIterator()

    abstract class BottomUpEntry(rootDir: File) : Entry(rootDir)

    inner class WalkIterator : AbstractIterator<File>() {
        val stack = ArrayDeque<Entry>()

        init {
            if (root.isDirectory) stack.push(entryFor(root)) else if (root.isFile) stack.push(FileEntry(
                root
            )) else done()
        }

        fun entryFor(file: File) = when (direction) {
            FileWalkDirection.TOP_DOWN -> TopDownDirEntry(file)
            FileWalkDirection.BOTTOM_UP -> BottomUpDirEntry(file)
        }

        override fun computeNext() {
            while (true) {
                val topmostEntry = stack.peek()

                if (topmostEntry == null) {
                    done()
                    return
                }

                val path = topmostEntry.nextFile()

                // A null path means the entry is exhausted, and popping it resumes the parent
                // directory's entry.
                if (path == null) {
                    stack.pop()
                } else if (path ==  topmostEntry.root || !path.isDirectory || stack.size >= Int.MAX_VALUE) {
                    setNext(path)
                    return
                } else {
                    stack.push(entryFor(path))
                }
            }
        }

        inner class FileEntry(rootDir: File) : Entry(rootDir) {
            var visited = false
            override fun nextFile(): File? {
                if (!visited) {
                    visited = true
                    return root
                } else {
                    return null
                }
            }
        }

        inner class TopDownDirEntry(rootDir: File) : BottomUpEntry(rootDir) {
            var rootVisited = false
            var children: Array<File>? = null
            var index = 0
            override fun nextFile(): File? {
                if (!rootVisited) {
                    rootVisited = true
                    return root
                } else if (children == null || index < children!!.size) {
                    if (children == null) {
                        children = root.listFiles()

                        // A listing that fails or comes back empty ends this entry right after the
                        // directory itself.
                        if (children == null || children!!.isEmpty()) {
                            return null
                        }
                    }

                    return children!![index++]
                } else {
                    return null
                }
            }
        }

        inner class BottomUpDirEntry(rootDir: File) : BottomUpEntry(rootDir) {
            var rootVisited = false
            var children: Array<File>? = null
            var index = 0
            var listFailed = false
            override fun nextFile(): File? {
                // listFailed stops a failed listing from being retried, and the directory is still
                // emitted afterwards.
                if (!listFailed && children == null) {
                    children = root.listFiles()

                    if (children == null) {
                        listFailed = true
                    }
                }

                if (children != null && index < children!!.size) {
                    return children!![index++]
                }

                if (!rootVisited) {
                    rootVisited = true
                    return root
                } else {
                    return null
                }
            }
        }
    }

    /**
     * nextFile returns null once the entry has nothing left.
     */
    abstract class Entry(val root: File) {
        abstract fun nextFile(): File?
    }
}
