/*
 * Declares no fields or methods, so it holds no state or behavior.
 */
package com.velravik.cloud.activity;

class WebActionSwitchMap {

}
