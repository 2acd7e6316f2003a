package l.a.a;

/**
 * Stand-in for the image compressor's source for a file path.
 */
public class f_2 implements d_2 {
    public final String path;

    public f_2(g_2.a builder, String path) {
        this.path = path;
    }

    @Override
    public String a() {
        return path;
    }
}
