/*
 * Holds a zero default index and compiles a ${...} placeholder pattern once, when the class loads.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class PlaceholderPatterns {
   public static final int DEFAULT_INDEX;

   static {
      DEFAULT_INDEX = 0;
      Pattern.compile("\\$\\{(.*?)\\}");
   }


}
