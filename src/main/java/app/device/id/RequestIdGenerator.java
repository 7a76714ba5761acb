/*
 * Produces request ids as the absolute value of a freshly seeded Random int.
 */
package app.device.id;

import java.util.Random;

public class RequestIdGenerator implements IdGenerator {
    protected int nextRequestId() {
        return Math.abs(new Random().nextInt());
    }
}
