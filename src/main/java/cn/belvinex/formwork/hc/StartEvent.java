/*
 * Abstract set of app-level actions, namely rating, mail, links, quitting, version, permissions,
 * ad placement and sharing, that a subclass implements; HCgame keeps one in se, given through its
 * constructors.
 */
package cn.belvinex.formwork.hc;

public  abstract class StartEvent {
	public abstract void rateApp();

	public abstract void mail();

	public abstract void link(String url);

	public abstract void html(String url);

	public abstract void finishapp();

	public abstract String getversion();

	public abstract void checkAndRequestPermission();

	public abstract void setADLayoutParamsBottom();

	public abstract void setADLayoutParamsBottomM150();

	public abstract void setADLayoutParamsTop();

	public abstract void setADLayoutParamsTopM150();

	public abstract void setADLayoutParamsNo();

	public abstract void setChapi();

	public abstract void share();

}
