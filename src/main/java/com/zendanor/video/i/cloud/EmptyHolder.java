/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.zendanor.video.i.cloud;

class EmptyHolder {
}
