/*
 * Holds the key set that AnimationTask.t builds from "nm", "hd" and "it".
 */
package unnamed;

public abstract class JsonNames {
    public static final AnimationTask names = AnimationTask.t("nm", "hd", "it");
}
