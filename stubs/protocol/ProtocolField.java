package protocol;

/**
 * Stand-in for the HTTP client's header field type.
 */
public interface ProtocolField {
}
