package g.e.a.f;

import java.io.File;

/**
 * Stand-in for the HTTP library's download listener; every call comes on the main thread.
 */
public interface a {
    /** Percent received so far, or -1 when the size is not known. */
    void a(int progress);

    void a(File file);

    void a(Exception e);
}
