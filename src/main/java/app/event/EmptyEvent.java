/*
 * Class with no members; an instance carries nothing beyond its type.
 */
package app.event;

public class EmptyEvent {
}
