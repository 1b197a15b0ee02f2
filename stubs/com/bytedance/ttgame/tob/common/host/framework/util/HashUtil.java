// Stand-in for the SDK host's hash utility: a 64-bit string hash.
package com.bytedance.ttgame.tob.common.host.framework.util;

public final class HashUtil {
    private HashUtil() {
    }

    /** A 64-bit polynomial hash of the string's chars (31 as base, as String.hashCode); 0 for null. */
    public static long longHashCode(String value) {
        long hash = 0;
        if (value != null) {
            for (int i = 0; i < value.length(); i++) {
                hash = 31 * hash + value.charAt(i);
            }
        }
        return hash;
    }
}
