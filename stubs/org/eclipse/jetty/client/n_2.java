package org.eclipse.jetty.client;

import protocol.ProtocolEvent;
import protocol.ProtocolField;

/**
 * Stand-in for the HTTP client's response listener.
 */
public interface n_2 {

    void m();

    void l(Throwable failure);

    void g();

    void f(Exception failure);

    void e();

    void a(ProtocolEvent event);

    void i();

    void c(ProtocolField first, ProtocolField second);

    void b(ProtocolField first, int value, ProtocolField second);

    void o();
}
