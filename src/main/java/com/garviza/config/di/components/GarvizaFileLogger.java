package com.garviza.config.di.components;

import com.garviza.foundation.logger.Log;

import app.error.Logger;

/**
 * The presenters' logger: writes through the file logger.
 */
public class GarvizaFileLogger implements Logger {

    @Override
    public void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
