package l.a.a;

/**
 * Stand-in for the image compressor's source: the path of an image to compress.
 */
public interface d_2 {
    String a();
}
