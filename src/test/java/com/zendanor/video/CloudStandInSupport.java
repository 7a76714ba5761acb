package com.zendanor.video;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import standin.cloud.CloudStandIn;

/** The cloud stand-in, up for the tests of a class and pointed to by the plug-in's cloud setting. */
public abstract class CloudStandInSupport {

    @BeforeClass
    public static void startCloud() {
        System.setProperty("velravik.cloud.url", CloudStandIn.start());
    }

    @AfterClass
    public static void stopCloud() {
        CloudStandIn.stop();
    }
}
