package com.velravik.sdk.iotdevice.func.garagedoor.result;

/**
 * Reply to a garage door state query.
 */
public class GetGarageDoorStateResult extends BaseGarageDoorResult {
    public static final int STATE_CLOSED = 0;
    public static final int STATE_OPEN = 1;
    public static final int STATE_MOVING = 2;

    protected Body body;

    public static class Body {
        public int state;
    }

    /**
     * STATE_CLOSED, STATE_OPEN or STATE_MOVING; -1 when the reply had none.
     */
    public int getState() {
        return body == null ? -1 : body.state;
    }
}
