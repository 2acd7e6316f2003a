package l.a.a;

/**
 * Stand-in for the image compressor's predicate: whether the image at a path is to be compressed.
 */
public interface b {
    boolean a(String path);
}
