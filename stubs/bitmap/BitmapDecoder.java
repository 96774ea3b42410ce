package bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Stand-in for Glide's downsampler: BitmapFactory decodes the stream.
 */
public final class BitmapDecoder {

    public static Bitmap decode(InputStream stream, BitmapFactory.Options options, ImageDataReader reader) {
        return BitmapFactory.decodeStream(stream, null, options);
    }
}
