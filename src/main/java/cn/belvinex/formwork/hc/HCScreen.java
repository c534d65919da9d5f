/*
 * Base screen that drives an HCStage: show creates the batch on first call and runs the subclass
 * showAll, render routes input to the stage and clears, acts and draws it, resize refits the stage
 * viewport, and other callbacks only log.
 */
package cn.belvinex.formwork.hc;

import cn.belvinex.formwork.util.LogHelper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

/**
 * libgdx框架中的Screen（场景、视图）。
 * 
 * 实现libgdx框架中Screen接口，显示各种游戏场景。
 * 
 *
 */
//场景
abstract public class HCScreen implements Screen {

	public PolygonSpriteBatch batch;// 批量渲染

	// 进行中处理的内容
	abstract public void showAll();

	public HCScreen(HCStage game) {
		this.game = game;
	}

	public HCStage game;
	public float offsetX = 0;
	public float offsetY = 0;

	@Override
	public void render(float delta) {
		//设置输入处理
		Gdx.input.setInputProcessor(game); // 设置输入监听器
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);//清屏
		
		//渲染
		batch.begin();
		// Uses libGDX's frame delta, not the delta argument, to advance the stage's actors.
		game.act(Gdx.graphics.getDeltaTime());
		game.draw();
		batch.end();
	}

	@Override
	public void show() {
		LogHelper.log(getClass(), "show");
		// render uses this batch, so show must run first; the first show creates it.
		if (batch == null)
			batch = new PolygonSpriteBatch();
		showAll();
	}

	@Override
	public void resize(int width, int height) {
		LogHelper.log(getClass(), "resize" + width + " " + height);
		// True recentres the camera so the stretched design-size world fills the new window.
		game.getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
		LogHelper.log(getClass(), "pause");
	}

	@Override
	public void resume() {
		LogHelper.log(getClass(), "resume");
	}

	@Override
	public void hide() {
		LogHelper.log(getClass(), "hide");
	}

	@Override
	public void dispose() {
		LogHelper.log(getClass(), "dispose");
		// Null when show never ran, so there is nothing to free.
		if (batch != null)
			batch.dispose();
	}

}
