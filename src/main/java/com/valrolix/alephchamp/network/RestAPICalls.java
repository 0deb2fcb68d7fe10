/*
 * Declares an interface with no methods, so it defines no API calls.
 */
package com.valrolix.alephchamp.network;

public interface RestAPICalls {
}
