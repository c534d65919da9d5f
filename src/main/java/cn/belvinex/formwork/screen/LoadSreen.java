/*
 * Shows a loading display made of three actors passed in by the caller, on a stage that lives in
 * game.stageLoading rather than in this screen. show() must run before render() or resize(),
 * because it creates the batch and the stage they use. Each show() disposes the stage
 * game.stageLoading held before, while dispose() frees only this screen's batch.
 */
package cn.belvinex.formwork.screen;

import cn.belvinex.formwork.hc.HC;
import cn.belvinex.formwork.hc.HCgame;
import cn.belvinex.formwork.load.LoadActor;
import cn.belvinex.formwork.util.LogHelper;
import cn.belvinex.formwork.util.MyUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class LoadSreen implements Screen {
	HCgame game;
	Image loadBg, loadBgDim;
	LoadActor loadActor;
	int progress = 0;
	public SpriteBatch batch;

	/**
	 * The three actors are held by reference and added again to each new stage that show() builds.
	 */
	public LoadSreen(HCgame game, LoadActor loadActor, Image loadBg, Image loadBgDim) {
		this.game = game;
		this.loadActor = loadActor;
		this.loadBg = loadBg;
		this.loadBgDim = loadBgDim;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// batch is created only in show(), so calling render() before show() fails here with a
		// NullPointerException.
		batch.begin();
		game.stageLoading.act(Gdx.graphics.getDeltaTime());
		game.stageLoading.draw();
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		System.out.println("LoadScreen  resize()");
		// Passing true recenters the camera, so the fixed world stays anchored to the window after
		// the stretch.
		this.game.stageLoading.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		LogHelper.log(this.getClass(), "show()");
		if (batch == null)
			batch = new SpriteBatch();
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, HC.fixWidth,
				HC.fixHeight, new OrthographicCamera());
		// Each show() builds a new stage in place of the last one. The stretch viewport maps the
		// fixed HC.fixWidth by HC.fixHeight world onto the whole window, whatever its aspect ratio.
		if (this.game.stageLoading != null)
			this.game.stageLoading.dispose();
		this.game.stageLoading = new Stage(viewport);
		Gdx.input.setInputProcessor(this.game.stageLoading);

		// Positions are in world units, so they stretch along with the window.
		this.loadActor.setPosition(450, 276);
		this.loadBgDim.setPosition(122, 7);

		MyUtil.toCenterOf(this.loadBg, loadActor);
		MyUtil.toCenterOf(this.loadBg, loadBgDim);

		// Later actors draw on top, so loadActor sits over loadBgDim, which sits over loadBg.
		this.game.stageLoading.addActor(this.loadBg);
		this.game.stageLoading.addActor(this.loadBgDim);
		this.game.stageLoading.addActor(this.loadActor);
	}

	@Override
	public void hide() {
		LogHelper.log(this.getClass(), "hide");

	}

	@Override
	public void pause() {
		LogHelper.log(this.getClass(), "pause");

	}

	@Override
	public void resume() {
		LogHelper.log(this.getClass(), "resume");

	}

	@Override
	public void dispose() {
		LogHelper.log(this.getClass(), "dispose");
		if (batch != null)
			batch.dispose();

	}

};
