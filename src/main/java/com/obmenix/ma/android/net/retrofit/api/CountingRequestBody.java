package com.obmenix.ma.android.net.retrofit.api;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a {@link RequestBody} and reports to a {@link Listener} how many bytes of it have been written.
 */
public class CountingRequestBody extends RequestBody {

    public interface Listener {
        void onRequestProgress(long numWritten, long totalSize);
    }

    private final RequestBody delegate;
    private final boolean countOnce;
    private final Listener listener;
    private boolean counted;

    /**
     * @param countOnce report the progress of the first write only (interceptors may write the body more than once)
     */
    public CountingRequestBody(RequestBody delegate, boolean countOnce, Listener listener) {
        this.delegate = delegate;
        this.countOnce = countOnce;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (countOnce && counted) {
            delegate.writeTo(sink);
            return;
        }
        counted = true;
        BufferedSink countingSink = Okio.buffer(new CountingSink(sink));
        delegate.writeTo(countingSink);
        countingSink.flush();
    }

    private final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0;

        CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            listener.onRequestProgress(bytesWritten, contentLength());
        }
    }
}
