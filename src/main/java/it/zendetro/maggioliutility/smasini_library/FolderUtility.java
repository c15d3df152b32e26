package it.zendetro.maggioliutility.smasini_library;

import android.os.Environment;

import java.io.File;

/**
 * Folders of the app's files on the external storage.
 */
public class FolderUtility {

    public static String getApplicationFilePath(String folderName) {
        return new File(Environment.getExternalStorageDirectory(), folderName).getAbsolutePath();
    }

    public static void createDirectoty(String path) {
        new File(path).mkdirs();
    }

    public static void deleteDirectory(String path, boolean deleteRoot) {
        deleteDirectory(new File(path), deleteRoot);
    }

    private static void deleteDirectory(File directory, boolean deleteRoot) {
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory())
                    deleteDirectory(child, true);
                else
                    child.delete();
            }
        }
        if (deleteRoot)
            directory.delete();
    }
}
