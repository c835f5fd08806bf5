package com.cyronia.ahoymatey;

import java.util.ArrayDeque;
import java.util.Random;

/**
 * The game's random generator with chosen draws: each nextInt returns the next queued value, and
 * plain random ones once the queue is empty. Seeding is ignored, so the spin's reseed keeps them.
 */
final class Draws extends Random {
    private final ArrayDeque<Integer> queue = new ArrayDeque<>();

    Draws(int... values) {
        then(values);
    }

    Draws then(int... values) {
        for (int value : values) {
            queue.add(value);
        }
        return this;
    }

    @Override
    public synchronized void setSeed(long seed) {
    }

    @Override
    public int nextInt(int bound) {
        Integer value = queue.poll();
        return value != null ? value : super.nextInt(bound);
    }
}
