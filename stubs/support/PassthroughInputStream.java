package support;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Stand-in for Glide's stream wrapper: passes everything through.
 */
public class PassthroughInputStream extends FilterInputStream {

    public PassthroughInputStream(InputStream in) {
        super(in);
    }
}
