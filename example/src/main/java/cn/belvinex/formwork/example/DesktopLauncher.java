/*
 * Starts the example game in a 1024 x 576 desktop window, taking the locale from the JVM default
 * and printing each phone hook call instead of performing it.
 */
package cn.belvinex.formwork.example;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import java.util.Locale;

public class DesktopLauncher {

    public static void main(String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("formwork example");
        config.setWindowedMode(1024, 576);
        new Lwjgl3Application(new ExampleGame(Locale::getDefault, new PrintingStartEvent()), config);
    }
}
