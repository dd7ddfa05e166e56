/*
 * Holds three optional Long timestamps that round-trip as text through JavaSerializedMap under the
 * Integer keys 0, 1 and 2.
 */
package app.ads;

import java.util.HashMap;

public final class StoredTimestamps extends JavaSerializedMap {
    public Long firstTimestamp;
    public Long secondTimestamp;
    public Long thirdTimestamp;

    public StoredTimestamps(String string) {
        HashMap hashMap = decode(string);
        // An empty or undecodable string leaves all three fields null.
        if (hashMap != null) {
            // get(0) boxes its argument to an Integer, which matches the keys put by toMap; a
            // stored value that is not a Long throws ClassCastException.
            this.firstTimestamp = (Long) hashMap.get(0);
            this.secondTimestamp = (Long) hashMap.get(1);
            this.thirdTimestamp = (Long) hashMap.get(2);
        }
    }

    @Override
    public final HashMap toMap() {
        var hashMap = new HashMap();
        hashMap.put(0, this.firstTimestamp);
        hashMap.put(1, this.secondTimestamp);
        hashMap.put(2, this.thirdTimestamp);
        return hashMap;
    }
}
