package protocol;

/**
 * Stand-in for the HTTP client's protocol event type.
 */
public interface ProtocolEvent {
}
