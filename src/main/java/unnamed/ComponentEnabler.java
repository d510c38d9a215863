/*
 * Turns an Android manifest component, named by its class, on or off through PackageManager. It
 * does this only when the current setting differs from the one requested, and swallows any
 * exception.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public abstract class ComponentEnabler {
	
	static {
		LogHelper.createTag("PackageManagerHelper");
	}
	
	public ComponentEnabler() {
	}
	
	public static void setComponentEnabled(final Context context, final Class<?> receiverClass, final boolean enabled) {
		
		try {
			
			String name = receiverClass.getName();
			PackageManager packageManager = context.getPackageManager();
			ComponentName componentName = new ComponentName(context, name);
			// A result of 0, the manifest default, counts as not enabled in the check below; only
			// 1 counts as enabled.
			int currentState = packageManager.getComponentEnabledSetting(componentName);
			
			// Nothing to do when the component is already in the requested state
			if(enabled == (currentState != 0 && currentState == 1)) {
				
				LogHelper.get().getClass();
			}
			
			else {
				
				PackageManager packageManager2 = context.getPackageManager();
				componentName = new ComponentName(context, receiverClass.getName());
				// 1 enables and 2 disables; the trailing 1 asks the system not to kill the app
				// while it applies the change.
				packageManager2.setComponentEnabledSetting(componentName, enabled ? 1 : 2, 1);
				LogHelper.get().getClass();
			}
		}
		
		catch(Exception unused) {
			
			// Any failure returns quietly without rethrowing, so callers never see an exception
			// from this method.
			LogHelper.get().getClass();
		}
	}
}
