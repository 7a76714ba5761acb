/*
 * Groups integer error codes by HTTP-style status class, plus negative codes for internal errors.
 */
package app.exception;

public interface ErrorCodes {
    /**
     * Only the codes listed here are defined. The exceptions use 102 for request errors, 302 for
     * redirects and 401 for unauthorized calls, each as their main code.
     */
    interface InfoCodes {
        int CODE_100 = 100;
        int CODE_101 = 101;
        int CODE_102 = 102;
    }

    interface SuccessCodes {
        int CODE_200 = 200;
        int CODE_201 = 201;
        int CODE_202 = 202;
    }

    interface RedirectCodes {
        int CODE_300 = 300;
        int CODE_301 = 301;
        int CODE_302 = 302;
        int CODE_303 = 303;
    }

    interface ClientErrorCodes {
        int CODE_400 = 400;
        int CODE_401 = 401;
    }

    interface ServerErrorCodes {
        int CODE_500 = 500;
        int CODE_501 = 501;
        int CODE_502 = 502;
        int CODE_503 = 503;
        int CODE_504 = 504;
    }

    /**
     * 内部自定义的错误码，取负值
     */
    interface InternalCodes {
        int CODE_MINUS_500 = -500;
        int CODE_MINUS_600 = -600;
        int CODE_MINUS_700 = -700;
        int CODE_MINUS_800 = -800;
    }
}
