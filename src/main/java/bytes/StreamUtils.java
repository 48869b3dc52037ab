/*
 * Reads a whole InputStream into one byte array. It fills a queue of growing chunks, then stitches
 * them together with joinChunks. readBytes owns the queue and passes the exact number of bytes
 * read, which joinChunks relies on to trim the last, partly filled chunk. A shared discarding
 * OutputStream is also kept as a constant.
 */
package bytes;

import com.google.common.primitives.Ints;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

import com.google.common.base.Preconditions;

/**
 * StreamUtils类，提供基本输入/输出流的工具方法
 *
 */
public final class StreamUtils {
    private static final int BUFFER_SIZE = 8192;
    private static final int TO_BYTE_ARRAY_DEQUE_SIZE = 20;
    /** 可安全分配的最大数组长度. */
    private static final int MAX_ARRAY_LEN = Integer.MAX_VALUE - 8;
    /**
     * Shared stateless sink: every write is dropped, but argument checks still run, so bad input
     * fails as it would on a real stream.
     */
    private static final OutputStream NULL_OUTPUT_STREAM =
            new OutputStream() {
                /** Discards the specified byte. */
                @Override
                public void write(int b) {
                }

                /** Discards the specified byte array. */
                @Override
                public void write(byte[] b) {
                    // getClass forces a NullPointerException for a null array.
                    b.getClass();
                }

                /** Discards the specified byte array. */
                @Override
                public void write(byte[] b, int off, int len) {
                    b.getClass();
                    // Throws IndexOutOfBoundsException unless 0 <= off <= off + len <= b.length.
                    Preconditions.checkPositionIndexes(off, off + len, b.length);
                }

                @Override
                public String toString() {
                    return "ByteStreams.nullOutputStream()";
                }
            };


    /**
     * 将前面所有数组拼接到满大小的数组`output`中；对于拼接后剩下的数组就不再管。
     *
     * @param bufs      ArrayDeque of arrays to concatenate, head first
     * @param totalLen  bufs中所有数组的总大小
     * @return 拼接后的数组
     */
    public static byte[] joinChunks(ArrayDeque<byte[]> bufs, int totalLen) {
        byte[] output;
        int pos = 0;
        // An empty queue yields an empty array regardless of totalLen.
        if (bufs.isEmpty()) {
            return new byte[0];
        }
        byte[] head = bufs.remove();
        // A head exactly totalLen long is returned with no copy. Otherwise copyOf trims or
        // zero-pads it to totalLen, so an empty stream (head of 128, totalLen 0) gives an empty
        // array.
        if (head.length == totalLen) {
            return head;
        } else {
            output = Arrays.copyOf(head, totalLen);
        }
        pos += head.length;
        // For 700 bytes in chunks of 128, 512 and 2048: the head gives 128, the next chunk brings
        // pos to 640, and min copies only 60 bytes of the last.
        while (pos < totalLen) {
            byte[] nextBuffer = bufs.remove();
            int nextSize = Math.min(totalLen - pos, nextBuffer.length);
            System.arraycopy(nextBuffer, 0, output, pos, nextSize);
            pos += nextSize;
        }
        return output;
    }

    /**
     * 将输入流的所有字节读取到字节数组。
     *
     * @param in the input stream to read from
     * @return a byte array containing all the bytes from the stream in order
     * @throws IOException if an I/O error occurs
     */
    public static byte[] readBytes(InputStream in) throws IOException {

        // Fails with NullPointerException on a null stream before any buffer is allocated.
        in.getClass();
        ArrayDeque<byte[]> chunks = new ArrayDeque<>(TO_BYTE_ARRAY_DEQUE_SIZE);
        // highestOneBit(0) is 0, so the first chunk is max(128, 0) = 128 bytes.
        int initialBufSize = Math.min(BUFFER_SIZE,
                Math.max(128, Integer.highestOneBit(0) * 2));
        int totalLen = 0;
        while (totalLen < MAX_ARRAY_LEN) {
            final int bufSize = Math.min(initialBufSize,
                    MAX_ARRAY_LEN - totalLen);
            byte[] buf = new byte[bufSize];
            chunks.add(buf);
            int bufLen = buf.length;
            int off = 0;
            int r;

            do {
                // Keeps reading into the same chunk until it is full; a short read just continues
                // at off.
                r = in.read(buf, off, bufLen - off);
                if (r == -1) {
                    // totalLen counts only bytes actually read, which lets joinChunks drop the
                    // unfilled tail.
                    return joinChunks(chunks, totalLen);
                }
                off += r;
                totalLen += r;
            } while (off != bufLen);
            // Chunks grow 4x below 4096 bytes and 2x after, giving 128, 512, 2048, 8192, 16384.
            // saturatedCast keeps the product within int range.
            initialBufSize = Ints.saturatedCast((long) initialBufSize *
                    (initialBufSize < 4096 ? 4 : 2));
        }

        // 已达最大长度，流中仍有数据则无法放入数组
        if (in.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        // Every chunk is full here, so the exact maximum length is passed.
        return joinChunks(chunks, MAX_ARRAY_LEN);
    }
}
