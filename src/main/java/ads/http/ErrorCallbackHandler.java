/*
 * Wraps an HttpRequest's existing IO-exception and unsuccessful-response handlers so that a
 * RetryCallback is notified when the wrapped handler reports it handled a failure. For responses,
 * that also requires retry to be supported and a 5xx status. The constructor captures whatever
 * handlers the request already has and then installs itself in both slots. It must therefore run
 * after those handlers are set and before the request executes. Each handler method returns the
 * wrapped handler's answer unchanged, and a callback failure is only logged.
 */
package ads.http;

import com.google.api.client.http.HttpIOExceptionHandler;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpUnsuccessfulResponseHandler;
import com.google.api.client.util.Preconditions;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ErrorCallbackHandler implements HttpUnsuccessfulResponseHandler,HttpIOExceptionHandler{
    public final RetryCallback callback;
    public static final Logger logger = Logger.getLogger(ErrorCallbackHandler.class.getName());
    public final HttpIOExceptionHandler previousIoHandler;
    public final HttpUnsuccessfulResponseHandler previousResponseHandler;

    public ErrorCallbackHandler(RetryCallback callback, HttpRequest httpRequest) {
        this.callback = (RetryCallback)Preconditions.checkNotNull(callback);
        // Captured before the setters below replace them. Either may be null, in which case the
        // matching method reports the failure as unhandled and skips the callback.
        this.previousIoHandler = httpRequest.getIOExceptionHandler();
        this.previousResponseHandler = httpRequest.getUnsuccessfulResponseHandler();
        httpRequest.setIOExceptionHandler((HttpIOExceptionHandler)this);
        httpRequest.setUnsuccessfulResponseHandler(this);
    }

    @Override
    public final boolean handleIOException(HttpRequest httpRequest, boolean supportsRetry) throws IOException {
        // With no previous handler this is false, so no retry happens and the server is not
        // notified. Here supportsRetry is only passed through, unlike the response path, which
        // also checks it.
        boolean handled = this.previousIoHandler != null && this.previousIoHandler.handleIOException(httpRequest, supportsRetry);
        if (handled) {
            try {
                this.callback.notifyServer();
            }
            catch (IOException iOException) {
                logger.log(Level.WARNING, "exception thrown while calling server callback", iOException);
            }
        }
        return handled;
    }

    @Override
    public final boolean handleResponse(HttpRequest httpRequest, HttpResponse httpResponse, boolean supportsRetry) throws IOException {
        boolean handled = this.previousResponseHandler != null && this.previousResponseHandler.handleResponse(httpRequest, httpResponse, supportsRetry);
        boolean result = handled;
        if (handled) {
            result = handled;
            if (supportsRetry) {
                result = handled;
                // Integer division keeps only the hundreds digit. For example, 503 / 100 == 5
                // notifies the server, while 429 / 100 == 4 is retried without notification.
                if (httpResponse.getStatusCode() / 100 == 5) {
                    try {
                        this.callback.notifyServer();
                        result = handled;
                    }
                    catch (IOException iOException) {
                        // Swallowing the exception keeps a failed notification from turning a
                        // retryable response into a thrown error; result stays equal to handled.
                        logger.log(Level.WARNING, "exception thrown while calling server callback", iOException);
                        result = handled;
                    }
                }
            }
        }
        return result;
    }
}
