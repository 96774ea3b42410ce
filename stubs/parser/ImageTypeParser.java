package parser;

import arraypool.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Stand-in for Glide's image header parser; the callers hand the parsers in.
 */
public interface ImageTypeParser {

    ImageHeaderParser.ImageType getType(InputStream is) throws IOException;

    ImageHeaderParser.ImageType getTypeFromBuffer(ByteBuffer buffer) throws IOException;

    int getOrientation(InputStream is, ArrayPool pool) throws IOException;

    boolean matches(InputStream is, ArrayPool pool) throws IOException;
}
