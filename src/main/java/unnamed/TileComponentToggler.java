/*
 * Enables or disables a fixed group of tile services together, based on whether the current user
 * may use them. update computes one target state, compares it with each tile's current
 * PackageManager setting, and writes it where needed. A failure on one tile is logged under
 * ControlPanelTiles, and the remaining tiles are still processed.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.zoho.mestatusiq.tiles.CreateIncidentTileService;
import com.zoho.mestatusiq.tiles.CreateMaintenanceTileService;
import com.zoho.mestatusiq.tiles.PostUpdateTileService;
import com.zoho.mestatusiq.util.GeneralUtilsKt;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class TileComponentToggler {
    /**
     * The fixed set of tile classes toggled together; a class added here comes under update.
     */
    public static final List TILE_SERVICES = CollectionsKt.listOf(new Class[]{
            CreateIncidentTileService.class,
            CreateMaintenanceTileService.class,
            PostUpdateTileService.class
    });

    /**
     * Repeated calls change nothing once every tile is in the target state.
     */
    public static void update(Context context) {
        // A null context throws NullPointerException here, before anything is changed.
        context.getClass();

        int componentState;
        try {
            // The tiles create and post, so they
            // need a signed-in user who is not read-only.
            componentState = !StringsKt.isBlank(GeneralUtilsKt.getZuid()) && !GeneralUtilsKt.isReadOnly() ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        } catch (Exception e) {
            // If reading the user state throws, the tiles are enabled instead.
            componentState = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        }

        // Component names and the package manager both come from the application context, so any
        // Context can be passed in.
        Context appContext = context.getApplicationContext();
        PackageManager packageManager = appContext.getPackageManager();
        Iterator iterator = TILE_SERVICES.iterator();

        while (iterator.hasNext()) {
            Class tileClass = (Class) iterator.next();

            try {
                ComponentName componentName = new ComponentName(appContext, tileClass);
                int currentState = packageManager.getComponentEnabledSetting(componentName);

                // Does nothing when the state already matches. When enabling, a component still in
                // the default state is also left alone. DONT_KILL_APP keeps the app process alive on
                // the change.
                if (currentState != componentState && (componentState != PackageManager.COMPONENT_ENABLED_STATE_ENABLED || currentState != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT)) {
                    // For example, a target of DISABLED with a current state of DEFAULT is
                    // written, while a target of ENABLED with a current state of DEFAULT is
                    // skipped.
                    packageManager.setComponentEnabledSetting(componentName, componentState, PackageManager.DONT_KILL_APP);
                    tileClass.getClass();
                }
            } catch (Exception e) {
                // The logged message names the tile by its simple class name.
                StringBuilder sb = new StringBuilder("could not switch ");
                String tileName = tileClass.getSimpleName();
                sb.append(tileName);
                String message = sb.toString();
                Log.e("ControlPanelTiles", message, e);
            }
        }
    }
}
