package com.jy.hotwheel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program (README: "Start"): the server's stand-in, the app's host setting and its AI file
 * service's address pointed at it (AppHost),
 * the launcher activity, then the steps of -Dsteps, separated by ';':
 * id:NAME (tap a view by id), text:WORDS (tap a view showing WORDS), type:NAME=VALUE, back, wait:MS.
 * After each step it prints the current activity, any dialog shown and the visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void run() {
        AppHost host = new AppHost();
        System.out.println("server: " + AppHost.server());
        host.launch();
        System.out.println("> start\n" + host.screen());
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            int colon = step.indexOf(':');
            String verb = colon < 0 ? step : step.substring(0, colon);
            String arg = colon < 0 ? "" : step.substring(colon + 1);
            switch (verb) {
                case "id":
                    host.tapId(arg);
                    break;
                case "text":
                    host.tapText(arg);
                    break;
                case "type":
                    host.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                    break;
                case "back":
                    host.back();
                    break;
                case "wait":
                    host.settle(Long.parseLong(arg));
                    break;
                default:
                    throw new IllegalArgumentException("unknown step " + step);
            }
            System.out.println("> " + step + "\n" + host.screen());
        }
    }
}
