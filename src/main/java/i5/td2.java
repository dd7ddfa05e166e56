/*
 * Abstract generic base whose instances each start with entries set to EntrySet.EMPTY.
 */
package i5;

import app.ads.EntrySet;

public abstract class td2<
                MessageType extends td2<MessageType, BuilderType>,
                BuilderType>
        extends xd2<MessageType, BuilderType> implements cf2 {
    public final EntrySet entries = EntrySet.EMPTY;
}
