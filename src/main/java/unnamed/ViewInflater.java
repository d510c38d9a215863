/*
 * Creates Android views. Fixed factory methods build the common widgets, and createView loads a
 * View subclass by name through its (Context, AttributeSet) constructor. Constructors are cached
 * in a static map shared by all instances, while the argument array belongs to each instance.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.zoho.mestatusiq.R;

import java.lang.reflect.Constructor;

public class ViewInflater {
    /**
     * Parameter types of the constructor that createView looks up and invokes.
     */
    public static final Class[] CONSTRUCTOR_SIGNATURE = new Class[]{Context.class, AttributeSet.class};
    public static final int[] ON_CLICK_ATTRS = new int[]{android.R.attr.onClick};
    public static final int[] ACCESSIBILITY_HEADING_ATTRS = new int[]{android.R.attr.accessibilityHeading};
    public static final int[] ACCESSIBILITY_PANE_TITLE_ATTRS = new int[]{android.R.attr.accessibilityPaneTitle};
    public static final int[] SCREEN_READER_FOCUSABLE_ATTRS = new int[]{android.R.attr.screenReaderFocusable};
    /**
     * Each prefix ends in a dot, so joining one with a bare class name gives a full name the way
     * createView builds it.
     */
    public static final String[] WIDGET_PACKAGE_PREFIXES = new String[]{"android.widget.", "android.view.", "android.webkit."};
    public static final SimpleMap CONSTRUCTOR_CACHE = new SimpleMap(0);
    public final Object[] constructorArgs = new Object[2];

    public ImageView createImageView(Context context, AttributeSet attrs) {
        return new ImageView(context, attrs);
    }

    public Button createButton(Context context, AttributeSet attrs) {
        return new Button(context, attrs, R.attr.buttonStyle);
    }

    public AppCompatCheckBox createCheckBox(Context context, AttributeSet attrs) {
        return new AppCompatCheckBox(context, attrs);
    }

    public EditText createEditText(Context context, AttributeSet attrs) {
        return new EditText(context, attrs);
    }

    public AppCompatTextView createTextView(Context context, AttributeSet attrs) {
        return new AppCompatTextView(context, attrs);
    }

    /**
     * Returns a new View of class str, prefixed by str2 when non-null, or null when loading, the
     * View type check, constructor lookup or construction throws. Failures are not cached, so a
     * missing class is looked up again on every call.
     */
    public final View createView(Context context, String str, String str2) {
        SimpleMap cache = CONSTRUCTOR_CACHE;
        // A later call with the same bare name reuses this constructor whatever prefix it passes.
        Constructor constructor = (Constructor) cache.get(str);
        try {
            if (constructor == null) {
                ClassLoader classLoader = context.getClassLoader();
                // the constructor is cached under the bare name, not the prefixed one
                Class<?> loadClass = Class.forName(str2 != null ? str2.concat(str) : str, false, classLoader);
                constructor = loadClass.asSubclass(View.class).getConstructor(CONSTRUCTOR_SIGNATURE);
                cache.put(str, constructor);
            }
            constructor.setAccessible(true);
            // The two slots of constructorArgs are passed as the Context and AttributeSet; this
            // method reads them but never sets them.
            return (View) constructor.newInstance(this.constructorArgs);
        } catch (Exception unused) {
            return null;
        }
    }
}
