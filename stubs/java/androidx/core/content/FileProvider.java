/*
 * Gives and opens content uris only for files under the app's external files folder, with a fixed
 * external_files segment, unlike the androidx FileProvider, which maps the folders named in its
 * paths metadata.
 */
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Stand-in for the support library's FileProvider, an aar that this Maven build can't compile
 * against: content uris for files under the app's external files folder, read back through openFile.
 */
public class FileProvider extends ContentProvider {

    /** The content uri of file, which must lie under the app's external files folder. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        try {
            String root = context.getExternalFilesDir(null).getCanonicalPath() + File.separator;
            String path = file.getCanonicalPath();
            if (!path.startsWith(root)) {
                throw new IllegalArgumentException(file + " is outside " + root);
            }
            return new Uri.Builder().scheme("content").authority(authority)
                    .appendPath("external_files").appendEncodedPath(Uri.encode(path.substring(root.length()), "/")).build();
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public File file(Uri uri) throws FileNotFoundException {
        File file = new File(getContext().getExternalFilesDir(null), uri.getPath().substring("/external_files/".length()));
        if (!file.isFile() || uri.getPath().contains("..")) {
            throw new FileNotFoundException(uri.toString());
        }
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Opens the file read-only whatever mode is asked; the androidx FileProvider honours the
        // mode.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        return type == null ? "application/octet-stream" : type;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }
}
