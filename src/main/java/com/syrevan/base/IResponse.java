/*
 * Marker for a plugin's answer to a message; callers cast it.
 */
package com.syrevan.base;

public interface IResponse {
}
