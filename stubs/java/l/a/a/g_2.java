package l.a.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the image compressor, which no registry here serves: the settings that its
 * builder collects, for the e_2 tasks that do the work.
 */
public class g_2 {
    /** The path the compressed image is written to. */
    public final String a;
    /** The size in KB up to which an image is kept as it is. */
    public final int b;
    public final l.a.a.b c;
    public final h_2 d;
    public final List<d_2> f;

    /** The second argument is not used: the caller passes null. */
    public g_2(a builder, Object unused) {
        this.a = builder.b;
        this.b = builder.c;
        this.c = builder.f;
        this.d = builder.e;
        this.f = builder.g;
    }

    public static a b(Context context) {
        return new a(context);
    }

    public static class a {
        public final Context a;
        public String b;
        public int c;
        public h_2 e;
        public l.a.a.b f;
        public final List<d_2> g = new ArrayList<d_2>();

        public a(Context context) {
            this.a = context;
        }
    }
}
