package top.zibin.luban;

/**
 * Stand-in for the image compressor's source for a file path.
 */
public class PathStreamProvider implements InputStreamProvider {
    public final String path;

    public PathStreamProvider(String path) {
        this.path = path;
    }

    @Override
    public String getPath() {
        return path;
    }
}
