/*
 * Global static settings shared by the game: the device size read from libGDX when the class
 * loads, a design resolution chosen by orientation, device-to-design scale factors, and flags for
 * permission, ads and music.
 */
package cn.belvinex.formwork.hc;

import com.badlogic.gdx.Gdx;

/**
 * 项目中的一些全局静态属性。
 * 
 */
public class HC {
	static HCgame game;
	// 分辨率适配
	// 实际设备宽度
	public static float realWidth = Gdx.graphics.getWidth();
	// 实际设备高度
	public static float realHeight = Gdx.graphics.getHeight();

	// 是否有获取第三方信息权限
	public static boolean hasPermission = false;

	/**
	 * Stays null until setLandscape is first called, so getLandscape can return null.
	 */
	private static Boolean landscape = null;// 程序屏幕方向 True：横屏 False：竖屏
	// 横屏使用
	public static float fixWidth = 1024;
	public static float fixHeight = 576;

	/**
	 * Computed once at class load, e.g. a 1920x1080 device gives 1920/1024 = 1.875.
	 */
	public static float scalex = realWidth / fixWidth;
	public static float scaley = realHeight / fixHeight;
	public static float offX = 0;
	public static float offY = 0;

	public static String has_ad = "";

	// 整个游戏背景音乐开关
	public static boolean backgroundMusicSwitch = true;

	// 控制屏幕方向
	public static void setLandscape(boolean landscape) {
		HC.landscape = landscape;
		// 设置横竖屏时全局变量
		if (HC.landscape) {
			HC.fixWidth = 1024;
			HC.fixHeight = 576;
		} else {
			HC.fixWidth = 576;
			HC.fixHeight = 1024;
		}
	}

	public static Boolean getLandscape() {
		return landscape;
	}

}
