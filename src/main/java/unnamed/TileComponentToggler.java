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
    public static final List TILE_SERVICES = CollectionsKt.listOf(new Class[]{
            CreateIncidentTileService.class,
            CreateMaintenanceTileService.class,
            PostUpdateTileService.class
    });

    /**
     * Enables or disables the tile service components to match the settings. If the settings can't
     * be read, the tiles are enabled.
     */
    public static void update(Context context) {
        context.getClass();

        int componentState;
        try {
            // 1 enables the tile components, 2 disables them. The tiles create and post, so they
            // need a signed-in user who is not read-only.
            componentState = !StringsKt.isBlank(GeneralUtilsKt.getZuid()) && !GeneralUtilsKt.isReadOnly() ? 1 : 2;
        } catch (Exception e) {
            componentState = 1;
        }

        Context context2 = context.getApplicationContext();
        PackageManager packageManager = context2.getPackageManager();
        Iterator iterator = TILE_SERVICES.iterator();

        while (iterator.hasNext()) {
            Class tileClass = (Class) iterator.next();

            try {
                ComponentName componentName = new ComponentName(context2, tileClass);
                int currentState = packageManager.getComponentEnabledSetting(componentName);

                // Does nothing when the state already matches. When enabling, a component still in
                // the default state (0) is also left alone. Flag 1 keeps the app process alive on
                // the change.
                if (currentState != componentState && (componentState != 1 || currentState != 0)) {
                    packageManager.setComponentEnabledSetting(componentName, componentState, 1);
                    tileClass.getClass();
                }
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder("could not switch ");
                String msg = tileClass.getSimpleName();
                sb.append(msg);
                String msg2 = sb.toString();
                Log.e("ControlPanelTiles", msg2, e);
            }
        }
    }
}
