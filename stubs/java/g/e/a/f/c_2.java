package g.e.a.f;

/**
 * Stand-in for the HTTP library's response listener: the body, or the failure, on the main thread.
 */
public interface c_2 {
    void a(String response, Exception e);
}
