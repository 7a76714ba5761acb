/*
 * An interface with no methods; DefaultMessageSource implements it without adding members.
 */
package com.garviza.video.plugin.c314.message.presenter;

public interface MessageSource {
}
