/*
 * Issues strictly increasing ids from the clock, with room for 1000 ids per millisecond before the
 * ids run ahead of time.
 */
package com.we.core.db.idgen;

import java.util.concurrent.atomic.AtomicLong;

import org.springframework.stereotype.Component;

@Component
public class IdGen implements IIdGen {
    private final AtomicLong last = new AtomicLong();

    @Override
    public long getId() {
        // updateAndGet retries on contention, so concurrent callers each get a distinct value;
        // with prev 5000 and the clock at 4 ms, max(5001, 4000) gives 5001.
        return last.updateAndGet(prev -> Math.max(prev + 1, System.currentTimeMillis() * 1000));
    }
}
