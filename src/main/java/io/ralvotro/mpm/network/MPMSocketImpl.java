/*
 * Passes each socket operation through to the platform's plain socket implementation, logging it
 * along the way, and turns the connect details and stream traffic into an HTTP record for the
 * collector. The constructor builds a Delegator bound to this object and a NetworkCallback. Each
 * connect overload records the host name, a start time and a fresh HttpData whose protocol comes
 * from the port. getInputStream and getOutputStream wrap the delegate streams in monitoring
 * streams that share that callback. The callback fills httpData from status and path messages and
 * hands it to CollectorManager once isComplete reports true, so a connect overload has to run
 * before any callback message arrives.
 */
package io.ralvotro.mpm.network;

import android.os.Build;
import android.os.Message;

import io.ralvotro.core.dump.HttpResponseData;
import io.ralvotro.core.http.HttpData;
import io.ralvotro.core.http.NetworkCallback;
import io.ralvotro.core.http.NetworkOption;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;
import io.ralvotro.mpm.collector.CollectorManager;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketImpl;

public class MPMSocketImpl extends SocketImpl {

    /**
     * The same instance goes to both monitoring streams, so messages from either stream update
     * this socket's single httpData.
     */
    public NetworkCallback networkCallback;
    public Delegator delegator;
    public Delegator Ndelegator;
    public boolean http;
    public String method;
    /**
     * Host name from the last bind or connect. It stays "NA" until one of them runs and is copied
     * into httpData when a status message is handled.
     */
    public String name = "NA";
    /**
     * Changed only for ports 80 and 443. A fresh socket that connects to port 8080 therefore
     * records "NA".
     */
    public String protocol = "NA";
    /**
     * Taken after the delegate's bind or connect returns, so the measured span starts once the
     * connection exists, not when the call began.
     */
    public long startTime;
    /**
     * Replaced by every connect overload. It is null until the first connect, and in that case the
     * callback throws NullPointerException for either message code.
     */
    public HttpData httpData;

    public boolean readingDone = false;
    /**
     * msg.what codes that the callback handles. Any other code skips both branches and only runs
     * the completeness check.
     */
    public final static int STATUS_MSG = 101;
    public final static int PATH_MSG = 102;


    public String getMethod() {
        return method;
    }

    public boolean isHttp() {
        return http;
    }


    public MPMSocketImpl() throws ClassNotFoundException, NullPointerException {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "Socket impl Create");

        // Forward all socket calls to the platform's plain socket implementation
        if (Build.VERSION.SDK_INT < 24) {
            delegator = new Delegator(this, SocketImpl.class, "java.net.PlainSocketImpl");
        } else {
            // From API 24 the base classes are looked up by name. Class.forName throws
            // ClassNotFoundException if one is absent, and the constructor declares and passes it
            // on.
            delegator = new Delegator(this, Class.forName("java.net.AbstractPlainSocketImpl"), Class.forName("java.net.SocketImpl"), "java.net.PlainSocketImpl");
        }

