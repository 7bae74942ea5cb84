/*
 * Asks a list of image header parsers, in order, for an image's orientation or type, read from a
 * file descriptor, a stream or a byte buffer. Each source method wraps its source in a callback,
 * and getOrientation or getType calls it per parser until one answers with something other than -1
 * or UNKNOWN. Streams are marked once and reset after each parser, and descriptors are reopened
 * per parser, so every parser starts at the same place. An empty list yields -1 or UNKNOWN.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public abstract class HeaderParserChain {
    public HeaderParserChain() {
    }

    /**
     * For each parser, opens a fresh buffered stream over the descriptor, with its buffer taken
     * from the pool, and calls rewindAndGet() both before opening and after the parser finishes,
     * even if it throws.
     */
    public static int getOrientationFromFd(final List list, final ParcelFileDescriptorRewinder rewinder, final ArrayPool pool) throws IOException {
        return getOrientation(list, new HeaderParserChain.IntParserCallback() {
            @Override
            public int read(final ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream bufferedArrayInputStream = null;
                try {
                    bufferedArrayInputStream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), pool);
                    return imageHeaderParser.getOrientation(bufferedArrayInputStream, pool);
                } finally {
                    if (bufferedArrayInputStream != null) {
                        try {
                            // A close failure is ignored so it cannot replace the parser's result
                            // or exception.
                            bufferedArrayInputStream.close();
                        } catch (IOException ex) {
                        }
                    }
                    rewinder.rewindAndGet();
                }
            }

        });
    }

    /**
     * A null stream gives -1 without consulting any parser.
     */
    public static int getOrientationFromStream(final List list, InputStream inputStream, final ArrayPool pool) throws IOException {
        if (inputStream == null) {
            return -1;
        } else {
            InputStream bufferedArrayInputStream = inputStream;
            // Parsers are replayed through mark and reset, so a stream without mark support is
            // wrapped in a buffered stream drawing its buffer from the pool.
            if (!inputStream.markSupported()) {
                bufferedArrayInputStream = new RecyclableBufferedInputStream(inputStream, pool);
            }
            // each parser reads from the marked start and resets afterwards
            bufferedArrayInputStream.mark(5242880);
            // By the InputStream contract, reset may fail once a parser reads past the
            // 5242880-byte mark limit set above.
            final InputStream markedStream = bufferedArrayInputStream;
            return getOrientation(list, new HeaderParserChain.IntParserCallback() {
                @Override
                public int read(final ImageHeaderParser imageHeaderParser) throws IOException {
                    try {
                        return imageHeaderParser.getOrientation(markedStream, pool);
                    } finally {
                        // Reset sits in finally, so after a -1 the next parser starts at the mark,
                        // and after any result or exception the stream is back at the mark.
                        markedStream.reset();
                    }
                }
            });
        }
    }

    /**
     * Stops at the first value other than -1: for parsers A, B, C where A gives -1 and B gives 6,
     * the result is 6 and C is never called. An exception from a parser ends the loop and
     * propagates.
     */
    public static int getOrientation(final List list, final HeaderParserChain.IntParserCallback intParserCallback) throws IOException {
        int n = 0;
        while (true) {
            if (n >= list.size()) {
                return -1;
            }
            final int read = intParserCallback.read((ImageHeaderParser) list.get(n));
            if (read != -1) {
                return read;
            }
            ++n;
        }
    }

    /**
     * Same per-parser reopen and rewind as getOrientationFromFd, but asks for the type, which
     * needs no pool.
     */
    public static ImageHeaderParser.ImageType getTypeFromFd(final List list, final ParcelFileDescriptorRewinder rewinder, final ArrayPool pool) throws IOException {
        return getType(list, new HeaderParserChain.TypeParserCallback() {
            @Override
            public ImageHeaderParser.ImageType readType(final ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream bufferedArrayInputStream = null;
                try {
                    bufferedArrayInputStream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), pool);
                    return imageHeaderParser.getType(bufferedArrayInputStream);
                } finally {
                    if (bufferedArrayInputStream != null) {
                        try {
                            bufferedArrayInputStream.close();
                        } catch (IOException ex) {
                        }
                    }
                    rewinder.rewindAndGet();
                }
            }


        });
    }

    /**
     * Mirrors getOrientationFromStream, with UNKNOWN in place of -1 for a null stream.
     */
    public static ImageHeaderParser.ImageType getTypeFromStream(final List list, InputStream inputStream, final ArrayPool pool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            InputStream bufferedArrayInputStream = inputStream;
            if (!inputStream.markSupported()) {
                bufferedArrayInputStream = new RecyclableBufferedInputStream(inputStream, pool);
            }
            // each parser reads from the marked start and resets afterwards
            bufferedArrayInputStream.mark(5242880);
            final InputStream markedStream = bufferedArrayInputStream;
            return getType(list, new HeaderParserChain.TypeParserCallback() {
                @Override
                public ImageHeaderParser.ImageType readType(final ImageHeaderParser imageHeaderParser) throws IOException {
                    try {
                        return imageHeaderParser.getType(markedStream);
                    } finally {
                        markedStream.reset();
                    }
                }
            });
        }
    }

    /**
     * The buffer goes to each parser as given, with no mark or reset between parsers; a null
     * buffer gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getTypeFromBuffer(final List list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            return getType(list, new HeaderParserChain.TypeParserCallback() {
                @Override
                public ImageHeaderParser.ImageType readType(final ImageHeaderParser imageHeaderParser) throws IOException {
                    return imageHeaderParser.getType(byteBuffer);
                }
            });
        }
    }

    /**
     * UNKNOWN plays the role -1 has in getOrientation: the first other type wins, and an empty
     * list or all-UNKNOWN answers give UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(final List list, final HeaderParserChain.TypeParserCallback typeParserCallback) throws IOException {
        int n = 0;
        ImageHeaderParser.ImageType type;
        while (true) {
            if (n >= list.size()) {
                type = ImageHeaderParser.ImageType.UNKNOWN;
                break;
            }
            type = typeParserCallback.readType((ImageHeaderParser) list.get(n));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                break;
            }
            ++n;
        }
        return type;
    }

    /**
     * One parser step for getOrientation; -1 means this parser has no answer.
     */
    public interface IntParserCallback {

        int read(final ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * One parser step for getType; UNKNOWN means this parser has no answer.
     */
    public interface TypeParserCallback {

        ImageHeaderParser.ImageType readType(final ImageHeaderParser imageHeaderParser) throws IOException;
    }
}
