package top.zibin.luban;

/**
 * Stand-in for the image compressor's predicate: whether the image at a path is to be compressed.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
