package app.start;

import android.app.Activity;

import backend.BackendServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command, not a test (surefire does not pick this name): starts the backend replacement on
 * 127.0.0.1, points the app's settings at it, creates the real DrariRelApp and launches MainActivity
 * under Robolectric, then prints the screen after each step and reads typed lines:
 * tap <text>, type <text>, back, wait <seconds>, quit.
 * What Android would do around the app is done here: services the app starts run (and stop when they
 * stop themselves), activities it starts for a result (Google sign-in) run and answer, browser links
 * are printed, the native stand-ins (udp2raw, xray) are installed in the app's nativeLibraryDir.
 * Run it with the command in README.md. Settings: -Dbackend.status=maintenance|update_required and
 * -Dbackend.message=<text> (the backend's app status), -Dapp.google.account=<email>[:<name>] (a Google
 * account held by the device).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    public static void main(String[] args) throws Exception {
        BackendServer backend = AppDriver.startBackend();
        System.out.println("backend replacement on " + backend.baseUrl());
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        backend.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        AppDriver driver = new AppDriver();
        Activity activity = driver.launch();
        System.out.println("started " + activity.getApplication().getClass().getName() + " / " + activity.getClass().getName());
        String shown = driver.print(null);
        // The start gate answers from a background thread; show the screen it leads to.
        shown = driver.settle(shown, 3000);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        while (true) {
            System.out.print("> ");
            System.out.flush();
            String line = in.readLine();
            if (line == null) {
                break;
            }
            line = line.trim();
            String command = line.split("\\s+", 2)[0];
            String argument = line.length() > command.length() ? line.substring(command.length()).trim() : "";
            switch (command) {
                case "":
                    continue;
                case "quit":
                    driver.quit();
                    return;
                case "tap":
                    if (!driver.tap(argument)) {
                        System.out.println("nothing to tap: " + argument);
                        continue;
                    }
                    break;
                case "type":
                    if (!driver.type(argument)) {
                        System.out.println("no text field on this screen");
                        continue;
                    }
                    break;
                case "back":
                    driver.back();
                    break;
                case "wait":
                    driver.advance((long) (Double.parseDouble(argument.isEmpty() ? "1" : argument) * 1000));
                    break;
                default:
                    System.out.println("commands: tap <text>, type <text>, back, wait <seconds>, quit");
                    continue;
            }
            if (activity.isFinishing()) {
                System.out.println("(the app closed)");
                return;
            }
            shown = driver.settle(null, 600);
        }
    }
}
