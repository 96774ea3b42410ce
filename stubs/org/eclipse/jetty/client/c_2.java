package org.eclipse.jetty.client;

/**
 * Stand-in for the HTTP client's conversation.
 */
public class c_2 {

    public final Exchange f;

    public c_2(Exchange f) {
        this.f = f;
    }

    /**
     * Stand-in for the conversation's exchange, told when the response is done.
     */
    public interface Exchange {

        void h();
    }
}
