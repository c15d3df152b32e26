/*
 * Static helpers that start another app's activity through an implicit intent: view a local file,
 * compose a mail, or open a URL. Each builds the intent and starts it from the given activity.
 */
package it.zendetro.maggioliutility.smasini_library;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Intents that hand a file, a mail or a URL to other apps.
 */
public class ActionHelper {

    /** Opens the file through the FileProvider with authority applicationId + ".fileprovider". */
    public static void intentFile(Activity activity, String filePath, String applicationId) {
        File file = new File(filePath);
        Uri uri = FileProvider.getUriForFile(activity, applicationId + ".fileprovider", file);
        String name = file.getName();
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType != null ? mimeType : "*/*");
        // Without this grant the receiving app could not read the content URI that points to a
        // file private to this app.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    public static void intentMail(Activity activity, String subject, String body, String to) {
        // ACTION_SENDTO with a mailto URI limits the choice to mail apps; subject and body travel
        // as extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivity(intent);
    }

    public static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
