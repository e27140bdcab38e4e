/*
 * Stand-in for the JMapViewer class org.openstreetmap.gui.jmapviewer.tilesources.OfflineOsmTileSource,
 * which the Debian jmapviewer 2.16 jar (/usr/share/java/jmapviewer.jar) does not contain.
 * Own minimal implementation on top of that jar's TMSTileSource: tiles are read from
 * baseUrl/<zoom>/<x>/<y>.png (for example file:worldmap/8/134/86.png) within [minZoom, maxZoom].
 */
package org.openstreetmap.gui.jmapviewer.tilesources;

public class OfflineOsmTileSource extends TMSTileSource {

    public OfflineOsmTileSource(String baseUrl, int minZoom, int maxZoom) {
        super(info(baseUrl, minZoom, maxZoom));
    }

    private static TileSourceInfo info(String baseUrl, int minZoom, int maxZoom) {
        // TileSourceInfo(name, url, id) is the fullest constructor in this jar; the zoom range
        // has no setter, so the protected fields are set from this same package.
        TileSourceInfo info = new TileSourceInfo("Offline OSM", baseUrl, "OfflineOsm");
        info.minZoom = minZoom;
        info.maxZoom = maxZoom;
        return info;
    }
}
