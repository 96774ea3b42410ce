package bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Stand-in for Glide's image reader.
 */
public interface ImageDataReader {

    ImageHeaderParser.ImageType getImageType() throws IOException;

    Bitmap decodeBitmap(BitmapFactory.Options options);

    boolean anyParserMatches() throws IOException;

    int getImageOrientation() throws IOException;

    void stopGrowingBuffers();
}
