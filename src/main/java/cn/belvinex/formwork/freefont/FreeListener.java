package cn.belvinex.formwork.freefont;

import java.util.Locale;

/**
 * Supplied by the launcher. HCgame.create reads the locale of the values/strings bundle from it.
 */
public interface FreeListener {
    Locale getLocale();
}
