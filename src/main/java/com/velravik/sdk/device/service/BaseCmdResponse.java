package com.velravik.sdk.device.service;

/**
 * Result of a device command. code holds the command's result code (0 on success); a failed
 * command is handed to the subscriber's onError as this object, so it is a Throwable.
 */
public class BaseCmdResponse extends Exception {

    public int code;

    public BaseCmdResponse() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * The result header of the reply; it carries the same code as getCode.
     */
    public RspHeader getRspHeader() {
        return new RspHeader(code);
    }

    @Override
    public String getMessage() {
        return "device command failed, code=" + code;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "code=" + code +
                '}';
    }

    /**
     * Result header of a device reply.
     */
    public static class RspHeader {
        private final int code;

        public RspHeader(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
