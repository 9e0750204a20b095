/*
 * An empty interface that declares no methods, only a type.
 */
package app.core;

public interface Marker {
}
