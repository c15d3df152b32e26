/*
 * Manages an app-specific storage folder and its tmp subfolder as a singleton. init(appName) must
 * run first, because getInstance throws ExceptionInInitializerError until it has. Each init builds
 * a new instance and creates the tmp folder. Files opened or copied from assets resolve against
 * directoryPath.
 */
package it.zendetro.maggioliutility.utils;

import android.app.Activity;

import it.zendetro.maggioliutility.smasini_library.ActionHelper;
import it.zendetro.maggioliutility.smasini_library.AssetUtility;
import it.zendetro.maggioliutility.smasini_library.FolderUtility;

import java.io.IOException;

public class FileHelper {

    private static FileHelper instance;
    private String directoryPath;
    private String folderTmpPath;

    public static FileHelper getInstance() {
        if (instance == null)
            throw new ExceptionInInitializerError("Prima di utilizzare la classe FileHelper bisogna inizializzarla attraverso il metodo init!");
        return instance;
    }

    public static void init(String appName) {
        instance = new FileHelper(appName);
    }

    private FileHelper(String appname) {
        // Spaces become hyphens, so "My App" maps to the folder name "My-App". A null appName
        // throws NullPointerException at replaceAll.
        directoryPath = FolderUtility.getApplicationFilePath("" + appname.replaceAll(" ", "-"));
        folderTmpPath = directoryPath + "/tmp";
        FolderUtility.createDirectoty(folderTmpPath);
    }

    public String getDirectoryPath() {
        return directoryPath;
    }

    public String getFolderTmpPath() {
        return folderTmpPath;
    }

    public void deleteFolderTmp() {
        FolderUtility.deleteDirectory(getFolderTmpPath(), false);
    }

    public void openFile(Activity activity, String filepath) {
        // Passes the configured applicationId along with the path, so AppConfigurator must be
        // initialised before this is called.
        ActionHelper.intentFile(activity, filepath, AppConfigurator.getInstance().getApplicationId());
    }

    public void copyFileInMemoryFromAsset(Activity activity, String filename) {
        // The copy lands at directoryPath/filename. An IOException is printed and swallowed, so
        // the caller gets no signal that the copy failed.
        try {
            AssetUtility.copyInputStreamToFile(activity.getAssets().open(filename), directoryPath + "/" + filename);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
