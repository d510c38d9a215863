/*
 * ViewModel factory that builds a model by reflection, passing one action object to a
 * single-argument constructor chosen by kind. Before construction, each kind looks up a static
 * INSTANCE field on a named fake class. When that class is present and its instance has the right
 * type, the fake is passed instead of the stored source. A failure during this lookup falls back
 * to the source, while a failure during construction is rethrown unchecked.
 */
package unnamed;

import com.zoho.apptics.ui.SettingActionImpl;

public final class FakeFallbackFactory implements ViewModelFactory {
    /**
     * Set by the constructor that ran: 0 for a feedback action, 1 for image annotation, 2 for a
     * setting action. create switches on it and casts source back.
     */
    public final int kind;
    public final Object source;

    public FakeFallbackFactory(ImageAnnotationActionBase source) {
        this.kind = 1;
        this.source = source;
    }

    public FakeFallbackFactory(SettingActionImpl source) {
        this.kind = 2;
        this.source = source;
    }

    public FakeFallbackFactory(AppticsFeedbackAction source) {
        this.kind = 0;
        this.source = source;
    }

    // Prefers the screenshot-testing fake when it is on the classpath.
    private static AppticsFeedbackAction resolveFeedbackAction(AppticsFeedbackAction appticsFeedbackAction) {
        AppticsFeedbackAction fakeAction;
        try {
            // The static field is read with a null target; a missing class or field throws and is
            // caught below, and so does a security or access failure.
            Object instance = Class.forName("com.zoho.apptics.screenshotTesting.AppticsFeedbackActionFake").getDeclaredField("INSTANCE").get(null);
            fakeAction = (instance instanceof AppticsFeedbackAction) ? (AppticsFeedbackAction) instance : null;
        } catch (Exception e) {
            fakeAction = null;
        }
        // A non-matching or absent fake leaves the caller's own action in use.
        return fakeAction == null ? appticsFeedbackAction : fakeAction;
    }

    /**
     * Same lookup for image annotation actions, against a different fake class.
     */
    private static ImageAnnotationAction resolveImageAnnotationAction(ImageAnnotationAction imageAnnotationAction) {
        ImageAnnotationAction fakeAction;
        try {
            Object instance = Class.forName("com.zoho.apptics.screenshotTesting.ImageAnnotationActionFake").getDeclaredField("INSTANCE").get(null);
            fakeAction = (instance instanceof ImageAnnotationAction) ? (ImageAnnotationAction) instance : null;
        } catch (Exception e) {
            fakeAction = null;
        }
        return fakeAction == null ? imageAnnotationAction : fakeAction;
    }

    /**
     * Same lookup for setting actions; this fake class lives in a different package from the other
     * two.
     */
    private static SettingAction resolveSettingAction(SettingAction settingsAction) {
        SettingAction fakeAction;
        try {
            Object instance = Class.forName("com.zoho.apptics.core.SettingActionFake").getDeclaredField("INSTANCE").get(null);
            fakeAction = (instance instanceof SettingAction) ? (SettingAction) instance : null;
        } catch (Exception e) {
            fakeAction = null;
        }
        return fakeAction == null ? settingsAction : fakeAction;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        try {
            switch (this.kind) {
                case 0:
                    Object original = this.source;
                    AppticsFeedbackAction it = resolveFeedbackAction((AppticsFeedbackAction) original);
                    // modelClass must have a public constructor taking exactly this parameter
                    // type; otherwise getConstructor throws NoSuchMethodException, which is
                    // rethrown.
                    Object newInstance = modelClass.getConstructor(AppticsFeedbackAction.class).newInstance(it);
                    return (ViewModel) newInstance;
                case 1:
                    Object original2 = this.source;
                    ImageAnnotationAction it2 = resolveImageAnnotationAction((ImageAnnotationActionBase) original2);
                    Object newInstance2 = modelClass.getConstructor(ImageAnnotationAction.class).newInstance(it2);
                    return (ViewModel) newInstance2;
                // Any kind other than 0 and 1 is handled as a setting action.
                default:
                    Object original3 = this.source;
                    SettingAction it3 = resolveSettingAction((SettingAction) original3);
                    Object newInstance3 = modelClass.getConstructor(SettingAction.class).newInstance(it3);
                    return (ViewModel) newInstance3;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
