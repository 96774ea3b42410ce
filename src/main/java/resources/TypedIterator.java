/*
 * Walks the tree lazily. advance pops nodes from an explicit stack, pushes each node's children,
 * and stops at the first node of the requested type. Between calls, next therefore holds the
 * coming match, or null once the stack is empty. type is java.lang.Class, tested with isInstance,
 * so subclasses count as matches.
 */
package resources;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a tree depth-first from its root, the root included, and yields the nodes of one class.
 */
public final class TypedIterator implements Iterator<Object> {

    public final Class type;
    public final Deque<ResourceSource> pending = new ArrayDeque<>();
    public ResourceSource next;

    public TypedIterator(ResourceSource root, Class type) {
        this.type = type;
        pending.push(root);
        // The first match is found up front, so hasNext is correct before any call to next.
        advance();
    }

    private void advance() {
        next = null;
        while (next == null && !pending.isEmpty()) {
            ResourceSource node = pending.pop();
            // Children are pushed in reverse so the first child is popped first, which keeps
            // left-to-right preorder. For children A and B, B is pushed, then A, and A is popped
            // next.
            for (int i = node.children.size() - 1; i >= 0; i--) {
                pending.push(node.children.get(i));
            }
            if (type.isInstance(node)) {
                next = node;
            }
        }
    }

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public Object next() {
        // Once the walk ends, next stays null, so every later call throws.
        if (next == null) {
            throw new NoSuchElementException();
        }
        Object current = next;
        advance();
        return current;
    }
}
