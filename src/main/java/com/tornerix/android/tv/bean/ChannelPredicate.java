/*
 * Adapts a stored Channel into a raw Predicate. Each tested object is cast to Channel and compared
 * with the stored one by Group.b when type is 0, or by Group.a for any other type.
 */
package com.tornerix.android.tv.bean;

import java.util.function.Predicate;

public final class ChannelPredicate implements Predicate {
    public final Channel channel;
    public final int type;

    public ChannelPredicate(Channel channel, int type) {
        this.channel = channel;
        this.type = type;
    }

    @Override
    public final boolean test(Object channel) {
        return switch (type) {
            case 0 -> Group.b(this.channel, (Channel) channel);
            default -> Group.a(this.channel, (Channel) channel);
        };
    }
}
