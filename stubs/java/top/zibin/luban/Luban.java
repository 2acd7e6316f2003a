package top.zibin.luban;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the image compressor, which no registry here serves: the settings that its
 * builder collects, for the CompressTask tasks that do the work.
 */
public class Luban {
    /** The path the compressed image is written to. */
    public final String targetPath;
    /** The size in KB up to which an image is kept as it is. */
    public final int leastCompressSize;
    public final CompressionPredicate compressionPredicate;
    public final OnCompressListener compressListener;
    public final List<InputStreamProvider> streamProviders;

    public Luban(Builder builder) {
        this.targetPath = builder.targetPath;
        this.leastCompressSize = builder.leastCompressSize;
        this.compressionPredicate = builder.compressionPredicate;
        this.compressListener = builder.compressListener;
        this.streamProviders = builder.streamProviders;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public final Context context;
        public String targetPath;
        /**
         * Starts at 0 here, unlike the library's builder, whose default is 100 KB.
         */
        public int leastCompressSize;
        public OnCompressListener compressListener;
        public CompressionPredicate compressionPredicate;
        public final List<InputStreamProvider> streamProviders = new ArrayList<InputStreamProvider>();

        public Builder(Context context) {
            this.context = context;
        }
    }
}
