package de.miratix;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import de.miratix.ui.activities.SplashActivity_;

/**
 * The README's start command: the app in its host. With the backend stand-in running (AppTest
 * starts it), launches the manifest's launcher activity under Robolectric, follows the app to the
 * screen it opens and prints what that screen shows. Not a test of its own (surefire's default
 * includes leave it out); run it with -Dtest=Start.
 */
public class Start extends AppTest {

    @Test
    public void start() {
        System.out.println("backend stand-in: http://127.0.0.1:" + server.port() + "/api/v1");
        System.out.println("registration QR code: " + registrationJson());
        Activity screen = next(launch(SplashActivity_.class));
        System.out.println("screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  [" + shown + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
