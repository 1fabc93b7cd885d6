package io.ralvotro.mpm.network;

import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.SocketImpl;
import java.net.SocketImplFactory;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Socket factory that wraps every new socket in an MPMSocketImpl and keeps each one still in use so
 * it can be closed later.
 */
public class MPMSocketFactory implements SocketImplFactory {

  /**
   * Entries are held weakly, so an impl that nothing else holds any more (its socket closed and
   * dropped) leaves the set instead of being kept for as long as the factory lives.
   */
  public Set<MPMSocketImpl> _openSockets = Collections.newSetFromMap(new WeakHashMap<MPMSocketImpl, Boolean>());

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
    // If construction failed, null is added to the set and returned to the caller.
    _openSockets.add(socket);
    return socket;

  }

}
