/*
 * Empty checked exception type; callers can tell it apart only by its class.
 */
package app.device.repo.error;

public class DeviceNotReadyException extends Exception{
}
