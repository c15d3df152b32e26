package it.zendetro.maggioliutility.smasini_library;

import android.util.Base64;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files written from Base64 content.
 */
public class FileUtility {

    /** Returns the absolute path of the written file, or null when writing fails. */
    public static String saveBase64IntoFile(String base64, String folderPath, String fileName) {
        File file = new File(folderPath, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(base64, Base64.DEFAULT));
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Appends the extension of the MIME type unless the name already has one of that type. */
    public static String appendExtensionIfNeed(String fileName, String mimeType) {
        MimeTypeMap map = MimeTypeMap.getSingleton();
        String extension = map.getExtensionFromMimeType(mimeType);
        if (extension == null)
            return fileName;
        int dot = fileName.lastIndexOf('.');
        if (dot >= 0 && mimeType.equalsIgnoreCase(map.getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase())))
            return fileName;
        return fileName + "." + extension;
    }
}
