/*
 * Reads a string in pieces of at most 1200 characters and labels each piece with the format text
 * and a running index. For example, a 3000-character string yields pieces 0, 1 and 2.
 */
package app.share.util;

import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class LogUtils {

    static {
        new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    }

    public static void logChunks(String tag, String format, String logString) {
        StringReader reader = new StringReader(logString);
        char[] tempchars = new char[1200];
        int charRead = 0;
        int index = 0;
        try {
            // read returns -1 at the end of the text; the last piece holds the remainder, 600
            // characters in the example.
            while ((charRead = reader.read(tempchars)) != -1) {
                String log = format + "("+index+")======\r\n" + new String(tempchars, 0, charRead);
                index++;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            reader.close();
        }
    }

}
