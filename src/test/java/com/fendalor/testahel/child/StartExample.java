package com.fendalor.testahel.child;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: launches the app from its launcher activity with the API stand-in on this machine, follows
 * the screens it opens, then plays the steps given in -Dsteps (";"-separated: "type ID TEXT", "tap ID-OR-TEXT",
 * "back", "wait MILLIS") and prints what the screen shows after each.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        AppHost host = new AppHost().launch().run(4000);
        print(host, "started");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            String[] words = step.trim().split(" ", 3);
            switch (words[0]) {
                case "type":
                    host.type(words[1], words[2]);
                    break;
                case "tap":
                    host.tap(step.trim().substring(4));
                    break;
                case "back":
                    host.current.onBackPressed();
                    break;
                case "wait":
                    host.run(Long.parseLong(words[1]));
                    break;
                default:
                    continue;
            }
            host.run(2000);
            print(host, step.trim());
        }
        host.stop();
    }

    private static void print(AppHost host, String after) {
        System.out.println("== " + after + ": " + host.current.getClass().getSimpleName());
        System.out.println(host.screenText());
    }
}
