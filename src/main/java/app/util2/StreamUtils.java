package app.util2;

import java.io.Closeable;
import java.io.IOException;

public class StreamUtils {

    /**
     * Closes quietly: a null stream is skipped and an IOException is ignored, so it is safe in a
     * finally block and on a stream that is already closed.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {

        }
    }
}
