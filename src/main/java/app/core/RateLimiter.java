/*
 * Grants tryAcquire at most once per 5000 ms, through the one instance in InstanceHolder.INSTANCE.
 * lastAcquireTime is static, so the window is shared, and it starts at 0 so the first call
 * succeeds.
 */
package app.core;

public class RateLimiter {

    public static long lastAcquireTime = 0;
    public String key = null;
    public String token = null;

    public enum InstanceHolder {
        INSTANCE;
        public RateLimiter limiter;
        InstanceHolder() {
            this.limiter = new RateLimiter();
        }
    }

    private RateLimiter() {
    }

    // Allows at most one acquisition every 5 seconds
    public final boolean tryAcquire() {
        boolean acquired = false;
        long now = System.currentTimeMillis();
        if (now - lastAcquireTime >= 5000) {
            lastAcquireTime = now;
            acquired = true;
        }
        return acquired;
    }
}