        networkCallback = new NetworkCallback() {
            @Override
            public void complete(Message msg) {
                // Each message fills a different part of httpData, so status and path can arrive
                // in either order before the record is complete.
                switch (msg.what) {
                    case STATUS_MSG:

                        HttpData obj = (HttpData) msg.obj;

                        if (httpData == null) {
                            throw new NullPointerException();
                        } else {
                            // The status is turned into text. Start time, end time (now) and host
                            // name are stamped together, so the recorded duration ends when the
                            // status message is handled.
                            httpData.setStatus(obj.getStatus() + "");
                            httpData.setStartTime(startTime);
                            httpData.setEndTime(System.currentTimeMillis());
                            httpData.setHostName(name);
                        }
                        break;
                    case PATH_MSG:

                        HttpData o = (HttpData) msg.obj;
                        if (httpData == null) {
                            throw new NullPointerException();
                        } else {
                            httpData.setPathName(o.getPathName());
                            httpData.setMethod(o.getMethod());

                            // Parameters are copied only when NetworkOption.getParam() is true.
                            // Otherwise httpData keeps whatever params it already held.
                            if (NetworkOption.getParam())
                                httpData.setParams(o.getParams());
                        }

                        break;
                }
                // Checked after every handled message, so the record goes to the collector from
                // whichever message completes it.
                if (httpData.isComplete()) {
                    Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "Network callback");
                    CollectorManager.getInstance().collect(
                            new HttpResponseData(httpData)
                    );
                }
            }
        };
    }


    /**
     * Maps port 80 to "HTTP" and port 443 to "HTTPS". Any other port leaves protocol at its
     * earlier value.
     */
    private void setProtocolFromPort(int port) {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "Port : " + port);

        if (port == 80)
            protocol = "HTTP";
        else if (port == 443)
            protocol = "HTTPS";
    }

    @Override
    public void accept(SocketImpl newSocket) throws IOException {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "accept");
        // On failure the stack trace is logged and the exception's cause is rethrown if it is an
        // IOException. Anything else is printed and swallowed, so accept returns as if it had
        // succeeded.
        try {

            delegator.invoke(newSocket);
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            Logger.e("MPM", LogOption.Type.SOCKET, "MPMSocketImpl", sw.toString());
            if (e.getCause() instanceof IOException) {
                IOException ex = (IOException) e.getCause();
                throw ex;
            } else {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int available() throws IOException {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "available");
        try {
            // Here an IOException thrown directly by invoke is rethrown. Any other failure falls
            // through to return 0.
            return (Integer) delegator.invoke();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
        }
        return 0;
    }

    @Override
    public void bind(InetAddress host, int port) throws IOException {
        // The host name is stored before delegating, so it is kept even when binding fails.
        name = host.getHostName();
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "Bind with : " + this.name);
        try {
            delegator.invoke(host, port);
        } catch (Exception e) {

            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            Logger.e("MPM", LogOption.Type.SOCKET, "MPMSocketImpl", sw.toString());

            if (e.getCause() instanceof IOException) {
                IOException ex = (IOException) e.getCause();
                throw ex;
            } else {
                e.printStackTrace();
            }
        }
        // Reached only when no IOException cause was rethrown.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void close() throws IOException {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "close");
        try {
            delegator.invoke();
        } catch (Exception e) {

            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            Logger.e("MPM", LogOption.Type.SOCKET, "MPMSocketImpl", sw.toString());
            if (e.getCause() instanceof IOException) {
                IOException ex = (IOException) e.getCause();
                throw ex;
            } else {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void connect(InetAddress address, int port) throws IOException {
        name = address.getHostName();
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "Inetconnect with : " + this.name);
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "HOST INFO : " + address.toString());
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "HostAddress : " + address.getHostAddress());
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "CanonicalHostName : " + address.getCanonicalHostName());
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "HostName : " + address.getHostName());

        try {

            // This is the one delegating call that names its target method with exact parameter
            // types, namely connect(InetAddress, int).
            delegator.delegateTo("connect", InetAddress.class, int.class).invoke(address, port);
        } catch (Exception e) {

            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            Logger.e("MPM", LogOption.Type.SOCKET, "MPMSocketImpl", sw.toString());

            if (e.getCause() instanceof IOException) {
                IOException ex = (IOException) e.getCause();
                throw ex;
            } else {
                e.printStackTrace();
            }
        }
        // Timing, protocol and the new record follow the delegate call. If an IOException cause is
        // rethrown, the method exits first and httpData keeps its previous value.
        startTime = System.currentTimeMillis();
        setProtocolFromPort(port);
        httpData = new HttpData(protocol);
    }

    @Override
    public void connect(SocketAddress address, int timeout) throws IOException {

        // Only an InetSocketAddress supplies a port. Any other address type is treated as port 80,
        // which gives "HTTP".
        if (address instanceof InetSocketAddress) {
            InetSocketAddress _address = (InetSocketAddress) address;

            name = _address.getHostName();
            Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "HOST INFO : " + _address.toString());

            setProtocolFromPort(_address.getPort());
            // In this overload httpData is created before delegating, so a failed connect still
            // leaves a fresh record.
            httpData = new HttpData(protocol);
        } else {
            Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "HOST INFO : " + address.toString());
            name = address.toString();
            setProtocolFromPort(80);
            httpData = new HttpData(protocol);
        }

        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "Socket connect with : " + this.name);

        try {
            delegator.invoke(address, timeout);
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            Logger.e("MPM", LogOption.Type.SOCKET, "MPMSocketImpl", sw.toString());
            if (e.getCause() instanceof IOException) {
                IOException ex = (IOException) e.getCause();
                throw ex;
            } else {
                e.printStackTrace();
            }
        }
        // startTime is set after the delegate returns, even though httpData was built earlier.
        startTime = System.currentTimeMillis();


    }

    @Override
    public void connect(String host, int port) throws IOException {
        // The host string is stored as given, without resolving it.
        this.name = host;
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "Host connect with : " + this.name);
        try {
            delegator.invoke(host, port);

        } catch (Exception e) {

            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            Logger.e("MPM", LogOption.Type.SOCKET, "MPMSocketImpl", sw.toString());
            if (e.getCause() instanceof IOException) {
                IOException ex = (IOException) e.getCause();
                throw ex;
            } else {
                e.printStackTrace();
            }

        }
        startTime = System.currentTimeMillis();
        setProtocolFromPort(port);
        // Example: connect("host", 443) after a successful delegate call leaves protocol "HTTPS"
        // and a new HttpData built with it.
        httpData = new HttpData(protocol);
    }

    @Override
    public void create(boolean stream) throws IOException {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "create(" + stream + ")");

        try {
            // Same rethrow rule as accept: only an IOException cause escapes.
            delegator.invoke(stream);
        } catch (Exception e) {


            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            Logger.e("MPM", LogOption.Type.SOCKET, "MPMSocketImpl", sw.toString());
            if (e.getCause() instanceof IOException) {
                IOException ex = (IOException) e.getCause();
                throw ex;
            } else {
                e.printStackTrace();
            }
        }

    }

    @Override
    public FileDescriptor getFileDescriptor() {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "getFileDescriptor");

        FileDescriptor obj = null;
        try {
            // Any failure is printed and null is returned, since no checked exception is declared.
            obj = (FileDescriptor) delegator.invoke();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return obj;
    }

    @Override
    public InetAddress getInetAddress() {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "getInetAddress");

        InetAddress obj = null;
        try {
            // Returns null when the delegate call fails.
            obj = (InetAddress) delegator.invoke();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return obj;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "get input stream");
        InputStream obj = null;
        try {
            // Reads pass through a wrapper that reports through networkCallback. A new wrapper is
            // made on every call.
            obj = (InputStream) delegator.invoke();
            return new SocketMonitoringInputStream(obj, networkCallback);
        } catch (Exception e) {

            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            Logger.e("MPM", LogOption.Type.SOCKET, "MPMSocketImpl", sw.toString());
            if (e.getCause() instanceof IOException) {
                IOException ex = (IOException) e.getCause();
                throw ex;
            } else {
                e.printStackTrace();
            }

        }
        // Reached only after a swallowed failure. The result is null if the delegate call failed,
        // or the unwrapped stream if the delegate returned and wrapping then failed.
        return obj;
    }

    @Override
    public int getLocalPort() {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "getLocalPort");
        Integer obj = null;
        try {
            obj = (Integer) delegator.invoke();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A failed lookup yields -1 instead of failing while unboxing null.
        return null == obj ? -1 : obj;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {

        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "get output stream");

        try {
            OutputStream obj = (OutputStream) delegator.invoke();
            // Writes pass through a wrapper that shares the callback with the input wrapper.
            return new SocketMonitoringOutputStream(obj, networkCallback);
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            Logger.e("MPM", LogOption.Type.SOCKET, "MPMSocketImpl", sw.toString());
            if (e.getCause() instanceof IOException) {
                IOException ex = (IOException) e.getCause();
                throw ex;
            } else {
                e.printStackTrace();
            }
        }

        // Returned only after a failure whose cause was not an IOException.
        return null;
    }

    @Override
    public int getPort() {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "getPort");
        Integer obj = null;
        try {
            obj = (Integer) delegator.invoke();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // -1 when the delegate gave no value.
        return null == obj ? -1 : obj;
    }

    @Override
    public void listen(int backlog) throws IOException {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "listen");
        try {
            delegator.invoke(backlog);
        } catch (Exception e) {
            // Failures here are not logged through Logger. Only an IOException cause is rethrown.
            if (e.getCause() instanceof IOException) {
                IOException ex = (IOException) e.getCause();
                throw ex;
            } else {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void sendUrgentData(int value) throws IOException {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "sendUrgentData");
        try {
            // Same rethrow rule as listen.
            delegator.invoke(value);
        } catch (Exception e) {
            if (e.getCause() instanceof IOException) {
                IOException ex = (IOException) e.getCause();
                throw ex;
            } else {
                e.printStackTrace();
            }
        }

    }

    @Override
    public Object getOption(int optID) throws SocketException {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "getOption(" + optID + ")");

        Object obj = null;
        try {
            obj = delegator.invoke(optID);
        } catch (Exception e) {
            // getOption may throw only SocketException, so only that cause is rethrown. After any
            // other failure the result is null.
            if (e.getCause() instanceof SocketException) {
                SocketException ex = (SocketException) e.getCause();
                throw ex;
            } else {
                e.printStackTrace();
            }
        }
        return obj;
    }

    @Override
    public void setOption(int optID, Object value) throws SocketException {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "setOption(" + optID + ", ");
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", value.toString());
        try {
            delegator.invoke(optID, value);
        } catch (Exception e) {
            // As in getOption, only a SocketException cause is rethrown.
            if (e.getCause() instanceof SocketException) {
                SocketException ex = (SocketException) e.getCause();
                throw ex;
            } else {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setPerformancePreferences(int connectionTime,
                                          int latency, int bandwidth) {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "setPerformancePreferences");
        try {
            delegator.invoke(connectionTime, latency, bandwidth);
        } catch (Exception e) {
            // No checked exception is declared, so every failure is printed and ignored.
            e.printStackTrace();
        }

    }

    @Override
    public void shutdownInput() throws IOException {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "shutdownInput");
        try {
            delegator.invoke();
        } catch (Exception e) {
            // Same rethrow rule as listen.
            if (e.getCause() instanceof IOException) {
                IOException ex = (IOException) e.getCause();
                throw ex;
            } else {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void shutdownOutput() throws IOException {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "shutdownOutput");
        try {
            delegator.invoke();
        } catch (Exception e) {
            // Same rethrow rule as listen.
            if (e.getCause() instanceof IOException) {
                IOException ex = (IOException) e.getCause();
                throw ex;
            } else {
                e.printStackTrace();
            }
        }

    }

    @Override
    public boolean supportsUrgentData() {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "supportsUrgentData");
        // Starts false and falls back to false when the delegate fails or returns null.
        Boolean obj = false;
        try {
            obj = (Boolean) delegator.invoke();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null == obj ? false : obj;
    }
}
