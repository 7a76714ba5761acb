package com.velravik.sdk.iotdevice.func.garagedoor.result;

/**
 * Reply to a garage door control (open/close toggle): the door state after the command.
 */
public class ControlGarageDoorResult extends BaseGarageDoorResult {
    protected Body body;

    public static class Body {
        public int state;
    }

    /**
     * The door state after the command (see GetGarageDoorStateResult), -1 when the reply had none.
     */
    public int getState() {
        return body == null ? -1 : body.state;
    }
}
