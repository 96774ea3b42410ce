package tostring;

/**
 * Stand-in for a toString helper's linked value node.
 */
public class ValueHolder {

    public final int kind;
    public final boolean omitNull;
    public Object value;
    public ValueHolder next;

    public ValueHolder(int kind, boolean omitNull) {
        this.kind = kind;
        this.omitNull = omitNull;
    }
}
