/*
 * Runs every added request on one daemon worker thread, in the order they were added. The Network
 * call and the parsing happen on that thread, and a Handler on the main looper delivers each
 * outcome. Non-2xx statuses and runtime failures both become a VolleyError. Cancellation is
 * checked before sending and again before delivery.
 */
package com.velravik.libanalytics.http.net.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Sends requests one after the other on a background thread through a Network, parses each answer
 * there, and delivers the result or error on the main thread.
 */
public class RequestQueue {

    private final Network network;
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RequestQueue(Network network) {
        this.network = network;
        // A single thread keeps requests strictly one after another. It is a daemon thread, so it
        // never keeps the process alive.
        this.executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "analytics-network");
                t.setDaemon(true);
                return t;
            }
        });
    }

    public <T> Request<T> add(final Request<T> request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                perform(request);
            }
        });
        return request;
    }

    private <T> void perform(final Request<T> request) {
        if (request.isCanceled()) {
            return;
        }
        final Response<T> response;
        NetworkResponse networkResponse = null;
        Response<T> parsed;
        try {
            networkResponse = network.performRequest(request);
            // For example, 204 goes on to parsing, while 304 or 404 becomes an error without
            // parseNetworkResponse being called.
            if (networkResponse.statusCode < 200 || networkResponse.statusCode > 299) {
                parsed = Response.error(new VolleyError(networkResponse));
            } else {
                parsed = request.parseNetworkResponse(networkResponse);
            }
        } catch (RuntimeException e) {
            // Runtime exceptions, including the wrapped IOException from EVolley and exceptions
            // thrown while parsing, become an error result instead of ending the worker task.
            parsed = Response.error(new VolleyError(e));
        }
        response = parsed;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A request cancelled while its answer was in flight gets neither callback.
                if (request.isCanceled()) {
                    return;
                }
                if (response.isSuccess()) {
                    request.deliverResponse(response.result);
                } else {
                    request.deliverError(response.error);
                }
            }
        });
    }

    public void stop() {
        executor.shutdown();
    }
}
