/*
 * Empty event object that is posted once image memory cache clearing finishes.
 */
package app.event;

public class CacheClearedEvent {
}
