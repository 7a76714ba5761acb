/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.zendanor.video.message;

class EmptyWarningMessage {
}
