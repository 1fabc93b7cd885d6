package io.ralvotro.mpm.network;

import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.SocketImpl;
import java.net.SocketImplFactory;
import java.util.LinkedList;
import java.util.List;

/**
 * Socket factory that wraps every new socket in an MPMSocketImpl and keeps each one so it can be
 * closed later.
 */
public class MPMSocketFactory implements SocketImplFactory {

  /**
   * Entries are only ever added, never removed, so the list keeps growing for as long as the
   * factory creates sockets.
   */
  public List<MPMSocketImpl> _openSockets = new LinkedList<MPMSocketImpl>();

  public synchronized void closeAll() {
    // Each close is attempted on its own, so one failure does not stop the others from being
    // closed.
    for (MPMSocketImpl socketImpl : _openSockets) {
      try {
        socketImpl.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public synchronized SocketImpl createSocketImpl() {
    Logger.d("MPM", LogOption.Type.SOCKET, "Socket Factory","create");
    MPMSocketImpl socket = null;
    try {
      socket = new MPMSocketImpl();
    } catch (ClassNotFoundException e) {
      StringWriter errors = new StringWriter();
      e.printStackTrace((new PrintWriter(errors)));
      Logger.e("MPMSocketFactory", errors.toString());
    } catch (NullPointerException e) {
      StringWriter errors = new StringWriter();
      e.printStackTrace((new PrintWriter(errors)));
      Logger.e("MPMSocketFactory", errors.toString());
    }
    // If construction failed, null is added to the list and returned to the caller.
    _openSockets.add(socket);
    return socket;

  }

}
