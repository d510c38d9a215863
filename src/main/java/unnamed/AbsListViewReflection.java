/*
 * Looks up three non-public list view methods once, in a static initializer, and makes them
 * accessible so callers can invoke them directly. Callers should check reflectionAvailable before
 * using any Method field, because a failed lookup can leave some of them null.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

/**
 * Hidden list view methods looked up by reflection; {@link #reflectionAvailable} is true only
 * when all of them were found.
 * */
public abstract class AbsListViewReflection{
  public static final Method positionSelectorMethod, setSelectedPositionIntMethod, setNextSelectedPositionIntMethod;
  public static final boolean reflectionAvailable;
  static{
    Method positionSelector = null, setSelectedPositionInt = null, setNextSelectedPositionInt = null;
    // Locals let each final static field be assigned exactly once after the try, whether or not
    // the lookups succeed.
    boolean reflectionWorked = false;
    try{
      positionSelector = AbsListView.class.getDeclaredMethod("positionSelector", int.class, View.class, boolean.class, float.class, float.class);
      positionSelector.setAccessible(true);
      setSelectedPositionInt = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", int.class);
      setSelectedPositionInt.setAccessible(true);
      setNextSelectedPositionInt = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", int.class);
      setNextSelectedPositionInt.setAccessible(true);
      // Reached only if all three lookups succeeded; a NoSuchMethodException skips it and leaves
      // the flag false.
      reflectionWorked = true;
    }catch(NoSuchMethodException e){
      e.printStackTrace();
    }
    positionSelectorMethod = positionSelector;
    setSelectedPositionIntMethod = setSelectedPositionInt;
    setNextSelectedPositionIntMethod = setNextSelectedPositionInt;
    reflectionAvailable = reflectionWorked;
  }
}
