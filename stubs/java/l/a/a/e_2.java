package l.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the image compressor's task: writes one source image to the target path (making
 * its folder) as a JPEG, or as it is when it is small enough; skips what the predicate refuses;
 * reports a failure.
 */
public class e_2 implements Runnable {
    public static final int QUALITY = 60;

    public final g_2 compressor;
    public final Context context;
    public final d_2 source;

    public e_2(g_2 compressor, Context context, d_2 source) {
        this.compressor = compressor;
        this.context = context;
        this.source = source;
    }

    @Override
    public void run() {
        String path = source.a();
        if (compressor.c != null && !compressor.c.a(path)) {
            return;
        }
        try {
            File image = new File(path);
            File target = new File(compressor.a);
            target.getParentFile().mkdirs();
            if (image.length() <= compressor.b * 1024L) {
                Files.copy(image.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                throw new IOException("not an image: " + path);
            }
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            }
        } catch (Exception e) {
            if (compressor.d != null) {
                compressor.d.a(e);
            }
        }
    }
}
