/*
 * Packs seven unrelated suspendable actions into one class built on xk6, and the type code chooses
 * the behaviour. create builds a fresh instance with the same target and type; invoke calls create
 * and then invokeSuspend, which does the work. Type 0 sends a blocking HTTP POST with optional
 * headers, body and multipart file, and wraps the outcome in a TrendSummary. The other types act
 * on the boolean flag: releasing a lock, styling a window's navigation bar, setting a state
 * holder, calling a callback, passing the flag to vw4.a, or switching a web page's dark class.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.WebView;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.net.ssl.SSLHandshakeException;

public final class SuspendActionLambda extends xk6 implements gf2 {
    /**
     * Values 0 to 5 have their own branches. Any other value takes the default WebView branch,
     * which create relabels as 6.
     */
    public final int type;
    /**
     * Not final, because types 1 and 5 receive it from the first invoke argument after
     * construction. Type 0 uses it to choose short or long timeouts.
     */
    public boolean enabled;
    /**
     * Untyped payload that each type casts to its own class: MultiRoleHolder, Lock2, View, qh4,
     * ve2, Context or zi5.
     */
    public final Object target;

    public SuspendActionLambda(Object target, m11 completion, int type) {
        super(2, completion);
        this.type = type;
        this.target = target;
    }

    /**
     * The three constructors differ only in parameter order and in whether they take the flag. The
     * one without a flag leaves enabled false until it is assigned.
     */
    public SuspendActionLambda(boolean enabled, Object target, m11 completion, int type) {
        super(2, completion);
        this.type = type;
        this.enabled = enabled;
        this.target = target;
    }

    public SuspendActionLambda(Object target, boolean enabled, m11 completion, int type) {
        super(2, completion);
        this.type = type;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final m11 create(Object obj, m11 completion) {
        int type = this.type;
        Object target = this.target;
        // obj is used only by types 1 and 5, where it must be a Boolean that becomes the new
        // instance's flag. Every other type copies this instance's flag.
        switch (type) {
            case 0:
                return new SuspendActionLambda((MultiRoleHolder) target, enabled, completion, 0);
            case 1: {
                SuspendActionLambda lambda = new SuspendActionLambda((Lock2) target, completion, 1);
                lambda.enabled = ((Boolean) obj).booleanValue();
                return lambda;
            }
            case 2:
                return new SuspendActionLambda((View) target, enabled, completion, 2);
            case 3:
                return new SuspendActionLambda(enabled, (qh4) target, completion, 3);
            case 4:
                return new SuspendActionLambda((ve2) target, enabled, completion, 4);
            case 5: {
                SuspendActionLambda lambda = new SuspendActionLambda((Context) target, completion, 5);
                lambda.enabled = ((Boolean) obj).booleanValue();
                return lambda;
            }
            default:
                // Any unlisted type gives a copy with type 6, which invokeSuspend again handles in
                // its default branch.
                return new SuspendActionLambda(enabled, (zi5) target, completion, 6);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        h77 unit = h77.a;
        // Only type 0 returns what invokeSuspend produced, the TrendSummary; all other types
        // return the unit value.
        switch (this.type) {
            case 0:
                return ((SuspendActionLambda) create((k31) p1, (m11) p2)).invokeSuspend(unit);
            // For types 1 and 5, the first argument is unboxed before create, so a null throws at
            // that point.
            case 1:
                ((Boolean) p1).booleanValue();
                ((SuspendActionLambda) create((Boolean) p1, (m11) p2)).invokeSuspend(unit);
                return unit;
            case 2:
                ((SuspendActionLambda) create((k31) p1, (m11) p2)).invokeSuspend(unit);
                return unit;
            case 3:
                ((SuspendActionLambda) create((k31) p1, (m11) p2)).invokeSuspend(unit);
                return unit;
            case 4:
                ((SuspendActionLambda) create((k31) p1, (m11) p2)).invokeSuspend(unit);
                return unit;
            case 5:
                ((Boolean) p1).booleanValue();
                ((SuspendActionLambda) create((Boolean) p1, (m11) p2)).invokeSuspend(unit);
                return unit;
            default:
                ((SuspendActionLambda) create((k31) p1, (m11) p2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        h77 unit = h77.a;
        Object target = this.target;
        int type = this.type;
        // Every branch first passes the resume value to vi3.F.
        switch (type) {
            case 0: {
                MultiRoleHolder multiRoleHolder = (MultiRoleHolder) target;
                // The holder's four slots carry, starting from primary, the URL, a header map, a
                // string body and an optional FilePart. Any of the last three may be null.
                FilePart filePart = (FilePart) multiRoleHolder.fourth;
                String body = (String) multiRoleHolder.tertiary;
                HashMap headers = (HashMap) multiRoleHolder.secondary;
                URL url = (URL) multiRoleHolder.primary;
                vi3.F($result);
                // Declared outside the try so that each error path can disconnect a connection
                // that was already opened.
                HttpURLConnection connection = null;
                try {
                    url.toString();
                    LinkedHashSet instances = ActivityAppBase.instances;
                    LogUtils.isDebugEnabled();
                    LogUtils.isDebugEnabled();
                    if (headers != null) {
                        Set<Map.Entry> entrySet = headers.entrySet();
                        if (entrySet != null) {
                            for (Map.Entry entry : entrySet) {
                                Object key = entry.getKey();
                                Object value = entry.getValue();
                                Objects.toString(key);
                                Objects.toString(value);
                                instances = ActivityAppBase.instances;
                                LogUtils.isDebugEnabled();
                            }
                        }
                    }
                    if (body != null) {
                        instances = ActivityAppBase.instances;
                        LogUtils.isDebugEnabled();
                        LogUtils.isDebugEnabled();
                    }
                    if (filePart != null) {
                        instances = ActivityAppBase.instances;
                        LogUtils.isDebugEnabled();
                    }
                    URLConnection urlConnection = url.openConnection();
                    // A URL whose connection is not an HttpURLConnection fails this cast and ends
                    // in the status 4 path.
                    connection = (HttpURLConnection) urlConnection;
                    connection.setRequestMethod("POST");
                    // A set flag gives 500 ms read and connect timeouts; otherwise they are 10000
                    // ms. A timeout raises SocketTimeoutException and therefore yields status 3.
                    if (this.enabled) {
                        connection.setReadTimeout(500);
                        connection.setConnectTimeout(500);
                    } else {
                        connection.setReadTimeout(10000);
                        connection.setConnectTimeout(10000);
                    }
                    // Headers go in before getOutputStream, because HttpURLConnection rejects
                    // request properties once it is connected. Keys and values must be Strings, or
                    // the cast fails.
                    if (headers != null) {
                        Set<Map.Entry> entrySet = headers.entrySet();
                        if (entrySet != null) {
                            for (Map.Entry entry : entrySet) {
                                connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                    }
                    if (body != null) {
                        connection.setDoOutput(true);
                        OutputStream outputStream = connection.getOutputStream();
                        // Writes the body through a buffered writer in charset uj0.a; closing the
                        // writer flushes any text still buffered.
                        Charset charset = uj0.a;
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, charset), 8192);
                        try {
                            bufferedWriter.write(body);
                        } catch (Throwable e) {
                            // On a write failure, the writer and the error go to vq7.k and the
                            // error is rethrown, so the normal close is skipped.
                            vq7.k(bufferedWriter, e);
                            throw e;
                        }
                        bufferedWriter.close();
                    }
                    if (filePart != null) {
                        connection.setDoOutput(true);
                        // Content-Type must be set before the stream is opened. The boundary token
                        // is the literal ******.
                        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=******");
                        OutputStream multipartStream = connection.getOutputStream();
                        try {
                            // Builds a single-part body: "--******" and CRLF, a header line such
                            // as name="file";filename="a.txt", a blank line, the file bytes from
                            // h91.L, CRLF, then "--******--".
                            String boundaryLine = "--" + "******";
                            Charset charset = uj0.a;
                            multipartStream.write(boundaryLine.getBytes(charset));
                            multipartStream.write("\r\n".getBytes(charset));
                            multipartStream.write(("Content-Disposition: form-data; name=\"" + filePart.name + "\";filename=\"" + filePart.fileName + "\"\r\n").getBytes(charset));
                            multipartStream.write("\r\n".getBytes(charset));
                            // try-with-resources closes the file stream even when reading or
                            // writing fails.
                            try (FileInputStream fileStream = new FileInputStream(filePart.file)) {
                                multipartStream.write(h91.L(fileStream));
                            }
                            multipartStream.write("\r\n".getBytes(charset));
                            multipartStream.write(("--" + "******" + "--\r\n").getBytes(charset));
                        } catch (Throwable e) {
                            vq7.k(multipartStream, e);
                            throw e;
                        }
                        multipartStream.close();
                    }
                    connection.connect();
                    String response;
                    // Only status 200 reads the normal stream. Any other code, including 201,
                    // reads the error stream instead, or gives an empty string when there is none.
                    if (connection.getResponseCode() == 200) {
                        InputStream inputStream = connection.getInputStream();
                        response = new String(h91.L(inputStream), uj0.a);
                    } else {
                        InputStream errorStream = connection.getErrorStream();
                        response = errorStream != null ? new String(h91.L(errorStream), uj0.a) : "";
                    }
                    instances = ActivityAppBase.instances;
                    LogUtils.isDebugEnabled();
                    LogUtils.isDebugEnabled();
                    // The response text, possibly empty, goes into a TrendSummary whose success
                    // and errorCode are left as its constructor sets them.
                    TrendSummary trendSummary = new TrendSummary(response);
                    connection.disconnect();
                    return trendSummary;
                } catch (Exception e) {
                    LinkedHashSet instances = ActivityAppBase.instances;
                    if (LogUtils.isDebugEnabled()) {
                        Log.e("Apptics Debug", "AppticsNetwork", e);
                    }
                    // Connectivity failures report status 3, any other failure status 4
                    if (e instanceof SSLHandshakeException || e instanceof UnknownHostException
                            || e instanceof SocketTimeoutException || e instanceof ConnectException) {
                        if (connection != null) {
                            connection.disconnect();
                        }
                        TrendSummary trendSummary = new TrendSummary(null);
                        trendSummary.success = false;
                        trendSummary.errorCode = 3;
                        return trendSummary;
                    }
                    LogUtils.isDebugEnabled();
                    if (connection != null) {
                        connection.disconnect();
                    }
                    TrendSummary trendSummary = new TrendSummary(null);
                    trendSummary.success = false;
                    trendSummary.errorCode = 4;
                    return trendSummary;
                } catch (Throwable t) {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    throw t;
                }
            }
            case 1:
                vi3.F($result);
                // The Lock2 is unlocked only when the flag is false; a true flag leaves it held.
                if (!this.enabled) {
                    ((Lock2) target).unlock();
                    return unit;
                }
                return unit;
            case 2: {
                vi3.F($result);
                mj1 windowProvider = null;
                // Acts only when the view's direct parent implements mj1 and returns a window;
                // otherwise nothing changes.
                ViewParent parent = ((View) target).getParent();
                if (parent instanceof mj1) {
                    windowProvider = (mj1) parent;
                }
                if (windowProvider != null) {
                    Window window = windowProvider.getWindow_2();
                    if (window != null) {
                        // Colour value 0 is fully transparent.
                        window.setNavigationBarColor(0);
                        if (Build.VERSION.SDK_INT >= 29) {
                            ke.r(window);
                        }
                        // Picks mi7 from API 35, li7 from API 30 to 34, and ki7 below 30, then
                        // calls G with the inverted flag, so true passes false.
                        int sdk = Build.VERSION.SDK_INT;
                        (sdk >= 35 ? new mi7(window) : sdk >= 30 ? new li7(window) : new ki7(window)).G(!this.enabled);
                    }
                }
                return unit;
            }
            case 3:
                vi3.F($result);
                // Only ever sets true; a false flag leaves the holder's current value alone.
                if (this.enabled) {
                    ((qh4) target).setValue(Boolean.TRUE);
                    return unit;
                }
                return unit;
            // Forwards the flag, boxed as a Boolean, to the ve2 callback.
            case 4:
                vi3.F($result);
                ((ve2) target).invoke(Boolean.valueOf(this.enabled));
                return unit;
            case 5: {
                vi3.F($result);
                boolean enabled = this.enabled;
                // The flag here comes from the invoke argument through create.
                vw4.a((Context) target, RescheduleReceiver.class, enabled);
                return unit;
            }
            default: {
                vi3.F($result);
                boolean enabled = this.enabled;
                // The WebView is read from zi5's field k and may be null, in which case neither
                // script runs.
                WebView webView = (WebView) ((zi5) target).k;
                // A true flag removes the dark class from the page body; a false flag adds it.
                if (enabled) {
                    if (webView != null) {
                        webView.loadUrl("javascript:(function f() { $(\"body\").removeClass(\"dark\") })()");
                        return unit;
                    }
                    return unit;
                }
                if (webView != null) {
                    webView.loadUrl("javascript:(function f() { $(\"body\").addClass(\"dark\") })()");
                    return unit;
                }
                return unit;
            }
        }
    }
}
