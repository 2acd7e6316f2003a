package top.zibin.luban;

/**
 * Stand-in for the image compressor's listener: told of a failure.
 */
public interface OnCompressListener {
    /**
     * Only onError here; the library's listener also has onStart and onSuccess.
     */
    void onError(Throwable e);
}
