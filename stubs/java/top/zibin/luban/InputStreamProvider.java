package top.zibin.luban;

/**
 * Stand-in for the image compressor's source: the path of an image to compress.
 */
public interface InputStreamProvider {
    String getPath();
}
