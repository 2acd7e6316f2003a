package top.zibin.luban;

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
public class CompressTask implements Runnable {
    public static final int QUALITY = 60;

    public final Luban compressor;
    public final Context context;
    public final InputStreamProvider source;

    public CompressTask(Luban compressor, Context context, InputStreamProvider source) {
        this.compressor = compressor;
        this.context = context;
        this.source = source;
    }

    @Override
    public void run() {
        String path = source.getPath();
        if (compressor.compressionPredicate != null && !compressor.compressionPredicate.apply(path)) {
            return;
        }
        try {
            File image = new File(path);
            File target = new File(compressor.targetPath);
            target.getParentFile().mkdirs();
            if (image.length() <= compressor.leastCompressSize * 1024L) {
                Files.copy(image.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                throw new IOException("not an image: " + path);
            }
            try (OutputStream out = new FileOutputStream(target)) {
                // Writes at full size, unlike the library, which also downsamples the image before
                // encoding.
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            }
        } catch (Exception e) {
            if (compressor.compressListener != null) {
                compressor.compressListener.onError(e);
            }
        }
    }
}
