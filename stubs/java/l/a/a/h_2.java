package l.a.a;

/**
 * Stand-in for the image compressor's listener: told of a failure.
 */
public interface h_2 {
    void a(Throwable e);
}
