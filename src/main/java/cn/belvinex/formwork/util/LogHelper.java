/*
 * Static wrappers over the libGDX application logger that prefix the tag with the level and class
 * simple name, and the message with a marker.
 */
package cn.belvinex.formwork.util;

import com.badlogic.gdx.Gdx;

public class LogHelper {
	public final static boolean debug = true;

	/**
	 * 错误
	 */
	public final static <T> void error(Class<T> tag, Object msg) {
		// A null msg throws NullPointerException.
		Gdx.app.error("error:" + tag.getSimpleName(), "error:=>" + msg.toString());
	}

	/**
	 * 跟踪
	 */
	public final static <T> void log(Class<T> tag, Object msg) {
		Gdx.app.log("log:" + tag.getSimpleName(), "log:=>" + msg.toString());
	}
	public final static <T> void log(Object msg) {
		Gdx.app.log("log hc debug:" , "hc debug log:=>" + msg.toString());
	}
}
