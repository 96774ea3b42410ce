package org.eclipse.jetty.client;

/**
 * Stand-in for the HTTP client's request: its listener and status.
 */
public class q_2 {

    public n_2 eventListener;
    public int status;

    public n_2 getEventListener() {
        return eventListener;
    }

    public void setEventListener(n_2 eventListener) {
        this.eventListener = eventListener;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
