// Stand-in for Facebook's Sharer, for its Result: a share that went through.
package com.facebook.share;

public interface Sharer {
    class Result {
    }
}
