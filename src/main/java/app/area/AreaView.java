/*
 * Marker view type for area screens, adding nothing to ActivityView.
 */
package app.area;

public interface AreaView extends ActivityView {
}
