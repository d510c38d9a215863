/*
 * Launches the app outside a test run. main brings up the stub servers and sets the
 * statusiq.server property before running this class through JUnitCore, so the address is already
 * in place when Robolectric builds the application. The test pumps the main looper, walks the
 * decor view for its texts and draws it into a bitmap written as a PNG. The servers stop only
 * after the whole run.
 */
package com.zoho.mestatusiq;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubs.StubServers;

/**
 * Starts the program outside the tests: the replacement servers from stubs/, then
 * StatusIqApplication and MainActivity under Robolectric (the app's host here). It prints the
 * texts on screen and saves a PNG screenshot to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * The port comes from the stubs.port system property, or 0 when that is unset, and the port
     * StubServers.start returns is the one put into the address.
     */
    public static void main(String[] args) {
        int port = StubServers.start(Integer.getInteger("stubs.port", 0));
        System.setProperty("statusiq.server", "http://127.0.0.1:" + port);
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        StubServers.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // About two seconds of idling and sleeping lets work posted from background threads reach
        // the main looper, so the screen can settle before it is read.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("On screen:");
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }
        // Bitmap.createBitmap rejects a zero width or height, so a decor view that was never laid
        // out still yields a 1 by 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File out = new File("target/screenshot.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /** Texts of the views and of the Compose semantics tree, in screen order. */
    static List<String> texts(View view) {
        // Each view adds its own TextView text first, then its Compose tree, then each child depth
        // first; a group holding TextView "A" before a ComposeView showing "B" gives [A, B].
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof androidx.compose.ui.node.RootForTest) {
            collect(((androidx.compose.ui.node.RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    private static void collect(SemanticsNode node, List<String> out) {
        // Only the Text property is read, in pre-order, so a node that holds only EditableText
        // adds nothing. Java reaches the Kotlin object's key through INSTANCE, and contains is
        // checked first because get fails on an absent key.
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            node.getConfig().get(SemanticsProperties.INSTANCE.getText()).forEach(t -> out.add(t.getText()));
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }
}
