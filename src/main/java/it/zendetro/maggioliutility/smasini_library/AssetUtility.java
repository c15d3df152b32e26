/*
 * Copies a stream into the file at filePath, creating or overwriting it, 8 KB at a time. Both
 * streams are closed on return or on an exception, including the stream passed in.
 */
package it.zendetro.maggioliutility.smasini_library;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies an asset stream to a file.
 */
public class AssetUtility {

    public static void copyInputStreamToFile(InputStream in, String filePath) throws IOException {
        try (InputStream input = in; OutputStream out = new FileOutputStream(filePath)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1)
                out.write(buffer, 0, read);
        }
    }
}
