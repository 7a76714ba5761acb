package app.device.id;

/**
 * Marks the classes that number their requests (RequestIdGenerator).
 */
public interface IdGenerator {
}
