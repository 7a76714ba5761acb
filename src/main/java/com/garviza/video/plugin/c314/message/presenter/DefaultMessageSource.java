/*
 * Implements MessageSource, which declares no methods, and adds no members of its own.
 */
package com.garviza.video.plugin.c314.message.presenter;

public class DefaultMessageSource implements MessageSource {
}
