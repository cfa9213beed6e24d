/*
 * Class with no fields or methods; an instance carries only its type.
 */
package app.event;

public class BlankEvent {
}
